/*
 * Reports a caught exception to a result callback as an error. Code 0 uses the COMPOSE error,
 * which JpegTranscoder sends. Any other code uses ENCODE, which RawImageWriter sends with 1. The
 * exception's message is passed on, and a null message falls back to fixed text.
 */
package image.jpeg;

import b4.k_2;

public final /* synthetic */ class ExceptionReporter implements Runnable {
    public final /* synthetic */ Exception cause;
    public final /* synthetic */ k_2 callback;
    public final /* synthetic */ int code;

    public /* synthetic */ ExceptionReporter(k_2 callback, Exception cause, int code) {
        this.code = code;
        this.callback = callback;
        this.cause = cause;
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 0: {
                String message = this.cause.getMessage();
                this.callback.a("COMPOSE", message != null ? message : "合成失败", null);
                break;
            }
            default: {
                String message = this.cause.getMessage();
                this.callback.a("ENCODE", message != null ? message : "JPEG 编码失败", null);
                break;
            }
        }
    }
}
