package g0;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * Stand-in for the camera library's recording: it creates the output file and records no frames.
 * A status event comes when it starts, a finalize event with the elapsed time when it stops; when
 * the file can't be created it finalizes at once with OUTPUT_ERROR.
 */
public final class Recording {
    public static final int OUTPUT_ERROR = 1;
    private final Executor executor;
    private final G0.a_2 listener;
    private final long startNanos = System.nanoTime();
    private boolean finalized;

    Recording(String path, Executor executor, G0.a_2 listener) {
        this.executor = executor;
        this.listener = listener;
        try {
            new FileOutputStream(path).close();
            executor.execute(() -> listener.accept(new Z_2(new RecordingStats(0))));
        } catch (IOException e) {
            finish(OUTPUT_ERROR);
        }
    }

    public void stop() {
        finish(0);
    }

    private void finish(int errorCode) {
        if (!finalized) {
            finalized = true;
            RecordingStats stats = new RecordingStats(System.nanoTime() - startNanos);
            executor.execute(() -> listener.accept(new V_2(stats, errorCode)));
        }
    }
}
