/*
 * Empty class; ListenerRegistry keeps instances of it in its sources set.
 */
package async;

public class TaskSource {
}
