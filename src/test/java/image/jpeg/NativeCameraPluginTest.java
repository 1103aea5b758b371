/*
 * Runs the plug-in's method calls under Robolectric with native graphics, making real PNG sources
 * and decoding the JPEGs the plug-in writes, and checks answers, error codes and recording events.
 * Each call goes through call, which waits on the Answer by running the main looper. This means
 * the background task, and what it posts to the main handler, have finished before anything is
 * checked. Colours are matched within a tolerance since JPEG loses detail.
 */
package image.jpeg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;

import g0.RecordingStats;
import g0.V_2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NativeCameraPluginTest {
    /**
     * An empty overlay; composeJpeg still answers true with it.
     */
    private static final byte[] NONE = new byte[0];

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final NativeCameraPlugin plugin = new NativeCameraPlugin();
    private final List<Object> events = new ArrayList<>();

    @Test
    public void composeJpegCapsAndTurnsTheSourceAndAnswersTrue() throws Exception {
        assertEquals(Boolean.TRUE, compose(photo(3000, 1000), 90, false, false, NONE, output()).result);
        Bitmap image = BitmapFactory.decodeFile(output());
        // Turned by 90, the 3000x1000 photo is 1000x3000. Bringing its long side down to 2560
        // gives a width of 1000 * 2560 / 3000 = 853.3, so 853.
        assertEquals(853, image.getWidth());
        assertEquals(2560, image.getHeight());
        // The left (red) half turns to the top.
        assertColour(Color.RED, 400, 600);
        assertColour(Color.BLUE, 400, 2000);
    }

    @Test
    public void colourLandsWhereTurnMirrorAndOverlayPutIt() throws Exception {
        String photo = photo(40, 20);
        // The argument order is rotation, flipVertical, flipHorizontal. Turning 40x20 by 270 gives
        // 20x40 with the blue right half on top.
        compose(photo, 270, false, false, NONE, output());
        assertColour(Color.BLUE, 10, 10);
        // A horizontal flip swaps the halves: blue left, red right.
        compose(photo, 0, false, true, NONE, output());
        assertColour(Color.BLUE, 10, 10);
        assertColour(Color.RED, 30, 10);
        // Turned by 90 the photo is red on top; a vertical flip puts blue there.
        String turned = folder.newFile().getPath();
        compose(photo, 90, false, false, NONE, turned);
        compose(turned, 0, true, false, NONE, output());
        assertColour(Color.BLUE, 10, 10);
        compose(turned, 90, true, false, NONE, output());
        assertColour(Color.RED, 30, 10);
        // A 2x1 overlay, transparent then green, covers half of the output each.
        compose(photo, 0, false, false, new byte[] {0, 0, 0, 0, 0, -1, 0, -1}, output());
        assertColour(Color.RED, 5, 10);
        assertColour(Color.GREEN, 35, 10);
    }

    @Test
    public void encodeJpegWritesThePixelsAndAnswersTrue() throws Exception {
        assertEquals(Boolean.TRUE, encode(green(4), 2, output()).result);
        assertEquals(2, BitmapFactory.decodeFile(output()).getWidth());
        assertColour(Color.GREEN, 1, 1);
    }

    @Test
    public void failuresAreAnsweredWithTheirCodes() throws Exception {
        String missingFolder = folder.getRoot() + "/missing/out.jpg";
        // The source path names a file that does not exist, so decoding fails.
        assertEquals("DECODE", compose(missingFolder, 0, false, false, NONE, output()).code);
        // A good source, but an output folder that does not exist.
        assertEquals("COMPOSE", compose(photo(4, 4), 0, false, false, NONE, missingFolder).code);
        // One pixel is 4 bytes, but 2x2 needs 16.
        assertEquals("SIZE", encode(green(1), 2, output()).code);
        // The size matches, so only the write fails.
        assertEquals("ENCODE", encode(green(2), 1, missingFolder).code);
    }

    @Test
    public void recordingReportsProgressAndAnswersStopWithPathAndDuration() throws Exception {
        plugin.eventListener = events::add;
        String path = folder.getRoot() + "/video.mp4";
        assertTrue(call("startRecording", Map.of("path", path)).answered);
        // The first progress event, durationMs 0, has come by the time the start call is answered.
        assertEquals(List.of(Map.of("type", "progress", "durationMs", 0L)), events);

        // Lets at least 20 ms pass so the stop's durationMs can be checked against it.
        Thread.sleep(20);
        Map<?, ?> stopped = (Map<?, ?>) call("stopRecording", Map.of()).result;
        assertEquals(path, stopped.get("path"));
        assertTrue((Long) stopped.get("durationMs") >= 20);
    }

    @Test
    public void recordingEndingWithoutStopGivesAnEvent() throws Exception {
        plugin.eventListener = events::add;
        call("startRecording", Map.of("path", folder.getRoot() + "/missing/video.mp4"));
        // The plug-in gives the recorder a kind-0 dispatcher as its listener. Calling one directly
        // stands in for the recorder reporting that the recording ended, and the stats' 2000000
        // comes out as durationMs 2.
        new ConsumerDispatcher(0, plugin).accept(new V_2(new RecordingStats(2000000), 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(Map.of("type", "error", "message", "录制失败 code=1"), Map.of("type", "stopped", "durationMs", 2L)), events);
    }

    @Test
    public void otherResultCodesAnswerNull() {
        for (int code : new int[] {4, 5, 9}) {
            Answer answer = new Answer();
            // Set beforehand so that assertNull proves d was called with null rather than not at
            // all or with an error.
            answer.result = "unset";
            new ResultNotifier(answer, code).run();
            assertNull(answer.result);
        }
    }

    private Answer compose(String source, int rotation, boolean flipVertical, boolean flipHorizontal, byte[] pixels, String outputPath) throws Exception {
        return call("composeJpeg", Map.of("sourcePath", source, "rotation", rotation, "flipVertical", flipVertical, "flipHorizontal", flipHorizontal, "pixels", pixels, "width", 2, "height", 1, "outputPath", outputPath, "quality", 95));
    }

    private Answer encode(byte[] pixels, int width, String outputPath) throws Exception {
        return call("encodeJpeg", Map.of("pixels", pixels, "width", width, "height", 2, "outputPath", outputPath, "quality", 95));
    }

    private Answer call(String method, Map<String, Object> arguments) throws InterruptedException {
        Answer answer = new Answer();
        plugin.onMethodCall(method, arguments, answer);
        return answer.await();
    }

    private String output() {
        return folder.getRoot() + "/out.jpg";
    }

    /** A PNG whose left half is red and right half blue. */
    private String photo(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLUE);
        // Blue everywhere, then red clipped to the left half; with an odd width the blue half is
        // one pixel wider.
        canvas.clipRect(0, 0, width / 2, height);
        canvas.drawColor(Color.RED);
        File file = folder.newFile();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return file.getPath();
    }

    private void assertColour(int expected, int x, int y) {
        int actual = BitmapFactory.decodeFile(output()).getPixel(x, y);
        // Sum of the three channel differences, alpha ignored; under 120 allows JPEG's loss but
        // not a wrong colour.
        int distance = Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual));
        assertTrue(String.format("pixel %d,%d is %08X", x, y, actual), distance < 120);
    }

    /** Opaque green RGBA pixels. */
    private static byte[] green(int pixels) {
        byte[] bytes = new byte[pixels * 4];
        for (int i = 0; i < bytes.length; i += 4) {
            // Bytes are R, G, B, A, so G and A become 0xFF and R and B stay 0.
            bytes[i + 1] = -1;
            bytes[i + 3] = -1;
        }
        return bytes;
    }
}
