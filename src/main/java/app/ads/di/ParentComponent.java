/*
 * Turns a map of named values into providers, one per name, so bindings can depend on the parent
 * graph by name. The public fields and the static helpers all go through of(), which caches a
 * provider per name in named. Because of() returns the cached instance, a field and a helper for
 * the same name share one provider, and values are looked up only when get() is called.
 */
package app.ads.di;

import java.util.HashMap;
import java.util.Map;

/** The parent graph: each named provider yields the value bound under its name (null when none). */
public class ParentComponent {
    /**
     * Declared before the provider fields on purpose: field initializers run top to bottom, and
     * of() would hit a null map if this came later.
     */
    private final Map<String, Provider> named = new HashMap<>();
    /**
     * Kept by reference, so entries added to the caller's map after construction are still seen by
     * get().
     */
    private final Map<String, ?> values;
    /**
     * These initializers run before the constructor body, while values is still null; that is
     * harmless because each lambda reads values only inside get().
     */
    public final Provider adUnitSource = of("adUnitSource");
    public final Provider adsConfigSource = of("adsConfigSource");
    public final Provider adsStateSource = of("adsStateSource");
    public final Provider appSettingsSource = of("appSettingsSource");
    public final Provider clockProvider = of("clock");
    public final Provider configSource = of("configSource");
    public final Provider consentSettings = of("consentSettings");
    public final Provider consentSource = of("consentSource");
    public final Provider consentStateSource = of("consentStateSource");
    public final Provider contextProvider = of("context");
    public final Provider deviceSource = of("deviceSource");
    public final Provider executorProvider = of("executor");
    public final Provider fetcherSource = of("fetcherSource");
    public final Provider flagsProvider = of("flags");
    public final Provider impressionSource = of("impressionSource");
    public final Provider measurementSource = of("measurementSource");
    public final Provider preferencesSource = of("preferencesSource");
    public final Provider registryConfig = of("registryConfig");
    public final Provider registrySource = of("registrySource");
    public final Provider remoteConfig = of("remoteConfig");
    public final Provider requestExecutor = of("requestExecutor");
    public final Provider requestSource = of("requestSource");
    public final Provider scheduledExecutor = of("scheduledExecutor");
    public final Provider sessionSettings = of("sessionSettings");
    public final Provider signalKeysSource = of("signalKeysSource");
    public final Provider storageProvider = of("storage");
    public final Provider timeSource = of("timeSource");
    public final Provider versionSource = of("versionSource");

    /**
     * Must be given a non-null map before any provider's get() runs, since every lookup goes
     * through it.
     */
    public ParentComponent(Map<String, ?> values) {
        this.values = values;
    }

    /** The one provider of the value bound under name; it reads the value on each get(). */
    public final Provider of(String name) {
        // computeIfAbsent builds the lambda once per name; calling of("clock") twice returns the
        // same object as clockProvider.
        return named.computeIfAbsent(name, key -> () -> values.get(key));
    }

    /**
     * The static helpers reach names that have no field; each still shares its provider with any
     * of() call for the same name.
     */
    public static Provider adsLoaderOf(ParentComponent p) { return p.of("adsLoader"); }
    public static Provider applicationOf(ParentComponent p) { return p.of("application"); }
    public static Provider bannerCountOf(ParentComponent p) { return p.of("bannerCount"); }
    public static Provider bidderOf(ParentComponent p) { return p.of("bidder"); }
    public static Provider browserOf(ParentComponent p) { return p.of("browser"); }
    public static Provider browserSignalsOf(ParentComponent p) { return p.of("browserSignals"); }
    public static Provider cacheOf(ParentComponent p) { return p.of("cache"); }
    public static Provider contentSettingsOf(ParentComponent p) { return p.of("contentSettings"); }
    public static Provider debugSettingsOf(ParentComponent p) { return p.of("debugSettings"); }
    public static Provider deviceOf(ParentComponent p) { return p.of("device"); }
    public static Provider fingerprintSourceOf(ParentComponent p) { return p.of("fingerprintSource"); }
    public static Provider headerOf(ParentComponent p) { return p.of("header"); }
    public static Provider loggerOf(ParentComponent p) { return p.of("logger"); }
    public static Provider measurementConfigOf(ParentComponent p) { return p.of("measurementConfig"); }
    public static Provider measurementOf(ParentComponent p) { return p.of("measurement"); }
    public static Provider optionsOf(ParentComponent p) { return p.of("options"); }
    public static Provider policyOf(ParentComponent p) { return p.of("policy"); }
    public static Provider poolOf(ParentComponent p) { return p.of("pool"); }
    public static Provider queueOf(ParentComponent p) { return p.of("queue"); }
    public static Provider rendererRegistryOf(ParentComponent p) { return p.of("rendererRegistry"); }
    public static Provider requestContextOf(ParentComponent p) { return p.of("requestContext"); }
    public static Provider sdkOf(ParentComponent p) { return p.of("sdk"); }
    public static Provider sdkVersionOf(ParentComponent p) { return p.of("sdkVersion"); }
    public static Provider settingsOf(ParentComponent p) { return p.of("settings"); }
    public static Provider userAgentOf(ParentComponent p) { return p.of("userAgent"); }
    public static Provider viewContextOf(ParentComponent p) { return p.of("viewContext"); }
    public static Provider viewOf(ParentComponent p) { return p.of("view"); }
}
