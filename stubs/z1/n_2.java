package z1;

import U0.q_2;

import java.io.EOFException;
import java.io.IOException;

/**
 * Stand-in for the extractor library's extractor. A player sniffs with e, hands an output with c
 * and calls d until it gives -1 (0: call again; 1: seek to seekPosition.a first).
 */
public interface n_2 {
    boolean e(o_2 input) throws EOFException;

    void c(p output);

    int d(o_2 input, q_2 seekPosition) throws IOException;

    void a(long position, long timeUs);

    void release();
}
