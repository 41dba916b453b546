/*
 * Like AdsHandlerBinding, returns the Product of one AdsHandler inside an immutable singleton set.
 */
package app.ads.di;

import java.util.Collections;
import java.util.List;

public final class AdsHandlerEventBinding extends Binding {
    public AdsHandlerEventBinding(AdsHandler a, int variant) { super(variant, a); }
    @Override protected Object make(List<Object> values) { return Collections.singleton(super.make(values)); }
}
