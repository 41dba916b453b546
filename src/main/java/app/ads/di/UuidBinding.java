/*
 * Binding of variant 0 whose sole input is a ContextHolder.
 */
package app.ads.di;

public final class UuidBinding extends Binding {
    public UuidBinding(ContextHolder a) { super(0, a); }
}
