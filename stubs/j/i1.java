package j;

import B.e_2;

import w.s_2;

/** Stand-in for CameraX's start-up state: c the start-up future, d a done shutdown, e the camera. */
public final class i1 {
    public final Object b_2 = new Object();
    public e_2 c;
    public final e_2 d = new e_2();
    public s_2 e;

    public i1() {
        d.complete(null);
    }
}
