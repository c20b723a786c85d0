/*
 * Assembles the renderer's object graph and turns it into an ad load flow on request. The
 * constructor stores the caller's configuration objects and chains factory providers into signal
 * collection, task listeners, mediation, ad caching, rendering, networking and per-event listener
 * sets. Each provider is built from providers assigned earlier in the same constructor or taken
 * from the parent AppComponent4. createRenderer then builds an AdLoadFlow by hand on each call: it
 * reads shared instances from those providers and creates new signal sources, setting handlers and
 * request-event listeners. createAppComponent and createAdsComponent pass this component to child
 * components after null checks, and the static getters expose selected providers. No method may
 * run before the constructor has finished, because that is where every provider field is assigned.
 */
package app.ads.render;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.zzazn;
import com.google.android.gms.internal.ads.zzdrk;
import com.google.android.gms.internal.ads.zzdxg;
import com.google.android.gms.internal.ads.zzdxh;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import app.core.adchoices.NativeAdAdChoicesListener;
import app.core.media.MediaEventListener;
import ads.nativead.listener.AppEventListener;
import app.core.webview.event.ThirdPartyEventListener;
import ads.webview.util.SignalConfig;
import app.core.webview.util.WebViewSettings;

/**
 * Dependency graph of the renderer: wires every provider once in the constructor and
 * builds the render flow on request.
 */
public final class RendererComponent extends BaseRenderer {

    /**
     * Parent component. Its static AppComponent4 getters supply the application-wide providers
     * (clock, executors, client info, version info, adapters) used by the constructor,
     * createRenderer, getApplicationContext and getCookieStore.
     */
    public final AppComponent4 parentComponent;

    /**
     * Combined with the parent's application context to produce the Context used throughout. It is
     * also combined with the parent's client info to produce ClientSettings and SignalConfig.
     */
    public final AppModule appModule;

    /**
     * Request configuration. createRenderer reads it directly, through AdTargetingFactory,
     * RequestExtrasFactory and RequestTokenFactory, each time it needs targeting, extras or a
     * token, rather than going through the matching providers.
     */
    public final AdRequestConfig fetchContext;

    /**
     * Handed unchanged to AdLoadFlowFactory by createRenderer; no other code in this class reads
     * it.
     */
    public final AdRequestParams adLoaderCache;

    /**
     * Container wrapper. createRenderer asks it for the container view at call time and feeds that
     * view to the view signal source; the constructor path wraps the same wrapper in
     * AdContainerViewFactory.
     */
    public final AdContainerWrapper adContainerProvider;

    /**
     * Placement wrapper. getSignalsSet derives placement signal names from it, and getClientConfig
     * returns it as is.
     */
    public final AdPlacementWrapper clientConfig;

    /**
     * May be null; the constructor wraps it with InstanceFactory.createNullable. createRenderer
     * passes it straight to the lifecycle signal source in slot 6 of its signal array.
     */
    public final LifecycleHelper lifecycleProvider;

    /**
     * May be null for the same reason as the lifecycle helper. It reaches the settings signal
     * source in slot 21 of createRenderer's signal array.
     */
    public final AdSettings adSettings;

    /**
     * Combined with the request token holder to build the config-side listeners for overlays,
     * impressions, viewability, closes and request events.
     */
    public final RendererConfig adConfig;

    /**
     * Thread pool that every Metrics*ListenersFactory call receives together with the metrics
     * reporter and the background executor.
     */
    public final ThreadPool executorService;

    /**
     * Source of the loader-config listener sets (clicks, overlays, impressions, rewards, video,
     * closes, app events, media events) and of the mediation loader and listener emitter.
     */
    public final AdLoaderConfig adLoaderConfig;

    /**
     * Context built from appModule and the parent's application-context provider. Most signal
     * sources that need a Context take this one rather than the request context.
     */
    public Provider<Context> applicationContextProvider;

    /**
     * Package name string, derived by PackageNameFactory from the application context. It feeds
     * the cookie store and the request environment.
     */
    public Provider<String> contextSupplier;

    /**
     * Session identifier string from SessionIdFactory, wrapped in DoubleCheck. The cookie store,
     * request session and session-id signal source read it, and createRenderer reads it twice.
     */
    public Provider<String> scheduledExecutorSupplier;

    /**
     * Cookie store built from the parent context, package name, version info, renderer format and
     * session id. Both the phase tracker registry and the phase logger read it, as do the web view
     * builder and the first-party loader.
     */
    public Provider<CookieStore> cookieStoreProvider;

    /**
     * Phase tracker registered under the zzdrk.SIGNALS key of the phase tracker map.
     */
    public Provider<PhaseTracker> signalsProvider;

    /**
     * Phase tracker registered under the zzdrk.RENDERER key of the same map.
     */
    public Provider<PhaseTracker> rendererProvider;

    /**
     * Holds the two-entry map of phase trackers keyed by zzdrk, not a string.
     */
    public Provider<Map<zzdrk, PhaseTracker>> userAgentString;

    /**
     * Registry that combines the cookie store with the phase tracker map. Only the signals task
     * listener set is built from it.
     */
    public Provider<PhaseTrackerRegistry> signalsHandler;

    /**
     * Task listener collection driven by the phase tracker registry on the background executor.
     */
    public Provider<Set<ListenerPair<TaskListener>>> signalsSet;

    /**
     * Client settings from appModule and the parent's client info. The ping store, session info
     * and render log uploader read them, as does the request configuration.
     */
    public Provider<ClientSettings> configProvider;

    public Provider<PingStore> appContextProvider;

    public Provider rendererSetProvider;

    /**
     * Ping tracker combining the ping store, the single default ping filter and the parent clock.
     */
    public Provider<PingTracker> firstPartyRendererProvider;

    public Provider firstPartyRendererSetProvider;

    /**
     * Request session keyed by the shared session id. The render logger receives it.
     */
    public Provider<RequestSession> executorProvider;

    public Provider<RenderLogger> webViewConfigProvider;

    public Provider<ListenerPair<TaskListener>> webViewConfigSet;

    /**
     * Metrics reporter from the parent metrics config and preferences. Every metrics listener
     * factory in this class takes it, including the one createRenderer calls directly.
     */
    public Provider<MetricsReporter> viewProvider;

    public Provider<Set<ListenerPair<TaskListener>>> clientRendererSet;

    /**
     * Request log shared by three consumers: the log reporter, the ad cache loader and the network
     * requester.
     */
    public Provider<AdRequestLog> requestHandlerProvider;

    public Provider<AdRequestLogReporter> requestHandlerSetProvider;

    public Provider<ListenerPair<TaskListener>> clientRenderer;

    /**
     * Union of the four task-listener contributions (two single listeners, two collections) that
     * feeds the task graph.
     */
    public Provider<Set<ListenerPair<TaskListener>>> signalSet;

    public Provider taskListenerSetProvider;

    /**
     * Task graph run on the background executor and the parent's scheduled executor. It drives the
     * app-signal future, the request environment and both mediation renderers, and createRenderer
     * reads it three times.
     */
    public Provider<TaskGraph> adFactory;

    /**
     * Request-scoped context built from the request configuration plus the application context. It
     * is distinct from applicationContextProvider and feeds package info, view and context
     * signals, the ad handlers and connectivity.
     */
    public Provider<Context> contextProvider;

    /**
     * Signal config from appModule and client info. getCookieStore rebuilds the same value
     * directly for createRenderer.
     */
    public Provider<SignalConfig> signalConfigProvider;

    public Provider<ContentUrlOptOutSetting> contentUrlProvider;

    public Provider<AdapterRegistry> adapterSetProvider;

    /**
     * Load tracker shared by the mediation loader and the mediation pipeline. createRenderer also
     * passes it as the last argument of the load flow, and it is exposed by getAdRegistryProvider.
     */
    public Provider<AdLoadTracker> adRegistryProvider;

    /**
     * Mediation loader combining loader config, clock, the adapter registry and the load tracker.
     */
    public Provider<MediationLoader> loaderProvider;

    public Provider<AdSessionInfo> sessionProvider;

    public Provider<ListenerPair<AdLoadListener>> sessionRenderer;

    /**
     * Nullable wrapper around the lifecycle helper. The phase logger and the lifecycle signal
     * source both read it.
     */
    public Provider<LifecycleHelper> lifecycleHelperProvider;

    /**
     * Phase logger built from the cookie store and the lifecycle helper. Every Phase*Listener
     * factory (load, response, request event, impression, viewability, closed) is built on it.
     */
    public Provider<PhaseLogger> requestProvider;

    public Provider<ListenerPair<AdLoadListener>> sessionRendererSet;

    /**
     * Ping dispatcher built from the ping store and the parent ping settings. It always travels
     * with the render log uploader and a background executor into the ping listeners.
     */
    public Provider<PingDispatcher> processorProvider;

    public Provider<RenderLogUploader> requestBuilderProvider;

    public Provider<ListenerPair<AdLoadListener>> requestRenderer;

    public Provider<Set<ListenerPair<AdLoadListener>>> requestRendererSet;

    public Provider<Set<ListenerPair<AdLoadListener>>> defaultRendererSet;

    public Provider<ApplicationInfo> applicationInfoSupplier;

    public Provider<PackageInfo> packageInfoSupplier;

    /**
     * Future app signal built from the task graph and the request context. createRenderer wraps it
     * lazily so that it is only computed when the environment asks for it.
     */
    public Provider<FutureValue<String>> stringSupplier;

    /**
     * Targeting derived from the request configuration. It is a plain factory, and createRenderer
     * calls AdTargetingFactory.provideTargeting itself several times instead.
     */
    public Provider<AdTargeting> sessionManagerProvider;

    public Provider<PackageSignalSource> webViewProvider;

    public Provider<ViewGroup> viewGroupProvider;

    public Provider<PlacementInfo> adPlacementProvider;

    /**
     * Signal names taken from the placement info; this is the collection half of
     * signalNamesSupplier.
     */
    public Provider<Set<String>> signalNamesProvider;

    /**
     * Placement signal names plus the single ad format name. getSignalsSet recomputes the same set
     * without going through providers.
     */
    public Provider<Set<String>> signalNamesSupplier;

    public Provider<ViewSignalSource> webViewProvider2;

    public Provider<RequestConfiguration> adRequestProvider;

    /**
     * Token holder built over the request configuration and the clock. The request token, the
     * token signal source and all config-side listeners are built from it.
     */
    public Provider<RequestTokenHolder> requestTokenHolderProvider;

    /**
     * Request token string derived from the request configuration and the token holder;
     * getUserAgent computes the same value directly.
     */
    public Provider<String> adUnitIdProvider;

    public Provider<RequestTokenSignalSource> mediaProvider;

