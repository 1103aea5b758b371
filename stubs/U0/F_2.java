package U0;

import java.io.IOException;

/** Stand-in for the extractor library's parser error: the input ends inside a read. */
public final class F_2 extends IOException {
    public F_2(String message) {
        super(message);
    }
}
