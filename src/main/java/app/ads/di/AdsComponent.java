/*
 * Builds, in its constructor, a graph of providers for an ads scope: bindings over the
 * constructor's arguments and the parent component's sources, each handed to the bindings created
 * after it. Most bindings are wrapped in CachingProvider, so their consumers share one cached
 * object. Others stay unwrapped and are reached through their binding on every get. Providers are
 * also gathered into sets (SetProvider, SetOfProviders) and string-keyed maps (setter names,
 * renderer names), which later bindings receive whole. Two chains end in the public accessors:
 * signals() reads signalsComponent and loaderComponent() reads componentProvider, while
 * newRequestComponent and newAdComponent create child objects that share this component and its
 * parent.
 */
package app.ads.di;

import collect.Capacity;
import factories.AdsConfigFactory;
import factories.ListenerValueFactory;
import factories.RecursiveSignalsFactory;
import factories.SignalsConfigFactory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import timing.TimeoutModule;

/**
 * Extends ComponentBase and overrides four of its methods; all of its state is in the final fields
 * below, each set once by the constructor.
 */
public final class AdsComponent extends ComponentBase {
    /**
     * Holds this, so child components and selfProvider can be handed the component itself.
     */
    public final AdsComponent self;
    /**
     * Source of shared upstream providers, read both as fields and through static ParentComponent
     * accessors such as applicationOf and deviceOf.
     */
    public final ParentComponent parent;
    /**
     * Each Provider field is a raw type, so get returns Object and callers must cast. Many fields
     * are inputs to bindings created later, so a field must be assigned before any line that
     * passes it on. Inside a constructor an unassigned final field reads as null, so a reordered
     * line would hand a later binding a null input.
     */
    public final Provider signalsTimer;
    public final Provider timeoutSignal;
    public final Provider scheduler;
    public final Provider defaultSignals;
    public final Provider signalsProvider;
    public final Provider networkHolder;
    public final Provider networkSignals;
    public final Provider networkAdsProvider;
    public final Provider contextFactory;
    public final Provider emptyState;
    public final Provider settingsProvider;
    public final Provider settingsHolder;
    public final Provider idProvider;
    public final Provider sessionProvider;
    public final Provider recursiveSignals;
    public final Provider configProvider;
    public final Provider rendererFactoryA;
    public final Provider adsHandlerA;
    public final Provider adUnitProvider;
    public final Provider adUnitSignals;
    public final Provider signalsFactory;
    public final Provider rendererFactory;
    public final Provider rendererMap;
    public final Provider rendererSelector;
    public final Provider bannerSignals;
    public final Provider signalsList;
    public final Provider firstPartySignals;
    public final Provider delayList;
    public final Provider delaySignals;
    public final Provider firstPartyBanner;
    public final Provider interstitialProvider;
    public final Provider adaptiveSource;
    public final Provider timeSource;
    public final Provider timeCache;
    public final Provider timeFormatter;
    public final Provider measurementSource;
    public final Provider measurementSignals;
    public final Provider rendererList;
    public final Provider rendererChain;
    public final Provider assetProvider;
    public final Provider deviceInfo;
    public final Provider deviceSignals;
    public final Provider deviceSignalsChain;
    public final Provider consentProvider;
    public final Provider configSource;
    public final Provider adsConfig;
    public final Provider adsSignalList;
    public final Provider signalsCollector;
    public final Provider mediationSettings;
    public final Provider settingsSource;
    public final Provider settingsStore;
    public final Provider signalsFetcher;
    public final Provider adsPreferences;
    public final Provider cookieSource;
    public final Provider cookieProvider;
    public final Provider consentState;
    public final Provider adsCache;
    public final Provider adsCacheSource;
    public final Provider adsStorage;
    public final Provider storageProvider;
    public final Provider storageSignals;
    public final Provider signalsMerger;
    public final Provider userSignals;
    public final Provider userSettings;
    public final Provider userSettingsSignals;
    public final Provider appSettingsProvider;
    public final Provider appSettingsSignals;
    public final Provider appState;
    public final Provider appStateSignals;
    public final Provider appRegistry;
    public final Provider appRegistrySignals;
    public final Provider appVersion;
    public final Provider appVersionSignals;
    public final Provider adRequestSignals;
    public final Provider adRequestProvider;
    public final Provider adRequestFactory;
    public final Provider adViewSignals;
    public final Provider adsConfigHolder;
    public final Provider adsConfigProvider;
    public final Provider measurementFactory;
    public final Provider measurementProvider;
    public final Provider impressionSignals;
    public final Provider impressionFetcher;
    public final Provider impressionCache;
    public final Provider impressionStore;
    public final Provider impressionProvider;
    public final Provider impressionIds;
    public final Provider signalsGroup;
    public final Provider signalKeys;
    public final Provider signalsRegistry;
    public final Provider signalsResolver;
    public final Provider signalsBinder;
    public final Provider signalsSource;
    public final Provider signalsSink;
    public final Provider signalFactories;
    public final Provider signalsComponent;
    public final Provider adsRequestProvider;
    public final Provider npaSetter;
    public final Provider measurementSetters;
    public final Provider cookieSetter;
    public final Provider renderInBrowserSetter;
    public final Provider contentUrlSetter;
    public final Provider contentVerticalSetter;
    public final Provider consentConfigSetter;
    public final Provider inspectorSetter;
    public final Provider testModeSetter;
    public final Provider policySetter;
    public final Provider settersMap;
    public final Provider settersProvider;
    public final Provider headerProvider;
    public final Provider fingerprintProvider;
    public final Provider sdkProvider;
    public final Provider uuidProvider;
    public final Provider initProvider;
    public final Provider selfProvider;
    public final Provider rendererLookup;
    public final Provider clickHandler;
    public final Provider rtbRendererBanner;
    public final Provider firstPartyRenderer;
    public final Provider listenerAdapter;
    public final Provider bannerCounter;
    public final Provider recursiveCounter;
    public final Provider delayBannerRenderer;
    public final Provider renderBannerSwitch;
    public final Provider firstPartyBannerRenderer;
    public final Provider clockProvider;
    public final Provider timeProvider;
    public final Provider settingsAdapter;
    public final Provider authProvider;
    public final Provider ceTransport;
    public final Provider listenerFactory;
    public final Provider recursiveRendererBanner;
    public final Provider mediaProvider;
    public final Provider mediationRenderer;
    public final Provider recursiveRendererSwitcher;
    public final Provider customSettings;
    public final Provider customRenderer;
    public final Provider renderersMap;
    public final Provider renderersProvider;
    public final Provider rendererContext;
    public final Provider intrinsicsProvider;
    public final Provider intrinsicsFactory;
    public final Provider listenerSet;
    public final Provider listenerProvider;
    public final Provider nullProvider;
    public final Provider cookieCache;
    public final Provider signalsConfig;
    public final Provider signalsLoader;
    public final Provider adsLoaderProvider;
    public final Provider loaderProvider;
    public final Provider loaderFactory;
    public final Provider loaderSet;
    public final Provider rendererFactoryB;
    public final Provider signalsLoaderA;
    public final Provider signalsFetcherA;
    public final Provider signalsFetcherB;
    public final Provider adsViewProvider;
    public final Provider adsViewFactory;
    public final Provider adsViewHandler;
    public final Provider adsViewSignals;
    public final Provider loaderPool;
    public final Provider loaderPoolWrap;
    public final Provider lazyValue;
    public final Provider listenerSetB;
    public final Provider listenerSetWrap;
    public final Provider listenerSetProvider;
    public final Provider componentProvider;
    public final Provider bannerFactory;
    public final Provider bannerHandler;
    public final Provider bannerRendererFactory;
    public final Provider interstitialFactory;
    public final Provider interstitialHandler;
    public final Provider rewardedFactory;
    public final Provider rewardedSignals;
    public final Provider nativeFactory;
    public final Provider nativeHandler;
    public final Provider appOpenFactory;
    public final Provider appOpenSignals;
    public final Provider adManagerFactory;
    public final Provider adManagerHandler;
    public final Provider adManagerHandlerB;
    public final Provider searchHandler;
    public final Provider searchHandlerB;
    public final Provider searchFactory;
    public final Provider searchSignals;
    public final Provider searchRenderer;
    public final Provider searchSource;
    public final Provider searchHandlerC;
    public final Provider aspectFactory;
    public final Provider aspectHandler;
    public final Provider aspectSet;
    public final Provider aspectProvider;
    public final Provider aspectHandlerB;
    public final Provider aspectTracker;
    public final Provider aspectHandlerC;
    public final Provider aspectSource;
    public final Provider aspectFactoryB;
    public final Provider aspectHandlerD;
    public final Provider aspectHandlerE;
    public final Provider aspectMeta;
    public final Provider aspectHandlerF;
    public final Provider aspectSignals;
    public final Provider aspectCache;
    public final Provider aspectHandlerG;
    public final Provider aspectSetB;
    public final Provider aspectProviderB;
    public final Provider aspectHandlerH;
    public final Provider aspectHandlerI;
    /**
     * Keeps the constructor's context argument; the same argument also goes to TransportBinding,
     * AspectSourceBinding and AspectCacheBinding.
     */
    public final com.google.android.gms.internal.ads.t2_2 adsContext;
    /**
     * The handler is passed to SignalsComponentFactory, SdkBinding, AuthBinding, TrackerBinding
     * and MetaBinding, and to many AdsHandlerBinding and AdsHandlerEventBinding instances that
     * differ only in their trailing integer.
     */
    public final AdsHandler handler;
    /**
     * Feeds ContextBinding, DeviceInfoBinding, SettingsStoreBinding, AdsStorageBinding,
     * UuidBinding and TimeBinding.
     */
    public final ContextHolder contextHolder;

