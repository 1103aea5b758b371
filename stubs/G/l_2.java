package G;

import android.view.Surface;

/** Stand-in for the camera library's surface result, with b the surface. */
public final class l_2 {
    public final Surface b;

    public l_2(Surface b) {
        this.b = b;
    }
}
