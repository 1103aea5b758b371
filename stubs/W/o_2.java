package W;

/** Stand-in for the camera library's surface edge. */
public final class o_2 {
    public int rotationDegrees;
    public int targetRotation;
}
