/*
 * Single-method callback that is told, as a boolean, whether something loaded.
 */
package handlers;

public interface EventHandler {
    void notifyLoaded(boolean loaded);
}
