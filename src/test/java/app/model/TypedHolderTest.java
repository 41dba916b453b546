/*
 * Unit tests of TypedHolder in three roles. A type-0 holder is a value pair compared with
 * ValuePair. A sequence holder waits on a list of async results and reports to an AsyncCallback
 * through a TaskRunner. A stream holder puts fixed bytes before a source's content.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.ads.di.AsyncCallback;
import app.ads.di.AsyncResult;
import app.ads.di.ByteArraySource;
import app.ads.di.FutureUtils;
import app.ads.di.PendingTasks;
import app.ads.di.SourceFactory;
import app.ads.di.TaskRunner;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import org.junit.Test;
import pairs.ValuePair;

public class TypedHolderTest {
    private final List<String> events = new ArrayList<>();
    /**
     * Runnable::run executes callbacks on the calling thread, so events can be checked right after
     * each call.
     */
    private final TaskRunner runner = new TaskRunner(Runnable::run);
    private final TypedHolder<Object> sequence = new TypedHolder<>(runner, new AsyncCallback() {
        @Override
        public void dispatch(Object o) {
            events.add("done " + o);
        }

        @Override
        public void onError(Throwable error) {
            events.add("error " + error.getMessage());
        }
    });

    @Test
    public void typeZeroIsAValuePair() {
        TypedHolder<Object> pair = new TypedHolder<>(0);
        // Equality compares first and second with those of the ValuePair, so two nulls match an
        // empty pair.
        assertTrue(pair.equals(new ValuePair(null, null)));
        pair.first = "a";
        pair.second = "b";
        assertTrue(pair.equals(new ValuePair("a", "b")));
        assertFalse(pair.equals(new ValuePair("a", "c")));
        assertFalse(pair.equals("a"));
        assertEquals("a".hashCode() ^ "b".hashCode(), pair.hashCode());
        assertEquals("Pair{a b}", pair.toString());
        // A holder of another type, here 7, is not equal even to an empty ValuePair.
        assertNotEquals(new TypedHolder<>(7), new ValuePair(null, null));
    }

    private static AsyncResult failed(String message) {
        CompletableFuture<Object> future = new CompletableFuture<>();
        future.completeExceptionally(new IllegalStateException(message));
        return new AsyncResult(future);
    }

    @Test
    public void dispatchRunsTasksInOrderAndForwardsErrors() {
        sequence.dispatch(new PendingTasks(Collections.emptyList()));
        // An empty list completes at once with a null value.
        assertEquals(Collections.singletonList("done null"), events);
        events.clear();
        CompletableFuture<Object> later = new CompletableFuture<>();
        sequence.dispatch(new PendingTasks(Arrays.asList(new AsyncResult(later), FutureUtils.completed("b"))));
        // Nothing is reported while any result is still pending.
        assertTrue(events.isEmpty());
        later.complete("a");
        // Once all results are done, only the last one, "b", is dispatched, not "a".
        assertEquals(Collections.singletonList("done b"), events);
        assertEquals(1, runner.released.get());
        events.clear();
        sequence.dispatch(new PendingTasks(Arrays.asList(failed("x"), FutureUtils.completed("c"), failed("y"))));
        // Each failure goes to onError in list order, and the successful "c" is not dispatched.
        assertEquals(Arrays.asList("error x", "error y"), events);
        // released is 1 after the second dispatch and 2 after the third, so the empty dispatch
        // added none.
        assertEquals(2, runner.released.get());
    }

    @Test
    public void openStreamPrependsTheBytes() throws Exception {
        SourceFactory body = () -> new ByteArraySource("body".getBytes());
        try (InputStream in = new TypedHolder<>(body, "head:".getBytes()).openStream()) {
            // The "head:" bytes come first, then the source's "body".
            assertEquals("head:body", new String(in.readAllBytes()));
        }
    }
}
