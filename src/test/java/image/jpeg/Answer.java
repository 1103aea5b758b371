/*
 * Records the one reply a plug-in call gives, an error through a or a value through d, and lets
 * the test wait for it.
 */
package image.jpeg;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import b4.k_2;

/** Flutter's side of one call: keeps the answer; await() runs the main looper until it comes. */
public final class Answer implements k_2 {
    public boolean answered;
    public Object result;
    public String code;
    public String message;

    @Override
    public void a(String code, String message, Object details) {
        this.code = code;
        this.message = message;
        this.answered = true;
    }

    @Override
    public void d(Object result) {
        this.result = result;
        this.answered = true;
    }

    public Answer await() throws InterruptedException {
        // Runs at most 1000 rounds of idling the main looper and sleeping 10 ms, about ten
        // seconds, so a call that never answers returns with answered false.
        for (int i = 0; i < 1000 && !answered; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!answered) {
                Thread.sleep(10);
            }
        }
        return this;
    }

    @Override
    public String toString() {
        return !answered ? "no answer" : code != null ? "error " + code + ": " + message : "success " + result;
    }
}
