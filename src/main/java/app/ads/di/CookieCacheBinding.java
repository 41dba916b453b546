/*
 * A Binding over one provider, resolved afresh on each get.
 */
package app.ads.di;

public final class CookieCacheBinding extends Binding {
    public CookieCacheBinding(Provider a) { super(0, a); }
}