    /**
     * The constructor calls get on no provider; it only creates and links bindings, so the objects
     * they supply are produced later, when a consumer asks. network and config2 go through
     * InstanceProvider.ofNullable, so either may be null.
     */
    public AdsComponent(
            ParentComponent parent,
            ConfigHolder config,
            com.google.android.gms.internal.ads.t2_2 context,
            Intrinsics intrinsics,
            TimeoutModule timeoutModule,
            SignalsModule module,
            SchedulerHolder schedulerHolder,
            AdsHandler handler,
            ContextHolder contextHolder,
            SettingsHolder settings,
            ListenerSet listeners,
            ClockSource clock,
            NetworkHolder network,
            com.google.android.gms.internal.ads.i4_2 config2) {
        // Assigned before anything else, so that selfProvider, built further down, wraps a
        // non-null reference.
        this.self = this;
        this.parent = parent;
        this.handler = handler;
        this.contextHolder = contextHolder;
        this.adsContext = context;
        // Built from the parent's context and clock providers; the trailing 0 is passed through to
        // TimerFactory unchanged.
        Provider timeoutProvider = new TimerFactory(parent.contextProvider, parent.clockProvider, 0);
        // A binding is wrapped only when it is not already a CachingProvider, which avoids a
        // second caching layer. Here a fresh TimerFactory is never a CachingProvider, so it is
        // wrapped; the same test is repeated for every cached binding below.
        this.signalsTimer = !(timeoutProvider instanceof CachingProvider) ? new CachingProvider(timeoutProvider) : timeoutProvider;
        // The cached signalsTimer object is shared: it is paired with the timeout module here
        // and also passed to signalsFetcher.
        this.timeoutSignal = new ModuleBinding(timeoutModule, this.signalsTimer);
        // Left uncached. The same binding object is handed to both signalsProvider and
        // signalsResolver.
        this.scheduler = new SchedulerBinding(parent.contextProvider);
        Provider defaultProvider = DefaultSignalsBinding.INSTANCE;
        // The cached default signals feed signalsProvider, idProvider, signalsResolver and
        // measurementFactory.
        this.defaultSignals = !(defaultProvider instanceof CachingProvider) ? new CachingProvider(defaultProvider) : defaultProvider;
        // Combines parent context and executor, the scheduler and both default entries; the cached
        // result feeds networkSignals, rendererSelector and bannerCounter.
        Provider signalsSourceProvider = new SignalsProviderFactory(parent.contextProvider, this.scheduler, parent.executorProvider, SignalsDefaults.INSTANCE, this.defaultSignals, 5);
        this.signalsProvider = !(signalsSourceProvider instanceof CachingProvider) ? new CachingProvider(signalsSourceProvider) : signalsSourceProvider;
        // ofNullable accepts a null network. The holder feeds both networkSignals and userSignals.
        this.networkHolder = InstanceProvider.ofNullable(network);
        // NetworkSignalsFactory is built many times in this constructor with different inputs and
        // trailing integers, so the class name alone does not say what a given instance supplies.
        Provider networkSignals = new NetworkSignalsFactory(this.signalsProvider, this.networkHolder, 8);
        this.networkSignals = !(networkSignals instanceof CachingProvider) ? new CachingProvider(networkSignals) : networkSignals;
        // A single runner instance, passed to most of the bindings that follow.
        TaskRunner taskRunner = TaskRunners.INSTANCE;
        // Forms the chain networkSignals to networkAdsProvider, which joins signalFactories.
        // networkSignals also feeds intrinsicsFactory, signalsLoaderA, rewardedSignals,
        // appOpenSignals and searchSignals.
        Provider networkAdsProvider = new NetworkSignalsFactory(this.networkSignals, taskRunner, 6);
        this.networkAdsProvider = !(networkAdsProvider instanceof CachingProvider) ? new CachingProvider(networkAdsProvider) : networkAdsProvider;
        // Uncached wrapper over contextHolder, used as an input by a large share of the bindings
        // below.
        this.contextFactory = new ContextBinding(contextHolder);
        Provider emptyState = EmptyStateBinding.INSTANCE;
        this.emptyState = !(emptyState instanceof CachingProvider) ? new CachingProvider(emptyState) : emptyState;
        // settingsProvider feeds settingsHolder. settingsHolder then feeds recursiveSignals,
        // adsViewProvider and searchRenderer.
        Provider settingsFactory = new SettingsProviderFactory(parent.flagsProvider, parent.clockProvider, this.contextFactory, this.emptyState, 13);
        this.settingsProvider = !(settingsFactory instanceof CachingProvider) ? new CachingProvider(settingsFactory) : settingsFactory;
        Provider holderFactory = new SettingsHolderFactory(this.settingsProvider, parent.flagsProvider, 18);
        this.settingsHolder = !(holderFactory instanceof CachingProvider) ? new CachingProvider(holderFactory) : holderFactory;
        // idProvider feeds sessionProvider and delaySignals.
        Provider idProvider = new IdProviderFactory(this.defaultSignals, 19);
        this.idProvider = !(idProvider instanceof CachingProvider) ? new CachingProvider(idProvider) : idProvider;
        Provider sessionProvider = new SessionProviderFactory(this.idProvider, parent.sessionSettings, parent.clockProvider, 1);
        this.sessionProvider = !(sessionProvider instanceof CachingProvider) ? new CachingProvider(sessionProvider) : sessionProvider;
        // recursiveSignals, adsViewProvider and searchRenderer get the same three inputs
        // (settingsHolder, taskRunner, sessionProvider) but trailing integers 26, 25 and 27. Each
        // is wrapped separately, so they are three distinct cached providers, not one.
        Provider recursiveProvider = new RecursiveSignalsFactory(this.settingsHolder, taskRunner, this.sessionProvider, 26);
        this.recursiveSignals = !(recursiveProvider instanceof CachingProvider) ? new CachingProvider(recursiveProvider) : recursiveProvider;
        // The cached config is the shared input of every RendererFactoryBinding here, which all
        // also take schedulerHolder and taskRunner and differ only in the trailing integer.
        Provider configProvider = new ConfigProviderFactory(parent.configSource, parent.remoteConfig, 17);
        this.configProvider = !(configProvider instanceof CachingProvider) ? new CachingProvider(configProvider) : configProvider;
        this.rendererFactoryA = new RendererFactoryBinding(schedulerHolder, this.configProvider, taskRunner, 1);
        // Uncached; added to signalFactories as a collection contributor, not as a single element.
        this.adsHandlerA = new AdsHandlerBinding(handler, 2);
        // Cached. Feeds adUnitSignals, adsViewSignals and aspectSignals.
        Provider adUnitProvider = new SettingsHolderFactory(parent.adUnitSource, this.contextFactory, 21);
        this.adUnitProvider = !(adUnitProvider instanceof CachingProvider) ? new CachingProvider(adUnitProvider) : adUnitProvider;
        this.adUnitSignals = new NetworkSignalsFactory(this.adUnitProvider, taskRunner, 10);
        Provider signalsFactory = SignalsEntry.INSTANCE;
        this.signalsFactory = !(signalsFactory instanceof CachingProvider) ? new CachingProvider(signalsFactory) : signalsFactory;
        Provider rendererFactory = RendererEntry.INSTANCE;
        this.rendererFactory = !(rendererFactory instanceof CachingProvider) ? new CachingProvider(rendererFactory) : rendererFactory;
        // A LinkedHashMap keeps insertion order, so SIGNALS precedes RENDERER when iterated.
        // Capacity.forSize(2) sizes it for exactly these two entries.
        LinkedHashMap rendererMap = new LinkedHashMap<>(Capacity.forSize(2));
        rendererMap.put(com.google.android.gms.internal.ads.d5_2.SIGNALS, this.signalsFactory);
        rendererMap.put(com.google.android.gms.internal.ads.d5_2.RENDERER, this.rendererFactory);
        this.rendererMap = new MapProvider(rendererMap);
        // Reads signalsProvider together with the two-entry map. Its cached ConfigProviderFactory
        // wrapper joins rendererList as a collection provider.
        this.rendererSelector = new RendererSelector(this.signalsProvider, this.rendererMap);
        Provider bannerSignals = new ConfigProviderFactory(taskRunner, this.rendererSelector, 15);
        this.bannerSignals = !(bannerSignals instanceof CachingProvider) ? new CachingProvider(bannerSignals) : bannerSignals;
        // SetProvider takes two lists: providers that each add one element, then providers that
        // each add a collection. This set has two single entries and an empty collection list.
        List signals = new ArrayList<>(2);
        List noSignalCollections = Collections.emptyList();
        signals.add(PrimarySignals.INSTANCE);
        signals.add(SecondarySignals.INSTANCE);
        this.signalsList = new SetProvider(signals, noSignalCollections);
        // Combines settingsProvider, the two-entry signals set and the parent's storage. Together
        // with delaySignals it forms firstPartyBanner.
        Provider firstPartySignals = new RecursiveSignalsFactory(this.settingsProvider, this.signalsList, parent.storageProvider, 29);
        this.firstPartySignals = !(firstPartySignals instanceof CachingProvider) ? new CachingProvider(firstPartySignals) : firstPartySignals;
        // Single-element set, paired with idProvider to form delaySignals.
        List delays = new ArrayList<>(1);
        List noDelayCollections = Collections.emptyList();
        delays.add(DelaySignals.INSTANCE);
        this.delayList = new SetProvider(delays, noDelayCollections);
        Provider delaySignals = new ConfigProviderFactory(this.delayList, this.idProvider, 21);
        this.delaySignals = !(delaySignals instanceof CachingProvider) ? new CachingProvider(delaySignals) : delaySignals;
        Provider firstPartyBanner = new RecursiveSignalsFactory(this.firstPartySignals, taskRunner, this.delaySignals, 28);
        this.firstPartyBanner = !(firstPartyBanner instanceof CachingProvider) ? new CachingProvider(firstPartyBanner) : firstPartyBanner;
        // Same inputs as rendererFactoryA except the trailing 8. It stays uncached and becomes a
        // collection contributor of rendererList.
        this.interstitialProvider = new RendererFactoryBinding(schedulerHolder, this.configProvider, taskRunner, 8);
        Provider adaptiveSource = AdaptiveSourceBinding.INSTANCE;
        this.adaptiveSource = !(adaptiveSource instanceof CachingProvider) ? new CachingProvider(adaptiveSource) : adaptiveSource;
        // Time chain: the local timeSource and the parent's timeSource meet in timeCache, which
        // goes to timeFormatter with the parent's scheduled executor and then into
        // measurementSource with adaptiveSource. timeCache is also reused later by signalsBinder.
        this.timeSource = new TimeSourceBinding(parent.contextProvider);
        this.timeCache = new TimeCacheBinding(this.timeSource, parent.timeSource);
        this.timeFormatter = new TimeFormatterBinding(this.timeCache, parent.scheduledExecutor);
        this.measurementSource = new MeasurementSourceBinding(this.adaptiveSource, this.timeFormatter);
        Provider measurementSignals = new ConfigProviderFactory(this.measurementSource, taskRunner, 22);
        this.measurementSignals = !(measurementSignals instanceof CachingProvider) ? new CachingProvider(measurementSignals) : measurementSignals;
        // The adds alternate, but each list keeps its own order: single entries [firstPartyBanner,
        // measurementSignals] and collection entries [bannerSignals, interstitialProvider], two in
        // each, matching the capacities.
        List renderers = new ArrayList<>(2);
        List rendererCollections = new ArrayList<>(2);
        rendererCollections.add(this.bannerSignals);
        renderers.add(this.firstPartyBanner);
        rendererCollections.add(this.interstitialProvider);
        renderers.add(this.measurementSignals);
        this.rendererList = new SetProvider(renderers, rendererCollections);
        // The chain over rendererList becomes the cached assetProvider. That provider is used by
        // consentProvider, signalsResolver, rtbRendererBanner, mediationRenderer, customRenderer,
        // rendererContext and componentProvider.
        this.rendererChain = new RendererChain(this.rendererList);
        Provider chainProvider = new SessionProviderFactory(taskRunner, parent.requestExecutor, this.rendererChain, 16);
        this.assetProvider = !(chainProvider instanceof CachingProvider) ? new CachingProvider(chainProvider) : chainProvider;
        // Device info is cached once and read by more bindings than any other local provider, from
        // deviceSignals to bannerCounter and customRenderer.
        Provider infoProvider = new DeviceInfoBinding(contextHolder, parent.contextProvider);
        this.deviceInfo = !(infoProvider instanceof CachingProvider) ? new CachingProvider(infoProvider) : infoProvider;
        this.deviceSignals = new DeviceSignalsBinding(this.deviceInfo);
        // Caches a combination of deviceInfo with the uncached deviceSignals binding built on it.
        Provider signalsChain = new ConfigProviderFactory(this.deviceInfo, this.deviceSignals, 20);
        this.deviceSignalsChain = !(signalsChain instanceof CachingProvider) ? new CachingProvider(signalsChain) : signalsChain;
        Provider consentProvider = new NetworkSignalsFactory(this.assetProvider, this.deviceInfo, 12);
        this.consentProvider = !(consentProvider instanceof CachingProvider) ? new CachingProvider(consentProvider) : consentProvider;
        // Uncached. Used by adsConfig, signalsCollector and recursiveRendererBanner.
        this.configSource = new ConfigSourceBinding(config);
        // From here up to signalsGroup, most bindings stay uncached; they are built to become
        // members of the 36-entry group.
        this.adsConfig = new SignalsProviderFactory(parent.adsConfigSource, taskRunner, parent.contextProvider, this.contextFactory, this.configSource, 9);
        List adsSignals = new ArrayList<>(1);
        List noAdsSignalCollections = Collections.emptyList();
        // The same adsSignal instance goes into adsSignalList and is also passed directly to
        // adRequestFactory, measurementProvider, impressionFetcher and adsRequestProvider.
        SignalEntry adsSignal = AdsSignals.INSTANCE;
        adsSignals.add(adsSignal);
        this.adsSignalList = new SetProvider(adsSignals, noAdsSignalCollections);
        this.signalsCollector = new SettingsProviderFactory(taskRunner, this.configSource, this.deviceInfo, this.adsSignalList, 27);
        // mediationSettings feeds the cached settingsSource. settingsSource is used by
        // settingsStore, signalsFetcher and every intrinsics-based factory.
        Provider mediationSettings = new RecursiveSignalsFactory(parent.storageProvider, parent.clockProvider, this.contextFactory, 11);
        this.mediationSettings = !(mediationSettings instanceof CachingProvider) ? new CachingProvider(mediationSettings) : mediationSettings;
        Provider settingsSource = new SettingsHolderFactory(parent.storageProvider, this.mediationSettings, 2);
        this.settingsSource = !(settingsSource instanceof CachingProvider) ? new CachingProvider(settingsSource) : settingsSource;
        this.settingsStore = new SettingsStoreBinding(contextHolder, this.settingsSource);
        // The seven arguments end in a trailing 4. The result is placed in signalsGroup rather
        // than read directly.
        this.signalsFetcher = new SignalsFetcherFactory(
                this.settingsStore,
                parent.fetcherSource,
                this.settingsSource,
                this.signalsTimer,
                this.contextFactory,
                this.settingsProvider,
                4);
        this.adsPreferences = new SettingsProviderFactory(parent.preferencesSource, this.contextFactory, parent.contextProvider, parent.deviceSource, 22);
        this.cookieSource = new SettingsHolderFactory(parent.storageProvider, this.contextFactory, 25);
        this.cookieProvider = new SessionProviderFactory(taskRunner, parent.contextProvider, this.adsSignalList, 9);
        this.consentState = new SettingsProviderFactory(taskRunner, parent.consentSource, parent.consentStateSource, parent.consentSettings, 23);
        this.adsCache = new NetworkSignalsFactory(this.deviceInfo, taskRunner, 17);
        this.adsCacheSource = new IdProviderFactory(this.adsSignalList, 23);
        this.adsStorage = new AdsStorageBinding(contextHolder);
        this.storageProvider = new SettingsHolderFactory(taskRunner, this.adsStorage, 28);
        this.storageSignals = new ConfigProviderFactory(parent.contextProvider, taskRunner, 26);
        this.signalsMerger = new NetworkSignalsFactory(this.deviceSignals, this.deviceSignalsChain, 19);
        this.userSignals = new IdProviderFactory(this.networkHolder, 24);
        this.userSettings = new SettingsProviderFactory(taskRunner, this.contextFactory, parent.executorProvider, parent.clockProvider, 24);
        this.userSettingsSignals = new ConfigProviderFactory(taskRunner, parent.contextProvider, 25);
        // Unlike most of its neighbours, this one is cached before it feeds appSettingsSignals.
        Provider appSettings = new SessionProviderFactory(parent.appSettingsSource, parent.contextProvider, taskRunner, 0);
        this.appSettingsProvider = !(appSettings instanceof CachingProvider) ? new CachingProvider(appSettings) : appSettings;
        this.appSettingsSignals = new ConfigProviderFactory(this.appSettingsProvider, taskRunner, 24);
        this.appState = new SessionProviderFactory(taskRunner, this.parent.contextProvider, this.parent.executorProvider, 11);
        this.appStateSignals = new ConfigProviderFactory(taskRunner, this.parent.contextProvider, 29);
        // appRegistry and appVersion both use AppRegistryFactory over taskRunner, with trailing
        // integers 2 and 1. They are two separate bindings, and both join the group.
        this.appRegistry = new AppRegistryFactory(taskRunner, 2);
        this.appRegistrySignals = new SessionProviderFactory(this.parent.registrySource, taskRunner, this.parent.contextProvider, 10);
        this.appVersion = new AppRegistryFactory(taskRunner, 1);
        this.appVersionSignals = new NetworkSignalsFactory(taskRunner, this.parent.versionSource, 18);
        this.adRequestSignals = new NetworkSignalsFactory(taskRunner, this.parent.deviceSource, 15);
        Provider adRequestProvider = new IdProviderFactory(this.parent.consentSource, 20);
        this.adRequestProvider = !(adRequestProvider instanceof CachingProvider) ? new CachingProvider(adRequestProvider) : adRequestProvider;
        // AdRequestFactoryBinding is built again later, for initProvider and bannerCounter, with
        // different argument lists. This instance takes adsSignal and the cached
        // adRequestProvider.
        this.adRequestFactory = new AdRequestFactoryBinding(taskRunner, this.parent.requestExecutor, adsSignal,
                this.parent.requestSource, this.deviceInfo, this.contextFactory, this.adRequestProvider, this.parent.consentSource, 1);
        this.adViewSignals = new ConfigProviderFactory(taskRunner, this.parent.contextProvider, 28);
        // ofNullable lets config2 be null. The holder feeds only adsConfigProvider.
        this.adsConfigHolder = InstanceProvider.ofNullable(config2);
        this.adsConfigProvider = new AdsConfigFactory(this.adsConfigHolder, 29);
        this.measurementFactory = new SettingsHolderFactory(this.defaultSignals, this.emptyState, 29);
        this.measurementProvider = new SettingsProviderFactory(taskRunner, this.parent.measurementSource, this.contextFactory, adsSignal, 26);
        this.impressionSignals = new ConfigProviderFactory(taskRunner, this.parent.adUnitSource, 27);
        this.impressionFetcher = new SignalsFetcherFactory(taskRunner, this.parent.requestExecutor, adsSignal, this.deviceInfo, this.contextFactory, this.parent.remoteConfig, 5);
        this.impressionCache = new SettingsHolderFactory(taskRunner, this.contextFactory, 27);
        this.impressionStore = new SettingsProviderFactory(this.parent.contextProvider, this.parent.deviceSource, this.parent.requestExecutor, taskRunner, 25);
        this.impressionProvider = new SessionProviderFactory(taskRunner, this.contextFactory, this.parent.impressionSource, 8);
        this.impressionIds = new IdProviderFactory(this.parent.contextProvider, 22);
        // The capacity 36 equals the number of adds that follow. Two entries, preferencesSource
        // and adsStateSource, are parent providers added directly. The list keeps add order.
        List group = new ArrayList<>(36);
        List noGroupCollections = Collections.emptyList();
        group.add(this.adsConfig);
        group.add(this.signalsCollector);
        group.add(this.signalsFetcher);
        group.add(this.adsPreferences);
        group.add(this.cookieSource);
        group.add(this.cookieProvider);
        group.add(this.consentState);
        group.add(this.adsCache);
        group.add(this.adsCacheSource);
        group.add(this.storageProvider);
        group.add(this.storageSignals);
        group.add(this.signalsMerger);
        group.add(this.userSignals);
        group.add(this.userSettings);
        group.add(this.userSettingsSignals);
        group.add(this.appSettingsSignals);
        group.add(this.appState);
        group.add(this.parent.preferencesSource);
        group.add(this.appStateSignals);
        group.add(this.parent.adsStateSource);
        group.add(this.appRegistry);
        group.add(this.appRegistrySignals);
        group.add(this.appVersion);
        group.add(this.appVersionSignals);
        group.add(this.adRequestSignals);
        group.add(this.adRequestFactory);
        group.add(this.adViewSignals);
        group.add(this.adsConfigProvider);
        group.add(this.measurementFactory);
        group.add(this.measurementProvider);
        group.add(this.impressionSignals);
        group.add(this.impressionFetcher);
        group.add(this.impressionCache);
        group.add(this.impressionStore);
        group.add(this.impressionProvider);
        group.add(this.impressionIds);
        this.signalsGroup = new SetProvider(group, noGroupCollections);
        // Cached keys feed signalsRegistry, adsRequestProvider, firstPartyRenderer,
        // rendererContext and loaderFactory.
        Provider signalKeysProvider = new IdProviderFactory(this.parent.signalKeysSource, 26);
        this.signalKeys = !(signalKeysProvider instanceof CachingProvider) ? new CachingProvider(signalKeysProvider) : signalKeysProvider;
        // The registry is the only consumer of the 36-entry group shown here.
        this.signalsRegistry = new SignalsRegistry(
                this.parent.contextProvider, taskRunner, this.signalsGroup, this.signalKeys, this.parent.registryConfig);
        // The resolver joins ten inputs, including the registry and several cached device and
        // consent providers. Besides feeding signalsBinder, it is passed directly to
        // componentProvider.
        this.signalsResolver = new SignalsResolver(
                this.assetProvider,
                this.parent.executorProvider,
                this.deviceSignals,
                this.scheduler,
                ResolverDefaults.INSTANCE,
                this.deviceSignalsChain,
                this.consentProvider,
                this.parent.scheduledExecutor,
                this.defaultSignals,
                this.signalsRegistry);
        // The binder feeds the cached signalsSource, which feeds the cached signalsSink.
        // signalsSource is also reused by searchSource.
        this.signalsBinder = new SignalsBinder(
                this.parent.contextProvider,
                this.signalsResolver,
                this.adaptiveSource,
                this.timeCache,
                this.parent.scheduledExecutor);
        Provider signalsSource = new NetworkSignalsFactory(this.signalsBinder, this.parent.scheduledExecutor, 14);
        this.signalsSource = !(signalsSource instanceof CachingProvider) ? new CachingProvider(signalsSource) : signalsSource;
        Provider signalsSink = new NetworkSignalsFactory(this.signalsSource, taskRunner, 13);
        this.signalsSink = !(signalsSink instanceof CachingProvider) ? new CachingProvider(signalsSink) : signalsSink;
        // Five single entries and two collection entries, matching the capacities 5 and 2. The
        // interleaved adds do not mix the two lists.
        List factories = new ArrayList<>(5);
        List factoryCollections = new ArrayList<>(2);
        factories.add(this.timeoutSignal);
        factories.add(this.networkAdsProvider);
        factories.add(this.recursiveSignals);
        factoryCollections.add(this.rendererFactoryA);
        factoryCollections.add(this.adsHandlerA);
        factories.add(this.adUnitSignals);
        factories.add(this.signalsSink);
        this.signalFactories = new SetProvider(factories, factoryCollections);
        // Uses CachingProvider.wrap instead of the instanceof test. The same field is read by
        // signals() and passed to renderBannerSwitch and rendererContext.
        this.signalsComponent = CachingProvider.wrap(new SignalsComponentFactory(handler, this.signalFactories));
        // Most inputs come through static ParentComponent accessors rather than parent fields; it
        // also takes adsSignal, signalKeys and settingsProvider.
        this.adsRequestProvider = new AdsRequestBinding(
                ParentComponent.requestContextOf(this.parent),
                ParentComponent.applicationOf(this.parent),
                ParentComponent.deviceOf(this.parent),
                this.contextFactory,
                taskRunner,
                adsSignal,
                this.signalKeys,
                this.settingsProvider);
        this.npaSetter = new IdProviderFactory(ParentComponent.measurementOf(this.parent), 3);
        // builder(1) matches its single put. The key string is the only way this setter is found
        // in the map.
        MapProviderBuilder measurementBuilder = MapProvider.builder(1);
        measurementBuilder.put("setAppMeasurementNPA", this.npaSetter);
        this.measurementSetters = measurementBuilder.build();
        // Each setter is a small binding over one source with a trailing integer. Only
        // contentUrlSetter is cached.
        this.cookieSetter = new AdsConfigFactory(this.deviceInfo, 6);
        this.renderInBrowserSetter = new IdProviderFactory(ParentComponent.browserOf(this.parent), 2);
        this.contentUrlSetter = CachingProvider.wrap(new AdsConfigFactory(ParentComponent.contentSettingsOf(this.parent), 2));
        this.contentVerticalSetter = new AdsConfigFactory(ParentComponent.contentSettingsOf(this.parent), 3);
        this.consentConfigSetter = new IdProviderFactory(ParentComponent.applicationOf(this.parent), 1);
        this.inspectorSetter = new AdsConfigFactory(ParentComponent.debugSettingsOf(this.parent), 4);
        this.testModeSetter = new AdsConfigFactory(ParentComponent.debugSettingsOf(this.parent), 7);
        this.policySetter = new AdsConfigFactory(ParentComponent.debugSettingsOf(this.parent), 5);
        // builder(8) matches the eight puts. Keys are fixed strings, so a renamed key changes the
        // entry that consumers of settersMap see.
        MapProviderBuilder settersBuilder = MapProvider.builder(8);
        settersBuilder.put("setCookie", this.cookieSetter);
        settersBuilder.put("setRenderInBrowser", this.renderInBrowserSetter);
        settersBuilder.put("contentUrlOptedOutSetting", this.contentUrlSetter);
        settersBuilder.put("contentVerticalOptedOutSetting", this.contentVerticalSetter);
        settersBuilder.put("setAppMeasurementConsentConfig", this.consentConfigSetter);
        settersBuilder.put("setInspectorGesture", this.inspectorSetter);
        settersBuilder.put("setTestMode", this.testModeSetter);
        settersBuilder.put("setPolicyViolations", this.policySetter);
        this.settersMap = settersBuilder.build();
        // Combines the one-entry measurement map and the eight-entry setters map into one binding.
        this.settersProvider = new SettersBinding(this.measurementSetters, this.settersMap);
        // Four parent sources make headerProvider. Together with handler, the fingerprint and the
        // parent's sdk and measurement config, it forms the cached sdkProvider.
        this.headerProvider = new HeaderBinding(
                ParentComponent.headerOf(this.parent),
                ParentComponent.fingerprintSourceOf(this.parent),
                ParentComponent.sdkVersionOf(this.parent),
                ParentComponent.userAgentOf(this.parent));
        this.fingerprintProvider = CachingProvider.wrap(FingerprintBinding.INSTANCE);
        this.sdkProvider = CachingProvider.wrap(new SdkBinding(
                handler,
                ParentComponent.sdkOf(this.parent),
                this.headerProvider,
                this.fingerprintProvider,
                ParentComponent.measurementConfigOf(this.parent)));
        this.uuidProvider = new UuidBinding(contextHolder);
        // Cached; nine inputs ending in 3, among them sdkProvider, settingsStore, deviceInfo and
        // uuidProvider.
        this.initProvider = CachingProvider.wrap(new AdRequestFactoryBinding(
                this.sdkProvider,
                ParentComponent.deviceOf(this.parent),
                this.settingsStore,
                ParentComponent.cacheOf(this.parent),
                this.deviceInfo,
                this.uuidProvider,
                ParentComponent.sdkOf(this.parent),
                ParentComponent.queueOf(this.parent),
                3));
        // InstanceProvider.of is used here, not ofNullable, because this is never null.
        // rendererLookup, delayBannerRenderer, renderBannerSwitch, mediaProvider and
        // customRenderer all reach the component through this provider.
        this.selfProvider = InstanceProvider.of(this.self);
        this.rendererLookup = new RendererLookup(this.deviceInfo, this.selfProvider);
        this.clickHandler = new ClickHandlerBinding(this.adRequestProvider);
        // Uncached; registered in the renderer map under "RtbRendererBanner".
        this.rtbRendererBanner = new SettingsProviderFactory(
                this.assetProvider, ParentComponent.rendererRegistryOf(this.parent), this.rendererLookup, this.clickHandler, 2);
        this.firstPartyRenderer = CachingProvider.wrap(new SettingsProviderFactory(
                ParentComponent.applicationOf(this.parent),
                ParentComponent.adsLoaderOf(this.parent),
                ParentComponent.policyOf(this.parent),
                this.signalKeys,
                0));
        this.listenerAdapter = new ListenerAdapter(listeners);
        // A task source created per component and passed only to bannerCounter.
        TaskSource taskSource = TaskSources.create();
        this.bannerCounter = CachingProvider.wrap(new AdRequestFactoryBinding(
                taskSource,
                this.deviceInfo,
                ParentComponent.queueOf(this.parent),
                this.firstPartyRenderer,
                ParentComponent.deviceOf(this.parent),
                ParentComponent.bannerCountOf(this.parent),
                this.signalsProvider,
                this.listenerAdapter,
                0));
        this.recursiveCounter = CachingProvider.wrap(new RecursiveSignalsFactory(
                this.deviceInfo, ParentComponent.deviceOf(this.parent), this.contextFactory, 16));
        // Uncached. The same binding object is passed to both renderBannerSwitch and
        // firstPartyBannerRenderer.
        this.delayBannerRenderer = new DelayBannerRenderer(
                this.selfProvider,
                this.deviceInfo,
                ParentComponent.viewContextOf(this.parent),
                this.bannerCounter,
                this.contextFactory,
                this.recursiveCounter);
        // Registered under "FirstPartyDelayBannerRenderer". It draws on delayBannerRenderer and
        // signalsComponent.
        this.renderBannerSwitch = new BannerSwitch(
                this.selfProvider,
                this.delayBannerRenderer,
                this.signalsComponent,
                ParentComponent.adsLoaderOf(this.parent),
                taskRunner);
        // Registered under "FirstPartyRendererBanner". It combines renderBannerSwitch with
        // delayBannerRenderer.
        this.firstPartyBannerRenderer = new RecursiveSignalsFactory(
                this.contextFactory, this.renderBannerSwitch, this.delayBannerRenderer, 8);
        this.clockProvider = new ClockBinding(this.contextFactory);
        this.timeProvider = new TimeBinding(contextHolder);
        this.settingsAdapter = new SettingsAdapter(settings);
        this.authProvider = new AuthBinding(handler);
        this.ceTransport = new TransportBinding(context);
        this.listenerFactory = CachingProvider.wrap(new ListenerFactoryBinding(listeners));
        // Registered directly under "RecursiveRendererBanner" and also passed into
        // recursiveRendererSwitcher, so the map reaches it by two routes.
        this.recursiveRendererBanner = new RecursiveRendererBanner(
                ParentComponent.requestContextOf(this.parent),
                this.timeProvider,
                this.settingsAdapter,
                this.authProvider,
                this.ceTransport,
                this.listenerAdapter,
                this.configSource,
                this.listenerFactory);
        this.mediaProvider = new SessionProviderFactory(
                this.deviceInfo, this.selfProvider, ParentComponent.viewContextOf(this.parent), 2);
        // Also appears twice: under "ThirdPartyRendererBanner", and as an input of
        // recursiveRendererSwitcher.
        this.mediationRenderer = new MediationRenderer(
                this.assetProvider,
                ParentComponent.rendererRegistryOf(this.parent),
                ParentComponent.viewOf(this.parent),
                this.mediaProvider);
        this.recursiveRendererSwitcher = new RecursiveSignalsFactory(
                this.clockProvider,
                this.recursiveRendererBanner,
                this.mediationRenderer,
                9);
        this.customSettings = new CustomSettingsBinding(settings);
        this.customRenderer = new SignalsProviderFactory(
                this.deviceInfo,
                this.selfProvider,
                this.assetProvider,
                ParentComponent.rendererRegistryOf(this.parent),
                this.customSettings,
                8);
        // builder(7) matches the seven puts. The cached renderersProvider wraps the built map and
        // feeds rendererContext.
        MapProviderBuilder renderersBuilder = MapProvider.builder(7);
        renderersBuilder.put("RtbRendererBanner", this.rtbRendererBanner);
        renderersBuilder.put("FirstPartyRendererBanner", this.firstPartyBannerRenderer);
        renderersBuilder.put("RecursiveRendererSwitcher", this.recursiveRendererSwitcher);
        renderersBuilder.put("ThirdPartyRendererBanner", this.mediationRenderer);
        renderersBuilder.put("FirstPartyDelayBannerRenderer", this.renderBannerSwitch);
        renderersBuilder.put("CustomRenderer", this.customRenderer);
        renderersBuilder.put("RecursiveRendererBanner", this.recursiveRendererBanner);
        this.renderersMap = renderersBuilder.build();
        this.renderersProvider = CachingProvider.wrap(new AdsConfigFactory(this.renderersMap, 10));
        // Eleven inputs, including signalsComponent, initProvider and renderersProvider. The
        // result feeds componentProvider.
        this.rendererContext = new RendererContext(
                ParentComponent.applicationOf(this.parent),
                this.assetProvider,
                this.sdkProvider,
                this.signalsComponent,
                this.initProvider,
                ParentComponent.measurementConfigOf(this.parent),
                this.renderersProvider,
                taskRunner,
                ParentComponent.adsLoaderOf(this.parent),
                this.fingerprintProvider,
                this.signalKeys);
        this.intrinsicsProvider = new IntrinsicsProviderFactory(intrinsics, this.settingsSource, 1);
        this.intrinsicsFactory = CachingProvider.wrap(new ConfigProviderFactory(this.networkSignals, taskRunner, 14));
        // builder(2, 0) declares two single providers and no collection providers, matching the
        // two addProvider calls. The cached listenerProvider then wraps the set.
        ListenerSet intrinsicsBuilder = SetProvider.builder(2, 0);
        intrinsicsBuilder.addProvider(this.intrinsicsProvider);
        intrinsicsBuilder.addProvider(this.intrinsicsFactory);
        this.listenerSet = intrinsicsBuilder.build();
        this.listenerProvider = CachingProvider.wrap(new AdsConfigFactory(this.listenerSet, 17));
        // Wraps null through ofNullable. It is handed to componentProvider as one of its inputs.
        this.nullProvider = InstanceProvider.ofNullable(null);
        this.cookieCache = new CookieCacheBinding(ParentComponent.applicationOf(this.parent));
        // signalsConfig is shared by signalsLoader, alongside cookieCache, and by loaderProvider.
        this.signalsConfig = new SignalsConfigFactory(
            ParentComponent.applicationOf(this.parent),
            ParentComponent.viewContextOf(this.parent),
            taskRunner,
            DefaultTaskSource.INSTANCE,
            ParentComponent.browserSignalsOf(this.parent),
            ParentComponent.settingsOf(this.parent),
            ParentComponent.loggerOf(this.parent),
            DefaultTaskOption.INSTANCE,
            ParentComponent.optionsOf(this.parent),
            2);
        this.signalsLoader = new SignalsLoaderBinding(taskRunner, this.cookieCache, this.signalsConfig);
        // Loader chain: adsLoaderProvider feeds loaderProvider, which feeds loaderFactory, the
        // only entry of loaderSet.
        this.adsLoaderProvider = new AdsLoaderBinding(this.deviceInfo);
        this.loaderProvider = new LoaderBinding(
                LoaderDefaults.INSTANCE, taskRunner, this.adsLoaderProvider, this.signalsConfig);
        this.loaderFactory = new LoaderFactoryBinding(
                ParentComponent.applicationOf(this.parent),
                this.contextFactory,
                this.loaderProvider,
                taskRunner,
                ParentComponent.adsLoaderOf(this.parent),
                this.adaptiveSource,
                this.signalKeys,
                1);
        // SetOfProviders.builder(1) matches its single add. It is a different set type from
        // SetProvider.
        SetOfProvidersBuilder loaderBuilder = SetOfProviders.builder(1);
        loaderBuilder.add(this.loaderFactory);
        this.loaderSet = loaderBuilder.build();
        this.rendererFactoryB = new IntrinsicsRendererFactory(intrinsics, this.settingsSource, 1);
        this.signalsLoaderA = CachingProvider.wrap(new SettingsHolderFactory(this.networkSignals, taskRunner, 17));
        this.signalsFetcherA = CachingProvider.wrap(new SignalsFetcherFactory(
                ParentComponent.applicationOf(this.parent),
                this.contextFactory,
                ParentComponent.deviceOf(this.parent),
                ParentComponent.contentSettingsOf(this.parent),
                ParentComponent.bidderOf(this.parent),
                ParentComponent.optionsOf(this.parent),
                0));
        // The same ModuleBinding class is used for timeoutSignal, here pairing the module argument
        // with the cached signalsFetcherA.
        this.signalsFetcherB = CachingProvider.wrap(new ModuleBinding(module, this.signalsFetcherA));
        this.adsViewProvider = CachingProvider.wrap(new RecursiveSignalsFactory(
                this.settingsHolder,
                taskRunner,
                this.sessionProvider,
                25));
        this.adsViewFactory = new RendererFactoryBinding(schedulerHolder, this.configProvider, taskRunner, 4);
        this.adsViewHandler = new AdsHandlerEventBinding(handler, 7);
        this.adsViewSignals = new ConfigProviderFactory(this.adUnitProvider, taskRunner, 18);
        this.loaderPool = new LoaderPoolBinding(ParentComponent.applicationOf(this.parent), ParentComponent.poolOf(this.parent));
        this.loaderPoolWrap = CachingProvider.wrap(new SettingsHolderFactory(this.loaderPool, taskRunner, 22));
        this.lazyValue = CachingProvider.wrap(new ListenerValueFactory(listeners));
        // builder(7, 2) matches seven addProvider calls and two addCollectionProvider calls. The
        // adds are interleaved.
        ListenerSet factoryBuilder = SetProvider.builder(7, 2);
        factoryBuilder.addProvider(this.rendererFactoryB);
        factoryBuilder.addProvider(this.signalsLoaderA);
        factoryBuilder.addProvider(this.signalsFetcherB);
        factoryBuilder.addProvider(this.adsViewProvider);
        factoryBuilder.addCollectionProvider(this.adsViewFactory);
        factoryBuilder.addCollectionProvider(this.adsViewHandler);
        factoryBuilder.addProvider(this.adsViewSignals);
        factoryBuilder.addProvider(this.loaderPoolWrap);
        factoryBuilder.addProvider(this.lazyValue);
        this.listenerSetB = factoryBuilder.build();
        // The wrapped set, loaderSet and taskRunner are combined into listenerSetProvider, which
        // feeds componentProvider.
        this.listenerSetWrap = new ListenerSetWrapper(this.listenerSetB);
        this.listenerSetProvider = new ListenerSetBinding(this.loaderSet, taskRunner, this.listenerSetWrap);
        // Cached root of loaderComponent(). Most of the chains built above converge here: request,
        // setters, renderer context, listeners, signals loader and resolver.
        this.componentProvider = CachingProvider.wrap(new ComponentProviderFactory(
            this.adsRequestProvider,
            this.contextFactory,
            this.assetProvider,
            this.settersProvider,
            this.rendererContext,
            this.listenerProvider,
            this.nullProvider,
                this.signalsLoader,
                this.signalsResolver,
                taskRunner,
                this.listenerSetProvider,
                this.fingerprintProvider,
                1));
        // None of the fields assigned from here to the end is passed to a binding above. Within
        // this block, only aspectSet and aspectSetB feed other bindings, aspectProvider and
        // aspectProviderB. The rest are reachable only through the public fields.
        this.bannerFactory = new RendererFactoryBinding(schedulerHolder, this.configProvider, taskRunner, 2);
        this.bannerHandler = new AdsHandlerEventBinding(handler, 0);
        // IntrinsicsRendererFactory is also used for rendererFactoryB with trailing 1. This
        // instance, with 0, is a separate binding.
        this.bannerRendererFactory = new IntrinsicsRendererFactory(intrinsics, this.settingsSource, 0);
        this.interstitialFactory = new RendererFactoryBinding(schedulerHolder, this.configProvider, taskRunner, 0);
        this.interstitialHandler = new AdsHandlerEventBinding(handler, 4);
        this.rewardedFactory = new IntrinsicsRewardedFactory(intrinsics, this.settingsSource, 0);
        this.rewardedSignals = CachingProvider.wrap(new ConfigProviderFactory(this.networkSignals, taskRunner, 13));
        this.nativeFactory = new RendererFactoryBinding(schedulerHolder, this.configProvider, taskRunner, 6);
        this.nativeHandler = new AdsHandlerEventBinding(handler, 2);
        // Built from the same class and inputs as intrinsicsProvider, but with trailing 0 instead
        // of 1.
        this.appOpenFactory = new IntrinsicsProviderFactory(intrinsics, this.settingsSource, 0);
        this.appOpenSignals = CachingProvider.wrap(new SettingsHolderFactory(this.networkSignals, taskRunner, 16));
        this.adManagerFactory = new RendererFactoryBinding(schedulerHolder, this.configProvider, taskRunner, 7);
        this.adManagerHandler = new AdsHandlerBinding(handler, 3);
        this.adManagerHandlerB = new AdsHandlerBinding(handler, 6);
        this.searchHandler = new AdsHandlerEventBinding(handler, 9);
        this.searchHandlerB = new AdsHandlerEventBinding(handler, 8);
        this.searchFactory = CachingProvider.wrap(new IntrinsicsRewardedFactory(intrinsics, this.settingsSource, 1));
        this.searchSignals = CachingProvider.wrap(new NetworkSignalsFactory(this.networkSignals, taskRunner, 7));
        this.searchRenderer = CachingProvider.wrap(new RecursiveSignalsFactory(
                this.settingsHolder,
                taskRunner,
                this.sessionProvider,
                27));
        this.searchSource = CachingProvider.wrap(new SettingsHolderFactory(this.signalsSource, taskRunner, 24));
        this.searchHandlerC = new AdsHandlerEventBinding(handler, 6);
        this.aspectFactory = new RendererFactoryBinding(schedulerHolder, this.configProvider, taskRunner, 5);
        this.aspectHandler = new AdsHandlerBinding(handler, 7);
        // builder(0, 2) declares no single providers and two collection providers, matching the
        // two addCollectionProvider calls.
        ListenerSet aspectBuilder = SetProvider.builder(0, 2);
        aspectBuilder.addCollectionProvider(this.aspectFactory);
        aspectBuilder.addCollectionProvider(this.aspectHandler);
        this.aspectSet = aspectBuilder.build();
        // The cached wrapper over aspectSet; neither is passed to any other binding.
        this.aspectProvider = CachingProvider.wrap(new AdsConfigFactory(this.aspectSet, 16));
        this.aspectHandlerB = new AdsHandlerEventBinding(handler, 1);
        this.aspectTracker = new TrackerBinding(handler);
        this.aspectHandlerC = new AdsHandlerEventBinding(handler, 3);
        this.aspectSource = new AspectSourceBinding(context);
        this.aspectFactoryB = new RendererFactoryBinding(schedulerHolder, this.configProvider, taskRunner, 3);
        this.aspectHandlerD = new AdsHandlerBinding(handler, 4);
        this.aspectHandlerE = new AdsHandlerBinding(handler, 0);
        this.aspectMeta = new MetaBinding(handler);
        this.aspectHandlerF = new AdsHandlerEventBinding(handler, 5);
        this.aspectSignals = new SettingsHolderFactory(this.adUnitProvider, taskRunner, 20);
        this.aspectCache = new AspectCacheBinding(context);
        this.aspectHandlerG = new AdsHandlerBinding(handler, 5);
        // builder(0, 1) holds only aspectHandlerG, as a collection provider.
        ListenerSet aspectBuilderB = SetProvider.builder(0, 1);
        aspectBuilderB.addCollectionProvider(this.aspectHandlerG);
        this.aspectSetB = aspectBuilderB.build();
        this.aspectProviderB = CachingProvider.wrap(new IdProviderFactory(this.aspectSetB, 9));
        this.aspectHandlerH = new AdsHandlerBinding(handler, 8);
        this.aspectHandlerI = new AdsHandlerBinding(handler, 1);
    }

    @Override
    public final RequestComponentApi newRequestComponent(com.google.android.gms.internal.ads.z0_2 req, AdSpace space) {
        // Creates a new child on every call, passing the parent and this component so that the
        // child can use the providers above.
        return new RequestComponentImpl(this.parent, this.self, req, space);
    }

    @Override
    public final com.google.android.gms.internal.ads.d0_2 newAdComponent(com.google.android.gms.internal.ads.z0_2 req,
            com.google.android.gms.internal.ads.t2_2 adContext) {
        // Likewise creates a new d0_2 on every call, from the parent, this component and both
        // arguments.
        return new com.google.android.gms.internal.ads.d0_2(this.parent, this.self, req, adContext);
    }

    @Override
    public final LoaderComponent loaderComponent() {
        // The raw provider returns Object, so the cast throws ClassCastException if the binding
        // yields another type. Because componentProvider is cached, repeated calls go through the
        // same cached provider.
        return (LoaderComponent) this.componentProvider.get();
    }

    @Override
    public final SignalsComponent signals() {
        // Reads the cached signalsComponent, the same provider given to renderBannerSwitch and
        // rendererContext. The cast fails with ClassCastException on any other type.
        return (SignalsComponent) this.signalsComponent.get();
    }
}
