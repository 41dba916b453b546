// Stand-in for an internal type of the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): an immutable list on an array.
package com.google.android.gms.internal.ads;

public final class b7_2 extends p6_2 {
    private final Object[] items;
    /** The number of elements. */
    public final int u;

    public b7_2(Object... items) {
        this.items = items.clone();
        this.u = items.length;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= u) {
            throw new IndexOutOfBoundsException(index + " of " + u);
        }
        return items[index];
    }

    @Override
    public int size() {
        return u;
    }
}
