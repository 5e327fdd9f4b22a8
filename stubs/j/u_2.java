package j;

/** Stand-in for the activity's saved-state holder: K is its registry. */
public final class u_2 {
    public final Object K = new t_2();
}
