package G0;

/** Stand-in for the libraries' consumer. */
public interface a_2 {
    void accept(Object value);
}
