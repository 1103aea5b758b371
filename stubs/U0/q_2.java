package U0;

/** Stand-in for the extractor library's seek position: where the host seeks when d returns 1. */
public final class q_2 {
    public long a;
}
