package z1;

import U0.F_2;

/** Stand-in for the extractor library's input, read from a position that reads and skips move. */
public interface o_2 {
    /** Reads length bytes; false when the input has ended and allowEndOfInput is set. */
    boolean e(byte[] target, int offset, int length, boolean allowEndOfInput) throws F_2;

    default void readFully(byte[] target, int offset, int length) throws F_2 {
        e(target, offset, length, false);
    }

    /** Skips length bytes. */
    void o(int length) throws F_2;

    /** Copies up to length bytes, keeping the position; gives how many. */
    int peek(byte[] target, int offset, int length);

    long getPosition();

    long getLength();
}
