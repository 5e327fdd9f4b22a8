package androidx.activity;

/** Stand-in for the back dispatcher's runnables: 0 updates its platform callback, 1 handles back. */
public final class k_2 implements Runnable {
    public final int a;
    public final o_2 b;

    public k_2(int tag, o_2 dispatcher) {
        this.a = tag;
        this.b = dispatcher;
    }

    @Override
    public void run() {
        if (a == 0) {
            b.b();
        } else {
            b.a();
        }
    }
}
