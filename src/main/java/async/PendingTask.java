/*
 * Empty class; CompletionListener.removeListener takes instances of it as its argument.
 */
package async;

public class PendingTask {
}
