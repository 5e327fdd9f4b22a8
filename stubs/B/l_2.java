package B;

import java.util.concurrent.ExecutionException;

/** Stand-in for the futures library's callback listener: hands the result or failure on. */
public final class l_2 implements Runnable {
    public final q0.a_2 a;
    public final int b;
    public final A.e_2 c;

    public l_2(q0.a_2 future, int tag, A.e_2 callback) {
        this.a = future;
        this.b = tag;
        this.c = callback;
    }

    @Override
    public void run() {
        try {
            // Unlike the library, a throw from c.b reaches c.c.
            c.b(a.get());
        } catch (ExecutionException e) {
            c.c(e.getCause());
        } catch (Exception e) {
            c.c(e);
        }
    }
}
