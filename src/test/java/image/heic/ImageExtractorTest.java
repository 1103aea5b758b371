/*
 * Tests the HEIC extractor on files built box by box in memory: a still HEIF, a motion photo whose
 * mpvd box holds an MP4, boxes with 64-bit sizes, a truncated box and inputs the sniff must
 * reject. Each test attaches a RecordedOutput with c and feeds the file through d until it returns
 * -1. It then checks the tracks, formats, samples, the end of tracks and the seek map.
 */
package image.heic;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import U0.F_2;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import org.junit.Test;

import z1.k_2;

public class ImageExtractorTest {
    /**
     * The payload is major brand heic, a zero minor version, then compatible brands mif1 and heic,
     * so the box is 24 bytes.
     */
    private static final byte[] FTYP = box(8, "ftyp", "heic\0\0\0\0mif1heic".getBytes(ISO_8859_1));
    private static final byte[] IMAGE = box(8, "mdat", new byte[5]);
    /**
     * A minimal MP4 for the mpvd payload: an ftyp of brand isom, which is no HEIF brand, then a
     * 3-byte mdat.
     */
    private static final byte[] VIDEO = concat(box(8, "ftyp", "isom".getBytes(ISO_8859_1)), box(8, "mdat", new byte[3]));

    @Test
    public void stillImageIsOneHeifSampleOfTheWholeFile() throws Exception {
        byte[] file = concat(FTYP, IMAGE);
        ImageExtractor extractor = new ImageExtractor(1);
        assertTrue(extractor.e(new k_2(file)));
        RecordedOutput output = extract(extractor, file);

        assertEquals(1, output.tracks.size());
        assertEquals("image/heif", output.tracks.get(1024).format.l);
        // The still image's one sample is the entire file, headers included.
        assertArrayEquals(file, output.tracks.get(1024).samples.get(0));
        assertTrue(output.ended);
        assertEquals(-9223372036854775807L, output.seekMap.durationUs());
    }

    @Test
    public void motionPhotoGivesTheImageTrackThenTheEmbeddedVideo() throws Exception {
        byte[] file = concat(FTYP, IMAGE, box(8, "mpvd", VIDEO));
        ImageExtractor extractor = new ImageExtractor(0);
        assertTrue(extractor.e(new k_2(file)));

        assertMotionPhoto(extract(extractor, file), 8);
    }

    @Test
    public void restartAtZeroReadsFromTheFirstBoxAgain() throws Exception {
        byte[] file = concat(FTYP, IMAGE, box(8, "mpvd", VIDEO));
        ImageExtractor extractor = new ImageExtractor(0);
        RecordedOutput output = extract(extractor, file);
        // Seeking back to 0 and reading again adds a second sample to the existing video track,
        // since RecordedOutput.L reuses a track by id.
        extractor.a(0, 0);
        RecordedOutput.read(extractor, file);

        assertArrayEquals(VIDEO, output.tracks.get(0).samples.get(1));
    }

    @Test
    public void boxesWithA64BitSizeAreSkippedAndRead() throws Exception {
        byte[] image = box(16, "mdat", new byte[5]);
        byte[] file = concat(FTYP, image, box(16, "mpvd", VIDEO));

        assertMotionPhoto(extract(new ImageExtractor(0), file), 16);
    }

    @Test
    public void inputWithoutMpvdEndsWithNoTracks() throws Exception {
        RecordedOutput output = extract(new ImageExtractor(0), concat(FTYP, IMAGE));

        assertTrue(output.tracks.isEmpty());
        assertTrue(output.ended);
        assertEquals(-9223372036854775807L, output.seekMap.durationUs());
    }

    @Test
    public void truncatedBoxThrows() {
        // The last box declares 100 bytes but only 9 are there, so the read ends inside it.
        byte[] file = concat(FTYP, box(8, "mdat", new byte[5]), new byte[] {0, 0, 0, 100, 'm', 'd', 'a', 't', 1});
        assertThrows(F_2.class, () -> extract(new ImageExtractor(0), file));
    }

    @Test
    public void sniffRejectsWhatIsNoHeifOrNoMotionPhoto() throws Exception {
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F', 0, 1};
        assertFalse(new ImageExtractor(1).e(new k_2(jpeg)));
        assertFalse(new ImageExtractor(1).e(new k_2(new byte[0])));
        assertFalse(new ImageExtractor(1).e(new k_2(VIDEO)));
        // Flags 0 needs an mpvd box, which this file lacks.
        assertFalse(new ImageExtractor(0).e(new k_2(concat(FTYP, IMAGE))));
    }

    /** The image track's metadata, then the video track with the mpvd payload. */
    private static void assertMotionPhoto(RecordedOutput output, int header) {
        // The photo is every byte before the mpvd box, and the image box has the same header size.
        // With 8 this gives 24 + 13 - 8 + 8 = 37; with 16 the image box is 21 bytes, so 24 + 21 =
        // 45.
        int mpvdStart = FTYP.length + IMAGE.length - 8 + header;
        RecordedOutput.Track image = output.tracks.get(1024);
        assertEquals("image/heic", image.format.l);
        // The video starts after the mpvd header and is exactly the VIDEO bytes.
        assertEquals(new I1.b_2(0, mpvdStart, -9223372036854775807L, mpvdStart + header, VIDEO.length), image.format.k.entries()[0]);
        RecordedOutput.Track video = output.tracks.get(0);
        assertEquals(2, video.type);
        assertEquals("video/mp4", video.format.l);
        assertArrayEquals(VIDEO, video.samples.get(0));
        assertTrue(output.ended);
    }

    private static RecordedOutput extract(ImageExtractor extractor, byte[] file) throws Exception {
        RecordedOutput output = new RecordedOutput();
        extractor.c(output);
        RecordedOutput.read(extractor, file);
        return output;
    }

    /** A box with an 8-byte header, or with header 16 a 64-bit size. */
    private static byte[] box(int header, String type, byte[] payload) {
        // A 64-bit box writes 1 in the 32-bit size and puts the real size after the type: box(16,
        // "mdat", 5 bytes) holds 1, "mdat", then 21.
        ByteBuffer box = ByteBuffer.allocate(header + payload.length).putInt(header == 8 ? 8 + payload.length : 1);
        box.put(type.getBytes(ISO_8859_1));
        return (header == 8 ? box : box.putLong(16 + payload.length)).put(payload).array();
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            bytes.writeBytes(part);
        }
        return bytes.toByteArray();
    }
}
