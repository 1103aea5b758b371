package y2;

/** Stand-in for the window library's layout info, which holds the display features. */
public final class j_2 {
}
