package U0;

import java.util.Locale;

/** Stand-in for the extractor library's mime types. */
public final class E_2 {
    /** Mime types compare in lower case: "Image/HEIC" gives "image/heic". */
    public static String n(String mimeType) {
        return mimeType.toLowerCase(Locale.ROOT);
    }
}
