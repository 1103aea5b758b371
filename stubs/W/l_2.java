package W;

/** Stand-in for the camera library's edge update: the target rotation stays when it is -1. */
public final class l_2 implements Runnable {
    private final o_2 edge;
    private final int rotationDegrees;
    private final int targetRotation;

    public l_2(o_2 edge, int rotationDegrees, int targetRotation) {
        this.edge = edge;
        this.rotationDegrees = rotationDegrees;
        this.targetRotation = targetRotation;
    }

    @Override
    public void run() {
        edge.rotationDegrees = rotationDegrees;
        if (targetRotation != -1) {
            edge.targetRotation = targetRotation;
        }
    }
}
