/*
 * Binding of variant 0 whose sole input is a ContextHolder.
 */
package app.ads.di;

public final class TimeBinding extends Binding {
    public TimeBinding(ContextHolder a) { super(0, a); }
}
