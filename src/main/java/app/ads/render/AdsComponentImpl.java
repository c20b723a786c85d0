/*
 * Assembles the object graph that one ad load request needs, from the request, its host and the
 * module's app-wide providers. The constructor creates a provider for each collaborator. It merges
 * module-wide and request-specific listeners into one set per listener type, and each set feeds a
 * single emitter or tracker. Every provider field is assigned by the end of the constructor. The
 * accessors then call get() on those providers. The create methods build a new engine or loader
 * from the same providers on each call.
 */
package app.ads.render;

import android.content.Context;
import android.view.View;

import app.ads.sdk.internal.client.cache.CacheEventListener;
import app.ads.sdk.internal.client.events.NativeAdHolder;
import app.ads.sdk.internal.client.events.listener.RequestEventListener;

import com.google.android.gms.internal.ads.zzdxg;

import java.util.Set;

import org.json.JSONObject;

public final class AdsComponentImpl extends AdsComponent {
    /**
     * Supplies the context, environment and host-environment providers, the module-wide listener
     * providers and collections merged into the sets below, the storage, reporting and monitor
     * sources, and, through its appComponent field, the app-wide executors, clock, flags and
     * configs.
     */
    public final AdsComponent4 module;
    /**
     * One registry instance is handed to three factories: the session core listener, the session
     * tracking listener and the collector request listener.
     */
    public final SessionRegistry eventBus = new SessionRegistry();
    /**
     * Passed only to the slot core listener's factory.
     */
    public final ListenerRegistry listenerRegistry = new ListenerRegistry();
    /**
     * Source of the ad config, placement info, ad source and request id. The constructor wraps it
     * in providers, and createAdLoader reads from it again on every call.
     */
    public final AdLoadRequest adRequest;
    /**
     * Host side of the component. It feeds the host config, host view and host web view providers
     * and many listener factories, and createAdLoader reads its host config directly.
     */
    public final AdComponentHost adConfig;
    /**
     * Handed only to the native ad holder factory.
     */
    public final CacheStore taskQueue;
    /**
     * Handed only to the task runner factory, whose runner then reaches the native ad holder and
     * the view-ready handler.
     */
    public final TaskQueue dispatcher;
    public InstanceProvider<AdConfig> adConfigProvider;
    /**
     * Assigned inside the core-listener setup and read again for the session tracking listener, so
     * both listeners are given this same provider.
     */
    public InstanceProvider sessionTrackerProvider;
    public InstanceProvider<ListenerEntry<CoreEventListener>> sessionCoreListenerProvider;
    public InstanceProvider<NetworkInfo> networkInfoProvider;
    public InstanceProvider<JSONObject> adJsonProvider;
    public InstanceProvider<AppInfo> appInfoProvider;
    public InstanceProvider<AdManager> adManagerProvider;
    public InstanceProvider<ActivityMonitor> activityMonitorProvider;
    public InstanceProvider<AdSession> adSessionProvider;
    public InstanceProvider<Set<ListenerEntry<CoreEventListener>>> sessionCoreListenersProvider;
    public InstanceProvider<HostConfig> hostConfigProvider;
    public InstanceProvider<AdSlot> adSlotProvider;
    public InstanceProvider<ListenerEntry<CoreEventListener>> slotCoreListenerProvider;
    public InstanceProvider<Set<ListenerEntry<CoreEventListener>>> coreListenersProvider;
    public InstanceProvider<CoreEventEmitter> coreEventEmitterProvider;
    public InstanceProvider<AdsEventFactory> adsEventFactoryProvider;
    public InstanceProvider<ListenerEntry<ViewEventListener>> adsEventViewListenerProvider;
    public InstanceProvider<PlacementInfo> placementInfoProvider;
    public InstanceProvider<AdSource> adSourceProvider;
    public InstanceProvider<AdTargeting> adTargetingProvider;
    public InstanceProvider<View> hostViewProvider;
    public InstanceProvider<AdFactory> adFactoryProvider;
    public InstanceProvider<ListenerEntry<ViewEventListener>> adFactoryViewListenerProvider;
    public InstanceProvider<BannerFactory> bannerFactoryProvider;
    public InstanceProvider<NativeAdFactory> nativeAdFactoryProvider;
    public InstanceProvider<ListenerEntry<ViewabilityListener>> bannerViewabilityListenerProvider;
    public InstanceProvider<ListenerEntry<ViewabilityListener>> adsEventViewabilityListenerProvider;
    public InstanceProvider<ListenerEntry<LoadListener>> adsEventLoadListenerProvider;
    public InstanceProvider<Set<ListenerEntry<LoadListener>>> loadListenersProvider;
    public InstanceProvider<LoadEmitter> loadEmitterProvider;
    public InstanceProvider<ListenerEntry<ViewabilityListener>> loadViewabilityListenerProvider;
    public InstanceProvider<ListenerEntry<ViewabilityListener>> adFactoryViewabilityListenerProvider;
    public InstanceProvider<Set<ListenerEntry<ViewabilityListener>>> sessionViewabilityListenersProvider;
    public InstanceProvider<Set<ListenerEntry<ViewabilityListener>>> viewabilityListenersProvider;
    /**
     * Built over the merged viewability listener set from nine sources. The event recorder also
     * takes it.
     */
    public InstanceProvider<ViewabilityTracker> viewabilityTracker;
    public InstanceProvider<EventRecorder> adEventRecorder;
    public InstanceProvider<Set<ListenerEntry<ViewEventListener>>> recorderViewListenersProvider;
    public InstanceProvider<AdViewSignals> adViewSignalsProvider;
    public InstanceProvider<View> hostWebViewProvider;
    public InstanceProvider<WebViewFactory> adWebViewFactory;
    public InstanceProvider<ListenerEntry<ViewEventListener>> webViewViewListenerProvider;
    public InstanceProvider<Set<ListenerEntry<ViewEventListener>>> viewListenersProvider;
    /**
     * Provider of the ViewEventEmitter that getViewRegistry returns. The collector, the view-ready
     * handler and both engines also receive it.
     */
    public InstanceProvider<ViewEventEmitter> adUrlProvider;
    public InstanceProvider<ListenerEntry<RegistryEventListener>> bannerRegistryListenerProvider;
    public InstanceProvider<ListenerEntry<RegistryEventListener>> adsEventRegistryListenerProvider;
    public InstanceProvider<ListenerEntry<RegistryEventListener>> adFactoryRegistryListenerProvider;
    public InstanceProvider<Set<ListenerEntry<RegistryEventListener>>> registryListenersProvider;
    /**
     * Provider of the RegistryEventEmitter that getAdsRegistry returns. It is also passed to the
     * view-ready handler and both engines.
     */
    public InstanceProvider<RegistryEventEmitter> adMetricsProvider;
    public InstanceProvider<BidProvider> adBidProvider;
    public InstanceProvider<ListenerEntry<PlacementListener>> bidPlacementListenerProvider;
    public InstanceProvider<Set<ListenerEntry<PlacementListener>>> placementListenersProvider;
    public InstanceProvider<PlacementEmitter> adPlacementProvider;
    public InstanceProvider<ListenerEntry<TrackingListener>> sessionTrackingListenerProvider;
    public InstanceProvider<ListenerEntry<TrackingListener>> adFactoryTrackingListenerProvider;
    public InstanceProvider<AdRenderer> adRendererProvider;
    public InstanceProvider<ListenerEntry<TrackingListener>> rendererTrackingListenerProvider;
    public InstanceProvider<ListenerEntry<TrackingListener>> hostTrackingListenerProvider;
    public InstanceProvider<Set<ListenerEntry<TrackingListener>>> trackingListenersProvider;
    public InstanceProvider<TrackingEmitter> adsTracker;
    public InstanceProvider<AdsCollector> adsCollector;
    public InstanceProvider<ListenerEntry<RequestEventListener>> collectorRequestListenerProvider;
    public InstanceProvider<ListenerEntry<RequestEventListener>> adsEventRequestListenerProvider;
    public InstanceProvider<Set<ListenerEntry<RequestEventListener>>> sessionRequestListenersProvider;
    public InstanceProvider<ListenerEntry<RequestEventListener>> rendererRequestListenerProvider;
    public InstanceProvider<Set<ListenerEntry<RequestEventListener>>> requestListenersProvider;
    /**
     * Provider of the RequestEventEmitter that getAdRequestFactory returns. The settings, the
     * view-ready handler and both engines also take it.
     */
    public InstanceProvider<RequestEventEmitter> adRequestFactory;
    public InstanceProvider<Set<ListenerEntry<CacheEventListener>>> cacheListenersProvider;
    public InstanceProvider<CacheEventEmitter> cacheEventEmitterProvider;
    public InstanceProvider<ListenerEntry<FormatListener>> bannerFormatListenerProvider;
    public InstanceProvider<Set<ListenerEntry<FormatListener>>> recorderFormatListenersProvider;
    public InstanceProvider<Set<ListenerEntry<FormatListener>>> formatListenersProvider;
    public InstanceProvider<FormatEmitter> adsStorage;
    public InstanceProvider<ListenerEntry<StorageListener>> adsEventStorageListenerProvider;
    public InstanceProvider<ListenerEntry<StorageListener>> adFactoryStorageListenerProvider;
    public InstanceProvider<Set<ListenerEntry<StorageListener>>> recorderStorageListenersProvider;
    public InstanceProvider<Set<ListenerEntry<StorageListener>>> storageListenersProvider;
    public InstanceProvider<StorageEmitter> storageEmitterProvider;
    public InstanceProvider<ListenerEntry<TaskListener>> bannerTaskListenerProvider;
    public InstanceProvider<Set<ListenerEntry<TaskListener>>> taskListenersProvider;
    /**
     * Built from the storage emitter and the task listener set. Both engines and every ad loader
     * receive its instance.
     */
    public InstanceProvider<MetricsEmitter> adMetricsEmitter;
    public InstanceProvider<RetryPolicy> retryPolicyProvider;
    public InstanceProvider<Set<ListenerEntry<RetryListener>>> retryPolicyListenersProvider;
    public InstanceProvider<Set<ListenerEntry<RetryListener>>> retryListenersProvider;
    public InstanceProvider<RetryEmitter> retryEmitterProvider;
    public InstanceProvider<AdsSettings> adSettingsProvider;
    public InstanceProvider<Set<ListenerEntry<SchedulerListener>>> sessionSchedulerListenersProvider;
    public InstanceProvider<Set<ListenerEntry<SchedulerListener>>> schedulerListenersProvider;
    public InstanceProvider<SchedulerEmitter> schedulerEmitterProvider;
    public InstanceProvider<TaskRunner> adTaskRunner;
    public InstanceProvider<NativeAdHolder> adNativeAdProvider;
    public InstanceProvider<ListenerEntry<FeatureListener>> hostFeatureListenerProvider;
    public InstanceProvider<Set<ListenerEntry<FeatureListener>>> featureListenersProvider;
    public InstanceProvider<FeatureEmitter> featureEmitterProvider;
    public InstanceProvider<ViewReadyHandler> viewReadyHandlerProvider;

