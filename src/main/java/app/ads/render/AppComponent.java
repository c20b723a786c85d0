/*
 * Builds the object graph for rendering one ad and hands out parts of it through the overriding
 * accessor methods. The constructor links ValueProvider instances from the RendererComponent, its
 * parent RootComponent, the load request, the render environment and the response holder. The
 * response holder feeds response JSON, the entry, the HTTP client and the request JSON. These in
 * turn feed the dispatcher, client, session and cache, and from there the listener sets, loader
 * and presenter. Each event kind gets a set that merges listeners from the renderer component with
 * locally built ones, and that set backs one event source. Fields must be assigned in dependency
 * order, and the presenter is bound late through a delegate.
 */
package app.ads.render;

import android.view.View;

import java.util.Set;

import org.json.JSONObject;

import app.ads.core.choices.AdChoicesListener;
import app.ads.core.overlay.OverlayListener;

/**
 * Nearly every field is a public, non-final provider assigned exactly once in the constructor. The
 * accessor methods only call get() on them or combine their results, so any field read by an
 * accessor has to be set by the end of the constructor.
 */
public final class AppComponent extends BaseAdComponent {
    public ValueProvider<AdState> stateProvider;
    public ValueProvider<ActivityRegistry> activityRegistry;
    public ValueProvider<AdClock> clockProvider;
    /**
     * Initialised at declaration rather than in the constructor body, so it already exists when
     * the session click, session error and session overlay listeners receive it during
     * construction.
     */
    public final SessionRegistry eventBus = new SessionRegistry();
    public ValueProvider<AdClickEventSource> sharedPreferencesProvider;
    public ValueProvider<AdCache> cacheProvider;
    /**
     * Raw-typed provider filled by StoreMonitorFactory. Its only readers are the session click
     * listener and the session error listener.
     */
    public ValueProvider storeProvider;
    public ValueProvider<LifecycleEventSource> lifecycleEventsProvider;
    /**
     * Kept alongside the constructor argument because viewBinder() reads it again after
     * construction.
     */
    public final AdResponseHolder configProvider;
    /**
     * Stored so that viewBinder(), renderedAdEvents() and loadedAdEvents() can reach the renderer
     * component's view context and metrics providers after construction.
     */
    public final RendererComponent appModule;
    public final RenderEnvironment environment;
    public ValueProvider<AdEntry> entryProvider;
    public ValueProvider<AdClient> clientProvider;
    public ValueProvider<JSONObject> responseJsonProvider;
    public ValueProvider<AdHttpClient> httpClientFactory;
    public ValueProvider<JSONObject> requestJsonProvider;
    public ValueProvider<AdDispatcher> dispatcherProvider;
    public ValueProvider<AdSession> sessionProvider;
    /**
     * Collection of click listeners derived from the cache. It is one of three collections merged
     * into clickListenerSet.
     */
    public ValueProvider<Set<ListenerEntry<AdClickListener>>> cacheClickListeners;
    public ValueProvider<ListenerEntry<AdClickListener>> sessionClickListener;
    public ValueProvider<Set<ListenerEntry<AdClickListener>>> clickListenerSet;
    public ValueProvider<ListenerEntry<ImpressionListener>> timedImpressionListener;
    public ValueProvider<AdRequestParams> adRequestParamsProvider;
    public ValueProvider<AdRequestInfo> adRequestInfoProvider;
    public ValueProvider<AdRequestOptions> adRequestOptionsProvider;
    public ValueProvider<View> viewProvider;
    public ValueProvider<AdMonitor> monitorProvider;
    public ValueProvider<ListenerEntry<ImpressionListener>> monitorImpressionListener;
    public ValueProvider<Set<ListenerEntry<ImpressionListener>>> impressionListenerSet;
    public ValueProvider<ImpressionEventSource> impressionEventsProvider;
    public ValueProvider<EventReporter> eventReporterProvider;
    public ValueProvider<EventRecorder> eventRecorderProvider;
    public ValueProvider<ListenerEntry<LifecycleListener>> reportingLifecycleListener;
    public ValueProvider<ListenerEntry<LifecycleListener>> timedLifecycleListener;
    public ValueProvider<ListenerEntry<LifecycleListener>> monitorLifecycleListener;
    public ValueProvider<Set<ListenerEntry<LifecycleListener>>> lifecycleListenerSet;
    public ValueProvider<Set<ListenerEntry<LoadListener>>> cacheLoadListeners;
    public ValueProvider<ListenerEntry<LoadListener>> reportingLoadListener;
    public ValueProvider<ListenerEntry<LoadListener>> timedLoadListener;
    public ValueProvider<ListenerEntry<ViewabilityListener>> timedViewabilityListener;
    public ValueProvider<ViewabilityTracker> viewabilityTrackerProvider;
    public ValueProvider<ListenerEntry<ViewabilityListener>> trackerViewabilityListener;
    public ValueProvider<Set<ListenerEntry<ViewabilityListener>>> viewabilityListenerSet;
    public ValueProvider<ViewabilityEventSource> viewabilityEventsProvider;
    public ValueProvider<ListenerEntry<LoadListener>> viewabilityLoadListener;
    public ValueProvider<ListenerEntry<LoadListener>> monitorLoadListener;
    public ValueProvider<NativeAdAssets> nativeAdAssetsProvider;
    public ValueProvider<AssetLoader> assetLoaderProvider;
    public ValueProvider<ListenerEntry<LoadListener>> assetLoadListener;
    public ValueProvider<Set<ListenerEntry<LoadListener>>> loadListenerSet;
    public ValueProvider<LoadEventSource> loadEventsProvider;
    public ValueProvider<RewardTracker> rewardTrackerProvider;
    public ValueProvider<ListenerEntry<RewardListener>> rewardListener;
    public ValueProvider<Set<ListenerEntry<RewardListener>>> rewardListenerSet;
    public ValueProvider<RewardEventSource> rewardEventsProvider;
    public ValueProvider<ListenerEntry<ErrorListener>> sessionErrorListener;
    public ValueProvider<ListenerEntry<ErrorListener>> monitorErrorListener;
    public ValueProvider<Set<ListenerEntry<ErrorListener>>> errorListenerSet;
    public ValueProvider<ErrorEventSource> errorEventsProvider;
    public ValueProvider<ImpressionRelay> impressionRelayProvider;
    public ValueProvider<ListenerEntry<OverlayListener>> sessionOverlayListener;
    public ValueProvider<ListenerEntry<OverlayListener>> timedOverlayListener;
    public ValueProvider<Set<ListenerEntry<OverlayListener>>> overlaySet;
    public ValueProvider<OverlayEventSource> overlayEventsProvider;
    public ValueProvider<Set<ListenerEntry<AdChoicesListener>>> adChoicesSet;
    public ValueProvider<AdChoicesEventSource> adChoicesEventsProvider;
    public ValueProvider<ListenerEntry<VideoListener>> reportingVideoListener;
    public ValueProvider<Set<ListenerEntry<VideoListener>>> videoListenerSet;
    public ValueProvider<VideoEventSource> videoEventsProvider;
    public ValueProvider<ListenerEntry<MetadataListener>> timedMetadataListener;
    public ValueProvider<ListenerEntry<MetadataListener>> monitorMetadataListener;
    public ValueProvider<Set<ListenerEntry<MetadataListener>>> metadataListenerSet;
    public ValueProvider<MetadataEventSource> metadataEventsProvider;
    public ValueProvider<ListenerEntry<AppEventListener>> reportingAppEventListener;
    public ValueProvider<Set<ListenerEntry<AppEventListener>>> appEventListenerSet;
    public ValueProvider<AppEventSource> appEventsProvider;
    public ValueProvider<String> userAgentProvider;
    public ValueProvider<AdSettings> settingsProvider;
    public ValueProvider<AdRenderer> rendererProvider;
    public ValueProvider<AdConfiguration> configurationProvider;
    public ValueProvider<RenderRequest> renderRequestProvider;
    public ValueProvider<Set<ListenerEntry<TrackingListener>>> cacheTrackingListeners;
    public ValueProvider<Set<ListenerEntry<TrackingListener>>> trackingListenerSet;
    public ValueProvider<TrackingEventSource> trackingEventsProvider;
    public ValueProvider<AdLoader> loaderProvider;
    public ValueProvider<LoadedAd> loadedAdProvider;
    public ValueProvider<AdDispatcher> backgroundDispatcherProvider;
    public ValueProvider<AdQueue> queueProvider;
    public ValueProvider<RequestClient> requestClient;
    public ValueProvider<StoreClient> storeClient;
    public ValueProvider<AudioConfig> audioConfig;
    public ValueProvider<ConfiguredProcessor> configuredProcessor;
    public ValueProvider<NativeAdAssetsImpl> nativeAdAssetsImplProvider;
    public ValueProvider<AdPresenter> presenterProvider;
    public ValueProvider<ClickHandler> clickHandlerProvider;
    public ValueProvider<ImpressionHandler> impressionHandlerProvider;
    public ValueProvider<VideoHandler> videoHandlerProvider;
    public ValueProvider<CloseHandler> closeHandlerProvider;
    public ValueProvider<AssetHandler> assetHandlerProvider;
    public ValueProvider<LayoutInfo> layoutInfoProvider;
    public ValueProvider<EventDispatcher> eventDispatcherProvider;
    public ValueProvider<TrackingEventSource> defaultTrackingEventsProvider;
    /**
     * Built from the background executor, the ad queue and the default tracking event source;
     * returned by queueMonitor().
     */
    public ValueProvider<QueueMonitor> queueMonitorProvider;

