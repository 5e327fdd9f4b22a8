package androidx.fragment.app;

import java.util.HashMap;

/** Stand-in for the fragment store: b maps each active fragment's key to the fragment. */
public final class q_2 {
    public final HashMap<String, Object> b = new HashMap<>();
}
