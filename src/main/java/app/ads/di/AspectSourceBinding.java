/*
 * Same shape as AspectCacheBinding, with a different class name in its Product.
 */
package app.ads.di;

public final class AspectSourceBinding extends Binding {
    public AspectSourceBinding(com.google.android.gms.internal.ads.t2_2 a) { super(0, a); }
}
