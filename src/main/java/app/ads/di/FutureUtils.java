/*
 * Composes AsyncResults. A step runs only after its input succeeds, a fallback runs only for a
 * chosen failure type, and every other outcome passes unchanged to a new future. User code runs on
 * the given executor, not on the completing thread, and anything it throws fails the output.
 * Errors are unwrapped from CompletionException first, so type checks see the original exception.
 */
package app.ads.di;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.Executor;

public final class FutureUtils {
    /** Turns a failure into a value. */
    public interface Fallback {
        Object recover(Throwable error) throws Exception;
    }

    /** Starts the next step from the value of the step before. */
    public interface Step {
        AsyncResult apply(Object value) throws Exception;
    }

    private FutureUtils() {
    }

    public static AsyncResult completed(Object value) {
        return new AsyncResult(CompletableFuture.completedFuture(value));
    }

    /** A failure of the given type becomes the fallback's value (run on executor); other outcomes pass through. */
    public static AsyncResult catching(AsyncResult input, Class<? extends Throwable> type, Fallback fallback, Executor executor) {
        CompletableFuture<Object> out = new CompletableFuture<>();
        input.future.whenComplete((value, error) -> {
            Throwable cause = cause(error);
            // Successes and unmatched failures are copied as they are. A cause that is a subclass
            // of type still counts as a match.
            if (cause == null || !type.isInstance(cause)) {
                settle(out, value, cause);
                return;
            }
            executor.execute(() -> {
                try {
                    // The fallback's return value, even null, becomes the success value.
                    out.complete(fallback.recover(cause));
                } catch (Throwable e) {
                    out.completeExceptionally(e);
                }
            });
        });
        return new AsyncResult(out);
    }

    /** After a success, runs the step on executor and takes on its result; a failure skips the step. */
    public static AsyncResult chain(AsyncResult input, Step step, Executor executor) {
        CompletableFuture<Object> out = new CompletableFuture<>();
        input.future.whenComplete((value, error) -> {
            if (error != null) {
                out.completeExceptionally(cause(error));
                return;
            }
            executor.execute(() -> {
                try {
                    // The step's own future decides the outcome, so a step that returns a failed
                    // result fails the chain too.
                    step.apply(value).future.whenComplete((next, failure) -> settle(out, next, cause(failure)));
                } catch (Throwable e) {
                    out.completeExceptionally(e);
                }
            });
        });
        return new AsyncResult(out);
    }

    private static void settle(CompletableFuture<Object> out, Object value, Throwable error) {
        if (error == null) {
            out.complete(value);
        } else {
            out.completeExceptionally(error);
        }
    }

    private static Throwable cause(Throwable error) {
        // Only a CompletionException with a cause is unwrapped. A CompletionException wrapping an
        // IOException yields the IOException, and one without a cause stays as it is.
        return error instanceof CompletionException && error.getCause() != null ? error.getCause() : error;
    }
}
