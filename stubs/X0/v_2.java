package X0;

import java.nio.ByteBuffer;

/** Stand-in for the extractor library's byte array, read big-endian from a moving position. */
public final class v_2 {
    public final byte[] a;
    private int position;

    public v_2(int size) {
        this.a = new byte[size];
    }

    public void M(int position) {
        this.position = position;
    }

    /** Unsigned 32 bits: FF FF FF FE gives 4294967294. */
    public long B() {
        return m() & 0xFFFFFFFFL;
    }

    public int m() {
        position += 4;
        return ByteBuffer.wrap(a).getInt(position - 4);
    }

    public long F() {
        position += 8;
        return ByteBuffer.wrap(a).getLong(position - 8);
    }
}
