/*
 * Forwards each call, shifting input positions and lengths; the seek map passes unchanged, unlike
 * the library's output, which shifts its seek points by startOffset.
 */
package H1;

import B1.b_2;

import U0.F_2;

import z1.E_2;
import z1.o_2;
import z1.p;

/**
 * Stand-in for the extractor library's start-offset input, whose positions count from startOffset,
 * and output, which hands all on.
 */
public final class c_2 implements o_2, p {
    private final o_2 input;
    private final p output;
    private final long startOffset;

    public c_2(o_2 input, long startOffset) {
        this.input = input;
        this.output = null;
        this.startOffset = startOffset;
    }

    /** kind is the build's merged-class kind; nothing reads it. */
    public c_2(long startOffset, p output, int kind) {
        this.input = null;
        this.output = output;
        this.startOffset = startOffset;
    }

    @Override
    public boolean e(byte[] target, int offset, int length, boolean allowEndOfInput) throws F_2 {
        return input.e(target, offset, length, allowEndOfInput);
    }

    @Override
    public void o(int length) throws F_2 {
        input.o(length);
    }

    @Override
    public int peek(byte[] target, int offset, int length) {
        return input.peek(target, offset, length);
    }

    @Override
    public long getPosition() {
        return input.getPosition() - startOffset;
    }

    @Override
    public long getLength() {
        return input.getLength() - startOffset;
    }

    @Override
    public E_2 L(int id, int type) {
        return output.L(id, type);
    }

    @Override
    public void n() {
        output.n();
    }

    @Override
    public void B(b_2 seekMap) {
        output.B(seekMap);
    }
}