    public Provider<AppInfoSignalSource> dataProvider;

    public Provider<TargetingSignalSource> timeProvider;

    public Provider<FormatSignalSource> themeProvider;

    public Provider<DeviceSignalSource> activityProvider;

    public Provider<ContextSignalSource> sourceProvider;

    public Provider mediaSourceProvider;

    public Provider<Bundle> bundleSupplier;

    public Provider<ExtrasSignalSource> bundleProvider;

    public Provider<NetworkSignalSource> inputProvider;

    public Provider<AppVersionSignalSource> widgetProvider;

    public Provider<LifecycleSignalSource> uriProvider;

    public Provider<VersionSignalSource> dataSourceProvider;

    public Provider<ScreenSignalSource> sizeProvider;

    /**
     * Future over the parent's app settings, resolved on the background executor. It is read only
     * by the app-settings signal source.
     */
    public Provider<FutureValue<String>> cookieSupplier;

    public Provider<AppSettingsSignalSource> nativeProvider;

    public Provider<SdkSignalSource> tokenProvider;

    public Provider<StorageSignalSource> pageProvider;

    public Provider<TimeSignalSource> bannerProvider;

    public Provider<AdIdSignalSource> pageManagerProvider;

    public Provider<EnvironmentSignalSource> screenProvider;

    public Provider<BrowserSignalSource> frameProvider;

    public Provider<ClientInfoSignalSource> imageProvider;

    /**
     * Device status monitor shared by the cached signal source and the RTB adapter source.
     */
    public Provider<DeviceStatusMonitor> volumeProvider;

    public Provider<CachedSignalSource> gridProvider;

    public Provider<AudioSignalSource> alertProvider;

    public Provider<AdSettings> adSettingsProvider;

    public Provider<SettingsSignalSource> webProvider;

    public Provider<SessionIdSignalSource> fontProvider;

    public Provider<ConsentSignalSource> cursorProvider;

    /**
     * The thirty signal sources that the signal collector runs; the order in which they are added
     * matches createRenderer's manual list.
     */
    public Provider<Set<SignalSource<? extends Signal<Bundle>>>> componentSet;

    public Provider<SignalCollector<Bundle>> bundleSet;

    /**
     * Request environment whose argument list createRenderer reproduces by hand, in the same
     * order.
     */
    public Provider<AdRequestEnvironment> renderRequestProvider;

    public Provider<AdCacheStorage> sessionStoreProvider;

    public Provider<AdCacheManager> fileStoreProvider;

    public Provider<AdCacheLoader> storeProvider;

    /**
     * Ad cache controller shared by the cache load listener and the cache closed listener.
     */
    public Provider<AdCacheController> jobProvider;

    public Provider<ListenerPair<AdLoadListener>> jobRenderer;

    /**
     * Load listener set: four single listeners plus the session-metrics and loader-config
     * collections. It feeds the listener emitter.
     */
    public Provider<Set<ListenerPair<AdLoadListener>>> jobRendererSet;

    public Provider<AdListenerEmitter> adProvider;

    public Provider<RequestMetadata> cacheProvider;

    public Provider<MediationRequestManager> listProvider;

    public Provider<AdPlacementWrapper> adPlacementWrapperProvider;

    public Provider<AdRequestConfig.RequestOptions> adRequestConfigProvider;

    public Provider<AdLoaderConfig> adLoaderConfigProvider;

    /**
     * Recursive native renderer; it is the only entry of the map keyed "RecursiveRendererNative".
     */
    public Provider<RecursiveRenderer> recursiveRenderer;

    public Provider<Map<String, AdRenderer<RenderOutput>>> recursiveRenderers;

    /**
     * Provider that returns this component itself, typed as BaseRenderer, for the ad handlers.
     */
    public Provider<BaseRenderer> baseRendererProvider;

    public Provider<ThirdPartyAdHandler> thirdPartyRenderer;

    public Provider<MediationAdRenderer<NativeRenderOutput, MediationAdapterWrapper, AdapterResultListener>> thirdPartyRendererProvider;

    public Provider<RtbAdapterSource> rtbRequestProvider;

    public Provider<RtbAdHandler> rtbRenderer;

    public Provider<MediationAdRenderer<NativeRenderOutput, RtbAdapterWrapper, AdapterResultListener>> rtbRendererProvider;

    /**
     * Map with two entries: "ThirdPartyRenderer" for adapter-manager mediation and
     * "RtbRendererNative" for RTB mediation.
     */
    public Provider<Map<String, AdRenderer<NativeRenderOutput>>> thirdPartyRenderers;

    public Provider<WebViewSettings> signalConfigProvider2;

    public Provider<AdWebViewPool> firstPartyProvider;

    public Provider<NetworkMonitor> networkProvider;

    public Provider<AdTimer> adTimerProvider;

    public Provider<WebViewBuilder> viewFactoryProvider;

    public Provider<WebViewLoader> webViewLoaderProvider;

    public Provider<FirstPartyAdLoader> firstPartyAdLoaderProvider;

    public Provider<FirstPartyAdPreloader> firstPartyAdPreloaderProvider;

    public Provider<FirstPartyAdManager> firstPartyAdManagerProvider;

    public Provider<FirstPartyRenderer> firstPartyAdRendererProvider;

    /**
     * Map with the single entry "FirstPartyRenderer".
     */
    public Provider<Map<String, ContentRenderer<NativeRenderOutput>>> firstPartyRenderers;

    public Provider<RenderPipeline<BannerAdContainer>> bannerAdProvider;

    /**
     * Render pipeline that joins the three renderer maps, the banner pipeline and the placement
     * info. createRenderer casts its value to RenderPipeline.
     */
    public Provider renderPipelineProvider;

    public Provider<ListenerPair<ResponseListener>> phaseResponseListenerProvider;

    public Provider<Set<ListenerPair<ResponseListener>>> responseListenersProvider;

    /**
     * Emitter over a set whose only member is the phase response listener.
     */
    public Provider<ResponseListenerEmitter> responseListenerEmitterProvider;

    public Provider<NetworkSettings> networkSettingsProvider;

    public Provider<ConnectivityInfo> connectivityInfoProvider;

    public Provider<AdHttpClient> httpClientProvider;

    /**
     * Network requester. createRenderer registers the provider itself, not an instance, under the
     * key "Network".
     */
    public Provider<NetworkRequester> networkClientProvider;

    public Provider<ListenerPair<RequestEventListener>> phaseRequestEventListenerProvider;

    public Provider<AdTracker> trackerProvider;

    public Provider<ListenerPair<RequestEventListener>> trackerRequestEventListenerProvider;

    public Provider<ListenerPair<RequestEventListener>> pingRequestEventListenerProvider;

    public Provider adIdSourceProvider;

    public Provider<ListenerPair<RequestEventListener>> adIdRequestEventListenerProvider;

    public Provider<Set<ListenerPair<ClickListener>>> metricsClickListenersProvider;

    public Provider<Set<ListenerPair<ClickListener>>> clickListenersProvider;

    public Provider<ListenerPair<OverlayListener>> configOverlayListenerProvider;

    public Provider<Set<ListenerPair<OverlayListener>>> metricsOverlayListenersProvider;

    public Provider<Set<ListenerPair<OverlayListener>>> overlayListenersProvider;

    public Provider<ListenerPair<ImpressionListener>> configImpressionListenerProvider;

    public Provider<ListenerPair<ImpressionListener>> phaseImpressionListenerProvider;

    public Provider<Set<ListenerPair<ImpressionListener>>> metricsImpressionListenersProvider;

    public Provider<Set<ListenerPair<ImpressionListener>>> impressionListenersProvider;

    public Provider<ListenerPair<ViewabilityListener>> configViewabilityListenerProvider;

    public Provider<ListenerPair<ViewabilityListener>> phaseViewabilityListenerProvider;

    public Provider<Set<ListenerPair<ViewabilityListener>>> metricsViewabilityListenersProvider;

    public Provider<Set<ListenerPair<ViewabilityListener>>> viewabilityListenersProvider;

    public Provider<Set<ListenerPair<RewardListener>>> rewardListenersProvider;

    public Provider<Set<ListenerPair<VideoListener>>> videoListenersProvider;

    public Provider<ListenerPair<ClosedListener>> configClosedListenerProvider;

    public Provider<ListenerPair<ClosedListener>> phaseClosedListenerProvider;

    public Provider<ListenerPair<ClosedListener>> pingClosedListenerProvider;

    public Provider<Set<ListenerPair<ClosedListener>>> metricsClosedListenersProvider;

    public Provider<Set<ListenerPair<ClosedListener>>> closedListenersProvider;

    public Provider<Set<ListenerPair<ClosedListener>>> extraClosedListenersProvider;

    public Provider<ListenerPair<ClosedListener>> adCacheClosedListenerProvider;

    public Provider<Set<ListenerPair<AppEventListener>>> appEventRendererSet;

    public Provider<Set<ListenerPair<AppEventListener>>> appEventRendererSet2;

    public Provider<Set<ListenerPair<AppEventListener>>> appEventRendererSet3;

    /**
     * Emitter over the union of the metrics and loader-config app-event listener sets.
     */
    public Provider<AppEventEmitter> appEventEmitterProvider;

    public Provider<Set<ListenerPair<ThirdPartyEventListener>>> listenerSet;

    public Provider<Set<ListenerPair<NativeAdAdChoicesListener>>> choicesRendererSet;

    public Provider<Set<ListenerPair<ShowListener>>> showListenersProvider;

    public Provider<ActivityLifecycleMonitor> activityLifecycleMonitorProvider;

    public Provider<Set<ListenerPair<AdMetadataListener>>> adMetadataListenersProvider;

    public Provider<Set<ListenerPair<MediaEventListener>>> mediaEventListenersProvider;

    public Provider<Set<ListenerPair<MediaEventListener>>> mediaEventListenerSetProvider;

    /**
     * Emitter over the loader-config media event listener set.
     */
    public Provider<MediaEventEmitter> mediaEventEmitterProvider;

