package h4;

import java.util.concurrent.Executor;

/** Stand-in for the camera library's recording record: a.a_4 runs tasks on its executor. */
public final class r0_2 {
    public final Callbacks a = new Callbacks();
    public final G0.a_2 listener;

    public r0_2(Executor executor, G0.a_2 listener) {
        this.a.a_4 = executor::execute;
        this.listener = listener;
    }

    public static final class Callbacks {
        public TaskRunner a_4;
    }

    public interface TaskRunner {
        void k(Runnable task);
    }
}
