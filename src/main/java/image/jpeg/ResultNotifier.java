/*
 * Delivers a fixed outcome to a result callback, chosen by code. Codes 0 and 2 send the DECODE and
 * SIZE errors from JpegTranscoder and RawImageWriter. Codes 1 and 3 send TRUE for their successes,
 * and any other code sends a null success value.
 */
package image.jpeg;

import b4.k_2;

public final /* synthetic */ class ResultNotifier implements Runnable {
    public final /* synthetic */ k_2 callback;
    public final /* synthetic */ int code;

    public /* synthetic */ ResultNotifier(k_2 callback, int code) {
        this.code = code;
        this.callback = callback;
    }

    @Override
    public final void run() {
        k_2 callback = this.callback;
        switch (this.code) {
            case 0:
                callback.a("DECODE", "原图解码失败", null);
                break;
            case 1:
                callback.d(Boolean.TRUE);
                break;
            case 2:
                callback.a("SIZE", "像素数据长度不足", null);
                break;
            case 3:
                callback.d(Boolean.TRUE);
                break;
            // Codes 4, 5 and every other value end the same way; the writers shown post only codes
            // 0 to 3.
            case 4: {
                callback.d(null);
                break;
            }
            case 5: {
                callback.d(null);
                break;
            }
            default: {
                callback.d(null);
                break;
            }
        }
    }
}
