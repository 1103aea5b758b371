package U0;

/** Stand-in for the extractor library's format builder: l the sample mime type, k the metadata. */
public final class n_2 {
    public String l;
    public D_2 k;
}
