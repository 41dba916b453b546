/*
 * Binding over two providers whose variant the caller chooses.
 */
package app.ads.di;

public final class TimerFactory extends Binding {
    public TimerFactory(Provider a, Provider b, int variant) { super(variant, a, b); }
}
