package Y;

import java.util.WeakHashMap;

/** Stand-in for the core library's per-view registry. */
public final class M_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
