package B;

/** Stand-in for the async function of the futures library: a future from an input. */
public interface a_2 {
    q0.a_2 a(Object input);
}
