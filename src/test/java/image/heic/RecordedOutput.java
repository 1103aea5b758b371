package image.heic;

import B1.b_2;

import U0.q_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import z1.E_2;
import z1.k_2;
import z1.n_2;
import z1.p;

/** The player's side of an extraction: keeps each track, whether tracks ended and the seek map. */
public final class RecordedOutput implements p {
    public final Map<Integer, Track> tracks = new LinkedHashMap<>();
    public boolean ended;
    public b_2 seekMap;

    /** Calls d on the whole input until it returns -1, as a player does. */
    public static void read(n_2 extractor, byte[] data) throws IOException {
        k_2 input = new k_2(data);
        while (extractor.d(input, new q_2()) != -1) {
        }
    }

    @Override
    public E_2 L(int id, int type) {
        return tracks.computeIfAbsent(id, key -> new Track(type));
    }

    @Override
    public void n() {
        ended = true;
    }

    @Override
    public void B(b_2 seekMap) {
        this.seekMap = seekMap;
    }

    public static final class Track implements E_2 {
        public final int type;
        public U0.n_2 format;
        public final List<byte[]> samples = new ArrayList<>();

        Track(int type) {
            this.type = type;
        }

        @Override
        public void format(U0.n_2 format) {
            this.format = format;
        }

        @Override
        public void sample(byte[] data) {
            samples.add(data);
        }
    }
}
