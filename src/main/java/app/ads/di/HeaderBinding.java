/*
 * A Binding over four providers, resolved in order on each get.
 */
package app.ads.di;

public final class HeaderBinding extends Binding {
    public HeaderBinding(Provider a, Provider b, Provider c, Provider d) { super(0, a, b, c, d); }
}