    // Wires the providers of this request's object graph; the set builders take (individual, collection) counts.
    public AdsComponentImpl(AdsComponent4 module, AdLoadRequest adRequest, AdComponentHost adConfig) {
        this.module = module;
        this.adRequest = adRequest;
        this.adConfig = adConfig;
        // Both stores are created once per component and passed on as plain objects rather than
        // through a provider.
        taskQueue = new CacheStore();
        dispatcher = new TaskQueue();
        // Every later provider that needs the ad config reads it through this one request-derived
        // provider.
        adConfigProvider = AdConfigModule.create(adRequest);
        // The tracker provider is assigned inside this call. The session tracking listener built
        // further down reads that field, and Java would pass null there if the two steps swapped
        // places.
        sessionCoreListenerProvider = SingletonProvider.of(CoreListenerEntryFactory.create(eventBus,
                sessionTrackerProvider = SingletonProvider.of(SessionTrackerFactory.create(AdsComponent4.contextProvider(module),
                        adConfigProvider, AppComponent.trackerSettingsProvider(module.appComponent)))));
        networkInfoProvider = SingletonProvider.of(NetworkInfoFactory.create(AppComponent.connectivityProvider(module.appComponent)));
        adJsonProvider = SingletonProvider.of(AdJsonFactory.create(adConfigProvider));
        appInfoProvider = SingletonProvider.of(AppInfoFactory.create(adConfigProvider,
                AppComponent.packageInfoProvider(module.appComponent), adJsonProvider, TimeSourceFactory.create()));
        adManagerProvider = SingletonProvider.of(AdManagerFactory.create(AdsComponent4.environmentProvider(module), appInfoProvider));
        activityMonitorProvider = SingletonProvider.of(ActivityMonitorFactory.create(appInfoProvider, networkInfoProvider,
                (InstanceProvider) SerialExecutorFactory.create()));
        // adSessionProvider is assigned inside this expression. The viewability, request and
        // scheduler listener sets and the view-ready handler read it afterwards, so they must stay
        // below this step.
        sessionCoreListenersProvider = SingletonProvider.of(CoreListenerSetFactory.create(
                adSessionProvider = SingletonProvider.of(AdSessionFactory.create(networkInfoProvider, adManagerProvider,
                        AppComponent.mainExecutorProvider(module.appComponent), activityMonitorProvider,
                        AppComponent.sessionConfigProvider(module.appComponent))),
                (InstanceProvider) DefaultExecutorFactory.create(), adJsonProvider));
        // The host config and ad slot providers are assigned inline here. The renderer later reads
        // hostConfigProvider, so this step must come first.
        slotCoreListenerProvider = SlotListenerEntryFactory.create(listenerRegistry,
                adSlotProvider = AdSlotFactory.create(hostConfigProvider = HostConfigFactory.create(adConfig)));
        // The counts match the add calls below: two single providers (session and slot listener)
        // and three collections (global, module and session). Keep the pair in step when adding a
        // source.
        ProviderSetBuilder coreListenersBuilder = ProviderSet.builder(2, 3);
        coreListenersBuilder.addCollectionProvider(AdsComponent4.globalCoreListenersProvider(module));
        coreListenersBuilder.addCollectionProvider(AdsComponent4.moduleCoreListenersProvider(module));
        coreListenersBuilder.addProvider(sessionCoreListenerProvider);
        coreListenersBuilder.addCollectionProvider(sessionCoreListenersProvider);
        coreListenersBuilder.addProvider(slotCoreListenerProvider);
        // The merged set's field is assigned inside the emitter call. The retry policy, the
        // view-ready handler, getAdsCoreComponent and each loader's request context all use this
        // emitter.
        coreEventEmitterProvider = SingletonProvider.of(CoreEventEmitterFactory.create(coreListenersProvider = coreListenersBuilder.build()));
        // adsEventFactoryProvider is created inline here. It is reused by the viewability, load,
        // registry, request and storage listeners and by createAdLoader, so every one of them gets
        // the same provider object.
        adsEventViewListenerProvider = SingletonProvider.of(AdsEventViewListenerFactory.create(
                adsEventFactoryProvider = SingletonProvider.of(AdsEventFactoryModule.create()),
                AppComponent.mainExecutorProvider(module.appComponent)));
        placementInfoProvider = PlacementInfoModule.create(adRequest);
        adSourceProvider = AdSourceModule.create(adRequest);
        // Combines clock, flags, ad config and ad source. The ad factory below takes this
        // provider, so it must already be assigned when that factory is built.
        adTargetingProvider = SingletonProvider.of(AdTargetingFactory.create(AppComponent.clockProvider(module.appComponent),
                AppComponent.flagsProvider(module.appComponent), adConfigProvider, adSourceProvider));
        hostViewProvider = HostViewModule.create(adConfig);
        // The ad factory provider is assigned inline. The viewability, registry, tracking and
        // storage listeners built later read this field, so none of them may move above this line.
        adFactoryViewListenerProvider = AdFactoryViewListenerFactory.create(adFactoryProvider = SingletonProvider.of(AdFactoryModule.create(
                AdsComponent4.environmentProvider(module), (InstanceProvider) DefaultExecutorFactory.create(),
                AppComponent.workerExecutorProvider(module.appComponent), placementInfoProvider, adConfigProvider,
                AdsComponent4.adFactorySettingsProvider(module), adTargetingProvider, hostViewProvider,
                AppComponent.webViewCacheProvider(module.appComponent), AdsComponent4.adFactoryOptionsProvider(module),
                AppComponent.adFactoryConfigProvider(module.appComponent))), (InstanceProvider) DefaultExecutorFactory.create());
        // The banner and native factories share the banner config, placement info, ad config and
        // clock. The banner viewability, registry, format and task listeners each take both
        // factories.
        bannerFactoryProvider = SingletonProvider.of(BannerFactoryModule.create(AdsComponent4.environmentProvider(module),
                AppComponent.bannerConfigProvider(module.appComponent), AppComponent.requestHandlerProvider(module.appComponent),
                placementInfoProvider, adConfigProvider, AppComponent.clockProvider(module.appComponent)));
        nativeAdFactoryProvider = SingletonProvider.of(NativeAdFactoryModule.create(AdsComponent4.environmentProvider(module),
                AppComponent.bannerConfigProvider(module.appComponent), placementInfoProvider, adConfigProvider,
                AppComponent.clockProvider(module.appComponent), AppComponent.nativeConfigProvider(module.appComponent),
                AdsComponent4.nativeAdOptionsProvider(module)));
        bannerViewabilityListenerProvider = SingletonProvider.of(BannerViewabilityListenerFactory.create(bannerFactoryProvider,
                (InstanceProvider) DefaultExecutorFactory.create(), nativeAdFactoryProvider));
        adsEventViewabilityListenerProvider = SingletonProvider.of(AdsEventViewabilityListenerFactory.create(adsEventFactoryProvider,
                AppComponent.mainExecutorProvider(module.appComponent)));
        adsEventLoadListenerProvider = SingletonProvider.of(AdsEventLoadListenerFactory.create(adsEventFactoryProvider,
                AppComponent.mainExecutorProvider(module.appComponent)));
        // (1,1): the global load listener collection plus the ads event load listener.
        ProviderSetBuilder loadListenersBuilder = ProviderSet.builder(1, 1);
        loadListenersBuilder.addCollectionProvider(AdsComponent4.globalLoadListenersProvider(module));
        loadListenersBuilder.addProvider(adsEventLoadListenerProvider);
        // The load listener set and load emitter fields are assigned inline. In this code the load
        // emitter is passed only to this viewability listener's factory.
        loadViewabilityListenerProvider = LoadViewabilityListenerFactory.create(loadEmitterProvider = SingletonProvider.of(
                LoadEmitterFactory.create(loadListenersProvider = loadListenersBuilder.build(), adConfigProvider)),
                (InstanceProvider) DefaultExecutorFactory.create());
        adFactoryViewabilityListenerProvider = AdFactoryViewabilityListenerFactory.create(adFactoryProvider,
                (InstanceProvider) DefaultExecutorFactory.create());
        sessionViewabilityListenersProvider = SingletonProvider.of(ViewabilityListenerSetFactory.create(adSessionProvider,
                (InstanceProvider) DefaultExecutorFactory.create(), adJsonProvider));
        // (6,3): six singles (module, global, banner, ads event, load and ad factory) and three
        // collections (global, module and session).
        ProviderSetBuilder viewabilityListenersBuilder = ProviderSet.builder(6, 3);
        viewabilityListenersBuilder.addProvider(AdsComponent4.moduleViewabilityListenerProvider(module));
        viewabilityListenersBuilder.addProvider(AdsComponent4.globalViewabilityListenerProvider(module));
        viewabilityListenersBuilder.addCollectionProvider(AdsComponent4.globalViewabilityListenersProvider(module));
        viewabilityListenersBuilder.addCollectionProvider(AdsComponent4.moduleViewabilityListenersProvider(module));
        viewabilityListenersBuilder.addProvider(bannerViewabilityListenerProvider);
        viewabilityListenersBuilder.addProvider(adsEventViewabilityListenerProvider);
        viewabilityListenersBuilder.addProvider(loadViewabilityListenerProvider);
        viewabilityListenersBuilder.addProvider(adFactoryViewabilityListenerProvider);
        viewabilityListenersBuilder.addCollectionProvider(sessionViewabilityListenersProvider);
        // Nested build order is viewability set, tracker, event recorder, then the recorder's view
        // listener set. The recorder is reused further down for the format and storage listener
        // sets.
        recorderViewListenersProvider = RecorderViewListenerSetFactory.create(adConfig,
                adEventRecorder = SingletonProvider.of(EventRecorderFactory.create(viewabilityTracker = SingletonProvider.of(
                        ViewabilityTrackerFactory.create(viewabilityListenersProvider = viewabilityListenersBuilder.build())),
                        adConfigProvider, AppComponent.workerExecutorProvider(module.appComponent),
                        (InstanceProvider) DefaultExecutorFactory.create())));
        adViewSignalsProvider = AdViewSignalsFactory.create(adConfig, AdsComponent4.environmentProvider(module),
                AdsComponent4.hostEnvironmentProvider(module));
        hostWebViewProvider = HostWebViewModule.create(adConfig);
        // The web view factory is built from view signals, environment, web view settings, the
        // host web view and new web view options. createAdLoader later wraps its instance as one
        // of the loader's ad views.
        webViewViewListenerProvider = WebViewViewListenerFactory.create(adConfig,
                adWebViewFactory = SingletonProvider.of(WebViewFactoryModule.create(adViewSignalsProvider,
                        AdsComponent4.environmentProvider(module), AppComponent.webViewSettingsProvider(module.appComponent),
                        hostWebViewProvider, WebViewOptionsFactory.create())), (InstanceProvider) DefaultExecutorFactory.create());
        // (5,3): five singles (module, global, ads event, ad factory and web view) and three
        // collections (global, module and recorder).
        ProviderSetBuilder viewListenersBuilder = ProviderSet.builder(5, 3);
        viewListenersBuilder.addProvider(AdsComponent4.moduleViewListenerProvider(module));
        viewListenersBuilder.addCollectionProvider(AdsComponent4.globalViewListenersProvider(module));
        viewListenersBuilder.addCollectionProvider(AdsComponent4.moduleViewListenersProvider(module));
        viewListenersBuilder.addProvider(AdsComponent4.globalViewListenerProvider(module));
        viewListenersBuilder.addProvider(adsEventViewListenerProvider);
        viewListenersBuilder.addProvider(adFactoryViewListenerProvider);
        viewListenersBuilder.addCollectionProvider(recorderViewListenersProvider);
        viewListenersBuilder.addProvider(webViewViewListenerProvider);
        adUrlProvider = SingletonProvider.of(ViewEventEmitterFactory.create(viewListenersProvider = viewListenersBuilder.build()));
        bannerRegistryListenerProvider = SingletonProvider.of(BannerRegistryListenerFactory.create(bannerFactoryProvider,
                (InstanceProvider) DefaultExecutorFactory.create(), nativeAdFactoryProvider));
        adsEventRegistryListenerProvider = SingletonProvider.of(AdsEventRegistryListenerFactory.create(adsEventFactoryProvider,
                AppComponent.mainExecutorProvider(module.appComponent)));
        adFactoryRegistryListenerProvider = AdFactoryRegistryListenerFactory.create(adFactoryProvider,
                (InstanceProvider) DefaultExecutorFactory.create());
        // (5,2): module, global, banner, ads event and ad factory singles, plus global and module
        // collections.
        ProviderSetBuilder registryListenersBuilder = ProviderSet.builder(5, 2);
        registryListenersBuilder.addProvider(AdsComponent4.moduleRegistryListenerProvider(module));
        registryListenersBuilder.addProvider(AdsComponent4.globalRegistryListenerProvider(module));
        registryListenersBuilder.addCollectionProvider(AdsComponent4.globalRegistryListenersProvider(module));
        registryListenersBuilder.addCollectionProvider(AdsComponent4.moduleRegistryListenersProvider(module));
        registryListenersBuilder.addProvider(bannerRegistryListenerProvider);
        registryListenersBuilder.addProvider(adsEventRegistryListenerProvider);
        registryListenersBuilder.addProvider(adFactoryRegistryListenerProvider);
        adMetricsProvider = SingletonProvider.of(RegistryEventEmitterFactory.create(registryListenersProvider = registryListenersBuilder.build()));
        // The bid provider is created inline. In this code it is reached only through this
        // placement listener.
        bidPlacementListenerProvider = BidPlacementListenerFactory.create(adBidProvider = SingletonProvider.of(
                BidProviderFactory.create(adConfigProvider, AppComponent.flagsProvider(module.appComponent))),
                (InstanceProvider) DefaultExecutorFactory.create());
        // (1,1): the global placement collection and the bid listener.
        ProviderSetBuilder placementListenersBuilder = ProviderSet.builder(1, 1);
        placementListenersBuilder.addCollectionProvider(AdsComponent4.globalPlacementListenersProvider(module));
        placementListenersBuilder.addProvider(bidPlacementListenerProvider);
        adPlacementProvider = SingletonProvider.of(PlacementEmitterFactory.create(placementListenersProvider = placementListenersBuilder.build()));
        // Reads the tracker provider that was set during the core listener setup, together with
        // the shared session registry.
        sessionTrackingListenerProvider = SingletonProvider.of(SessionTrackingListenerFactory.create(eventBus, sessionTrackerProvider));
        adFactoryTrackingListenerProvider = AdFactoryTrackingListenerFactory.create(adFactoryProvider,
                (InstanceProvider) DefaultExecutorFactory.create());
        // The renderer is assigned inline and reused below by the renderer request listener.
        rendererTrackingListenerProvider = RendererTrackingListenerFactory.create(adConfig,
                adRendererProvider = SingletonProvider.of(AdRendererFactory.create(AdsComponent4.environmentProvider(module),
                        hostConfigProvider, adConfigProvider, AppComponent.packageInfoProvider(module.appComponent),
                        WebViewOptionsFactory.create())));
        hostTrackingListenerProvider = HostTrackingListenerFactory.create(adConfig, AdsComponent4.contextProvider(module),
                AppComponent.packageInfoProvider(module.appComponent), adConfigProvider, AdsComponent4.hostEnvironmentProvider(module));
        // (8,3): module, global, app and request singles plus session, ad factory, renderer and
        // host listeners, and module, global and app collections.
        ProviderSetBuilder trackingListenersBuilder = ProviderSet.builder(8, 3);
        trackingListenersBuilder.addProvider(AdsComponent4.moduleTrackingListenerProvider(module));
        trackingListenersBuilder.addProvider(AdsComponent4.globalTrackingListenerProvider(module));
        trackingListenersBuilder.addProvider(AdsComponent4.appTrackingListenerProvider(module));
        trackingListenersBuilder.addCollectionProvider(AdsComponent4.moduleTrackingListenersProvider(module));
        trackingListenersBuilder.addCollectionProvider(AdsComponent4.globalTrackingListenersProvider(module));
        trackingListenersBuilder.addCollectionProvider(AdsComponent4.appTrackingListenersProvider(module));
        trackingListenersBuilder.addProvider(AdsComponent4.requestTrackingListenerProvider(module));
        trackingListenersBuilder.addProvider(sessionTrackingListenerProvider);
        trackingListenersBuilder.addProvider(adFactoryTrackingListenerProvider);
        trackingListenersBuilder.addProvider(rendererTrackingListenerProvider);
        trackingListenersBuilder.addProvider(hostTrackingListenerProvider);
        adsTracker = SingletonProvider.of(TrackingEmitterFactory.create(trackingListenersProvider = trackingListenersBuilder.build()));
        // The collector is built on the view event emitter and shares the session registry.
        // createAdLoader hands its instance to each loader.
        collectorRequestListenerProvider = CollectorRequestListenerFactory.create(eventBus,
                adsCollector = SingletonProvider.of(AdsCollectorFactory.create(adUrlProvider)));
        adsEventRequestListenerProvider = SingletonProvider.of(AdsEventRequestListenerFactory.create(adsEventFactoryProvider,
                AppComponent.mainExecutorProvider(module.appComponent)));
        sessionRequestListenersProvider = SingletonProvider.of(RequestEventListenerSetFactory.create(adSessionProvider,
                (InstanceProvider) DefaultExecutorFactory.create(), adJsonProvider));
        rendererRequestListenerProvider = RendererRequestListenerFactory.create(adConfig, adRendererProvider);
        // (3,2): collector, ads event and renderer singles, plus global and session collections.
        ProviderSetBuilder requestListenersBuilder = ProviderSet.builder(3, 2);
        requestListenersBuilder.addCollectionProvider(AdsComponent4.globalRequestListenersProvider(module));
        requestListenersBuilder.addProvider(collectorRequestListenerProvider);
        requestListenersBuilder.addProvider(adsEventRequestListenerProvider);
        requestListenersBuilder.addCollectionProvider(sessionRequestListenersProvider);
        requestListenersBuilder.addProvider(rendererRequestListenerProvider);
        adRequestFactory = SingletonProvider.of(RequestEventEmitterFactory.create(requestListenersProvider = requestListenersBuilder.build()));
        // (0,1): the cache emitter hears only the module's global cache listener collection.
        ProviderSetBuilder cacheListenersBuilder = ProviderSet.builder(0, 1);
        cacheListenersBuilder.addCollectionProvider(AdsComponent4.globalCacheListenersProvider(module));
        cacheEventEmitterProvider = SingletonProvider.of(CacheEventEmitterFactory.create(cacheListenersProvider = cacheListenersBuilder.build()));
        bannerFormatListenerProvider = SingletonProvider.of(BannerFormatListenerFactory.create(bannerFactoryProvider,
                (InstanceProvider) DefaultExecutorFactory.create(), nativeAdFactoryProvider));
        recorderFormatListenersProvider = RecorderFormatListenerSetFactory.create(adConfig, adEventRecorder);
        // (1,1): the banner format listener and the recorder's format collection.
        ProviderSetBuilder formatListenersBuilder = ProviderSet.builder(1, 1);
        formatListenersBuilder.addProvider(bannerFormatListenerProvider);
        formatListenersBuilder.addCollectionProvider(recorderFormatListenersProvider);
        adsStorage = SingletonProvider.of(FormatEmitterFactory.create(formatListenersProvider = formatListenersBuilder.build()));
        adsEventStorageListenerProvider = SingletonProvider.of(AdsEventStorageListenerFactory.create(adsEventFactoryProvider,
                AppComponent.mainExecutorProvider(module.appComponent)));
        adFactoryStorageListenerProvider = AdFactoryStorageListenerFactory.create(adFactoryProvider,
                (InstanceProvider) DefaultExecutorFactory.create());
        recorderStorageListenersProvider = RecorderStorageListenerSetFactory.create(adConfig, adEventRecorder);
        // (2,2): ads event and ad factory singles, plus global and recorder collections.
        ProviderSetBuilder storageListenersBuilder = ProviderSet.builder(2, 2);
        storageListenersBuilder.addCollectionProvider(AdsComponent4.globalStorageListenersProvider(module));
        storageListenersBuilder.addProvider(adsEventStorageListenerProvider);
        storageListenersBuilder.addProvider(adFactoryStorageListenerProvider);
        storageListenersBuilder.addCollectionProvider(recorderStorageListenersProvider);
        // Used here only by the metrics emitter, which receives it together with the task listener
        // set.
        storageEmitterProvider = StorageEmitterFactory.create(storageListenersProvider = storageListenersBuilder.build());
        bannerTaskListenerProvider = SingletonProvider.of(BannerTaskListenerFactory.create(bannerFactoryProvider,
                (InstanceProvider) DefaultExecutorFactory.create(), nativeAdFactoryProvider));
        // (1,0): one banner task listener and no collections. The built set is also kept as a
        // ProviderSet local and handed to the metrics emitter.
        ProviderSetBuilder taskListenersBuilder = ProviderSet.builder(1, 0);
        taskListenersBuilder.addProvider(bannerTaskListenerProvider);
        ProviderSet taskListenerSet = (ProviderSet) (taskListenersProvider = taskListenersBuilder.build());
        adMetricsEmitter = SingletonProvider.of(MetricsEmitterFactory.create(storageEmitterProvider, taskListenerSet,
                (InstanceProvider) DefaultExecutorFactory.create()));
        // The retry listener set is derived from the retry policy, which is itself built on the
        // core event emitter. It is the only collection in the (0,1) retry set.
        retryPolicyListenersProvider = RetryListenerSetFactory.create(
                retryPolicyProvider = SingletonProvider.of(RetryPolicyFactory.create(coreEventEmitterProvider)));
        ProviderSetBuilder retryListenersBuilder = ProviderSet.builder(0, 1);
        retryListenersBuilder.addCollectionProvider(retryPolicyListenersProvider);
        // The local alias holds the same provider as the field. It is what the settings factory
        // receives, paired with the request event emitter.
        InstanceProvider retryEmitter = retryEmitterProvider = SingletonProvider.of(
                RetryEmitterFactory.create(retryListenersProvider = retryListenersBuilder.build()));
        adSettingsProvider = SingletonProvider.of(AdsSettingsFactory.create(adRequestFactory, retryEmitter));
        sessionSchedulerListenersProvider = SingletonProvider.of(SchedulerListenerSetFactory.create(adSessionProvider,
                (InstanceProvider) DefaultExecutorFactory.create(), adJsonProvider));
        // (0,2): the global scheduler collection and the session's scheduler collection.
        ProviderSetBuilder schedulerListenersBuilder = ProviderSet.builder(0, 2);
        schedulerListenersBuilder.addCollectionProvider(AdsComponent4.globalSchedulerListenersProvider(module));
        schedulerListenersBuilder.addCollectionProvider(sessionSchedulerListenersProvider);
        schedulerListenersProvider = schedulerListenersBuilder.build();
        schedulerEmitterProvider = SingletonProvider.of(SchedulerEmitterFactory.create(AdsComponent4.contextProvider(module),
                schedulerListenersProvider, adConfigProvider));
        // The runner takes the dispatcher created at the top of the constructor. The native ad
        // holder and the view-ready handler both take this runner.
        adTaskRunner = SingletonProvider.of(TaskRunnerFactory.create(dispatcher, AdsComponent4.contextProvider(module),
                AppComponent.packageInfoProvider(module.appComponent), adConfigProvider,
                AppComponent.taskConfigProvider(module.appComponent)));
        adNativeAdProvider = SingletonProvider.of(NativeAdHolderFactory.create(taskQueue, AdsComponent4.contextProvider(module), adTaskRunner));
        hostFeatureListenerProvider = HostFeatureListenerFactory.create(adConfig, AppComponent.mainExecutorProvider(module.appComponent));
        // (1,1): the global feature collection plus the host feature listener running on the main
        // executor.
        ProviderSetBuilder featureListenersBuilder = ProviderSet.builder(1, 1);
        featureListenersBuilder.addCollectionProvider(AdsComponent4.globalFeatureListenersProvider(module));
        featureListenersBuilder.addProvider(hostFeatureListenerProvider);
        featureEmitterProvider = SingletonProvider.of(FeatureEmitterFactory.create(featureListenersProvider = featureListenersBuilder.build()));
        // Reads seventeen providers assembled above, among them the registry, view, request,
        // scheduler, core and feature emitters, the session, the native ad holder and the task
        // runner. It must therefore stay after all of them.
        viewReadyHandlerProvider = SingletonProvider.of(ViewReadyHandlerFactory.create(adMetricsProvider, adUrlProvider,
                AdsComponent4.viewReadyOptionsProvider(module), adRequestFactory, AdsComponent4.adStorageProvider(module),
                AppComponent.mainExecutorProvider(module.appComponent), schedulerEmitterProvider, adSessionProvider,
                adNativeAdProvider, coreEventEmitterProvider, adTaskRunner, AppComponent.webViewCacheProvider(module.appComponent),
                featureEmitterProvider, AppComponent.clockProvider(module.appComponent), AppComponent.flagsProvider(module.appComponent),
                AppComponent.requestHandlerProvider(module.appComponent), AppComponent.nativeConfigProvider(module.appComponent)));
    }

