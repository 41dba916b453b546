/*
 * An empty marker interface with no methods for implementers to supply.
 */
package app.ads.di;

public interface AdapterWrapper {
}
