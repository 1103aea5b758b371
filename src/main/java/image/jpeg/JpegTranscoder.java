/*
 * Composes a JPEG as a Runnable. It decodes the source file, scales it so the longest side is at
 * most 2560, and draws it rotated and flipped into a new bitmap. Raw RGBA pixels can optionally be
 * stretched over the result before it is compressed at the given quality. Outcomes reach callback
 * only through tasks posted to the owner's main handler: ResultNotifier 0 when decoding fails,
 * ResultNotifier 1 on success, and ExceptionReporter 0 for any exception.
 */
package image.jpeg;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;

import b4.k_2;

import java.io.FileOutputStream;
import java.nio.ByteBuffer;

import kotlin.io.CloseableKt;

public final /* synthetic */ class JpegTranscoder implements Runnable {
    public final /* synthetic */ k_2 callback;
    public final /* synthetic */ boolean flipHorizontal;
    public final /* synthetic */ boolean flipVertical;
    public final /* synthetic */ int outHeight;
    public final /* synthetic */ String outputPath;
    public final /* synthetic */ byte[] pixels;
    public final /* synthetic */ int quality;
    public final /* synthetic */ int rotation;
    public final /* synthetic */ String sourcePath;
    public final /* synthetic */ int outWidth;
    public final /* synthetic */ NativeCameraPlugin owner;

    public /* synthetic */ JpegTranscoder(NativeCameraPlugin owner, String sourcePath, int rotation, boolean flipVertical, boolean flipHorizontal, byte[] pixels, int outWidth, int outHeight, String outputPath, k_2 callback, int quality) {
        this.owner = owner;
        this.sourcePath = sourcePath;
        this.rotation = rotation;
        this.flipVertical = flipVertical;
        this.flipHorizontal = flipHorizontal;
        this.pixels = pixels;
        this.outWidth = outWidth;
        this.outHeight = outHeight;
        this.outputPath = outputPath;
        this.callback = callback;
        this.quality = quality;
    }

    @Override
    public final void run() {
        Handler handler = owner.mainHandler;
        Bitmap source = null;
        Bitmap overlay = null;
        Bitmap output = null;
        try {
            source = NativeCameraPlugin.decodeBitmap(sourcePath);
            if (source == null) {
                handler.post(new ResultNotifier(callback, 0));
                return;
            }
            int width = source.getWidth();
            int height = source.getHeight();
            int max = Math.max(width, height);
            // The longest side is capped at 2560 pixels.
            float scale = max > 2560 ? 2560.0F / max : 1.0F;
            // Example: a 4000x3000 source gives scale 0.64 and 2560x1920. The clamp to 1 keeps a
            // very thin image from getting a zero side, which createBitmap rejects.
            int scaledWidth = (int) (width * scale);
            if (scaledWidth < 1) {
                scaledWidth = 1;
            }
            int scaledHeight = (int) (height * scale);
            if (scaledHeight < 1) {
                scaledHeight = 1;
            }
            // Only 90 and 270 swap the output sides and rotate. Any other value, such as 180,
            // keeps the sides and draws with no rotation.
            boolean swapSides = rotation == 90 || rotation == 270;
            int targetWidth = swapSides ? scaledHeight : scaledWidth;
            int targetHeight = swapSides ? scaledWidth : scaledHeight;
            output = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            float degrees = 0.0F;
            if (swapSides) {
                // 270 is drawn as -90 degrees, the same quarter turn.
                degrees = rotation == 90 ? 90.0F : -90.0F;
            }
            canvas.save();
            // All transforms pivot on the output centre, and the source rectangle is centred on
            // the origin. Because canvas calls preconcatenate, the rotation applies to the drawing
            // first and the flips then act along the output's axes.
            canvas.translate(targetWidth / 2.0F, targetHeight / 2.0F);
            if (flipHorizontal) {
                canvas.scale(-1.0F, 1.0F);
            }
            if (flipVertical) {
                canvas.scale(1.0F, -1.0F);
            }
            if (degrees != 0.0F) {
                canvas.rotate(degrees);
            }
            // The destination keeps the unrotated scaled size. After the quarter turn it exactly
            // covers targetWidth by targetHeight.
            canvas.drawBitmap(source, null, new RectF(-scaledWidth / 2.0F, -scaledHeight / 2.0F, scaledWidth / 2.0F, scaledHeight / 2.0F), null);
            canvas.restore();
            // The raw RGBA pixels are stretched over the whole output when there are enough of them.
            if (pixels.length >= outWidth * outHeight * 4) {
                overlay = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
                overlay.copyPixelsFromBuffer(ByteBuffer.wrap(pixels));
                Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                canvas.drawBitmap(overlay, null, new RectF(0.0F, 0.0F, targetWidth, targetHeight), paint);
            }
            FileOutputStream stream = new FileOutputStream(outputPath);
            try {
                output.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            } catch (Throwable th) {
                // If compress throws, the stream is closed before the throwable is rethrown, and
                // the outer catch reports it as a COMPOSE error.
                CloseableKt.closeFinally(stream, th);
                throw th;
            }
            stream.close();
            // Success is posted only after the stream is closed.
            handler.post(new ResultNotifier(callback, 1));
        } catch (Exception e) {
            handler.post(new ExceptionReporter(callback, e, 0));
        } finally {
            // The finally block recycles every created bitmap on all paths, including the early
            // return after a failed decode.
            if (source != null) {
                source.recycle();
            }
            if (overlay != null) {
                overlay.recycle();
            }
            if (output != null) {
                output.recycle();
            }
        }
    }
}