    @Override
    public final CoreEventEmitter getAdsCoreComponent() {
        return coreEventEmitterProvider.get();
    }

    @Override
    public final ViewEventEmitter getViewRegistry() {
        return adUrlProvider.get();
    }

    /**
     * The settings were built from the request event emitter and the retry emitter.
     */
    @Override
    public final AdsSettings getAdsSettings() {
        return adSettingsProvider.get();
    }

    @Override
    public final ViewReadyHandler getViewReady() {
        return viewReadyHandlerProvider.get();
    }

    @Override
    public final RegistryEventEmitter getAdsRegistry() {
        return adMetricsProvider.get();
    }

    @Override
    public final ViewabilityTracker getViewabilityTracker() {
        return viewabilityTracker.get();
    }

    /**
     * Builds a new engine on every call from nine arguments read at call time. The storage comes
     * from the module's provider, cast to AdStorage.
     */
    @Override
    public final SignalsEngine createSignalsEngine() {
        return new SignalsEngine(adMetricsProvider.get(), viewabilityTracker.get(), adUrlProvider.get(), adsTracker.get(),
                (AdStorage) AdsComponent4.adStorageProvider(module).get(), adRequestFactory.get(), cacheEventEmitterProvider.get(),
                adsStorage.get(), adMetricsEmitter.get());
    }

