/*
 * A Binding whose Product holds one AdsHandler, passed through unresolved.
 */
package app.ads.di;

public final class AuthBinding extends Binding {
    public AuthBinding(AdsHandler a) { super(0, a); }
}
