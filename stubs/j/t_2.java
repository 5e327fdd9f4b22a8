package j;

import e.h_2;

import java.util.HashMap;

/** Stand-in for the saved-state registry: keeps each provider under its key. */
public final class t_2 {
    public final HashMap<String, h_2> a = new HashMap<>();

    public final void e(String key, h_2 provider) {
        // A second provider under a used key replaces the first here; SavedStateRegistry throws
        // IllegalArgumentException instead.
        a.put(key, provider);
    }
}
