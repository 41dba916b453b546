/*
 * A Binding of one Intrinsics value and one provider, tagged by variant.
 */
package app.ads.di;

public final class IntrinsicsRewardedFactory extends Binding {
    public IntrinsicsRewardedFactory(Intrinsics a, Provider b, int variant) { super(variant, a, b); }
}
