package androidx.camera.lifecycle;

import w.s_2;

/** Stand-in for CameraX's start-up step: gives the camera's start-up future. */
public final class e_2 {
    public final int a;
    public final s_2 b;

    public e_2(int tag, s_2 camera) {
        this.a = tag;
        this.b = camera;
    }

    public final q0.a_2 b(Object input) {
        return b.a;
    }
}
