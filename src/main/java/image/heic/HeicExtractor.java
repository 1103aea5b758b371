package image.heic;

import H1.c_2;

import T1.r_2;

import U0.C_2;
import U0.D_2;
import U0.F_2;
import U0.q_2;

import W1.j_2;

import X0.v_2;

import b4.d_2;

import java.util.Objects;

import z1.E_2;
import z1.k_2;
import z1.n_2;
import z1.o_2;
import z1.p;

/**
 * Walks top-level boxes, skipping each until an 'mpvd' box, then hands the rest of the stream
 * from that box's payload start to sampleReader.
 */
public final class HeicExtractor implements n_2 {
    public int boxType;
    public long boxSize;
    public final v_2 scratch = new v_2(16);
    public int headerSize;
    public r_2 sampleReader;
    public c_2 inputReader;
    public o_2 lastInput;
    public p extractorOutput;
    /**
     * 0 reads a box header, 1 skips a box body, 2 sets up sampleReader, 3 reads through it, 4 has
     * ended.
     */
    public int state = 0;
    /**
     * Stream position where the matched box's payload starts; -1 until that box is found.
     */
    public long videoOffset = -1L;

    @Override
    public final int d(o_2 input, q_2 seekPosition) throws F_2 {
        while (true) {
            int s = state;
            if (s != 0) {
                if (s == 1) {
                    // Skip the rest of a box that is not needed.
                    input.o((int) (this.boxSize - this.headerSize));
                    this.headerSize = 0;
                    this.state = 0;
                    continue;
                }
                if (s == 2) {
                    if (this.sampleReader == null) {
                        this.sampleReader = new r_2(j_2.d, 8);
                    }
                    c_2 boxInput = new c_2(input, this.videoOffset);
                    this.inputReader = boxInput;
                    // If sampleReader does not accept the payload, tracks are ended and a seek map
                    // is given, the same way as a clean end of input before a new box.
                    if (!this.sampleReader.e(boxInput)) {
                        this.extractorOutput.n();
                        this.extractorOutput.B(new B1.b_2(-9223372036854775807L));
                        this.state = 4;
                    } else {
                        this.sampleReader.c(new c_2(this.videoOffset, Objects.requireNonNull(this.extractorOutput), 6));
                        this.state = 3;
                    }
                    continue;
                } else if (s == 3) {
                    // On the first pass lastInput is still null, so the wrapper from state 2 is
                    // always rebuilt once; it is rebuilt again whenever the caller passes a
                    // different input.
                    if (this.inputReader == null || input != this.lastInput) {
                        this.lastInput = input;
                        this.inputReader = new c_2(input, this.videoOffset);
                    }
                    int result = this.sampleReader.d(this.inputReader, seekPosition);
                    // Only result 1 sets seekPosition; it is moved by videoOffset so it points into
                    // the whole stream, not into the payload.
                    if (result != 1) {
                        return result;
                    }
                    seekPosition.a += this.videoOffset;
                    return 1;
                } else if (s == 4) {
                    return -1;
                } else {
                    throw new IllegalStateException();
                }
            }
            v_2 buffer = this.scratch;
            // headerSize 0 means no header has been read for this box yet; a false return is a
            // clean end of input before a new box.
            if (this.headerSize == 0) {
                if (!input.e(buffer.a, 0, 8, true)) {
                    this.extractorOutput.n();
                    this.extractorOutput.B(new B1.b_2(-9223372036854775807L));
                    this.state = 4;
                    return -1;
                }
                this.headerSize = 8;
                buffer.M(0);
                // The first 4 bytes hold the size, the next 4 the type.
                this.boxSize = buffer.B();
                this.boxType = buffer.m();
            }
            // A size of 1 means the real size follows as a 64-bit value.
            if (this.boxSize == 1) {
                // The 64-bit size goes into bytes 8 to 15 of scratch, which is why scratch holds
                // 16 bytes; the header grows to 16.
                input.readFully(buffer.a, 8, 8);
                this.headerSize += 8;
                this.boxSize = buffer.F();
            }
            // 'mpvd' box
            if (this.boxType == 1836086884) {
                // The position is just past the header, so it is where the payload starts.
                // Example: a box at 100 with an 8-byte header and size 50 gives start 100, payload
                // at 108, length 42.
                long position = input.getPosition();
                this.videoOffset = position;
                long size = this.boxSize;
                long header = this.headerSize;
                I1.b_2 metadataEntry = new I1.b_2(0L, position - header, -9223372036854775807L, position, size - header);
                E_2 trackOutput = this.extractorOutput.L(1024, 4);
                U0.n_2 format = new U0.n_2();
                format.l = U0.E_2.n("image/heic");
                format.k = new D_2(new C_2[]{metadataEntry});
                d_2.o(format, trackOutput);
                this.state = 2;
            } else {
                this.state = 1;
            }
        }
    }

    @Override
    public final boolean e(o_2 input) {
        return C.k_2.J((k_2) input, true);
    }

    @Override
    public final void c(p output) {
        this.extractorOutput = output;
    }

    @Override
    public final void a(long position, long timeUs) {
        // Position 0 restarts from the first box: state, header and offset are reset, and
        // sampleReader is dropped so state 2 creates a new one.
        if (position == 0) {
            this.state = 0;
            this.headerSize = 0;
            this.videoOffset = -1L;
            this.sampleReader = null;
            return;
        }
        // Seeks are forwarded only while sampleReader is reading.
        if (this.state != 3) {
            return;
        }
        this.sampleReader.a(position, timeUs);
    }

    @Override
    public final void release() {
        this.sampleReader = null;
    }
}
