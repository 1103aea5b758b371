package u5;

import android.net.Uri;

/** Stand-in for a library class that holds a Uri. */
public final class b_2 {
    public static final Uri u = Uri.EMPTY;
}
