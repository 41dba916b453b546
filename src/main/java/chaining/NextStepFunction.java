/*
 * A chain step whose apply ignores the previous value and always returns the AsyncResult given at
 * construction. The runner and callback are kept only as public fields for other code to read.
 */
package chaining;

import app.ads.di.AsyncCallback;
import app.ads.di.AsyncResult;
import app.ads.di.FutureUtils;
import app.ads.di.TaskRunner;

/** The step of a task sequence that waits for its task. */
public class NextStepFunction implements FutureUtils.Step {
    public final TaskRunner runner;
    public final AsyncCallback callback;
    private final AsyncResult task;

    public NextStepFunction(TaskRunner runner, AsyncCallback callback, AsyncResult task) {
        this.runner = runner;
        this.callback = callback;
        this.task = task;
    }

    @Override
    public AsyncResult apply(Object previous) {
        return task;
    }
}
