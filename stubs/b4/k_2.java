package b4;

/** Stand-in for Flutter's method result: a answers an error, d a success. */
public interface k_2 {
    void a(String code, String message, Object details);

    void d(Object result);
}
