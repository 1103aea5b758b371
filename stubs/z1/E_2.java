package z1;

/** Stand-in for the extractor library's track output, which the player implements. */
public interface E_2 {
    void format(U0.n_2 format);

    void sample(byte[] data);
}
