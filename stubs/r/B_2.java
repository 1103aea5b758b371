package r;

/** Stand-in for a library's string helper. */
public final class B_2 {
    /** 5 and "code=" give "code=5". */
    public static String c(int value, String prefix) {
        return prefix + value;
    }
}
