/*
 * Builds a Product from one AdsHandler and returns it inside an immutable one-element set rather
 * than bare.
 */
package app.ads.di;

import java.util.Collections;
import java.util.List;

public final class AdsHandlerBinding extends Binding {
    public AdsHandlerBinding(AdsHandler a, int variant) { super(variant, a); }
    @Override protected Object make(List<Object> values) { return Collections.singleton(super.make(values)); }
}
