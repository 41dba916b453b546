/*
 * Binding over one ListenerSet, always with variant 0.
 */
package factories;

import app.ads.di.Binding;
import app.ads.di.ListenerSet;

public final class ListenerValueFactory extends Binding {
    public ListenerValueFactory(ListenerSet a) { super(0, a); }
}
