/*
 * Provides one shared event listener, INSTANCE, whose handler never returns normally, so every
 * delivered event ends in a thrown exception.
 */
package app.listeners;

import java.util.Objects;

import app.events.Event;
import app.events.EventListener;

public final class FailingListener implements EventListener {

    public static final FailingListener INSTANCE = new FailingListener();

    @Override
    public final void onEvent(Event e) {
        // Always fails with a NullPointerException.
        Objects.requireNonNull(null);
        throw null;
    }
}
