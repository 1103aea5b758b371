package h4;

/** Stand-in for the camera library's hand-off of an event to the record's listener. */
public final class a_2 implements Runnable {
    private final r0_2 record;
    private final Object event;

    /** kind is the build's merged-class kind; nothing reads it. */
    public a_2(int kind, r0_2 record, Object event) {
        this.record = record;
        this.event = event;
    }

    @Override
    public void run() {
        record.listener.accept(event);
    }
}
