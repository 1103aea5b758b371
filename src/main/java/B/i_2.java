package B;

import image.jpeg.NativeCameraPlugin;

/**
 * A task that ConsumerDispatcher posts to the main handler. Kind 7 is the plug-in's event post: it
 * hands the event map to the plug-in's event listener, when one is set.
 */
public final /* synthetic */ class i_2 implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;
    public final /* synthetic */ Object arg;

    public /* synthetic */ i_2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        NativeCameraPlugin plugin = (NativeCameraPlugin) this.target;
        if (plugin.eventListener != null) {
            plugin.eventListener.accept(this.arg);
        }
    }
}
