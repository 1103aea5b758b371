package T1;

import U0.F_2;
import U0.q_2;

import W1.j_2;

import java.nio.ByteBuffer;

import z1.E_2;
import z1.o_2;
import z1.p;
import z1.z_2;

/**
 * Stand-in for the extractor library's MP4 reader: a full MP4 parser would outgrow all its callers,
 * so the rest of the stream is one sample of one video track (type 2, "video/mp4").
 */
public final class r_2 {
    private E_2 track;

    public r_2(j_2 subtitleParserFactory, int flags) {
    }

    /** True when the first box is 'ftyp'; only peeks. */
    public boolean e(o_2 input) {
        byte[] header = new byte[8];
        return input.peek(header, 0, 8) == 8 && ByteBuffer.wrap(header).getInt(4) == 0x66747970;
    }

    public void c(p output) {
        track = z_2.oneTrack(output, 0, 2, "video/mp4");
    }

    public int d(o_2 input, q_2 seekPosition) throws F_2 {
        return z_2.readRest(input, track);
    }

    public void a(long position, long timeUs) {
    }
}