    /**
     * Wires every provider field in dependency order. Each factory receives the provider objects
     * that already sit in fields when it is created, so a factory moved above the assignment of
     * one of its inputs would capture null. contextModule is used only for the session listener,
     * and adsModule only for the tracker request listener.
     */
    public RendererComponent(
            AppComponent4 appComponent,
            AdContainerWrapper adContainer,
            AdPlacementWrapper adPlacement,
            RendererConfig rendererConfig,
            ContextModule contextModule,
            AdsModule adsModule,
            ThreadPool threadPool,
            AdLoaderConfig loaderConfig,
            AdRequestConfig requestConfig,
            AppModule module,
            AdRequestParams requestParams,
            LifecycleHelper lifecycleHelper,
            AdSettings settings) {
        this.parentComponent = appComponent;
        this.appModule = module;
        this.fetchContext = requestConfig;
        this.adLoaderCache = requestParams;
        this.adContainerProvider = adContainer;
        this.clientConfig = adPlacement;
        this.lifecycleProvider = lifecycleHelper;
        this.adSettings = settings;
        this.adConfig = rendererConfig;
        this.executorService = threadPool;
        this.adLoaderConfig = loaderConfig;
        // The application context comes from appModule applied to the parent's application-context
        // provider. getApplicationContext applies the same two steps without providers.
        this.applicationContextProvider = AppModuleContextFactory.create(
                module, AppComponent4.getApplicationContextProvider(appComponent));
        this.contextSupplier = PackageNameFactory.create(applicationContextProvider);
        // The session id string is wrapped in DoubleCheck because several consumers read it, and
        // createRenderer reads it twice.
        this.scheduledExecutorSupplier = DoubleCheck.provider(SessionIdFactory.create());
        this.cookieStoreProvider = DoubleCheck.provider(
                CookieStoreFactory.create(AppComponent4.getApplicationContextProvider(appComponent),
                        contextSupplier,
                        AppComponent4.getVersionInfoProvider(appComponent),
                        RendererFormatFactory.create(),
                        scheduledExecutorSupplier));
        this.signalsProvider = DoubleCheck.provider(SignalsPhaseTrackerFactory.create());
        this.rendererProvider = DoubleCheck.provider(RendererPhaseTrackerFactory.create());
        // The builder is sized for the two puts that follow. Each key maps to its own
        // DoubleCheck-wrapped tracker.
        MapFactoryBuilder phaseTrackers = MapFactory.builder(2);
        phaseTrackers.put(zzdrk.SIGNALS, signalsProvider);
        phaseTrackers.put(zzdrk.RENDERER, rendererProvider);
        // The built map is stored in the field and kept as a typed MapFactory local in one
        // expression, so that the registry below can take it.
        MapFactory phaseTrackerMap = (MapFactory) (this.userAgentString = phaseTrackers.build());
        this.signalsHandler = PhaseTrackerRegistryFactory.create(cookieStoreProvider, phaseTrackerMap);
        this.signalsSet =
                DoubleCheck.provider(
                        SignalsTaskListenersFactory.create(
                                (Provider) BackgroundExecutorFactory.create(), signalsHandler));
        this.configProvider =
                ClientSettingsFactory.create(
                        module, AppComponent4.getClientInfoProvider(appComponent));
        this.appContextProvider =
                DoubleCheck.provider(PingStoreFactory.create(AppComponent4.getPingSettingsProvider(appComponent),
                        this.configProvider));

        // Sized for one single provider and no collection providers, matching the single default
        // filter added next.
        SetFactoryBuilder pingFilters = SetFactory.builder(1, 0);
        pingFilters.addProvider(DefaultPingFilterFactory.create());
        // The cast keeps a typed SetFactory reference to the filter set for PingTrackerFactory
        // while also storing it in the raw field.
        SetFactory pingFilterSet = (SetFactory) (this.rendererSetProvider = pingFilters.build());

        this.firstPartyRendererProvider =
                DoubleCheck.provider(
                        PingTrackerFactory.create(
                                appContextProvider, pingFilterSet, AppComponent4.getClockProvider(
                                        appComponent)));

        // Built the same way as the ping filters: one default render-log filter and no
        // collections, here feeding the render logger together with the request session.
        SetFactoryBuilder renderLogFilters = SetFactory.builder(1, 0);
        renderLogFilters.addProvider(DefaultRenderLogFilterFactory.create());
        this.firstPartyRendererSetProvider = renderLogFilters.build();
        this.executorProvider = DoubleCheck.provider(RequestSessionFactory.create(scheduledExecutorSupplier));
        this.webViewConfigProvider =
                DoubleCheck.provider(RenderLoggerFactory.create(firstPartyRendererSetProvider, executorProvider));

        // The ping task listener needs the ping tracker and the render logger to exist already,
        // which is why both are wired just above.
        this.webViewConfigSet =
                DoubleCheck.provider(PingTaskListenerFactory.create(firstPartyRendererProvider,
                        (Provider) BackgroundExecutorFactory.create(), webViewConfigProvider));

        this.viewProvider =
                DoubleCheck.provider(
                        MetricsReporterFactory.create(
                                AppComponent4.getMetricsConfigProvider(appComponent),
                                AppComponent4.getPreferencesProvider(appComponent)));
        // The metrics task listener collection runs on the thread pool and the background
        // executor, reporting through the metrics reporter.
        this.clientRendererSet =
                MetricsTaskListenersFactory.create(
                        threadPool,
                        viewProvider,
                        (Provider) BackgroundExecutorFactory.create());

        // The request log is created once and then reused by the reporter here, by the ad cache
        // loader and by the network requester further down.
        this.requestHandlerProvider =
                DoubleCheck.provider(AdRequestLogFactory.create());
        this.requestHandlerSetProvider =
                AdRequestLogReporterFactory.create(
                        requestHandlerProvider);

        this.clientRenderer =
                DoubleCheck.provider(
                        AdRequestLogTaskListenerFactory.create(
                                requestHandlerSetProvider, (Provider) BackgroundExecutorFactory.create()));

        // The arguments (2, 2) equal the two addProvider calls and the two addCollectionProvider
        // calls that follow. Keep them in step when a contributor is added.
        SetFactoryBuilder taskListeners = SetFactory.builder(2, 2);
        taskListeners.addCollectionProvider(signalsSet);
        taskListeners.addProvider(webViewConfigSet);
        taskListeners.addCollectionProvider(clientRendererSet);
        taskListeners.addProvider(clientRenderer);
        this.signalSet = taskListeners.build();
        // The combined listener set is wrapped by TaskListenerSetFactory before it reaches the
        // task graph, so the graph never sees the raw set provider.
        this.taskListenerSetProvider =
                TaskListenerSetFactory.create(
                        signalSet);
        this.adFactory =
                DoubleCheck.provider(
                        TaskGraphFactory.create(
                                BackgroundExecutorFactory.create(),
                                AppComponent4.getScheduledExecutorProvider(appComponent),
                                taskListenerSetProvider));

        // The request context combines the request configuration with the application context.
        // Package info, view signals and the handlers below take it rather than the bare
        // application context.
        this.contextProvider = DoubleCheck.provider(RequestContextFactory.create(requestConfig, applicationContextProvider));
        this.signalConfigProvider = SignalConfigFactory.create(module,
                AppComponent4.getClientInfoProvider(appComponent));
        this.contentUrlProvider = DoubleCheck.provider(ContentUrlOptOutSettingFactory.create(signalConfigProvider));

        // The adapter registry draws on four parent providers: mediation adapters, RTB adapters,
        // custom-event adapters and adapter config.
        this.adapterSetProvider =
                AdapterRegistryFactory.create(
                        AppComponent4.getMediationAdapterProvider(appComponent),
                        AppComponent4.getRtbAdapterProvider(appComponent),
                        AppComponent4.getCustomEventAdapterProvider(appComponent),
                        AppComponent4.getAdapterConfigProvider(appComponent));

        this.adRegistryProvider = DoubleCheck.provider(AdLoadTrackerFactory.create());
        // The mediation loader is wrapped in DoubleCheck. It reaches the mediation request manager
        // through this provider and the mediation pipeline through createRenderer.
        this.loaderProvider =
                DoubleCheck.provider(
                        MediationLoaderFactory.create(
                                loaderConfig,
                                AppComponent4.getClockProvider(appComponent),
                                adapterSetProvider,
                                adRegistryProvider));

        this.sessionProvider =
                DoubleCheck.provider(
                        AdSessionInfoFactory.create(applicationContextProvider, configProvider));
        // contextModule appears only here. It is combined with the session info to make the
        // session load listener.
        this.sessionRenderer =
                AdSessionListenerFactory.create(
                        contextModule,
                        sessionProvider);
        // The lifecycle helper may be null, so createNullable is used. The cast keeps a typed
        // Factory local for PhaseLoggerFactory, and the field serves the lifecycle signal source.
        Factory lifecycleHelperFactory = (Factory) (this.lifecycleHelperProvider = InstanceFactory.createNullable(lifecycleHelper));
        this.requestProvider =
                DoubleCheck.provider(
                        PhaseLoggerFactory.create(
                                cookieStoreProvider,
                                lifecycleHelperFactory));
        // The phase load listener runs the phase logger on the background executor. The response,
        // request-event, impression, viewability and closed listeners below repeat this pattern.
        this.sessionRendererSet =
                DoubleCheck.provider(
                        PhaseLoadListenerFactory.create(requestProvider, (Provider) BackgroundExecutorFactory.create()));
        this.processorProvider =
                DoubleCheck.provider(
                        PingDispatcherFactory.create(
                                appContextProvider, AppComponent4.getPingSettingsProvider(appComponent)));

        // The render log uploader combines the request session, parent adapter config and client
        // settings. It is always paired with the ping dispatcher.
        this.requestBuilderProvider =
                DoubleCheck.provider(
                        RenderLogUploaderFactory.create(
                                executorProvider, AppComponent4.getAdapterConfigProvider(
                                        appComponent), configProvider));

        // The ping load listener takes the dispatcher, a background executor and the uploader. The
        // ping request-event and ping closed listeners take the same three.
        this.requestRenderer =
                DoubleCheck.provider(
                        PingLoadListenerFactory.create(
                                processorProvider, (Provider) BackgroundExecutorFactory.create(), requestBuilderProvider));
        // The metrics load listener collection and the loader-config load listener collection are
        // sets. Both are added as collections further down.
        this.requestRendererSet =
                MetricsLoadListenersFactory.create(
                        threadPool,
                        viewProvider, (Provider) BackgroundExecutorFactory.create());
        this.defaultRendererSet =
                LoadListenersFactory.create(loaderConfig);
        // The ApplicationInfo factory is kept as a typed local because PackageInfoFactory takes it
        // directly alongside the request context.
        ApplicationInfoFactory applicationInfoFactory =
                (ApplicationInfoFactory) (this.applicationInfoSupplier = ApplicationInfoFactory.create(contextProvider));
        this.packageInfoSupplier =
                DoubleCheck.provider(
                        PackageInfoFactory.create(contextProvider, applicationInfoFactory));
        // The app-signal future depends on the task graph, so the task graph must be wired before
        // this line.
        this.stringSupplier =
                DoubleCheck.provider(
                        AppSignalFutureFactory.create(
                                adFactory, contextProvider));

        this.sessionManagerProvider = AdTargetingFactory.create(requestConfig);
        // The package signal source combines a background executor, targeting, package info and
        // signal config. createRenderer builds the same object with the same four inputs.
        this.webViewProvider =
                new PackageSignalSourceFactory(
                        BackgroundExecutorFactory.create(),
                        sessionManagerProvider,
                        packageInfoSupplier, signalConfigProvider);

        this.viewGroupProvider = AdContainerViewFactory.create(adContainer);
        // The cast keeps a typed PlacementInfoFactory for the signal-names factory; the field
        // itself later feeds the render pipeline.
        PlacementInfoFactory placementInfoFactory =
                (PlacementInfoFactory) (this.adPlacementProvider = PlacementInfoFactory.create(adPlacement));
        this.signalNamesProvider = new PlacementSignalNamesFactory(placementInfoFactory);
        // Sized (1, 1) for the single ad format name and the collection of placement names. For
        // example, two placement names plus the format name give a set of three, assuming no
        // duplicates.
        SetFactoryBuilder signalNames = SetFactory.builder(1, 1);
        signalNames.addCollectionProvider(signalNamesProvider);
        signalNames.addProvider(AdFormatNameFactory.create());
        this.signalNamesSupplier = signalNames.build();
        this.webViewProvider2 =
                ViewSignalSourceFactory.create(AppComponent4.getSignalExecutorProvider(
                                appComponent),
                        viewGroupProvider,
                        contextProvider,
                        signalNamesSupplier);

        // The request configuration ties clock, client settings and targeting together. It is
        // wrapped in DoubleCheck because both the token holder and the other consumers depend on
        // it.
        this.adRequestProvider = DoubleCheck.provider(
                RequestConfigurationFactory.create(
                        AppComponent4.getClockProvider(appComponent),
                        configProvider,
                        sessionManagerProvider));

        this.requestTokenHolderProvider = DoubleCheck.provider(
                RequestTokenHolderFactory.create(
                        AppComponent4.getClockProvider(appComponent), adRequestProvider));

        // This token is passed where the signal sources expect a string first argument.
        // getUserAgent yields the same value.
        this.adUnitIdProvider = RequestTokenFactory.create(requestConfig, requestTokenHolderProvider);

        this.mediaProvider =
                RequestTokenSignalSourceFactory.create(
                        adUnitIdProvider,
                        AppComponent4.getRequestIdProvider(appComponent),
                        requestTokenHolderProvider,
                        sessionProvider,
                        sessionManagerProvider);

        // App info signals mix the parent's Gms signal source with targeting, the application
        // context and client info.
        this.dataProvider =
                AppInfoSignalSourceFactory.create(
                        AppComponent4.getGmsSignalSourceProvider(appComponent), sessionManagerProvider,
                        applicationContextProvider, AppComponent4.getClientInfoProvider(
                                appComponent));

        this.timeProvider =
                TargetingSignalSourceFactory.create(
                        sessionManagerProvider);

        this.themeProvider =
                FormatSignalSourceFactory.create(
                        AppComponent4.getSignalExecutorProvider(
                                appComponent),
                        applicationContextProvider,
                        signalNamesSupplier);
        // The device signal source receives the request token string, the parent's signal executor
        // and the device info.
        this.activityProvider =
                DeviceSignalSourceFactory.create(
                        adUnitIdProvider,
                        AppComponent4.getSignalExecutorProvider(
                                appComponent),
                        AppComponent4.getDeviceInfoProvider(appComponent));

        this.sourceProvider =
                ContextSignalSourceFactory.create(contextProvider, BackgroundExecutorFactory.create());
        this.mediaSourceProvider =
                SignalNamesSignalSourceFactory.create(
                        signalNamesSupplier);

        // The request extras Bundle is taken from the request configuration and wrapped by the
        // extras signal source on the background executor.
        this.bundleSupplier = RequestExtrasFactory.create(requestConfig);
        this.bundleProvider =
                ExtrasSignalSourceFactory.create(
                        BackgroundExecutorFactory.create(),
                        bundleSupplier);
        this.inputProvider =
                NetworkSignalSourceFactory.create(applicationContextProvider, BackgroundExecutorFactory.create());
        this.widgetProvider =
                AppVersionSignalSourceFactory.create(applicationInfoSupplier, packageInfoSupplier);
        this.uriProvider =
                LifecycleSignalSourceFactory.create(lifecycleHelperProvider);
        this.dataSourceProvider =
                VersionSignalSourceFactory.create(
                        BackgroundExecutorFactory.create(), sessionManagerProvider,
                        AppComponent4.getVersionInfoProvider(appComponent));
        this.sizeProvider =
                ScreenSignalSourceFactory.create(BackgroundExecutorFactory.create(), applicationContextProvider);

        // This future reads the parent's app settings on the background executor. It is wrapped in
        // DoubleCheck so that the app-settings signal source shares one future.
        this.cookieSupplier =
                DoubleCheck.provider(
                        AppSettingsFutureFactory.create(
                                AppComponent4.getAppSettingsProvider(appComponent),
                                applicationContextProvider,
                                BackgroundExecutorFactory.create()));
        this.nativeProvider =
                AppSettingsSignalSourceFactory.create(
                        cookieSupplier,
                        (Provider) BackgroundExecutorFactory.create());

        this.tokenProvider =
                SdkSignalSourceFactory.create(
                        BackgroundExecutorFactory.create(), applicationContextProvider,
                        AppComponent4.getVersionInfoProvider(appComponent));

        this.pageProvider =
                StorageSignalSourceFactory.create(BackgroundExecutorFactory.create(), applicationContextProvider);
        this.bannerProvider = TimeSignalSourceFactory.create(BackgroundExecutorFactory.create());

        this.pageManagerProvider =
                AdIdSignalSourceFactory.create(
                        AppComponent4.getAdIdInfoProvider(appComponent),
                        BackgroundExecutorFactory.create(),
                        applicationContextProvider);
        this.screenProvider = EnvironmentSignalSourceFactory.create(BackgroundExecutorFactory.create());

        this.frameProvider =
                BrowserSignalSourceFactory.create(
                        BackgroundExecutorFactory.create(), AppComponent4.getBrowserSettingsProvider(appComponent));
        this.imageProvider = ClientInfoSignalSourceFactory.create((Provider) BackgroundExecutorFactory.create(),
                AppComponent4.getClientInfoProvider(
                        appComponent));

        // The device status monitor is wrapped in DoubleCheck because both the cached signal
        // source and the RTB adapter source read it.
        this.volumeProvider =
                DoubleCheck.provider(
                        DeviceStatusMonitorFactory.create(
                                AppComponent4.getDeviceInfoProvider(appComponent)));

        // The cached signal source takes the most inputs of any source: both executors, the format
        // name, the parent signal cache, the request context, targeting and the device monitor.
        this.gridProvider =
                CachedSignalSourceFactory.create(
                        BackgroundExecutorFactory.create(),
                        AppComponent4.getScheduledExecutorProvider(appComponent),
                        AdFormatNameFactory.create(), AppComponent4.getSignalCacheProvider(appComponent),
                        contextProvider,
                        sessionManagerProvider,
                        volumeProvider);

        this.alertProvider =
                AudioSignalSourceFactory.create(BackgroundExecutorFactory.create(), applicationContextProvider);
        // The assignment inside the argument both stores the nullable settings provider in its
        // field and passes it to the settings signal source.
        this.webProvider = SettingsSignalSourceFactory.create(adSettingsProvider = InstanceFactory.createNullable(settings));
        this.fontProvider = SessionIdSignalSourceFactory.create(scheduledExecutorSupplier);
        this.cursorProvider =
                ConsentSignalSourceFactory.create(
                        BackgroundExecutorFactory.create(),
                        AppComponent4.getConsentSettingsProvider(
                                appComponent),
                        sessionManagerProvider,
                        AdFormatNameFactory.create());
        // Sized for thirty single providers and no collections; there are exactly thirty
        // addProvider calls below. createRenderer must keep the same order, as six named sources
        // followed by a 24-slot array.
        SetFactoryBuilder signalSources = SetFactory.builder(30, 0);
        signalSources.addProvider(webViewProvider);
        signalSources.addProvider(webViewProvider2);
        signalSources.addProvider(mediaProvider);
        signalSources.addProvider(dataProvider);
        signalSources.addProvider(timeProvider);
        signalSources.addProvider(themeProvider);
        signalSources.addProvider(activityProvider);
        signalSources.addProvider(sourceProvider);
        signalSources.addProvider(mediaSourceProvider);
        signalSources.addProvider(bundleProvider);
        signalSources.addProvider(inputProvider);
        signalSources.addProvider(widgetProvider);
        signalSources.addProvider(uriProvider);
        signalSources.addProvider(dataSourceProvider);
        signalSources.addProvider(sizeProvider);
        signalSources.addProvider(nativeProvider);
        signalSources.addProvider(tokenProvider);
        // Unlike most sources, this one and the extra source two lines down come straight from the
        // parent component rather than from a factory here.
        signalSources.addProvider(AppComponent4.getGmsSignalSourceProvider(appComponent));
        signalSources.addProvider(pageProvider);
        signalSources.addProvider(AppComponent4.getExtraSignalSourceProvider(appComponent));
        signalSources.addProvider(bannerProvider);
        signalSources.addProvider(pageManagerProvider);
        signalSources.addProvider(screenProvider);
        signalSources.addProvider(frameProvider);
        signalSources.addProvider(imageProvider);
        signalSources.addProvider(gridProvider);
        signalSources.addProvider(alertProvider);
        signalSources.addProvider(webProvider);
        signalSources.addProvider(fontProvider);
        signalSources.addProvider(cursorProvider);
        this.componentSet = signalSources.build();
        // The double cast adapts the background executor factory to Provider<Executor>, the type
        // the collector factory expects.
        this.bundleSet =
                SignalCollectorFactory.create((Provider<Executor>) (Provider) BackgroundExecutorFactory.create(), componentSet);

        // The environment bundles the task graph, version info, app info, package name, experiment
        // ids, package info, app signal, signal config, session id and signal collector, in that
        // order.
        this.renderRequestProvider =
                AdRequestEnvironmentFactory.create(
                        adFactory,
                        AppComponent4.getVersionInfoProvider(
                                appComponent),
                        applicationInfoSupplier,
                        contextSupplier,
                        ExperimentIdsFactory.create(),
                        packageInfoSupplier,
                        stringSupplier,
                        signalConfigProvider,
                        scheduledExecutorSupplier,
                        bundleSet);

        // The cache chain runs storage, then manager (with the parent cache config), then loader
        // (with environment and request log), then controller. The manager factory is kept typed
        // for the loader.
        this.sessionStoreProvider = AdCacheStorageFactory.create(applicationContextProvider);
        AdCacheManagerFactory adCacheManagerFactory =
                (AdCacheManagerFactory) (this.fileStoreProvider =
                        AdCacheManagerFactory.create(sessionStoreProvider,
                                AppComponent4.getAdCacheConfigProvider(appComponent)));

        this.storeProvider =
                AdCacheLoaderFactory.create(
                        applicationContextProvider,
                        renderRequestProvider, requestHandlerProvider,
                        adCacheManagerFactory);

        this.jobProvider =
                DoubleCheck.provider(
                        AdCacheControllerFactory.create(storeProvider));

        this.jobRenderer =
                DoubleCheck.provider(
                        AdCacheLoadListenerFactory.create(
                                jobProvider, (Provider) BackgroundExecutorFactory.create()));
        // Sized (4, 2) for the four single load listeners and the two collection providers added
        // below. The result feeds the listener emitter that getAdProvider returns.
        SetFactoryBuilder loadListeners = SetFactory.builder(4, 2);
        loadListeners.addProvider(sessionRenderer);
        loadListeners.addProvider(sessionRendererSet);
        loadListeners.addProvider(requestRenderer);
        loadListeners.addCollectionProvider(requestRendererSet);
        loadListeners.addCollectionProvider(defaultRendererSet);
        loadListeners.addProvider(jobRenderer);
        this.jobRendererSet = loadListeners.build();
        this.adProvider =
                DoubleCheck.provider(AdListenerEmitterFactory.create(loaderConfig, jobRendererSet));
        this.cacheProvider = RequestMetadataFactory.create(requestConfig);
        // The mediation request manager ties the mediation loader to version info, the token, the
        // request id, the request context, request metadata, the clock and app settings.
        this.listProvider = DoubleCheck.provider(
                MediationRequestManagerFactory.create(loaderProvider,
                        AppComponent4.getVersionInfoProvider(
                                appComponent),
                        adUnitIdProvider,
                        AppComponent4.getRequestIdProvider(appComponent),
                        contextProvider,
                        cacheProvider,
                        AppComponent4.getClockProvider(appComponent),
                        AppComponent4.getAppSettingsProvider(appComponent)));
        // These three wrappers, over placement, request options and loader config, feed both the
        // recursive renderer and the banner pipeline.
        this.adPlacementWrapperProvider = AdPlacementWrapperFactory.create(adPlacement);
        this.adRequestConfigProvider = RequestOptionsFactory.create(requestConfig);
        this.adLoaderConfigProvider = AdLoaderConfigFactory.create(loaderConfig);

        this.recursiveRenderer = new RecursiveRendererFactory(
                AppComponent4.getPreferencesProvider(appComponent),
                adPlacementWrapperProvider,
                adRequestConfigProvider,
                adLoaderConfigProvider);

        MapFactoryBuilder recursive = MapFactory.builder(1);
        recursive.put("RecursiveRendererNative", recursiveRenderer);
        this.recursiveRenderers = recursive.build();
        // InstanceFactory.create(this) hands the component itself to the ad handlers as their
        // BaseRenderer. The typed local serves the third-party handler, and the field serves the
        // RTB and first-party renderers.
        Factory baseRendererFactory = (Factory) (this.baseRendererProvider = InstanceFactory.create(this));
        this.thirdPartyRenderer =
                new ThirdPartyAdHandlerFactory(contextProvider, baseRendererFactory,
                        AppComponent4.getWebViewFactoryProvider(appComponent));
        // Both mediation renderers share the task graph and the signal executor. They differ only
        // in adapter source (the parent adapter manager here, RtbAdapterSource below) and in
        // handler.
        this.thirdPartyRendererProvider =
                MediationAdRendererFactory.create(
                        adFactory,
                        AppComponent4.getSignalExecutorProvider(
                                appComponent),
                        AppComponent4.getAdapterManagerProvider(appComponent), thirdPartyRenderer);
        this.rtbRequestProvider =
                RtbAdapterSourceFactory.create(volumeProvider);
        this.rtbRenderer = new RtbAdHandlerFactory(contextProvider, baseRendererProvider);
        this.rtbRendererProvider =
                MediationAdRendererFactory.create(
                        adFactory,
                        AppComponent4.getSignalExecutorProvider(
                                appComponent),
                        rtbRequestProvider,
                        rtbRenderer);
        MapFactoryBuilder thirdParty = MapFactory.builder(2);
        thirdParty.put("ThirdPartyRenderer", thirdPartyRendererProvider);
        thirdParty.put("RtbRendererNative", rtbRendererProvider);
        this.thirdPartyRenderers = thirdParty.build();
        // Web view settings and the web view pool use SingleCheck rather than DoubleCheck, unlike
        // most shared objects in this class.
        this.signalConfigProvider2 =
                SingleCheck.provider(
                        new WebViewSettingsFactory(AppComponent4.getApplicationContextProvider(appComponent)));
        this.firstPartyProvider =
                SingleCheck.provider(
                        new AdWebViewPoolFactory(
                                signalConfigProvider2,
                                AppComponent4.getClockProvider(appComponent),
                                (Provider) BackgroundExecutorFactory.create()));
        this.networkProvider = DoubleCheck.provider(NetworkMonitorFactory.create());
        this.adTimerProvider = AdTimerFactory.create(AppComponent4.getTimerProvider(appComponent));
        // The web view builder depends on the network monitor, the cookie store and the ad timer,
        // so all three are wired just above.
        this.viewFactoryProvider =
                DoubleCheck.provider(
                        WebViewBuilderFactory.create(
                                WebViewOptionsFactory.create(),
                                contextProvider,
                                AppComponent4.getAppSettingsProvider(appComponent),
                                networkProvider,
                                AppComponent4.getVersionInfoProvider(
                                        appComponent),
                                AppComponent4.getJavascriptEngineProvider(appComponent),
                                cookieStoreProvider,
                                adTimerProvider));

        this.webViewLoaderProvider =
                DoubleCheck.provider(
                        new WebViewLoaderFactory(sessionManagerProvider,
                                AppComponent4.getWebViewFactoryProvider(
                                        appComponent),
                                viewFactoryProvider));

        // The first-party chain runs loader, preloader, manager, renderer. The preloader and the
        // manager both take the same loader provider.
        this.firstPartyAdLoaderProvider =
                new FirstPartyAdLoaderFactory(
                        contextProvider,
                        firstPartyProvider,
                        AppComponent4.getAppSettingsProvider(appComponent),
                        AppComponent4.getVersionInfoProvider(
                                appComponent),
                        AppComponent4.getJavascriptEngineProvider(appComponent),
                        cookieStoreProvider,
                        (Provider) BackgroundExecutorFactory.create(), sessionManagerProvider,
                        webViewLoaderProvider, AppComponent4.getScheduledExecutorProvider(appComponent));

        this.firstPartyAdPreloaderProvider =
                new FirstPartyAdPreloaderFactory(
                        (Provider) BackgroundExecutorFactory.create(), firstPartyAdLoaderProvider);

        this.firstPartyAdManagerProvider =
                new FirstPartyAdManagerFactory(
                        BackgroundExecutorFactory.create(), firstPartyAdLoaderProvider, firstPartyAdPreloaderProvider);

        this.firstPartyAdRendererProvider =
                new FirstPartyRendererFactory(
                        baseRendererProvider,
                        BackgroundExecutorFactory.create(),
                        firstPartyAdManagerProvider,
                        AppComponent4.getRenderCacheProvider(
                                appComponent));
        MapFactoryBuilder firstParty = MapFactory.builder(1);
        firstParty.put("FirstPartyRenderer", firstPartyAdRendererProvider);
        this.firstPartyRenderers = firstParty.build();
        this.bannerAdProvider =
                DoubleCheck.provider(
                        new BannerPipelineFactory(
                                AppComponent4.getPreferencesProvider(
                                        appComponent),
                                adRequestConfigProvider,
                                adLoaderConfigProvider,
                                adPlacementWrapperProvider,
                                AppComponent4.getTimerProvider(
                                        appComponent)));
        // The render pipeline joins the recursive, third-party and first-party maps with the
        // banner pipeline and the placement info. It is stored raw and cast when createRenderer
        // reads it.
        this.renderPipelineProvider =
                DoubleCheck.provider(
                        new RenderPipelineFactory(
                                recursiveRenderers,
                                thirdPartyRenderers,
                                firstPartyRenderers,
                                bannerAdProvider,
                                adPlacementProvider));

        this.phaseResponseListenerProvider =
                DoubleCheck.provider(PhaseResponseListenerFactory.create(requestProvider, (Provider) BackgroundExecutorFactory.create()));
        // Sized for the single phase response listener added next.
        SetFactoryBuilder responseListeners = SetFactory.builder(1, 0);
        responseListeners.addProvider(phaseResponseListenerProvider);
        this.responseListenersProvider = responseListeners.build();
        this.responseListenerEmitterProvider =
                DoubleCheck.provider(ResponseListenerEmitterFactory
                        .create(responseListenersProvider));

        // Network settings come entirely from parent providers plus the SDK version.
        // createRenderer wraps this provider lazily for the network status task.
        this.networkSettingsProvider =
                NetworkSettingsFactory
                        .create(
                                AppComponent4.getApplicationContextProvider(
                                        appComponent),
                                AppComponent4.getWebViewFactoryProvider(
                                        appComponent),
                                SdkVersionFactory.create(),
                                AppComponent4.getUiConfigProvider(
                                        appComponent),
                                AppComponent4.getUiThemeProvider(
                                        appComponent),
                                AppComponent4.getUiStateProvider(
                                        appComponent));
        this.connectivityInfoProvider = ConnectivityInfoFactory.create(contextProvider);
        // The HTTP client uses both the UI and the background executors. The typed local is kept
        // so the network requester factory can take it directly.
        AdHttpClientFactory httpClientFactory =
                (AdHttpClientFactory) (this.httpClientProvider =
                        AdHttpClientFactory.create(UiExecutorFactory.create(), BackgroundExecutorFactory.create(),
                                connectivityInfoProvider, networkSettingsProvider));
        this.networkClientProvider =
                NetworkRequesterFactory
                        .create(
                                sessionManagerProvider,
                                httpClientFactory,
                                BackgroundExecutorFactory.create(),
                                AppComponent4.getScheduledExecutorProvider(
                                        appComponent),
                                requestHandlerProvider);
        // The request-event listeners wired here are not collected into a set in the constructor.
        // createRenderer gathers them itself, with the config, metrics and loader-config
        // listeners, on each call.
        this.phaseRequestEventListenerProvider =
                DoubleCheck.provider(PhaseRequestEventListenerFactory.create(requestProvider, (Provider) BackgroundExecutorFactory.create()));
        this.trackerProvider =
                DoubleCheck
                        .provider(
                                AdTrackerFactory
                                        .create(
                                                applicationContextProvider,
                                                sessionManagerProvider,
                                                AppComponent4.getVersionInfoProvider(appComponent),
                                                signalConfigProvider,
                                                AppComponent4.getTrackerConfigProvider(appComponent)));
        this.trackerRequestEventListenerProvider =
                DoubleCheck.provider(TrackerRequestEventListenerFactory.create(adsModule,
                        trackerProvider));

        this.pingRequestEventListenerProvider =
                DoubleCheck.provider(
                        PingRequestEventListenerFactory
                                .create(
                                        processorProvider,
                                        (Provider) BackgroundExecutorFactory.create(),
                                        requestBuilderProvider));
        this.adIdSourceProvider =
                AdIdSourceFactory.create(applicationContextProvider,
                        AppComponent4.getAdIdInfoProvider(
                                appComponent));
        this.adIdRequestEventListenerProvider =
                DoubleCheck.provider(AdIdRequestEventListenerFactory.create(adIdSourceProvider, (Provider) BackgroundExecutorFactory.create()));

        // For each event type the pattern repeats: a metrics collection (thread pool, reporter,
        // background executor), a loader-config collection, and sometimes config, phase or ping
        // single listeners. These are exposed through the static getters below.
        this.metricsClickListenersProvider =
                MetricsClickListenersFactory
                        .create(
                                threadPool,
                                viewProvider,
                                (Provider) BackgroundExecutorFactory.create());
        this.clickListenersProvider =
                ClickListenersFactory
                        .create(
                                loaderConfig);

        this.configOverlayListenerProvider =
                ConfigOverlayListenerFactory
                        .create(
                                rendererConfig,
                                requestTokenHolderProvider);
        this.metricsOverlayListenersProvider =
                MetricsOverlayListenersFactory
                        .create(
                                threadPool,
                                viewProvider,
                                (Provider) BackgroundExecutorFactory.create());
        this.overlayListenersProvider =
                OverlayListenersFactory
                        .create(
                                loaderConfig);
        this.configImpressionListenerProvider =
                ConfigImpressionListenerFactory
                        .create(
                                rendererConfig,
                                requestTokenHolderProvider);
        this.phaseImpressionListenerProvider =
                DoubleCheck.provider(PhaseImpressionListenerFactory.create(requestProvider, (Provider) BackgroundExecutorFactory.create()));

        this.metricsImpressionListenersProvider =
                MetricsImpressionListenersFactory
                        .create(
                                threadPool,
                                viewProvider,
                                (Provider) BackgroundExecutorFactory.create());
        this.impressionListenersProvider =
                ImpressionListenersFactory
                        .create(
                                loaderConfig);
        this.configViewabilityListenerProvider =
                ConfigViewabilityListenerFactory
                        .create(
                                rendererConfig,
                                requestTokenHolderProvider);
        this.phaseViewabilityListenerProvider =
                DoubleCheck.provider(
                        PhaseViewabilityListenerFactory
                                .create(
                                        requestProvider,
                                        (Provider) BackgroundExecutorFactory.create()));
        this.metricsViewabilityListenersProvider =
                MetricsViewabilityListenersFactory
                        .create(
                                threadPool,
                                viewProvider,
                                (Provider) BackgroundExecutorFactory.create());

        this.viewabilityListenersProvider =
                ViewabilityListenersFactory
                        .create(
                                loaderConfig);
        this.rewardListenersProvider =
                RewardListenersFactory
                        .create(
                                loaderConfig);
        this.videoListenersProvider =
                VideoListenersFactory
                        .create(
                                loaderConfig);
        // For closed events the config listener is wrapped in DoubleCheck, whereas the overlay,
        // impression and viewability config listeners above are plain factories.
        this.configClosedListenerProvider =
                DoubleCheck.provider(ConfigClosedListenerFactory.create(rendererConfig, requestTokenHolderProvider));

        this.phaseClosedListenerProvider =
                DoubleCheck
                        .provider(
                                PhaseClosedListenerFactory.create(
                                        requestProvider,
                                        (Provider) BackgroundExecutorFactory.create()));
        this.pingClosedListenerProvider =
                DoubleCheck.provider(
                        PingClosedListenerFactory
                                .create(
                                        processorProvider,
                                        (Provider) BackgroundExecutorFactory.create(),
                                        requestBuilderProvider));
        this.metricsClosedListenersProvider =
                MetricsClosedListenersFactory
                        .create(
                                threadPool,
                                viewProvider,
                                (Provider) BackgroundExecutorFactory.create());
        this.closedListenersProvider =
                ClosedListenersFactory
                        .create(
                                loaderConfig);
        this.extraClosedListenersProvider =
                ExtraClosedListenersFactory
                        .create(
                                loaderConfig);
        // The cache closed listener uses the same ad cache controller as the cache load listener.
        this.adCacheClosedListenerProvider =
                DoubleCheck.provider(AdCacheClosedListenerFactory.create(jobProvider, (Provider) BackgroundExecutorFactory.create()));
        this.appEventRendererSet =
                MetricsAppEventListenersFactory
                        .create(
                                threadPool,
                                viewProvider,
                                (Provider) BackgroundExecutorFactory.create());
        this.appEventRendererSet2 =
                AppEventListenersFactory
                        .create(
                                loaderConfig);
        // Sized (0, 2): no single providers and two collections, the metrics and the loader-config
        // app-event sets.
        SetFactoryBuilder appEventListeners = SetFactory.builder(0, 2);
        appEventListeners.addCollectionProvider(appEventRendererSet);
        appEventListeners.addCollectionProvider(appEventRendererSet2);
        this.appEventRendererSet3 = appEventListeners.build();

        this.appEventEmitterProvider =
                DoubleCheck.provider(AppEventEmitterFactory
                        .create(appEventRendererSet3));

        this.listenerSet =
                ThirdPartyEventListenersFactory
                        .create(
                                loaderConfig);
        this.choicesRendererSet =
                AdChoicesListenersFactory
                        .create(
                                loaderConfig);
        this.showListenersProvider =
                ShowListenersFactory
                        .create(
                                loaderConfig);
        this.activityLifecycleMonitorProvider =
                ActivityLifecycleMonitorFactory
                        .create(
                                loaderConfig);
        this.adMetadataListenersProvider =
                AdMetadataListenersFactory
                        .create(
                                loaderConfig);
        this.mediaEventListenersProvider =
                MediaEventListenersFactory
                        .create(
                                loaderConfig);
        // Sized (0, 1) for the single loader-config media event collection.
        SetFactoryBuilder mediaEventListeners = SetFactory.builder(0, 1);
        mediaEventListeners.addCollectionProvider(mediaEventListenersProvider);
        this.mediaEventListenerSetProvider = mediaEventListeners.build();

        this.mediaEventEmitterProvider =
                DoubleCheck.provider(MediaEventEmitterFactory
                        .create(mediaEventListenerSetProvider));
    }

