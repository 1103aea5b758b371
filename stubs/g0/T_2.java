package g0;

import android.view.Surface;

/** Stand-in for the camera library's encoder session: e its surface, d its encoder, a() ends it. */
public final class T_2 {
    public Surface e;
    public final Object d;
    public final Completer k = new Completer();
    public boolean terminated;

    public T_2(Object encoder, Surface surface) {
        this.d = encoder;
        this.e = surface;
    }

    public void a() {
        terminated = true;
    }

    /** Completes the session's future with a value. */
    public static final class Completer {
        public Object value;

        public void a(Object value) {
            this.value = value;
        }
    }
}
