package z1;

/** Stand-in for the extractor library's output, which the player implements. */
public interface p {
    E_2 L(int id, int type);

    /** All tracks are given. */
    void n();

    void B(B1.b_2 seekMap);
}
