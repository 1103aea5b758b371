/*
 * Serves a held byte array from a moving position: reads and skips past its end throw, while peek
 * copies only what remains.
 */
package z1;

import U0.F_2;

/** Stand-in for the extractor library's input over bytes the host holds. */
public final class k_2 implements o_2 {
    private final byte[] data;
    private int position;

    public k_2(byte[] data) {
        this.data = data;
    }

    @Override
    public boolean e(byte[] target, int offset, int length, boolean allowEndOfInput) throws F_2 {
        if (allowEndOfInput && position == data.length) {
            return false;
        }
        o(length);
        System.arraycopy(data, position - length, target, offset, length);
        return true;
    }

    /** Input that ends inside the length throws. */
    @Override
    public void o(int length) throws F_2 {
        if (length > data.length - position) {
            throw new F_2("Input ends inside " + length + " bytes at " + position);
        }
        position += length;
    }

    @Override
    public int peek(byte[] target, int offset, int length) {
        int count = Math.min(length, data.length - position);
        System.arraycopy(data, position, target, offset, count);
        return count;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public long getLength() {
        return data.length;
    }
}