    /**
     * Each static getter returns the Provider field itself rather than its value, so the caller
     * decides when get runs. The return types are raw, so callers cast the results.
     */
    public static Provider getShowListenersProvider(RendererComponent component) {
        return component.showListenersProvider;
    }

    public static Provider getChoicesRendererSet(RendererComponent component) {
        return component.choicesRendererSet;
    }

    public static Provider getListProvider(RendererComponent component) {
        return component.listProvider;
    }

    public static Provider getViewFactoryProvider(RendererComponent component) {
        return component.viewFactoryProvider;
    }

    public static Provider getSignalConfigProvider(RendererComponent component) {
        return component.signalConfigProvider;
    }

    public static Provider getMediaEventEmitterProvider(RendererComponent component) {
        return component.mediaEventEmitterProvider;
    }

    public static Provider getAppEventEmitterProvider(RendererComponent component) {
        return component.appEventEmitterProvider;
    }

    public static Provider getContextProvider(RendererComponent component) {
        return component.contextProvider;
    }

    /**
     * Unlike its neighbours, this getter returns the placement wrapper object rather than a
     * provider.
     */
    public static AdPlacementWrapper getClientConfig(RendererComponent component) {
        return component.clientConfig;
    }

    public static Provider getClickListenersProvider(RendererComponent component) {
        return component.clickListenersProvider;
    }

