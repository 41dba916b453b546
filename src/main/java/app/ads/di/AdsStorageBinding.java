/*
 * A Binding whose Product holds one fixed ContextHolder, passed through unresolved.
 */
package app.ads.di;

public final class AdsStorageBinding extends Binding {
    public AdsStorageBinding(ContextHolder a) { super(0, a); }
}