    // Wires every provider of this component; listener sets combine the component-wide entries with local ones.
    public AppComponent(RendererComponent moduleLocal, AdLoadRequest requestLocal, RenderEnvironment envLocal, AdResponseHolder configLocal) {
        this.appModule = moduleLocal;
        this.environment = envLocal;
        this.configProvider = configLocal;
        // Parent-level providers such as the background executor, time, flags, SDK version and
        // main handler are reached only through static accessors on RootComponent, with this
        // reference as the argument.
        final RootComponent parent = moduleLocal.parentComponent;
        // The ad state comes from the parent's state source, and both the session and the cache
        // read this same provider.
        this.stateProvider = CachedProviders.cache(AdStateFactory.create(RootComponent.stateSourceProvider(parent)));
        // Derived from the load request and not passed through CachedProviders.cache. It is handed
        // to most later factories, including the entry, dispatcher, store monitor, request
        // options, monitor, reporter, recorder, viewability events, reward tracker, settings,
        // renderer, tracking events, loader and event dispatcher.
        ActivityRegistryProvider registrySource = ActivityRegistryProvider.create(requestLocal);
        this.activityRegistry = registrySource;
        // First step of the response chain: response JSON from the holder feeds the entry, which
        // feeds the HTTP client, which feeds the request JSON, which finally reaches the
        // dispatcher.
        ResponseJsonProvider respFactory = new ResponseJsonProvider(configLocal);
        this.responseJsonProvider = respFactory;
        // The entry combines the activity registry with the response JSON. The HTTP client built
        // next takes this cached entry provider, not the raw factory.
        ValueProvider entrySource = CachedProviders.cache(new AdEntryProvider(registrySource, respFactory));
        this.entryProvider = entrySource;
        AdHttpClientProvider httpSource = new AdHttpClientProvider(configLocal, entrySource);
        this.httpClientFactory = httpSource;
        // The request JSON is read by the dispatcher and by three cache-derived listener
        // collections: click, load and tracking.
        this.requestJsonProvider = CachedProviders.cache(new RequestJsonProvider(configLocal, httpSource));
        // The foreground dispatcher takes the registry and the request JSON. The background
        // dispatcher built later reuses the same dispatcher config and DispatcherDefaults, but
        // takes neither of those.
        this.dispatcherProvider = CachedProviders.cache(AdDispatcherFactory.create(this.activityRegistry,
                RootComponent.dispatcherConfigProvider(parent), this.requestJsonProvider, DispatcherDefaults.provider()));
        this.clientProvider = CachedProviders.cache(AdClientFactory.create(RendererComponent.contextProvider(moduleLocal),
                this.dispatcherProvider));
        // The session depends on the dispatcher and the shared state, so both must already be
        // assigned when this line runs.
        this.sessionProvider = CachedProviders.cache(AdSessionFactory.create(this.dispatcherProvider, this.stateProvider,
                (ValueProvider) SessionExecutors.provider()));
        // One cache instance provider is shared by the click, load and tracking listener
        // collections and by the loader. It needs the state, client and session that were assigned
        // just above.
        this.cacheProvider = CachedProviders.cache(AdCacheFactory.create(this.stateProvider, this.clientProvider,
                RootComponent.backgroundExecutorProvider(parent), this.sessionProvider, RootComponent.timeProvider(parent)));
        // Turns the cache into a set of click listeners. The same pattern, with the same three
        // inputs, is repeated for load listeners and tracking listeners.
        this.cacheClickListeners = CachedProviders.cache(CacheClickListenersFactory.create(this.cacheProvider,
                (ValueProvider) CallbackExecutors.provider(), this.requestJsonProvider));
        this.storeProvider = CachedProviders.cache(StoreMonitorFactory.create(RendererComponent.applicationProvider(moduleLocal),
                this.activityRegistry, RootComponent.storeConfigProvider(parent)));
        // The session click listener ties the event bus to the store monitor. It is the only
        // single entry in the click set; the other three sources are collections.
        this.sessionClickListener = CachedProviders.cache(SessionClickListenerFactory.create(this.eventBus, this.storeProvider));

        // The two builder arguments match the calls that follow: one addProvider and three
        // addCollectionProvider. Every builder in this constructor keeps that pairing, so adding
        // or removing a source here means changing the matching count. For example, the load
        // builder's 7 and 3 cover its seven single providers and three collections.
        ProviderSetBuilder clickListeners = ProviderSet.builder(1, 3);
        clickListeners.addCollectionProvider(RendererComponent.baseClickListeners(moduleLocal));
        clickListeners.addCollectionProvider(RendererComponent.sdkClickListeners(moduleLocal));
        clickListeners.addCollectionProvider(this.cacheClickListeners);
        clickListeners.addProvider(this.sessionClickListener);
        // Click listeners come from four sources: the base and SDK collections from the renderer
        // component, the cache collection, and the session listener.
        this.clickListenerSet = clickListeners.build();
        // Despite its name, this field holds the click event source built from the merged click
        // set. clickEvents() returns it, and the renderer factory receives it.
        this.sharedPreferencesProvider = CachedProviders.cache(AdClickEventSourceFactory.create(this.clickListenerSet));

        // A single clock provider is shared by six timed listeners (impression, lifecycle, load,
        // viewability, overlay, metadata) and by the renderer.
        this.clockProvider = CachedProviders.cache(AdClockFactory.create());
        this.timedImpressionListener = CachedProviders.cache(TimedImpressionListenerFactory.create(this.clockProvider,
                RootComponent.backgroundExecutorProvider(parent)));
        // Request params, request info and user agent all come straight from the load request.
        // Request info also feeds the request options and the event dispatcher.
        this.adRequestParamsProvider = AdRequestParamsProvider.create(requestLocal);
        this.adRequestInfoProvider = AdRequestInfoProvider.create(requestLocal);
        // Request options combine the parent's SDK version and flags with the registry and request
        // info, and are read only by the monitor.
        this.adRequestOptionsProvider = CachedProviders.cache(AdRequestOptionsFactory.create(RootComponent.sdkVersionProvider(parent),
                RootComponent.flagsProvider(parent), this.activityRegistry, this.adRequestInfoProvider));
        // The view comes from the render environment. It is read only by the monitor.
        this.viewProvider = AdViewProvider.create(envLocal);
        // The monitor takes eleven inputs. It feeds five listeners (impression, lifecycle, load,
        // error, metadata), and none of those five is wrapped in CachedProviders.cache, unlike
        // most other listener entries.
        this.monitorProvider = CachedProviders.cache(AdMonitorFactory.create(RendererComponent.contextProvider(moduleLocal),
                (ValueProvider) CallbackExecutors.provider(), RootComponent.viewTreeProvider(parent), this.adRequestParamsProvider,
                this.activityRegistry, RendererComponent.requestConfigProvider(moduleLocal), this.adRequestOptionsProvider,
                this.viewProvider, RootComponent.mainHandlerProvider(parent), RendererComponent.monitorConfigProvider(moduleLocal),
                RootComponent.monitorSettingsProvider(parent)));
        // Each monitor listener pairs the monitor with the callback executor provider. The same
        // shape is used for lifecycle, load, error and metadata.
        this.monitorImpressionListener = MonitorImpressionListenerFactory.create(this.monitorProvider,
                (ValueProvider) CallbackExecutors.provider());

        // Three single providers (renderer component impression listener, timed, monitor) and two
        // collections (base, SDK), matching the arguments 3 and 2.
        ProviderSetBuilder impressionListeners = ProviderSet.builder(3, 2);
        impressionListeners.addProvider(RendererComponent.impressionListener(moduleLocal));
        impressionListeners.addCollectionProvider(RendererComponent.baseImpressionListeners(moduleLocal));
        impressionListeners.addCollectionProvider(RendererComponent.sdkImpressionListeners(moduleLocal));
        impressionListeners.addProvider(this.timedImpressionListener);
        impressionListeners.addProvider(this.monitorImpressionListener);
        this.impressionListenerSet = impressionListeners.build();
        // The impression event source is read by impressionEvents(), the impression relay, the
        // event dispatcher and both event bundles.
        this.impressionEventsProvider = CachedProviders.cache(ImpressionEventSourceFactory.create(this.impressionListenerSet));

        // The reporter and the recorder take mostly the same inputs and always travel as a pair.
        // The lifecycle, load, video and app event reporting listeners each receive both, along
        // with the callback executor.
        this.eventReporterProvider = CachedProviders.cache(EventReporterFactory.create(RendererComponent.contextProvider(moduleLocal),
                RootComponent.reportingUrlProvider(parent), RootComponent.reportingConfigProvider(parent), this.adRequestParamsProvider,
                this.activityRegistry, RootComponent.sdkVersionProvider(parent)));
        this.eventRecorderProvider = CachedProviders.cache(EventRecorderFactory.create(RendererComponent.contextProvider(moduleLocal),
                RootComponent.reportingUrlProvider(parent), this.adRequestParamsProvider, this.activityRegistry,
                RootComponent.sdkVersionProvider(parent), RootComponent.recorderStoreProvider(parent),
                RendererComponent.recorderConfigProvider(moduleLocal)));
        this.reportingLifecycleListener = CachedProviders.cache(ReportingLifecycleListenerFactory.create(this.eventReporterProvider,
                (ValueProvider) CallbackExecutors.provider(), this.eventRecorderProvider));
        this.timedLifecycleListener = CachedProviders.cache(TimedLifecycleListenerFactory.create(this.clockProvider,
                RootComponent.backgroundExecutorProvider(parent)));
        // The lifecycle set below ends with the reporting, timed and monitor listeners, so this
        // provider has to be assigned before the set is built.
        this.monitorLifecycleListener = MonitorLifecycleListenerFactory.create(this.monitorProvider,
                (ValueProvider) CallbackExecutors.provider());

        // Five single providers plus the base and SDK collections give the builder counts 5 and 2.
        ProviderSetBuilder lifecycleListeners = ProviderSet.builder(5, 2);
        lifecycleListeners.addProvider(RendererComponent.lifecycleListener(moduleLocal));
        lifecycleListeners.addProvider(RendererComponent.sdkLifecycleListener(moduleLocal));
        lifecycleListeners.addCollectionProvider(RendererComponent.baseLifecycleListeners(moduleLocal));
        lifecycleListeners.addCollectionProvider(RendererComponent.sdkLifecycleListeners(moduleLocal));
        lifecycleListeners.addProvider(this.reportingLifecycleListener);
        lifecycleListeners.addProvider(this.timedLifecycleListener);
        lifecycleListeners.addProvider(this.monitorLifecycleListener);
        this.lifecycleListenerSet = lifecycleListeners.build();
        // The lifecycle event source feeds lifecycleEvents(), the loader, the event dispatcher and
        // both event bundles.
        this.lifecycleEventsProvider = CachedProviders.cache(LifecycleEventSourceFactory.create(this.lifecycleListenerSet));

        // Load listener sources are prepared here, but several more (viewability, monitor, asset)
        // still have to be assigned before the load set can be built.
        this.cacheLoadListeners = CachedProviders.cache(CacheLoadListenersFactory.create(this.cacheProvider,
                (ValueProvider) CallbackExecutors.provider(), this.requestJsonProvider));
        this.reportingLoadListener = CachedProviders.cache(ReportingLoadListenerFactory.create(this.eventReporterProvider,
                (ValueProvider) CallbackExecutors.provider(), this.eventRecorderProvider));
        this.timedLoadListener = CachedProviders.cache(TimedLoadListenerFactory.create(this.clockProvider,
                RootComponent.backgroundExecutorProvider(parent)));
        this.timedViewabilityListener = CachedProviders.cache(TimedViewabilityListenerFactory.create(this.clockProvider,
                RootComponent.backgroundExecutorProvider(parent)));
        // One viewability tracker is shared by the tracker listener and, at the end of the
        // constructor, the presenter.
        this.viewabilityTrackerProvider = CachedProviders.cache(ViewabilityTrackerFactory.create());
        this.trackerViewabilityListener = TrackerViewabilityListenerFactory.create(this.viewabilityTrackerProvider,
                (ValueProvider) CallbackExecutors.provider());

        // One collection from the renderer component plus the timed and tracker listeners gives
        // the builder counts 2 and 1.
        ProviderSetBuilder viewabilityListeners = ProviderSet.builder(2, 1);
        viewabilityListeners.addCollectionProvider(RendererComponent.viewabilityListeners(moduleLocal));
        viewabilityListeners.addProvider(this.timedViewabilityListener);
        viewabilityListeners.addProvider(this.trackerViewabilityListener);
        this.viewabilityListenerSet = viewabilityListeners.build();
        // The viewability event source also takes the activity registry. No accessor exposes it;
        // it is reached only through the viewability load listener built next.
        this.viewabilityEventsProvider = CachedProviders.cache(ViewabilityEventSourceFactory.create(this.viewabilityListenerSet,
                this.activityRegistry));
        // Wraps viewability events as a load listener, so viewability handling is driven from the
        // load set rather than from its own public source.
        this.viewabilityLoadListener = ViewabilityLoadListenerFactory.create(this.viewabilityEventsProvider,
                (ValueProvider) CallbackExecutors.provider());

        this.monitorLoadListener = MonitorLoadListenerFactory.create(this.monitorProvider, (ValueProvider) CallbackExecutors.provider());

        // The native ad assets come from the render environment. They feed the asset loader,
        // loader, audio config, assets implementation, all handlers and the presenter.
        NativeAdAssetsProvider assetsSource = NativeAdAssetsProvider.create(envLocal);
        this.nativeAdAssetsProvider = assetsSource;
        this.assetLoaderProvider = CachedProviders.cache(new AssetLoaderProvider(assetsSource, this.httpClientFactory));
        // The asset load listener pairs the response holder with the asset loader, is not cached,
        // and is the last single entry in the load set.
        this.assetLoadListener = new AssetLoadListenerProvider(configLocal, this.assetLoaderProvider);

        // The load set is the largest: seven single providers (two from the renderer component,
        // then reporting, timed, viewability, monitor, asset) and three collections (base, SDK,
        // cache).
        ProviderSetBuilder loadListeners = ProviderSet.builder(7, 3);
        loadListeners.addProvider(RendererComponent.loadListener(moduleLocal));
        loadListeners.addProvider(RendererComponent.sdkLoadListener(moduleLocal));
        loadListeners.addCollectionProvider(RendererComponent.baseLoadListeners(moduleLocal));
        loadListeners.addCollectionProvider(RendererComponent.sdkLoadListeners(moduleLocal));
        loadListeners.addCollectionProvider(this.cacheLoadListeners);
        loadListeners.addProvider(this.reportingLoadListener);
        loadListeners.addProvider(this.timedLoadListener);
        loadListeners.addProvider(this.viewabilityLoadListener);
        loadListeners.addProvider(this.monitorLoadListener);
        loadListeners.addProvider(this.assetLoadListener);
        this.loadListenerSet = loadListeners.build();
        this.loadEventsProvider = CachedProviders.cache(LoadEventSourceFactory.create(this.loadListenerSet));

        // The reward tracker uses the registry and the parent's flags. Its listener is the only
        // local entry in the reward set; the renderer component supplies the rest as one
        // collection.
        this.rewardTrackerProvider = CachedProviders.cache(RewardTrackerFactory.create(this.activityRegistry,
                RootComponent.flagsProvider(parent)));
        this.rewardListener = RewardListenerFactory.create(this.rewardTrackerProvider, (ValueProvider) CallbackExecutors.provider());

        ProviderSetBuilder rewardListeners = ProviderSet.builder(1, 1);
        rewardListeners.addCollectionProvider(RendererComponent.rewardListeners(moduleLocal));
        rewardListeners.addProvider(this.rewardListener);
        this.rewardListenerSet = rewardListeners.build();
        this.rewardEventsProvider = CachedProviders.cache(RewardEventSourceFactory.create(this.rewardListenerSet));

        // The session error listener reuses the event bus and store monitor, the same pair the
        // session click listener took.
        this.sessionErrorListener = CachedProviders.cache(SessionErrorListenerFactory.create(this.eventBus, this.storeProvider));
        this.monitorErrorListener = MonitorErrorListenerFactory.createProvider(this.monitorProvider,
                (ValueProvider) CallbackExecutors.provider());

        // Six single providers (error, SDK, render, fallback, session, monitor) and three
        // collections (base, SDK, render) give the counts 6 and 3.
        ProviderSetBuilder errorListeners = ProviderSet.builder(6, 3);
        errorListeners.addProvider(RendererComponent.errorListener(moduleLocal));
        errorListeners.addProvider(RendererComponent.sdkErrorListener(moduleLocal));
        errorListeners.addProvider(RendererComponent.renderErrorListener(moduleLocal));
        errorListeners.addCollectionProvider(RendererComponent.baseErrorListeners(moduleLocal));
        errorListeners.addCollectionProvider(RendererComponent.sdkErrorListeners(moduleLocal));
        errorListeners.addCollectionProvider(RendererComponent.renderErrorListeners(moduleLocal));
        errorListeners.addProvider(RendererComponent.fallbackErrorListener(moduleLocal));
        errorListeners.addProvider(this.sessionErrorListener);
        errorListeners.addProvider(this.monitorErrorListener);
        this.errorListenerSet = errorListeners.build();
        // The error event source is handed to the renderer and to both event bundles.
        this.errorEventsProvider = CachedProviders.cache(ErrorEventSourceFactory.create(this.errorListenerSet));

        // The impression relay is built from the impression event source and handed to the session
        // overlay listener, which links overlay handling to the impression pipeline.
        this.impressionRelayProvider = CachedProviders.cache(ImpressionRelayFactory.create(this.impressionEventsProvider));
        // Not passed through CachedProviders.cache, unlike the timed overlay listener next to it.
        this.sessionOverlayListener = SessionOverlayListenerFactory.create(this.eventBus, this.impressionRelayProvider);
        this.timedOverlayListener = CachedProviders.cache(TimedOverlayListenerFactory.create(this.clockProvider,
                RootComponent.backgroundExecutorProvider(parent)));

        ProviderSetBuilder overlayListeners = ProviderSet.builder(2, 1);
        overlayListeners.addCollectionProvider(RendererComponent.overlayListeners(moduleLocal));
        overlayListeners.addProvider(this.sessionOverlayListener);
        overlayListeners.addProvider(this.timedOverlayListener);
        this.overlaySet = overlayListeners.build();
        this.overlayEventsProvider = CachedProviders.cache(OverlayEventSourceFactory.create(this.overlaySet));

        // Ad choices have no local listeners. Only the renderer component's collection goes in,
        // hence the counts 0 and 1.
        ProviderSetBuilder adChoicesListeners = ProviderSet.builder(0, 1);
        adChoicesListeners.addCollectionProvider(RendererComponent.adChoicesListeners(moduleLocal));
        this.adChoicesSet = adChoicesListeners.build();
        this.adChoicesEventsProvider = CachedProviders.cache(AdChoicesEventSourceFactory.create(this.adChoicesSet));

        this.reportingVideoListener = CachedProviders.cache(ReportingVideoListenerFactory.create(this.eventReporterProvider,
                (ValueProvider) CallbackExecutors.provider(), this.eventRecorderProvider));

        // The video set holds only the reporting listener, so the builder counts are 1 and 0.
        ProviderSetBuilder videoListeners = ProviderSet.builder(1, 0);
        videoListeners.addProvider(this.reportingVideoListener);
        this.videoListenerSet = videoListeners.build();
        this.videoEventsProvider = CachedProviders.cache(VideoEventSourceFactory.create(this.videoListenerSet));

        this.timedMetadataListener = CachedProviders.cache(TimedMetadataListenerFactory.create(this.clockProvider,
                RootComponent.backgroundExecutorProvider(parent)));
        this.monitorMetadataListener = MonitorMetadataListenerFactory.create(this.monitorProvider,
                (ValueProvider) CallbackExecutors.provider());

        ProviderSetBuilder metadataListeners = ProviderSet.builder(2, 1);
        metadataListeners.addCollectionProvider(RendererComponent.metadataListeners(moduleLocal));
        metadataListeners.addProvider(this.timedMetadataListener);
        metadataListeners.addProvider(this.monitorMetadataListener);
        this.metadataListenerSet = metadataListeners.build();
        // Unlike the other event sources, this one is not wrapped in CachedProviders.cache. It is
        // not exposed by any accessor and is read only as the first input of the app event source.
        this.metadataEventsProvider = MetadataEventSourceFactory.create(this.metadataListenerSet);

        this.reportingAppEventListener = CachedProviders.cache(ReportingAppEventListenerFactory.create(this.eventReporterProvider,
                (ValueProvider) CallbackExecutors.provider(), this.eventRecorderProvider));

        // Kept in a local as well as the field so the next statement can pass the built set
        // directly.
        ProviderSetBuilder appEventBuilder = ProviderSet.builder(1, 0);
        appEventBuilder.addProvider(this.reportingAppEventListener);
        ProviderSet appEventListeners = appEventBuilder.build();
        this.appEventListenerSet = appEventListeners;
        // The app event source combines metadata events, the app event listener set and the
        // callback executor. The event bundles receive it in their last position.
        this.appEventsProvider = CachedProviders.cache(AppEventSourceFactory.create(this.metadataEventsProvider, appEventListeners,
                (ValueProvider) CallbackExecutors.provider()));

        // The user agent feeds the settings and the click, impression and video handlers.
        UserAgentProvider userAgentSource = UserAgentProvider.create(requestLocal);
        this.userAgentProvider = userAgentSource;
        this.settingsProvider = AdSettingsFactory.create(this.activityRegistry, userAgentSource,
                RendererComponent.settingsConfigProvider(moduleLocal));
        // The renderer is not cached. It gathers request params, registry, click events, error
        // events, renderer config, settings and the clock, and reaches callers only through the
        // presenter.
        this.rendererProvider = AdRendererFactory.create(this.adRequestParamsProvider, this.activityRegistry,
                this.sharedPreferencesProvider, this.errorEventsProvider, RendererComponent.rendererConfigProvider(moduleLocal),
                this.settingsProvider, this.clockProvider);
        // The configuration is read from the response holder and feeds the render request, loader,
        // request client and store client.
        AdConfigurationProvider configurationSource = new AdConfigurationProvider(configLocal);
        this.configurationProvider = configurationSource;
        this.renderRequestProvider = CachedProviders.cache(new RenderRequestProvider(configurationSource,
                RootComponent.timeProvider(parent)));
        this.cacheTrackingListeners = CachedProviders.cache(CacheTrackingListenersFactory.create(this.cacheProvider,
                (ValueProvider) CallbackExecutors.provider(), this.requestJsonProvider));

        // Tracking combines the renderer component's collection with the cache collection, with no
        // single entries, hence 0 and 2.
        ProviderSetBuilder trackingListeners = ProviderSet.builder(0, 2);
        trackingListeners.addCollectionProvider(RendererComponent.trackingListeners(moduleLocal));
        trackingListeners.addCollectionProvider(this.cacheTrackingListeners);
        this.trackingListenerSet = trackingListeners.build();

        // This tracking source carries the listener set and goes to the loader. The default
        // tracking source built later has no listeners and serves only the queue monitor.
        this.trackingEventsProvider = CachedProviders.cache(TrackingEventSourceFactory.create(
                RendererComponent.applicationProvider(moduleLocal), this.trackingListenerSet, this.activityRegistry));

        // The loader needs sixteen providers. The load, lifecycle, cache, render request and
        // tracking sources must all exist before this line, which is why it comes after every one
        // of those sets.
        this.loaderProvider = CachedProviders.cache(new AdLoaderProvider(
                RendererComponent.applicationProvider(moduleLocal),
                RendererComponent.adFormatProvider(moduleLocal),
                this.responseJsonProvider,
                this.configurationProvider,
                this.nativeAdAssetsProvider,
                RootComponent.mainHandlerProvider(parent),
                this.loadEventsProvider,
                this.lifecycleEventsProvider,
                this.activityRegistry,
                RootComponent.dispatcherConfigProvider(parent),
                RendererComponent.adSizeProvider(moduleLocal),
                this.cacheProvider,
                this.renderRequestProvider,
                RootComponent.timeProvider(parent),
                this.trackingEventsProvider,
                RootComponent.flagsProvider(parent)));
        // The loaded ad pairs the response holder with the loader, is not cached, and is read by
        // the request client and the presenter.
        this.loadedAdProvider = new LoadedAdProvider(configLocal, this.loaderProvider);

        // A second dispatcher dedicated to the ad queue, built from the parent's dispatcher config
        // and DispatcherDefaults.
        this.backgroundDispatcherProvider = CachedProviders.cache(new BackgroundDispatcherProvider(
                RootComponent.dispatcherConfigProvider(parent), DispatcherDefaults.provider()));
        this.queueProvider = CachedProviders.cache(new AdQueueProvider(this.backgroundDispatcherProvider,
                RootComponent.backgroundExecutorProvider(parent), RendererComponent.applicationProvider(moduleLocal),
                RootComponent.timeProvider(parent)));

        // The request client and store client share the request handler and configuration. Only
        // the request client also gets the queue and the loaded ad.
        this.requestClient = new RequestClientProvider(RendererComponent.requestHandlerProvider(moduleLocal),
                this.configurationProvider, this.queueProvider, this.loadedAdProvider);
        this.storeClient = new StoreClientProvider(RendererComponent.requestHandlerProvider(moduleLocal), this.configurationProvider);

        // The audio config derives from the native ad assets without caching. The processor built
        // from it is cached and shared by the assets implementation and the presenter.
        this.audioConfig = AudioConfigFactory.create(this.nativeAdAssetsProvider);
        this.configuredProcessor = CachedProviders.cache(ConfiguredProcessorFactory.create(this.audioConfig));

        // The assets implementation pulls in both clients and both executors, and is then used by
        // the asset handler and the presenter.
        this.nativeAdAssetsImplProvider = NativeAdAssetsImplFactory.create(RendererComponent.assetConfigProvider(moduleLocal),
                RendererComponent.adSizeProvider(moduleLocal),
                this.httpClientFactory,
                this.nativeAdAssetsProvider,
                this.requestClient,
                this.storeClient,
                RootComponent.backgroundExecutorProvider(parent), (ValueProvider) CallbackExecutors.provider(),
                this.configuredProcessor);

        // The presenter depends on the handlers below, so it is bound through a delegate first.
        DelegatingProvider<AdPresenter> presenterSource = new DelegatingProvider<>();
        // Assigned to the field before any handler is built, so every handler receives this same
        // delegating object.
        this.presenterProvider = presenterSource;

        // The click handler takes the local presenterSource while the other handlers take the
        // field. Both refer to the same DelegatingProvider.
        this.clickHandlerProvider = CachedProviders.cache(ClickHandlerFactory.create(this.userAgentProvider, presenterSource,
                this.nativeAdAssetsProvider));
        this.impressionHandlerProvider = CachedProviders.cache(ImpressionHandlerFactory.create(this.userAgentProvider,
                this.presenterProvider, this.nativeAdAssetsProvider));
        this.videoHandlerProvider = CachedProviders.cache(VideoHandlerFactory.create(this.userAgentProvider,
                this.presenterProvider, this.nativeAdAssetsProvider));
        this.closeHandlerProvider = CachedProviders.cache(CloseHandlerFactory.create(this.presenterProvider,
                this.nativeAdAssetsProvider));
        this.assetHandlerProvider = CachedProviders.cache(AssetHandlerFactory.create(RendererComponent.contextProvider(moduleLocal),
                this.nativeAdAssetsProvider, this.nativeAdAssetsImplProvider, this.presenterProvider));
        // Layout info is built from the environment, context and ad size, is not cached, and is
        // read only by the presenter.
        this.layoutInfoProvider = LayoutInfoFactory.create(envLocal, RendererComponent.contextProvider(moduleLocal),
                RendererComponent.adSizeProvider(moduleLocal));

        // The presenter's real factory is set only here, after all five handlers and the layout
        // info exist. Any get() on presenterProvider depends on this delegate, so the statement
        // must stay after the handler construction.
        DelegatingProvider.setDelegate(this.presenterProvider, CachedProviders.cache(AdPresenterFactory.create(
                this.rendererProvider, RootComponent.backgroundExecutorProvider(parent), this.nativeAdAssetsProvider,
                this.loadedAdProvider, this.nativeAdAssetsImplProvider, this.httpClientFactory,
                RendererComponent.adFormatProvider(moduleLocal), this.clickHandlerProvider, this.impressionHandlerProvider,
                this.videoHandlerProvider, this.closeHandlerProvider, this.assetHandlerProvider, this.layoutInfoProvider,
                RootComponent.mainHandlerProvider(parent), RootComponent.dispatcherConfigProvider(parent),
                RendererComponent.contextProvider(moduleLocal), this.configuredProcessor, this.viewabilityTrackerProvider)));

        // The event dispatcher gathers lifecycle, impression and overlay events, the renderer
        // component's event config and metrics source, the registry and the request info.
        this.eventDispatcherProvider = CachedProviders.cache(new EventDispatcherProvider(this.lifecycleEventsProvider,
                this.impressionEventsProvider, RendererComponent.eventConfigProvider(moduleLocal), this.overlayEventsProvider,
                RendererComponent.metricsEventSourceProvider(moduleLocal), this.activityRegistry, this.adRequestInfoProvider));

        // This tracking source takes only the application and the registry, with no listener set,
        // so it is separate from trackingEventsProvider.
        this.defaultTrackingEventsProvider = CachedProviders.cache(new DefaultTrackingEventSourceProvider(
                RendererComponent.applicationProvider(moduleLocal), this.activityRegistry));

        // The queue monitor shares the queue provider with the request client, so both see the
        // same queue.
        this.queueMonitorProvider = CachedProviders.cache(new QueueMonitorProvider(RootComponent.backgroundExecutorProvider(parent),
                this.queueProvider, this.defaultTrackingEventsProvider));
    }

