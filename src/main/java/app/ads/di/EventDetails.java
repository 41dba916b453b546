/*
 * An empty class with no state or behaviour of its own.
 */
package app.ads.di;

public class EventDetails {
}
