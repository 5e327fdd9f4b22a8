package androidx.fragment.app;

import androidx.activity.o_2;

import java.util.ArrayList;

/**
 * Stand-in for the fragment manager: a back stack d of records, whose pops clear their fragments
 * from the store c. Its callback g sits in the back dispatcher f.
 */
public final class p_2 {
    public final k_2 g = new k_2(this);
    public ArrayList B;
    public ArrayList C;
    public final ArrayList d = new ArrayList();
    public boolean b;
    public final q_2 c = new q_2();
    public final o_2 f;

    public p_2(o_2 dispatcher) {
        this.f = dispatcher;
        dispatcher.b.add(g);
    }

    /** Runs the pending transactions; this stand-in queues none. */
    public final void e(boolean allowStateLoss) {
        d(allowStateLoss);
    }

    public final void d(boolean allowStateLoss) {
        if (B == null) {
            B = new ArrayList();
            C = new ArrayList();
        }
    }

    public final void i(ArrayList records, ArrayList isPop) {
        for (int index = 0; index < records.size(); index++) {
            if ((Boolean) isPop.get(index)) {
                c.b.put(((a_2) records.get(index)).a, null);
            }
        }
    }

    public final void a() {
        b = false;
        C.clear();
        B.clear();
    }

    public final void j() {
        // Enabled whenever the back stack holds records, with no pending-action or
        // primary-navigation check as in the real fragment manager.
        g.a = !d.isEmpty();
        if (f.c != null) {
            f.c.run();
        }
    }
}