    /**
     * Returns the click event source that was built from the merged click set during construction.
     */
    @Override
    public final AdClickEventSource clickEvents() {
        return this.sharedPreferencesProvider.get();
    }

    @Override
    public final ImpressionEventSource impressionEvents() {
        return this.impressionEventsProvider.get();
    }

    /**
     * Builds a new binder on each call. It reads the view context, assets and configuration
     * through static provide methods on the stored module, environment and holder rather than
     * through this component's provider fields. The asset handler is passed through
     * CachedProviders.lazy.
     */
    @Override
    public final AdViewBinder viewBinder() {
        return new AdViewBinder(ContextModule.provide(RendererComponent.viewContextProvider(this.appModule)),
                NativeAdAssetsProvider.provide(this.environment),
                AdConfigurationProvider.provide(this.configProvider),
                CachedProviders.lazy(this.assetHandlerProvider));
    }

    @Override
    public final AdPresenter presenter() {
        return this.presenterProvider.get();
    }

    @Override
    public final LifecycleEventSource lifecycleEvents() {
        return this.lifecycleEventsProvider.get();
    }

    @Override
    public final LoadEventSource loadEvents() {
        return this.loadEventsProvider.get();
    }

    /**
     * Assembles nine sources in a fixed order: lifecycle, load, impression, error, metrics,
     * overlay, ad choices, video, app events. The metrics source is fetched from the renderer
     * component on each call, since this component has no field for it.
     */
    @Override
    public final RenderedAdEvents renderedAdEvents() {
        return new RenderedAdEvents(lifecycleEventsProvider.get(), loadEventsProvider.get(), impressionEventsProvider.get(),
                errorEventsProvider.get(), (AdMetricsEventSource) RendererComponent.metricsEventSourceProvider(this.appModule).get(),
                overlayEventsProvider.get(), adChoicesEventsProvider.get(), videoEventsProvider.get(), appEventsProvider.get());
    }

