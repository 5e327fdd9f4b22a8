package B;

import java.util.concurrent.Executor;

/** Stand-in for the futures library's helpers. */
public final class m_2 {
    /** Transform-async: runs the function on the executor with the input's result. */
    public static e_2 g(q0.a_2 input, a_2 function, Executor executor) {
        return (e_2) e_2.b(input).thenComposeAsync(result -> e_2.b(function.a(result)), executor);
    }

    /** A future that cancelling does not pass on to the given one. */
    public static e_2 d(q0.a_2 future) {
        return e_2.b(future);
    }
}
