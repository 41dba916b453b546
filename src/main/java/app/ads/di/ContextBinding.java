/*
 * A Binding whose Product holds one ContextHolder as its only value.
 */
package app.ads.di;

public final class ContextBinding extends Binding {
    public ContextBinding(ContextHolder a) { super(0, a); }
}
