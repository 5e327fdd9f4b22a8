package B;

import java.util.function.Function;

/**
 * Stand-in for a tagged holder: tag 10 holds a c0.g_2 (committed content); tag 1 holds a Function
 * and, as an async function, gives a done future of its result.
 */
public final class d_2 implements a_2 {
    public final int a;
    public final Object b;

    public d_2(int tag, Object object) {
        this.a = tag;
        this.b = object;
    }

    @Override
    @SuppressWarnings("unchecked")
    public q0.a_2 a(Object input) {
        e_2 future = new e_2();
        future.complete(((Function<Object, Object>) b).apply(input));
        return future;
    }
}
