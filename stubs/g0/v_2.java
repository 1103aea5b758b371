package g0;

/** Stand-in for the camera library's quality selector. */
public final class v_2 {
}
