package androidx.fragment.app;

/** Stand-in for the fragment manager's back callback: a is whether it is enabled. */
public final class k_2 {
    public boolean a;
    public final p_2 d;

    public k_2(p_2 fragmentManager) {
        this.d = fragmentManager;
    }
}