    /**
     * Receives the same nine arguments in the same order as createSignalsEngine.
     */
    @Override
    public final CacheEngine createCacheEngine() {
        return new CacheEngine(adMetricsProvider.get(), viewabilityTracker.get(), adUrlProvider.get(), adsTracker.get(),
                (AdStorage) AdsComponent4.adStorageProvider(module).get(), adRequestFactory.get(), cacheEventEmitterProvider.get(),
                adsStorage.get(), adMetricsEmitter.get());
    }

    @Override
    public final AdLoader createAdLoader() {
        // Placement info and ad config are taken straight from the request here, not through the
        // constructor's providers.
        PlacementInfo placementInfo = PlacementInfoModule.providePlacementInfo(adRequest);
        AdConfig config = AdConfigModule.provideAdConfig(adRequest);
        CoreEventEmitter coreEventEmitter = coreEventEmitterProvider.get();
        TrackingEmitter trackingEmitter = adsTracker.get();
        RequestMonitor requestMonitor = AdsComponent4.monitorComponent(module).getRequestMonitor();
        // A second provideAdConfig call feeds the reporter along with the request id and the
        // module's reporting service. A new AdReporter is made for each loader.
        AdConfig reporterConfig = AdConfigModule.provideAdConfig(adRequest);
        String requestId = RequestIdModule.provideRequestId(adRequest);
        ReportingService reportingService = (ReportingService) AdsComponent4.reportingServiceProvider(module).get();
        AdReporter adReporter = new AdReporter(reporterConfig, requestId, reportingService);
        AdsEventFactory adsEventFactory = adsEventFactoryProvider.get();
        // Bundles the per-call placement and config with the core and tracking emitters, the
        // module's request monitor, the reporter and the ads event factory.
        AdRequestContext requestContext = new AdRequestContext(placementInfo, config, coreEventEmitter, trackingEmitter,
                requestMonitor, adReporter, adsEventFactory);
        Context context = (Context) AdsComponent4.contextProvider(module).get();
        HostConfig hostConfig = adConfig.getHostConfig();
        // The ad view collection gets two entries, the recorder-backed view and the web view from
        // the factory. The builder is cast to SetBuilder so the second entry can be appended and
        // the result built.
        CollectionBuilder builder = zzdxg.zzes(2);
        builder.add(RecorderAdViewModule.provide(adConfig, adEventRecorder.get()));
        CollectionBuilder setBuilder = (SetBuilder) builder;
        setBuilder.append(WebViewAdViewModule.provide(adConfig, adWebViewFactory.get()));
        zzdxg adViews = ((SetBuilder) setBuilder).build();
        // The loader also receives the context, the host config read from adConfig, host options,
        // the collector, the app's background executor and the metrics emitter.
        return AdLoaderModule.provideAdLoader(requestContext, context, hostConfig, new AdViews(adViews),
                HostOptionsModule.provide(adConfig), adsCollector.get(),
                (BackgroundExecutor) AppComponent.backgroundExecutorProvider(module.appComponent).get(), adMetricsEmitter.get());
    }

    @Override
    public final RequestEventEmitter getAdRequestFactory() {
        return adRequestFactory.get();
    }

    /**
     * The placement emitter was built over the global placement collection and the bid listener.
     */
    @Override
    public final PlacementEmitter getAdPlacement() {
        return adPlacementProvider.get();
    }

    /**
     * Builds exactly the same graph as the three-argument constructor.
     */
    public AdsComponentImpl(AdsComponent4 module, AdLoadRequest adRequest, AdComponentHost adConfig, AccessMarker marker) {
        this(module, adRequest, adConfig);
    }
}
