/*
 * Holds TaskSources in a copy-on-write set, whose iterators see a snapshot.
 */
package listeners;

import async.TaskSource;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class ListenerRegistry {
    public final Set<TaskSource> sources = new CopyOnWriteArraySet<>();
}
