package e;

/** Stand-in for AppCompat's saved-state provider; with no AppCompat delegate it saves nothing. */
public final class h_2 {
    public final j_2 a;

    public h_2(j_2 activity) {
        this.a = activity;
    }
}
