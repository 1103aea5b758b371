package U0;

/** Stand-in for the extractor library's metadata entry. */
public interface C_2 {
}
