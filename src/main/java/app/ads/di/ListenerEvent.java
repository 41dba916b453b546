/*
 * Declares one method that receives a single untyped listener object.
 */
package app.ads.di;

/** An event that is handed to each listener in turn. */
public interface ListenerEvent {
    void handle(Object listener);
}
