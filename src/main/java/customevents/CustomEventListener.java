/*
 * Marker interface with no methods.
 */
package customevents;

public interface CustomEventListener {
}
