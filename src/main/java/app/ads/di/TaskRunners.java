/*
 * Holds one shared TaskRunner over a cached thread pool, which creates threads as needed and
 * reuses idle ones.
 */
package app.ads.di;

import java.util.concurrent.Executors;

public final class TaskRunners {
    /** The shared runner, on a pool whose threads start on first use. */
    public static final TaskRunner INSTANCE = new TaskRunner(Executors.newCachedThreadPool());

    private TaskRunners() {
    }
}
