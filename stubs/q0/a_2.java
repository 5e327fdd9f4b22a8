package q0;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** Stand-in for the listenable future: a future that runs listeners once it is done. */
public interface a_2<V> extends Future<V> {
    void a(Runnable listener, Executor executor);
}
