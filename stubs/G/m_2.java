package G;

/** Stand-in for the camera library's transformation info, with b its rotation degrees. */
public final class m_2 {
    public final int b;

    public m_2(int b) {
        this.b = b;
    }
}
