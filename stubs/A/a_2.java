package A;

import java.util.concurrent.Executor;

/** Stand-in for CameraX's direct executor: runs each task on the calling thread. */
public final class a_2 implements Executor {
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
