package z1;

import U0.F_2;
import U0.q_2;

/** Stand-in for the extractor library's single-sample extractor: track 1024, type 4. */
public final class z_2 implements n_2 {
    private final String mimeType;
    private E_2 track;

    /** -1 and -1 give no file signature for e to check. */
    public z_2(String mimeType, int fileSignature, int fileSignatureLength) {
        this.mimeType = mimeType;
    }

    @Override
    public boolean e(o_2 input) {
        return true;
    }

    @Override
    public void c(p output) {
        track = oneTrack(output, 1024, 4, mimeType);
    }

    @Override
    public int d(o_2 input, q_2 seekPosition) throws F_2 {
        return readRest(input, track);
    }

    @Override
    public void a(long position, long timeUs) {
    }

    @Override
    public void release() {
    }

    /** Gives the one track its format, ends tracks and gives an unseekable map. */
    public static E_2 oneTrack(p output, int id, int type, String mimeType) {
        E_2 track = output.L(id, type);
        U0.n_2 format = new U0.n_2();
        format.l = mimeType;
        b4.d_2.o(format, track);
        output.n();
        output.B(new B1.b_2(-9223372036854775807L));
        return track;
    }

    /** The rest of the input is one sample. */
    public static int readRest(o_2 input, E_2 track) throws F_2 {
        byte[] sample = new byte[(int) (input.getLength() - input.getPosition())];
        input.readFully(sample, 0, sample.length);
        track.sample(sample);
        return -1;
    }
}
