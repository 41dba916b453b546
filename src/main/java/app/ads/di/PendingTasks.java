/*
 * Wraps a list of AsyncResult tasks, held by reference, not copied.
 */
package app.ads.di;

import java.util.List;

public class PendingTasks {
    public final List<AsyncResult> tasks;

    public PendingTasks(List<AsyncResult> tasks) {
        this.tasks = tasks;
    }
}
