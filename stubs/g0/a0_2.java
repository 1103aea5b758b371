package g0;

/** Stand-in for the camera library's recording event, with b its stats. */
public abstract class a0_2 {
    public final RecordingStats b;

    a0_2(RecordingStats b) {
        this.b = b;
    }
}
