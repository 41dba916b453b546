/*
 * A Binding whose Product records one provider's freshly resolved value.
 */
package app.ads.di;

public final class ClickHandlerBinding extends Binding {
    public ClickHandlerBinding(Provider a) { super(0, a); }
}
