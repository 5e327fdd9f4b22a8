package androidx.fragment.app;

/** Stand-in for a back stack record: a is the key of the fragment it added. */
public final class a_2 {
    public final String a;

    public a_2(String fragmentKey) {
        this.a = fragmentKey;
    }
}
