/*
 * A Binding over three providers, each resolved on every get.
 */
package app.ads.di;

public final class ListenerSetBinding extends Binding {
    public ListenerSetBinding(Provider a, Provider b, Provider c) { super(0, a, b, c); }
}
