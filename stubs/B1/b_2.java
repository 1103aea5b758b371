package B1;

/** Stand-in for the extractor library's unseekable seek map, with the stream's duration. */
public record b_2(long durationUs) {
}