    public static Provider getMetricsClickListenersProvider(RendererComponent component) {
        return component.metricsClickListenersProvider;
    }

    public static Provider getNetworkProvider(RendererComponent component) {
        return component.networkProvider;
    }

    public static Provider getOverlayListenersProvider(RendererComponent component) {
        return component.overlayListenersProvider;
    }

    public static Provider getMetricsOverlayListenersProvider(RendererComponent component) {
        return component.metricsOverlayListenersProvider;
    }

    public static Provider getScheduledExecutorSupplier(RendererComponent component) {
        return component.scheduledExecutorSupplier;
    }

    public static Provider getConfigOverlayListenerProvider(RendererComponent component) {
        return component.configOverlayListenerProvider;
    }

    public static Provider getImpressionListenersProvider(RendererComponent component) {
        return component.impressionListenersProvider;
    }

    public static Provider getMetricsImpressionListenersProvider(RendererComponent component) {
        return component.metricsImpressionListenersProvider;
    }

    public static Provider getConfigImpressionListenerProvider(RendererComponent component) {
        return component.configImpressionListenerProvider;
    }

    public static Provider getPhaseImpressionListenerProvider(RendererComponent component) {
        return component.phaseImpressionListenerProvider;
    }

    public static Provider getRewardListenersProvider(RendererComponent component) {
        return component.rewardListenersProvider;
    }

