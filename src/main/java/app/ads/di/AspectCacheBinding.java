/*
 * A Binding over one t2_2 value, which get resolves only if it is a Provider.
 */
package app.ads.di;

public final class AspectCacheBinding extends Binding {
    public AspectCacheBinding(com.google.android.gms.internal.ads.t2_2 a) { super(0, a); }
}
