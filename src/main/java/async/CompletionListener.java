/*
 * Single-method callback interface whose implementations receive the PendingTask concerned.
 */
package async;

/** Removes a finished task's source from where it was registered. */
public interface CompletionListener {
    void removeListener(PendingTask task);
}