    public static Provider getVideoListenersProvider(RendererComponent component) {
        return component.videoListenersProvider;
    }

    public static Provider getMetricsViewabilityListenersProvider(RendererComponent component) {
        return component.metricsViewabilityListenersProvider;
    }

    public static Provider getViewabilityListenersProvider(RendererComponent component) {
        return component.viewabilityListenersProvider;
    }

    public static Provider getPhaseViewabilityListenerProvider(RendererComponent component) {
        return component.phaseViewabilityListenerProvider;
    }

    public static Provider getConfigViewabilityListenerProvider(RendererComponent component) {
        return component.configViewabilityListenerProvider;
    }

    public static Provider getExtraClosedListenersProvider(RendererComponent component) {
        return component.extraClosedListenersProvider;
    }

    public static Provider getAdCacheClosedListenerProvider(RendererComponent component) {
        return component.adCacheClosedListenerProvider;
    }

    public static Provider getClosedListenersProvider(RendererComponent component) {
        return component.closedListenersProvider;
    }

    public static Provider getPingClosedListenerProvider(RendererComponent component) {
        return component.pingClosedListenerProvider;
    }

    public static Provider getMetricsClosedListenersProvider(RendererComponent component) {
        return component.metricsClosedListenersProvider;
    }

    public static Provider getPhaseClosedListenerProvider(RendererComponent component) {
        return component.phaseClosedListenerProvider;
    }

