package g0;

/** Stand-in for the camera library's recording stats: a is the duration in nanoseconds. */
public final class RecordingStats {
    public final long a;

    public RecordingStats(long a) {
        this.a = a;
    }
}
