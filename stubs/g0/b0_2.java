package g0;

/** Stand-in for the camera library's video spec, with a its quality selector. */
public final class b0_2 {
    public v_2 a;
}
