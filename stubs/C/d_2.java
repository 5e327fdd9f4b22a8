package C;

import androidx.camera.lifecycle.g_2;

import java.util.function.Function;

/** Stand-in for CameraX's function from the started camera to the provider singleton. */
public final class d_2 implements Function<Object, Object> {
    public final int a;

    public d_2(int tag) {
        this.a = tag;
    }

    @Override
    public Object apply(Object started) {
        return g_2.b;
    }
}
