package g0;

import android.net.Uri;

import java.util.concurrent.Executor;

/** Stand-in for the camera library's recorder, a device: it keeps its output Uri in K. */
public final class G_2 {
    public Uri K;

    /** Starts a recording to path; listener takes its events on executor. */
    public Recording start(String path, Executor executor, G0.a_2 listener) {
        return new Recording(path, executor, listener);
    }
}
