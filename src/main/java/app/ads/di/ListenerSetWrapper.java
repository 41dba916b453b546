/*
 * A Binding that records the value of one wrapped provider.
 */
package app.ads.di;

public final class ListenerSetWrapper extends Binding {
    public ListenerSetWrapper(Provider a) { super(0, a); }
}
