/*
 * Encodes a raw RGBA byte array of the given width and height straight into a JPEG file, as a
 * Runnable. It reports only through tasks posted to the owner's main handler. A short array posts
 * ResultNotifier 2, success posts ResultNotifier 3, and any exception posts ExceptionReporter 1,
 * the ENCODE error.
 */
package image.jpeg;

import android.graphics.Bitmap;
import android.os.Handler;

import b4.k_2;

import java.io.FileOutputStream;
import java.nio.ByteBuffer;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class RawImageWriter implements Runnable {
    public final /* synthetic */ k_2 callback;
    public final /* synthetic */ int height;
    public final /* synthetic */ NativeCameraPlugin owner;
    public final /* synthetic */ byte[] pixels;
    public final /* synthetic */ int quality;
    public final /* synthetic */ String outputPath;
    public final /* synthetic */ int width;

    public /* synthetic */ RawImageWriter(byte[] pixels, int width, int height, NativeCameraPlugin owner, String outputPath, k_2 callback, int quality) {
        this.pixels = pixels;
        this.width = width;
        this.height = height;
        this.owner = owner;
        this.outputPath = outputPath;
        this.callback = callback;
        this.quality = quality;
    }

    @Override
    public final void run() {
        byte[] pixels = this.pixels;
        NativeCameraPlugin owner = this.owner;
        Handler handler = owner.mainHandler;
        String outputPath = this.outputPath;
        k_2 callback = this.callback;
        int quality = this.quality;
        try {
            // Four bytes (RGBA) per pixel are required.
            if (pixels.length < this.width * this.height * 4) {
                handler.post(new ResultNotifier(callback, 2));
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
            // The array is copied as-is from its start, row after row, with no conversion.
            bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(pixels));
            FileOutputStream fileOutputStream = new FileOutputStream(outputPath);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream);
            } catch (Throwable th) {
                // When compress throws, the stream is closed first and the throwable then reaches
                // the outer catch as an ENCODE error.
                CloseableKt.closeFinally(fileOutputStream, th);
                throw th;
            }
            fileOutputStream.close();
            bitmap.recycle();
            // The bitmap is recycled and the stream closed before success is reported.
            handler.post(new ResultNotifier(callback, 3));
        } catch (Exception e) {
            handler.post(new ExceptionReporter(callback, e, 1));
        }
    }
}
