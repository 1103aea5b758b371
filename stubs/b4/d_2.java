package b4;

/** Stand-in for the extractor library's track helper. */
public final class d_2 {
    public static void o(U0.n_2 format, z1.E_2 track) {
        track.format(format);
    }
}
