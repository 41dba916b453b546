/*
 * A shared Binding with no inputs; each get builds a fresh Product.
 */
package app.ads.di;

public final class AdaptiveSourceBinding extends Binding {
    public static final AdaptiveSourceBinding INSTANCE = new AdaptiveSourceBinding();

    private AdaptiveSourceBinding() { super(0); }
}
