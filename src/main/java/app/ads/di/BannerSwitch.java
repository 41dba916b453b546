/*
 * A Binding over five providers, resolved in order on each get.
 */
package app.ads.di;

public final class BannerSwitch extends Binding {
    public BannerSwitch(Provider a, Provider b, Provider c, Provider d, Provider e) { super(0, a, b, c, d, e); }
}
