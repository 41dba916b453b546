/*
 * Binding over a SchedulerHolder and two providers that wraps whatever Binding makes in a
 * one-element immutable set, so the result can join a set of collections.
 */
package app.ads.di;

import java.util.Collections;
import java.util.List;

public final class RendererFactoryBinding extends Binding {
    public RendererFactoryBinding(SchedulerHolder a, Provider b, Provider c, int variant) { super(variant, a, b, c); }
    @Override protected Object make(List<Object> values) { return Collections.singleton(super.make(values)); }
}
