package I1;

/** Stand-in for the extractor library's motion-photo metadata: where the photo and video lie. */
public record b_2(long photoStartPosition, long photoSize, long photoPresentationTimestampUs, long videoStartPosition, long videoSize) implements U0.C_2 {
}
