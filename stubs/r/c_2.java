package r;

/** Stand-in for a small tagged holder of the support library: keeps J, the object it is given. */
public final class c_2 {
    public final int I;
    public final Object J;

    public c_2(int tag, Object object) {
        this.I = tag;
        this.J = object;
    }
}
