/*
 * Like ListenerAdapter, a Binding over one fixed ListenerSet input.
 */
package app.ads.di;

public final class ListenerFactoryBinding extends Binding {
    public ListenerFactoryBinding(ListenerSet a) { super(0, a); }
}
