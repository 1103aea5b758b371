/*
 * Drives the plug-in and the HEIC extractor end to end under Robolectric, with paths and sizes
 * taken from system properties, and prints every answer, event and extracted track. Each call
 * blocks on an Answer that runs the main looper until the plug-in replies. The listener is set
 * before the first call and notes error events, so a recording that has already failed is not
 * stopped.
 */
package image;

import image.heic.ImageExtractor;
import image.heic.RecordedOutput;
import image.jpeg.Answer;
import image.jpeg.NativeCameraPlugin;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import z1.k_2;

/** Plays the hosts' part, the Flutter app's and a media player's, and prints what comes back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PluginExample {
    private final NativeCameraPlugin plugin = new NativeCameraPlugin();
    private boolean recordingFailed;

    @Test
    public void run() throws Exception {
        String out = System.getProperty("out");
        plugin.eventListener = event -> {
            // The |= keeps the flag set once any error event has come, whatever events follow.
            recordingFailed |= "error".equals(((Map<?, ?>) event).get("type"));
            System.out.println("event " + event);
        };
        // One map serves both JPEG calls. It is copied into a HashMap because Map.of is immutable
        // and outputPath changes between calls. width and height have no default, so an unset
        // property makes Map.of throw on the null value.
        Map<String, Object> arguments = new HashMap<>(Map.of("sourcePath", System.getProperty("photo"), "rotation", Integer.getInteger("rotation", 0),
                "flipHorizontal", Boolean.getBoolean("flipHorizontal"), "flipVertical", Boolean.getBoolean("flipVertical"),
                "pixels", Files.readAllBytes(Path.of(System.getProperty("rgba"))), "width", Integer.getInteger("width"),
                "height", Integer.getInteger("height"), "quality", Integer.getInteger("quality", 90)));
        arguments.put("outputPath", out + "/composed.jpg");
        call("composeJpeg", arguments);
        arguments.put("outputPath", out + "/encoded.jpg");
        call("encodeJpeg", arguments);
        call("startRecording", Map.of("path", out + "/recording.mp4"));
        // Allows half a second of capture before the stop.
        Thread.sleep(500);
        // The app stops only a recording that has not ended with an error event.
        if (!recordingFailed) {
            call("stopRecording", Map.of());
        }
        byte[] heic = Files.readAllBytes(Path.of(System.getProperty("heic")));
        // Flags 0 accepts only a motion photo with an mpvd box and flags 1 a still HEIF image, as
        // ImageExtractorTest shows.
        extract(0, heic);
        extract(1, heic);
    }

    private void call(String method, Map<String, Object> arguments) throws InterruptedException {
        Answer answer = new Answer();
        plugin.onMethodCall(method, arguments, answer);
        System.out.println(method + ": " + answer.await());
    }

    private static void extract(int flags, byte[] file) throws IOException {
        ImageExtractor extractor = new ImageExtractor(flags);
        // The sniff and the read each get their own k_2 over the bytes, so no read position
        // carries from one to the next.
        System.out.println("ImageExtractor(" + flags + ") sniff: " + extractor.e(new k_2(file)));
        if (extractor.e(new k_2(file))) {
            RecordedOutput output = new RecordedOutput();
            extractor.c(output);
            try {
                RecordedOutput.read(extractor, file);
            } catch (IOException e) {
                System.out.println("  " + e);
            }
            output.tracks.forEach((id, track) -> System.out.println("  track " + id + " type " + track.type + " " + track.format.l + " "
                    + (track.format.k == null ? "" : Arrays.toString(track.format.k.entries())) + " samples " + track.samples.stream().map(sample -> sample.length).toList()));
            System.out.println("  tracks ended " + output.ended + ", seek map " + output.seekMap);
        }
    }
}
