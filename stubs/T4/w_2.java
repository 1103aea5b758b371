package T4;

import y2.j_2;

/** Stand-in for the window library's layout listener, which keeps the layout info. */
public final class w_2 {
    public j_2 layoutInfo;

    public void g(j_2 layoutInfo) {
        this.layoutInfo = layoutInfo;
    }
}
