/*
 * Picks one of two extractors from the constructor flag and forwards every call to it unchanged,
 * except the sniff check. Only the sniff check in e behaves differently between the two choices.
 */
package image.heic;

import U0.q_2;

import java.io.EOFException;
import java.io.IOException;

import z1.k_2;
import z1.n_2;
import z1.o_2;
import z1.p;
import z1.z_2;

public final class ImageExtractor implements n_2 {
    public final n_2 delegate;
    public final boolean isHeif;

    // With flag bit 1 set the image is read as a single sample; otherwise the boxes are parsed.
    public ImageExtractor(int flags) {
        boolean heif = false;
        if ((flags & 1) != 0) {
            heif = true;
        }
        this.isHeif = heif;
        if (heif) {
            this.delegate = new z_2("image/heif", -1, -1);
        } else {
            this.delegate = new HeicExtractor();
        }
    }

    @Override
    public final void c(p output) {
        this.delegate.c(output);
    }

    @Override
    public final void a(long position, long timeUs) {
        this.delegate.a(position, timeUs);
    }

    @Override
    public final int d(o_2 input, q_2 seekPosition) throws IOException {
        return this.delegate.d(input, seekPosition);
    }

    @Override
    public final boolean e(o_2 input) throws EOFException {
        // Without the flag, sniffing is left to HeicExtractor, which runs the shared check with
        // true. With the flag set, the same check runs here with false and the delegate is not
        // consulted.
        if (!this.isHeif) {
            return this.delegate.e(input);
        }
        return C.k_2.J((k_2) input, false);
    }

    @Override
    public final void release() {
        this.delegate.release();
    }
}
