/*
 * Interface with no methods, implemented by RequestComponentImpl.
 */
package app.ads.di;

public interface RequestComponentApi {
}