    public static Provider getAdMetadataListenersProvider(RendererComponent component) {
        return component.adMetadataListenersProvider;
    }

    public static Provider getConfigClosedListenerProvider(RendererComponent component) {
        return component.configClosedListenerProvider;
    }

    public static Provider getListenerSet(RendererComponent component) {
        return component.listenerSet;
    }

    /**
     * The load tracker returned here is the same provider whose value createRenderer passes into
     * both the mediation pipeline and the load flow.
     */
    public static Provider getAdRegistryProvider(RendererComponent component) {
        return component.adRegistryProvider;
    }

    public static Provider getActivityLifecycleMonitorProvider(RendererComponent component) {
        return component.activityLifecycleMonitorProvider;
    }

    public static Provider getAdPlacementProvider(RendererComponent component) {
        return component.adPlacementProvider;
    }

    public static Provider getSessionManagerProvider(RendererComponent component) {
        return component.sessionManagerProvider;
    }

    public static Provider getApplicationContextProvider(RendererComponent component) {
        return component.applicationContextProvider;
    }

    /**
     * All three arguments are checked for null before the child component is built. The child
     * receives this component plus a trailing null.
     */
    @Override
    public final AppComponent createAppComponent(AdLoadRequest request, AdTarget target, AdResponseHolder responseHolder) {
        Checks.checkNotNull(request);
        Checks.checkNotNull(target);
        Checks.checkNotNull(responseHolder);
        return new AppComponentImpl(this, request, target,
                responseHolder,
                null);
    }

    /**
     * Same pattern as createAppComponent, with renderer options in place of the response holder.
     */
    @Override
    public final AdsComponent createAdsComponent(AdLoadRequest request, AdTarget target, AdRendererOptions options) {
        Checks.checkNotNull(request);
        Checks.checkNotNull(target);
        Checks.checkNotNull(options);
        return new AdsComponentImpl(this, request, target,
                options,
                null);
    }

    /**
     * Recomputes the signal-names set straight from clientConfig: the placement names via addAll,
     * then the ad format name. That makes one addAll and one add, matching the size hint of 2.
     */
    public final Set<String> getSignalsSet() {
        SetBuilder builder = zzdxg.zzes(2);
        builder.addAll(PlacementSignalNamesFactory.provideSignalNames(
                PlacementInfoFactory.providePlacementInfo(clientConfig)));
        builder.add(AdFormatNameFactory.provideAdFormatName());
        return ((ImmutableSetBuilder) builder).build();
    }

    /**
     * Returns the request token derived from the request configuration and the current token
     * holder. It is the same computation as adUnitIdProvider.
     */
    public final String getUserAgent() {
        return RequestTokenFactory.provideToken(fetchContext,
                requestTokenHolderProvider.get());
    }

    /**
     * Derives ApplicationInfo from the request context each time it is called, instead of reading
     * applicationInfoSupplier.
     */
    public final ApplicationInfo getApplicationInfo() {
        return ApplicationInfoFactory.provideApplicationInfo(contextProvider.get());
    }

