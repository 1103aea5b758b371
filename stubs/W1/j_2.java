package W1;

/** Stand-in for the extractor library's subtitle-parser factory. */
public final class j_2 {
    public static final j_2 d = new j_2();
}
