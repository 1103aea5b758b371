package m5;

import android.util.Log;

/** Stand-in for the camera library's logger. */
public final class g_2 {
    public static void f(String tag, String message) {
        Log.d(tag, message);
    }
}
