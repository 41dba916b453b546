/*
 * Tests the dependency graph that AdsComponent builds from a parent component and its modules. The
 * parent's values map records every key asked for in lookups, which shows when the graph actually
 * resolves something. The tests check four things. Construction resolves nothing. Entry points and
 * cached bindings return the same object each time, while uncached ones build a new one. Set and
 * map bindings keep their contributions in a fixed order.
 */
package app.ads.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.ads.i4_2;
import com.google.android.gms.internal.ads.t2_2;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import timing.TimeoutModule;

public class AdsComponentTest {
    private final List<Object> lookups = new ArrayList<>();
    private final AdsHandler handler = new AdsHandler();
    private AdsComponent component;

    @Before
    public void setUp() {
        // Overrides get to note each key before answering, so the tests can see which parent
        // values were read and when.
        Map<String, Object> values = new HashMap<String, Object>() {
            @Override
            public Object get(Object key) {
                lookups.add(key);
                return super.get(key);
            }
        };
        values.put("requestContext", "request-context");
        // Only values, handler and TaskRunners.INSTANCE are checked later. The other arguments are
        // fresh instances that only let the graph build.
        component = new AdsComponent(new ParentComponent(values), new ConfigHolder(new ConfigSource(",")),
                new t2_2(TaskRunners.INSTANCE, null), new Intrinsics(), new TimeoutModule(), new SignalsModule(),
                new SchedulerHolder(0), handler, new ContextHolder(), new SettingsHolder(new SettingsStore()),
                new ListenerSet(0, 0), new ClockSource(), new NetworkHolder(), new i4_2());
    }

    private static List<String> names(Collection<?> values) {
        return values.stream().map(String::valueOf).collect(Collectors.toList());
    }

    @Test
    public void constructionResolvesNothingAndEntryPointsResolveThroughTheGraph() {
        // Building the component alone reads no parent value; lookups start only once an entry
        // point is used.
        assertTrue(lookups.isEmpty());
        LoaderComponent loader = component.loaderComponent();
        assertEquals(12, loader.parts.size());
        Product request = (Product) loader.parts.get(0);
        assertEquals("AdsRequestBinding", request.name);
        // The request binding's first part is the parent's "requestContext" value, which shows
        // this entry point reached the parent map.
        assertEquals("request-context", request.parts.get(0));
        assertNull(loader.parts.get(6));
        // The TaskRunners.INSTANCE given to the constructor comes out as part 9 itself, not as a
        // copy.
        assertSame(TaskRunners.INSTANCE, loader.parts.get(9));
        assertTrue(lookups.contains("requestContext"));
        SignalsComponent signals = component.signals();
        assertSame(handler, signals.parts.get(0));
        // The collection has seven entries, the same count as the signalFactories set checked in
        // the last test.
        assertEquals(7, ((Collection<?>) signals.parts.get(1)).size());
    }

    @Test
    public void cachedBindingsResolveOnceAndUncachedOnEachGet() {
        // Each entry point is built once and then reused.
        assertSame(component.loaderComponent(), component.loaderComponent());
        assertSame(component.signals(), component.signals());
        // deviceInfo already caches, so wrapping it again returns the same provider.
        assertSame(component.deviceInfo, CachingProvider.wrap(component.deviceInfo));
        Product first = (Product) component.deviceSignals.get();
        Product second = (Product) component.deviceSignals.get();
        assertNotSame(first, second);
        // deviceSignals builds a new Product on each get, yet its first part is one shared
        // instance, so that dependency is cached.
        assertSame(first.parts.get(0), second.parts.get(0));
        // Wrapping an uncached provider gives a new provider that returns one instance for every
        // get.
        Provider wrapped = CachingProvider.wrap(component.deviceSignals);
        assertNotSame(component.deviceSignals, wrapped);
        assertSame(wrapped.get(), wrapped.get());
        int[] calls = {0};
        Provider ofNull = CachingProvider.wrap(() -> {
            calls[0]++;
            return null;
        });
        // A null result is cached as well: the supplier runs once across two gets.
        assertNull(ofNull.get());
        assertNull(ofNull.get());
        assertEquals(1, calls[0]);
    }

    @Test
    public void setsAndMapsKeepTheirContentsInOrder() {
        // The asserted order is the order in which contributions were made, not sorted by name or
        // by number.
        assertEquals(Arrays.asList("ModuleBinding#0", "NetworkSignalsFactory#6", "RecursiveSignalsFactory#26",
                "NetworkSignalsFactory#10", "NetworkSignalsFactory#13", "RendererFactoryBinding#1", "AdsHandlerBinding#2"),
                names((Collection<?>) component.signalFactories.get()));
        assertEquals(Arrays.asList("RecursiveSignalsFactory#28", "ConfigProviderFactory#22", "ConfigProviderFactory#15",
                "RendererFactoryBinding#8"), names((Collection<?>) component.rendererList.get()));
        assertEquals(Arrays.asList("IntrinsicsRendererFactory#1", "SettingsHolderFactory#17", "ModuleBinding#0",
                "RecursiveSignalsFactory#25", "ConfigProviderFactory#18", "SettingsHolderFactory#22", "ListenerValueFactory#0",
                "RendererFactoryBinding#4", "AdsHandlerEventBinding#7"), names((Collection<?>) component.listenerSetB.get()));
        // Passing one provider twice still yields one element, so duplicate contributions collapse
        // as in any set.
        assertEquals(1, ((Collection<?>) new SetProvider(Arrays.asList(component.deviceInfo, component.deviceInfo),
                Collections.emptyList()).get()).size());
        assertEquals(Collections.singleton(component.loaderFactory), component.loaderSet.get());
        Map<?, ?> setters = (Map<?, ?>) component.settersMap.get();
        // Map keys come back in insertion order and are matched position by position with the
        // values asserted next.
        assertEquals(Arrays.asList("setCookie", "setRenderInBrowser", "contentUrlOptedOutSetting",
                "contentVerticalOptedOutSetting", "setAppMeasurementConsentConfig", "setInspectorGesture", "setTestMode",
                "setPolicyViolations"), names(setters.keySet()));
        assertEquals(Arrays.asList("AdsConfigFactory#6", "IdProviderFactory#2", "AdsConfigFactory#2", "AdsConfigFactory#3",
                "IdProviderFactory#1", "AdsConfigFactory#4", "AdsConfigFactory#7", "AdsConfigFactory#5"),
                names(setters.values()));
        Map<?, ?> renderers = (Map<?, ?>) component.rendererMap.get();
        assertEquals(Arrays.asList("SIGNALS", "RENDERER"), names(renderers.keySet()));
        assertEquals(Arrays.asList("SignalsEntry#0", "RendererEntry#0"), names(renderers.values()));
    }
}
