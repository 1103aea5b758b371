package U0;

/** Stand-in for the extractor library's metadata: a format's entries. */
public record D_2(C_2[] entries) {
}
