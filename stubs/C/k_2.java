package C;

import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;

/** Stand-in for the extractor library's HEIF sniff (J) and the camera library's main thread (E). */
public final class k_2 {
    /**
     * Peeks the top-level boxes: the first must be 'ftyp' with the brand heic, heix or mif1, as
     * major or compatible brand; with motionPhoto an 'mpvd' box must come later.
     */
    public static boolean J(z1.k_2 input, boolean motionPhoto) {
        byte[] data = new byte[(int) (input.getLength() - input.getPosition())];
        ByteBuffer bytes = ByteBuffer.wrap(data, 0, input.peek(data, 0, data.length));
        try {
            for (long offset = 0; offset < data.length; ) {
                long size = bytes.getInt((int) offset) & 0xFFFFFFFFL;
                int type = bytes.getInt((int) offset + 4);
                int header = size == 1 ? 16 : 8;
                if (size == 1) {
                    size = bytes.getLong((int) offset + 8);
                }
                if (size < header) {
                    return false;
                }
                if (offset == 0) {
                    if (type != 0x66747970 || !hasHeifBrand(bytes, header, (int) size)) {
                        return false;
                    }
                    if (!motionPhoto) {
                        return true;
                    }
                } else if (type == 0x6d707664) {
                    return true;
                }
                offset += size;
            }
        } catch (IndexOutOfBoundsException e) {
            // A box runs past the end.
        }
        return false;
    }

    /** 'ftyp' holds the major brand, the minor version, then compatible brands, 4 bytes each. */
    private static boolean hasHeifBrand(ByteBuffer bytes, int start, int end) {
        for (int i = start; i < end; i += i == start ? 8 : 4) {
            int brand = bytes.getInt(i);
            if (brand == 0x68656963 || brand == 0x68656978 || brand == 0x6d696631) {
                return true;
            }
        }
        return false;
    }

    /** Posts the task to the main looper. */
    public static void E(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
