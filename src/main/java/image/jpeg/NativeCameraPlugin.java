package image.jpeg;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import b4.k_2;

import g0.G_2;
import g0.Recording;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * The plug-in that the Flutter app calls. JPEG work runs on a background executor and is answered
 * on the main handler; recording events reach eventListener as maps.
 */
public final class NativeCameraPlugin {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final G_2 recorder = new G_2();
    /** Set by the host from Flutter's event stream; null while nobody listens. */
    public Consumer<Object> eventListener;
    public k_2 pendingResult;
    public Recording recording;
    public String recordingPath;

    /** Null when the file can't be decoded. */
    public static Bitmap decodeBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public void onMethodCall(String method, Map<String, Object> arguments, k_2 result) {
        switch (method) {
            case "composeJpeg":
                executor.execute(new JpegTranscoder(this, (String) arguments.get("sourcePath"), (Integer) arguments.get("rotation"), (Boolean) arguments.get("flipVertical"), (Boolean) arguments.get("flipHorizontal"), (byte[]) arguments.get("pixels"), (Integer) arguments.get("width"), (Integer) arguments.get("height"), (String) arguments.get("outputPath"), result, (Integer) arguments.get("quality")));
                return;
            case "encodeJpeg":
                executor.execute(new RawImageWriter((byte[]) arguments.get("pixels"), (Integer) arguments.get("width"), (Integer) arguments.get("height"), this, (String) arguments.get("outputPath"), result, (Integer) arguments.get("quality")));
                return;
            case "startRecording":
                recordingPath = (String) arguments.get("path");
                // The camera calls the listener on the main thread.
                recording = recorder.start(recordingPath, mainHandler::post, new ConsumerDispatcher(0, this));
                mainHandler.post(new ResultNotifier(result, 4));
                return;
            case "stopRecording":
                pendingResult = result;
                recording.stop();
                return;
        }
    }
}
