package B;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** Stand-in for the futures library's chainable listenable future. */
public final class e_2 extends CompletableFuture<Object> implements q0.a_2<Object> {
    @Override
    public void a(Runnable listener, Executor executor) {
        whenComplete((result, failure) -> executor.execute(listener));
    }

    /** Chained stages stay of this class, so m_2.g gives an e_2. */
    @Override
    @SuppressWarnings("unchecked")
    public <U> CompletableFuture<U> newIncompleteFuture() {
        return (CompletableFuture<U>) (CompletableFuture<?>) new e_2();
    }

    /** A new future that completes as the given one does; cancelling it leaves that one alone. */
    public static e_2 b(q0.a_2 future) {
        e_2 wrapper = new e_2();
        future.a(() -> {
            try {
                wrapper.complete(future.get());
            } catch (ExecutionException e) {
                wrapper.completeExceptionally(e.getCause());
            } catch (Exception e) {
                wrapper.completeExceptionally(e);
            }
        }, A.l_2.p());
        return wrapper;
    }
}
