package g0;

/** Stand-in for the camera library's recording status event. */
public final class Z_2 extends a0_2 {
    public Z_2(RecordingStats b) {
        super(b);
    }
}
