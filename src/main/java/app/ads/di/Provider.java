/*
 * One-method source of a value, read by calling get().
 */
package app.ads.di;

/** Yields a value on demand; nothing is built before get() is called. */
public interface Provider {
    Object get();
}
