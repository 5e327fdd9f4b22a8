/*
 * Keeps a list of back callbacks and resolves a back press to the most recently added enabled one.
 * When none is enabled it runs the Runnable given at construction instead. On API 33 and above it
 * also holds a platform OnBackInvokedCallback. b() registers that callback with the dispatcher in
 * e while at least one list entry is enabled, unregisters it once none is, and uses f to avoid
 * repeating those calls. For the chosen entry, a() either pops the top back-stack record through
 * that entry's p_2 or calls the p_2's f.a() when its g.a flag is off.
 */
package androidx.activity;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.fragment.app.p_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.ListIterator;

public final class o_2 {
    public final x0.a_2 b;
    public final Runnable a;
    /**
     * True while d is registered with e; b() changes it only when it actually registers or
     * unregisters.
     */
    public boolean f;
    public k_2 c;
    public OnBackInvokedCallback d;
    public OnBackInvokedDispatcher e;

    /**
     * Below API 33, c and d stay null, so b() returns before touching any dispatcher.
     */
    public o_2(Runnable runnable) {
        this.a = runnable;
        b = new x0.a_2();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            c = new k_2(0, this);
            d = m_2.a.a(new k_2(1, this));
        }
    }

    /**
     * Recomputes whether any entry in b has its a flag set, then syncs registration. Enabled but
     * unregistered registers d at priority 0; nothing enabled but registered unregisters it; any
     * other combination does nothing.
     */
    public final void b() {
        x0.a_2 callbacks = b;
        boolean hasEnabledCallback = false;
        if (callbacks == null || !callbacks.isEmpty()) {
            Iterator iterator = callbacks.iterator();
            while (true) {
                if (!iterator.hasNext()) break;
                if (((androidx.fragment.app.k_2) iterator.next()).a) {
                    hasEnabledCallback = true;
                    break;
                }
            }
        }
        OnBackInvokedDispatcher dispatcher = e;
        OnBackInvokedCallback callback = d;
        // There is nothing to sync until a dispatcher has been stored in e and d exists, which is
        // only on API 33 and above.
        if (dispatcher == null || callback == null) {
            return;
        }
        m_2 callbackApi = m_2.a;
        if (hasEnabledCallback && !f) {
            callbackApi.b(dispatcher, 0, callback);
            f = true;
        } else if (!hasEnabledCallback && f) {
            callbackApi.c(dispatcher, callback);
            f = false;
        }
    }

    /**
     * Walks b backward from position b.c, so the last-added enabled entry wins over earlier ones.
     */
    public final void a() {
        x0.a_2 callbacks = b;
        ListIterator listIterator = callbacks.listIterator(callbacks.c);
        androidx.fragment.app.k_2 enabledCallback = null;
        while (true) {
            if (!listIterator.hasPrevious()) {
                break;
            }
            androidx.fragment.app.k_2 candidate = (androidx.fragment.app.k_2) listIterator.previous();
            if (candidate.a) {
                enabledCallback = candidate;
                break;
            }
        }
        if (enabledCallback != null) {
            p_2 fragmentManager = enabledCallback.d;
            fragmentManager.e(true);
            if (fragmentManager.g.a) {
                fragmentManager.e(false);
                fragmentManager.d(true);
                ArrayList records = fragmentManager.B;
                ArrayList isPop = fragmentManager.C;
                ArrayList backStack = fragmentManager.d;
                int lastIndex;
                // lastIndex is the top of the back stack, or -1 when the stack is null or empty,
                // in which case nothing is popped.
                if (backStack != null && !backStack.isEmpty()) {
                    lastIndex = fragmentManager.d.size() - 1;
                } else {
                    lastIndex = -1;
                }
                if (lastIndex >= 0) {
                    // The loop body runs once because index starts at lastIndex: with 3 entries,
                    // lastIndex is 2 and only index 2 is moved into records, paired with TRUE in
                    // isPop.
                    for (int index = fragmentManager.d.size() - 1; index >= lastIndex; index--) {
                        records.add(fragmentManager.d.remove(index));
                        isPop.add(Boolean.TRUE);
                    }
                    fragmentManager.b = true;
                    // The finally makes fragmentManager.a() run even when i throws after b was set
                    // to true.
                    try {
                        fragmentManager.i(fragmentManager.B, fragmentManager.C);
                    } finally {
                        fragmentManager.a();
                    }
                }
                fragmentManager.j();
                // Drops map entries whose value is null once the pop has been executed.
                fragmentManager.c.b.values().removeAll(Collections.singleton(null));
            } else {
                fragmentManager.f.a();
            }
            return;
        }
        // With no enabled entry, the constructor's Runnable handles the back press.
        this.a.run();
    }
}
