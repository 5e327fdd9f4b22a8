package A;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Stand-in for CameraX's handler executor: posts each task to the handler. */
public final class i_2 implements Executor {
    public final Handler a;

    public i_2(Handler handler) {
        this.a = handler;
    }

    @Override
    public void execute(Runnable task) {
        a.post(task);
    }
}
