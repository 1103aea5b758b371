package Y;

/** Stand-in for the camera library's output config: f its rotation degrees, g mirrored. */
public final class b_2 {
    public final int f;
    public final boolean g;

    public b_2(int f, boolean g) {
        this.f = f;
        this.g = g;
    }
}
