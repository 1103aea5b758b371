package g0;

/** Stand-in for the camera library's finalize event: c is the error code, 0 for none. */
public final class V_2 extends a0_2 {
    public final int c;

    public V_2(RecordingStats b, int c) {
        super(b);
        this.c = c;
    }
}
