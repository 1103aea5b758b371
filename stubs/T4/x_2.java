package T4;

/** Stand-in for the window library's layout listener type. */
public interface x_2 {
}
