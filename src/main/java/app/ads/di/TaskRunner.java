/*
 * A TaskRunner is a Provider that returns itself, so it can be passed wherever bindings expect a
 * provider. It also counts ended sequences in an atomic counter that any thread may bump through
 * the static release.
 */
package app.ads.di;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/** Runs the steps of task sequences on its executor; provides itself. */
public class TaskRunner implements Provider {
    public final Executor executor;
    /** Sequences that have ended on this runner. */
    public final AtomicInteger released = new AtomicInteger();

    public TaskRunner(Executor executor) {
        this.executor = executor;
    }

    /** Records that a sequence run on the runner has ended. */
    public static void release(TaskRunner runner) {
        // The atomic increment keeps the count right when sequences end on several threads at
        // once.
        runner.released.incrementAndGet();
    }

    @Override
    public Object get() {
        return this;
    }
}
