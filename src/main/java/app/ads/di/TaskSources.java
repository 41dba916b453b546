/*
 * create() returns a new TaskSource on each call; nothing is shared.
 */
package app.ads.di;

public final class TaskSources {
    private TaskSources() {
    }

    public static TaskSource create() {
        return new TaskSource();
    }
}
