/*
 * Gathers items in order. build passes a fresh array to b7_2, so later adds do not change a list
 * that is already built.
 */
package app.ads.di;

import com.google.android.gms.internal.ads.b7_2;
import com.google.android.gms.internal.ads.p6_2;
import java.util.ArrayList;
import java.util.List;

/** Collects elements for an immutable list. */
public class ListBuilder {
    private final List<Object> items = new ArrayList<>();

    public ListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public p6_2 build() {
        return new b7_2(items.toArray());
    }
}
