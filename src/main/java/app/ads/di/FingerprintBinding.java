/*
 * A singleton Binding with no inputs, named FingerprintBinding in its products.
 */
package app.ads.di;

public final class FingerprintBinding extends Binding {
    public static final FingerprintBinding INSTANCE = new FingerprintBinding();

    private FingerprintBinding() { super(0); }
}
