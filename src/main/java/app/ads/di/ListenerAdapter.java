/*
 * A Binding whose Product holds a ListenerSet as its fixed input.
 */
package app.ads.di;

public final class ListenerAdapter extends Binding {
    public ListenerAdapter(ListenerSet a) { super(0, a); }
}