    /**
     * Builds a new load flow on every call. Shared objects come from the providers' get methods;
     * signal sources, setting handlers and request-event listeners are built fresh. The collector
     * receives 6 named sources plus 24 array slots, 30 in all, in the same order as componentSet.
     */
    @Override
    public final AdLoadFlow<RenderOutput> createRenderer() {
        Context context = getApplicationContext();
        zzazn versionInfo = VersionInfoFactory.provideVersionInfo(AppComponent4.getApplicationModule(parentComponent));
        AdTargeting sessionManager = AdTargetingFactory.provideTargeting(fetchContext);
        ListeningExecutor executor = BackgroundExecutorFactory.provideExecutor();
        // The request info reporter combines the application context, version info, targeting and
        // a background executor.
        RequestInfoReporter requestInfoReporter = new RequestInfoReporter(context, versionInfo, sessionManager, executor);

        AdTargeting t1 = AdTargetingFactory.provideTargeting(fetchContext);
        TaskGraph taskGraph = adFactory.get();
        Context context1 = contextProvider.get();
        CookieSettingHandler cookieHandler = new CookieSettingHandler(context1);
        BrowserSettings browserSettings = (BrowserSettings) AppComponent4.getBrowserSettingsProvider(parentComponent).get();
        RenderInBrowserHandler renderInBrowserHandler = new RenderInBrowserHandler(browserSettings);
        SettingHandler contentUrlHandler = contentUrlProvider.get();
        SignalConfig signalConfig = getCookieStore();

        // Five name-to-handler pairs. The cookie, browser, content-vertical and consent handlers
        // are built here, while the content-URL handler comes from its provider. The registry
        // wraps this map.
        zzdxh settingHandlers = zzdxh.zza("setCookie", cookieHandler, "setRenderInBrowser", renderInBrowserHandler,
                "contentUrlOptedOutSetting", contentUrlHandler, "contentVerticalOptedOutSetting",
                new ContentVerticalOptOutHandler(signalConfig), "setAppMeasurementConsentConfig",
                new AppMeasurementConsentHandler());

        SettingHandlerRegistry handlerRegistry = new SettingHandlerRegistry(settingHandlers);
        // The mediation pipeline receives the task graph, loader, listener emitter, request
        // manager, parent loader registry, render pipeline, background and scheduled executors,
        // and the load tracker, in that order.
        MediationPipeline mediationPipeline = MediationPipelineFactory.create(adFactory.get(), loaderProvider.get(),
                adProvider.get(), listProvider.get(),
                (AdLoaderRegistry) AppComponent4.getAdLoaderRegistryProvider(parentComponent).get(),
                (RenderPipeline) renderPipelineProvider.get(), BackgroundExecutorFactory.provideExecutor(),
                (ScheduledExecutorService) AppComponent4.getScheduledExecutorProvider(parentComponent).get(),
                adRegistryProvider.get());
        ResponseListenerEmitter responseListenerEmitter = responseListenerEmitterProvider.get();
        AdRequestParams requestParams = this.adLoaderCache;
        ListeningExecutor networkExecutor = BackgroundExecutorFactory.provideExecutor();
        Context context2 = ApplicationContextFactory.provideContext(AppComponent4.getApplicationModule(parentComponent));
        ConnectionChecker connectionChecker = new ConnectionChecker(context2);
        // DoubleCheck.lazy delays building NetworkSettings until the status task first asks for
        // it.
        Lazy networkSettings = DoubleCheck.lazy(networkSettingsProvider);
        NetworkStatusTask networkStatusTask = new NetworkStatusTask(networkExecutor, connectionChecker, networkSettings);

        // The locals from here down to the collector executor are the environment's inputs, listed
        // in the same order as AdRequestEnvironmentFactory takes them.
        TaskGraph taskGraph2 = adFactory.get();
        zzazn versionInfo2 = VersionInfoFactory.provideVersionInfo(AppComponent4.getApplicationModule(parentComponent));
        ApplicationInfo info = getApplicationInfo();
        String packageName = PackageNameFactory.providePackageName(getApplicationContext());
        List<String> list = ExperimentIdsFactory.provideExperimentIds();
        PackageInfo info1 = packageInfoSupplier.get();
        // The app-signal future is passed lazily, so the task graph work behind it starts only
        // when the environment reads it.
        Lazy appSignal = DoubleCheck.lazy(stringSupplier);
        SignalConfig signalConfig1 = getCookieStore();
        String sessionId = scheduledExecutorSupplier.get();
        ListeningExecutor collectorExecutor = BackgroundExecutorFactory.provideExecutor();

        ListeningExecutor packageExecutor = BackgroundExecutorFactory.provideExecutor();
        AdTargeting sessionManager1 = AdTargetingFactory.provideTargeting(fetchContext);
        PackageInfo info2 = packageInfoSupplier.get();
        SignalConfig signalConfig2 = getCookieStore();
        // Mirrors webViewProvider: a background executor, targeting, package info and signal
        // config.
        PackageSignalSource packageSignalSource = new PackageSignalSource(packageExecutor, sessionManager1, info2, signalConfig2);
        ListeningExecutor signalExecutor = (ListeningExecutor) AppComponent4.getSignalExecutorProvider(parentComponent).get();
        // The container view is read when this method runs, so view signals reflect the container
        // as it is at that moment.
        ViewGroup viewGroup = adContainerProvider.getContainerView();
        Context context3 = contextProvider.get();
        Set<String> set = getSignalsSet();
        ViewSignalSource viewSignalSource = new ViewSignalSource(signalExecutor, viewGroup,
                context3, set);
        String userAgent = getUserAgent();
        String requestId = (String) AppComponent4.getRequestIdProvider(parentComponent).get();
        RequestTokenHolder tokenHolder = requestTokenHolderProvider.get();
        AdSessionInfo session = sessionProvider.get();
        AdTargeting sessionManager3 = AdTargetingFactory.provideTargeting(
                fetchContext);
        // The token signal source takes the request token, the parent request id, the token
        // holder, session info and targeting, matching mediaProvider.
        RequestTokenSignalSource tokenSignalSource = new RequestTokenSignalSource(userAgent, requestId, tokenHolder,
                session, sessionManager3);
        GmsSignalSource gmsSignalSource = (GmsSignalSource) AppComponent4.getGmsSignalSourceProvider(
                parentComponent).get();
        AdTargeting sessionManager4 = AdTargetingFactory.provideTargeting(fetchContext);
        Context context4 = getApplicationContext();
        ClientInfo clientInfo = (ClientInfo) AppComponent4.getClientInfoProvider(parentComponent).get();
        AppInfoSignalSource appInfoSignalSource = new AppInfoSignalSource(gmsSignalSource, sessionManager4, context4, clientInfo);
        AdTargeting sessionManager5 = AdTargetingFactory.provideTargeting(fetchContext);
        TargetingSignalSource targetingSignalSource = new TargetingSignalSource(sessionManager5);
        ListeningExecutor signalExecutor2 = (ListeningExecutor) AppComponent4.getSignalExecutorProvider(parentComponent).get();
        Context context5 =
                getApplicationContext();
        Set<String> set2 = getSignalsSet();
        FormatSignalSource formatSignalSource = new FormatSignalSource(signalExecutor2, context5, set2);

        // Holds the 24 sources that follow the six named ones. Slots 0 to 23 match componentSet's
        // entries from the device source to the consent source.
        SignalSource[] signalSources = new SignalSource[24];
        String userAgent2 = getUserAgent();
        ListeningExecutor signalExecutor3 =
                (ListeningExecutor) AppComponent4.getSignalExecutorProvider(parentComponent).get();
        DeviceInfo deviceInfo = (DeviceInfo) AppComponent4.getDeviceInfoProvider(parentComponent).get();
        signalSources[0] = new DeviceSignalSource(userAgent2, signalExecutor3, deviceInfo);
        Context context6 = contextProvider.get();
        ListeningExecutor executor1 = BackgroundExecutorFactory.provideExecutor();
        signalSources[1] = new ContextSignalSource(context6, executor1);
        // Slot 2 recomputes the signal names once more through getSignalsSet.
        signalSources[2] = SignalNamesSignalSourceFactory.provideSignalSource(getSignalsSet());
        ListeningExecutor executor2 = BackgroundExecutorFactory.provideExecutor();
        Bundle bundle = RequestExtrasFactory.provideExtras(fetchContext);
        signalSources[3] = new ExtrasSignalSource(executor2, bundle);
        signalSources[4] = NetworkSignalSourceFactory.provideSignalSource(getApplicationContext(),
                BackgroundExecutorFactory.provideExecutor());
        signalSources[5] = AppVersionSignalSourceFactory.provideSignalSource(getApplicationInfo(), packageInfoSupplier.get());
        // The lifecycle helper may be null here, since the constructor accepted it as nullable.
        signalSources[6] = LifecycleSignalSourceFactory.provideSignalSource(lifecycleProvider);
        ListeningExecutor executor3 = BackgroundExecutorFactory.provideExecutor();
        AdTargeting sessionManager6 = AdTargetingFactory.provideTargeting(fetchContext);
        zzazn versionInfo3 = VersionInfoFactory.provideVersionInfo(AppComponent4.getApplicationModule(
                parentComponent));
        signalSources[7] = new VersionSignalSource(executor3, sessionManager6, versionInfo3);
        ListeningExecutor executor4 = BackgroundExecutorFactory.provideExecutor();
        Context context7 = getApplicationContext();
        signalSources[8] = new ScreenSignalSource(executor4,
                context7);
        FutureValue<String> appSettings = cookieSupplier.get();
        ListeningExecutor executor5 = BackgroundExecutorFactory.provideExecutor();
        signalSources[9] = new AppSettingsSignalSource(appSettings, executor5);
        ListeningExecutor executor6 =
                BackgroundExecutorFactory.provideExecutor();
        Context context8 = getApplicationContext();
        zzazn versionInfo4 = VersionInfoFactory.provideVersionInfo(AppComponent4.getApplicationModule(
                parentComponent));
        signalSources[10] = new SdkSignalSource(executor6, context8,
                versionInfo4);
        // Slots 11 and 13 come from the parent component's Gms and extra signal source providers,
        // as in componentSet.
        signalSources[11] = (SignalSource) AppComponent4.getGmsSignalSourceProvider(
                parentComponent).get();
        ListeningExecutor executor7 = BackgroundExecutorFactory.provideExecutor();
        Context context9 = getApplicationContext();
        signalSources[12] = new StorageSignalSource(executor7,
                context9);
        signalSources[13] = (SignalSource) AppComponent4.getExtraSignalSourceProvider(
                parentComponent).get();
        ListeningExecutor executor8 = BackgroundExecutorFactory.provideExecutor();
        signalSources[14] = new TimeSignalSource(executor8);
        AdIdInfo adIdInfo = (AdIdInfo) AppComponent4.getAdIdInfoProvider(parentComponent).get();
        ListeningExecutor executor9 = BackgroundExecutorFactory.provideExecutor();
        Context context10 =
                getApplicationContext();
        signalSources[15] = new AdIdSignalSource(adIdInfo, executor9, context10);
        ListeningExecutor executor10 = BackgroundExecutorFactory.provideExecutor();
        signalSources[16] = new EnvironmentSignalSource(executor10);
        ListeningExecutor executor11 = BackgroundExecutorFactory.provideExecutor();
        BrowserSettings browserSettings2 = (BrowserSettings) AppComponent4.getBrowserSettingsProvider(parentComponent).get();
        signalSources[17] =
                new BrowserSignalSource(executor11, browserSettings2);
        signalSources[18] = ClientInfoSignalSourceFactory.provideSignalSource(BackgroundExecutorFactory.provideExecutor(),
                (ClientInfo) AppComponent4.getClientInfoProvider(
                        parentComponent).get());
        ListeningExecutor executor12 = BackgroundExecutorFactory.provideExecutor();
        ScheduledExecutorService service = (ScheduledExecutorService) AppComponent4.getScheduledExecutorProvider(parentComponent).get();
        String adFormatName = AdFormatNameFactory.provideAdFormatName();
        SignalCache signalCache = (SignalCache) AppComponent4.getSignalCacheProvider(parentComponent).get();
        Context context11 = contextProvider.get();
        AdTargeting sessionManager7 = AdTargetingFactory.provideTargeting(fetchContext);
        DeviceStatusMonitor deviceStatusMonitor = volumeProvider.get();
        // Slot 19 gets the shared device status monitor, the same instance the RTB adapter source
        // reads.
        signalSources[19] = new CachedSignalSource(executor12, service, adFormatName,
                signalCache, context11, sessionManager7, deviceStatusMonitor);
        signalSources[20] = AudioSignalSourceFactory.provideSignalSource(BackgroundExecutorFactory.provideExecutor(),
                getApplicationContext());
        // The settings object may be null, as accepted by the constructor.
        signalSources[21] = SettingsSignalSourceFactory.provideSignalSource(adSettings);
        String sessionId2 = scheduledExecutorSupplier.get();
        signalSources[22] = new SessionIdSignalSource(sessionId2);
        ListeningExecutor executor13 = BackgroundExecutorFactory.provideExecutor();
        ConsentSettings consentSettings = (ConsentSettings) AppComponent4.getConsentSettingsProvider(parentComponent).get();
        AdTargeting sessionManager8 = AdTargetingFactory.provideTargeting(fetchContext);
        String adFormatName2 = AdFormatNameFactory.provideAdFormatName();
        signalSources[23] = new ConsentSignalSource(executor13, consentSettings, sessionManager8, adFormatName2);

        // The collector runs the 30 sources on the executor taken earlier for it. The six named
        // sources and the array are passed to zzdxg.zza in componentSet order.
        SignalCollector signalCollector =
                SignalCollectorFactory.provideCollector(
                        collectorExecutor,
                        zzdxg.zza(packageSignalSource,
                                viewSignalSource,
                                tokenSignalSource,
                                appInfoSignalSource,
                                targetingSignalSource,
                                formatSignalSource,
                                signalSources));

        // Assembled in the same argument order as renderRequestProvider.
        AdRequestEnvironment environment = new AdRequestEnvironment(taskGraph2, versionInfo2,
                info, packageName, list, info1,
                appSignal, signalConfig1, sessionId, signalCollector);

        ListeningExecutor executor14 = BackgroundExecutorFactory.provideExecutor();
        // The single "Network" entry holds the network requester provider itself, not a requester
        // instance.
        zzdxh networkRequesters =
                zzdxh.zzc(
                        "Network",
                        networkClientProvider);

        ListeningExecutor executor15 =
                BackgroundExecutorFactory.provideExecutor();
        // The size hint 7 equals the five add calls plus the two addAll calls below. The config
        // listener is built fresh from the renderer config and the current token holder.
        SetBuilder builder = zzdxg.zzes(7);
        builder.add(ConfigRequestEventListenerFactory.provideListener(adConfig,
                requestTokenHolderProvider.get()));
        builder.add((ListenerPair<RequestEventListener>) phaseRequestEventListenerProvider.get());
        builder.add((ListenerPair<RequestEventListener>) trackerRequestEventListenerProvider.get());
        builder.add((ListenerPair<RequestEventListener>) pingRequestEventListenerProvider.get());
        builder.addAll(MetricsRequestEventListenersFactory.provideListeners(executorService, viewProvider.get(),
                BackgroundExecutorFactory.provideExecutor()));
        builder.addAll(RequestEventListenersFactory.provideListeners(adLoaderConfig));
        builder.add((ListenerPair<RequestEventListener>) adIdRequestEventListenerProvider.get());
        zzdxg requestEventListeners = ((ImmutableSetBuilder) builder).build();
        // The emitter wraps the seven contributions collected above. It is built per call and
        // reaches the network pipeline with the "Network" map and its own executor.
        RequestEventEmitter requestEventEmitter = new RequestEventEmitter(requestEventListeners);

        // The final flow receives the reporter, targeting, task graph, setting registry, mediation
        // pipeline, response emitter, request params, network status task, environment, an
        // executor, the network pipeline and the load tracker.
        return AdLoadFlowFactory.create(requestInfoReporter, t1, taskGraph, handlerRegistry, mediationPipeline,
                responseListenerEmitter, requestParams, networkStatusTask, environment, executor14,
                new NetworkPipeline(networkRequesters, executor15, requestEventEmitter), adRegistryProvider.get());
    }

    /**
     * Returns the value of the emitter built over the load listener set and the loader config.
     */
    @Override
    public final AdListenerEmitter getAdProvider() {
        return this.adProvider.get();
    }

    /**
     * Applies appModule to the parent's application context without providers, matching
     * applicationContextProvider. createRenderer calls it repeatedly.
     */
    public final Context getApplicationContext() {
        return AppModuleContextFactory.provideContext(
                appModule,
                ApplicationContextFactory.provideContext(AppComponent4.getApplicationModule(
                        parentComponent)));
    }

    /**
     * Rebuilds the signal config from appModule and the parent's client info, matching
     * signalConfigProvider.
     */
    public final SignalConfig getCookieStore() {
        return SignalConfigFactory.provideSignalConfig(
                appModule, (ClientInfo) AppComponent4.getClientInfoProvider(parentComponent).get());
    }

    /**
     * The extra ComponentProvider argument is accepted but ignored. Every other argument is
     * forwarded unchanged to the main constructor.
     */
    public RendererComponent(
            AppComponent4 appComponent,
            AdContainerWrapper adContainer,
            AdPlacementWrapper adPlacement,
            RendererConfig rendererConfig,
            ContextModule contextModule,
            AdsModule adsModule,
            ThreadPool threadPool,
            AdLoaderConfig loaderConfig,
            AdRequestConfig requestConfig,
            AppModule module,
            AdRequestParams requestParams,
            LifecycleHelper lifecycleHelper,
            AdSettings settings,
            ComponentProvider componentProvider) {
        this(appComponent,
                adContainer, adPlacement, rendererConfig, contextModule, adsModule, threadPool, loaderConfig,
                requestConfig, module, requestParams, lifecycleHelper, settings);
    }
}
