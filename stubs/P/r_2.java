package P;

/** Stand-in for the camera library's transform helper. */
public final class r_2 {
    /** Degrees brought into 0..359: -90 gives 270, 450 gives 90. */
    public static int l(int degrees) {
        return (degrees % 360 + 360) % 360;
    }
}