    /**
     * Passes the same nine sources in the same order as renderedAdEvents() and differs only in the
     * type constructed. Any change to the argument order must be made in both places.
     */
    @Override
    public final LoadedAdEvents loadedAdEvents() {
        return new LoadedAdEvents(lifecycleEventsProvider.get(), loadEventsProvider.get(), impressionEventsProvider.get(),
                errorEventsProvider.get(), (AdMetricsEventSource) RendererComponent.metricsEventSourceProvider(this.appModule).get(),
                overlayEventsProvider.get(), adChoicesEventsProvider.get(), videoEventsProvider.get(), appEventsProvider.get());
    }

    @Override
    public final EventDispatcher eventDispatcher() {
        return this.eventDispatcherProvider.get();
    }

    @Override
    public final QueueMonitor queueMonitor() {
        return this.queueMonitorProvider.get();
    }

    @Override
    public final RewardEventSource rewardEvents() {
        return this.rewardEventsProvider.get();
    }

    /**
     * The token is not used. This constructor only forwards the other four arguments to the main
     * constructor.
     */
    public AppComponent(RendererComponent moduleLocal, AdLoadRequest requestLocal, RenderEnvironment envLocal,
            AdResponseHolder configLocal, ConstructorToken token) {
        this(moduleLocal, requestLocal, envLocal, configLocal);
    }
}
