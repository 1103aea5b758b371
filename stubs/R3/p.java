package R3;

import y2.j_2;

/** Stand-in for Flutter's view, which keeps the window's layout info. */
public final class p {
    public j_2 windowLayoutInfo;

    public void setWindowInfoListenerDisplayFeatures(j_2 windowLayoutInfo) {
        this.windowLayoutInfo = windowLayoutInfo;
    }
}
