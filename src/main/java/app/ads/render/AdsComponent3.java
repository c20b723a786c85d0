/*
 * Builds a graph of providers for loading app-open ads and assembles load tasks from it. The
 * constructor creates every provider field in dependency order from its eleven arguments and from
 * static accessors on AppComponent4. It often assigns a field inside the argument list of the next
 * factory that needs it. SetFactory and MapFactory builders gather listener sets, signal sources,
 * pipeline stages and the renderer map. create() reads those fields and a few helper getters to
 * build an AdLoadTask, constructing its signal sources, handler registry and network pipeline anew
 * on each call. Static accessors hand single providers to callers without resolving them.
 */
package app.ads.render;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import app.ads.sdk.internal.client.choices.AdChoicesOption;
import app.ads.sdk.internal.client.event.AdChoicesItem;
import app.ads.sdk.internal.client.listener.AdListenerItem;
import app.ads.sdk.internal.client.util.overlay.OverlayItem;
import ads.webview.util.SignalConfig;

import com.google.android.gms.internal.ads.zzazn;
import com.google.android.gms.internal.ads.zzdrk;
import com.google.android.gms.internal.ads.zzdxg;
import com.google.android.gms.internal.ads.zzdxh;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Dependency graph that wires the providers used to load app-open ads:
 * request signals, listener sets, renderers and the network pipeline.
 */
public final class AdsComponent3 extends AdLoaderBuilder {
    /**
     * Runtime given to the constructor. The runtime open, click, close and leave listener
     * factories take it, and create() passes it to RuntimeNetworkListenerFactory for the first
     * network listener.
     */
    public final AdsRuntime runtime;

    /**
     * Environment given to the constructor. Every Environment*ListenerSetFactory call pairs it
     * with environmentStateProvider, and create() does the same when it adds the environment
     * network listeners.
     */
    public final AdsEnvironment environment;

    /**
     * Thread provider from the constructor. Every Thread*ListenerSetFactory call, the event
     * emitter, the loader state and create()'s network listeners take it, and getAdsContext()
     * reads the ads state from it.
     */
    public final ThreadProvider holder;

    /**
     * Request config. getSessionManager() and every SessionManagerFactory.provideSessionManager
     * call in create() read it, as do the extras, ad unit config, ad context and session package
     * name factories.
     */
    public final AdRequestConfig config;

    /**
     * Module. It is combined with device properties for signal config and scheduler, and with the
     * parent's app context for contextProvider and getContext().
     */
    public final AdsModule module;

    /**
     * Request parameters. create() passes this reference straight into every AdLoadTask it builds.
     */
    public final AdRequestParams params;

    /**
     * Parent component. Its static accessors on AppComponent4 supply app context, executors,
     * stores, settings and version info across both the constructor and create().
     */
    public final AppComponent4 component;

    /**
     * Settings. settingsProvider wraps them for the provider graph, while create() hands them
     * directly to SettingsSignalSourceFactory.
     */
    public final AdsSettings settings;

    /**
     * Context object. adsContextProvider wraps it for the graph, and create() passes it as is to
     * AdsContextSignalSourceFactory.
     */
    public final AdsContext context;

    /**
     * App context provider built from module and the parent's app context. It is assigned first
     * because most factories below that need a context take it.
     */
    public Provider2<Context> contextProvider;

    public Provider2<Scheduler> schedulerProvider;

    /**
     * Assigned inside the RequestSenderFactory call in the constructor. The session signal source
     * and create() both reuse it.
     */
    public Provider2<RequestContext> requestContextProvider;

    /**
     * Request sender built on the request queue. It becomes the first single entry of the event
     * listener set.
     */
    public Provider2<ExecutorListener<AdEventListener>> queueListenerProvider;

    /**
     * Package name taken from contextProvider. Keep it apart from sessionPackageNameProvider,
     * which derives a name from config and the session store.
     */
    public Provider2<String> packageNameProvider;

    public Provider2<String> deviceInfoProvider;

    public Provider2<SessionSettings> sessionSettingsProvider;

    /**
     * InstanceFactory wrapper around settings. Its ProviderFactory cast is also the second
     * argument of the AdData factory.
     */
    public Provider2<AdsSettings> settingsProvider;

    /**
     * Ad data provider. The ad task, the ad data listener and the ad data network, click, close
     * and leave listeners all take this same field.
     */
    public Provider2<AdData> adDataProvider;

    public Provider2<ExecutorListener<AdEventListener>> adTaskProvider;

    public Provider2<AdLoader> adLoaderProvider;

    /**
     * Store built from the ad loader and the parent's ads store. The ad handler, the store network
     * listener and the store leave listener share it, always paired with adRequestProvider.
     */
    public Provider2<AdDataStore> adDataStoreProvider;

    public Provider2<AdRegistry> adRegistryProvider;

    public Provider2<AdRequest> adRequestProvider;

    public Provider2<ExecutorListener<AdEventListener>> adHandlerProvider;

    /**
     * Created while the ad handler set is wired. It must exist before any environment listener set
     * below, all of which take it.
     */
    public Provider2<EnvironmentState> environmentStateProvider;

    public Provider2<Set<ExecutorListener<AdEventListener>>> adHandlerSetProvider;

    public Provider2<Set<ExecutorListener<AdEventListener>>> threadEventListenersProvider;

    public Provider2<PipelineStage> signalsStageProvider;

    public Provider2<PipelineStage> rendererStageProvider;

    /**
     * Stage map with exactly two entries, keyed zzdrk.SIGNALS and zzdrk.RENDERER.
     * RendererLookupFactory reads it together with the session settings.
     */
    public Provider2<Map<zzdrk, PipelineStage>> stagesProvider;

    public Provider2<RendererLookup> rendererLookupProvider;

    public Provider2<Set<ExecutorListener<RequestEventListener>>> rendererListenersProvider;

    public Provider2 viewSetProvider;

    public Provider2<Banner> bannerProvider;

    public Provider2 bannerViewSetProvider;

    public Provider2<BannerLoader> bannerLoaderProvider;

    public Provider2<ExecutorListener<RequestEventListener>> bannerListenerProvider;

    public Provider2<Set<ExecutorListener<RequestEventListener>>> environmentRequestListenersProvider;

    public Provider2<NativeState> nativeStateProvider;

    public Provider2<NativeTracker> nativeTrackerProvider;

    public Provider2<ExecutorListener<RequestEventListener>> nativeRequestListenerProvider;

    public Provider2<Set<ExecutorListener<RequestEventListener>>> requestListenersProvider;

    public Provider2 requestEventSourceProvider;

    /**
     * Request event dispatcher. String requests, the request info builder and create() all resolve
     * it; create() calls get() on it three times.
     */
    public Provider2<RequestEventDispatcher> requestEventDispatcherProvider;

    /**
     * Context built by AdContextFactory from config and contextProvider. Application and package
     * info, string requests, the render engine, connection info and the scheduled signal all use
     * it.
     */
    public Provider2<Context> adContextProvider;

    public Provider2<ApplicationInfo> applicationInfoProvider;

    public Provider2<PackageInfo> packageInfoProvider;

    public Provider2<Request<String>> stringRequestProvider;

    public Provider2<SignalConfig> signalConfigProvider;

    public Provider2<SessionManager> sessionManagerProvider;

    public Provider2<SessionStats> sessionStatsProvider;

    /**
     * Session store, assigned deep inside the session signal wiring. The runtime listeners and
     * getPackageName() depend on it, so it must be built before them.
     */
    public Provider2<SessionStore> sessionStoreProvider;

    /**
     * Session package name from config and the session store. It feeds the session signal, the
     * package signal and the response handler.
     */
    public Provider2<String> sessionPackageNameProvider;

    public Provider2<SessionSignalSource> sessionSignalProvider;

    public Provider2<RuntimeSignalSource> runtimeSignalProvider;

    public Provider2<SessionManagerSignalSource> sessionManagerSignalProvider;

    public Provider2<Set<String>> signalNamesProvider;

    public Provider2<ContextSignalSource> contextSignalProvider;

    public Provider2<PackageSignalSource> packageSignalProvider;

    public Provider2<AppContextSignalSource> appContextSignalProvider;

    public Provider2 signalNamesSignalProvider;

    public Provider2<Bundle> extrasProvider;

    public Provider2<BundleSignalSource> bundleSignalProvider;

    public Provider2<DeviceSignalSource> deviceSignalProvider;

    public Provider2<PackageInfoSignalSource> packageInfoSignalProvider;

    public Provider2<SettingsSignalSource> settingsSignalProvider;

    public Provider2<VersionSignalSource> versionSignalProvider;

    public Provider2<StorageSignalSource> storageSignalProvider;

    public Provider2<Request<String>> settingsRequestProvider;

    public Provider2<StringRequestSignalSource> stringRequestSignalProvider;

    public Provider2<ClientSignalSource> clientSignalProvider;

    public Provider2<DisplaySignalSource> displaySignalProvider;

    public Provider2<ExecutorSignalSource> executorSignalProvider;

    public Provider2<StoredValueSignalSource> storedValueSignalProvider;

    public Provider2<BasicSignalSource> basicSignalProvider;

    public Provider2<ConfigSignalSource> configSignalProvider;

    public Provider2<RuntimeInfoSignalSource> runtimeInfoSignalProvider;

    public Provider2<ClientStoreReader> clientStoreReaderProvider;

    public Provider2<ScheduledSignalSource> scheduledSignalProvider;

    public Provider2<ApplicationSignalSource> applicationSignalProvider;

    public Provider2<AdsContext> adsContextProvider;

    public Provider2<AdsContextSignalSource> adsContextSignalProvider;

    public Provider2<DeviceInfoSignalSource> deviceInfoSignalProvider;

    public Provider2<ClientVersionSignalSource> clientVersionSignalProvider;

    /**
     * Set of 28 signal sources, built in the same order as the six named sources plus 22 array
     * slots that create() constructs by hand.
     */
    public Provider2<Set<SignalSource<? extends Signal<Bundle>>>> signalSourcesProvider;

    public Provider2<SignalCollector<Bundle>> signalCollectorProvider;

    /**
     * Request info builder over the dispatcher, ids, package data, device info and the signal
     * collector. In the shown code only nativeRequestProvider consumes it; create() builds its own
     * AdRequestInfoBuilder.
     */
    public Provider2<AdRequestInfoBuilder> requestInfoBuilderProvider;

    public Provider2<NativeContext> nativeContextProvider;

    public Provider2<NativeConfig> nativeConfigProvider;

    public Provider2<NativeRequest> nativeRequestProvider;

    public Provider2<NativeLoader> nativeLoaderProvider;

    public Provider2<ExecutorListener<AdEventListener>> nativeEventListenerProvider;

    public Provider2<Set<ExecutorListener<AdEventListener>>> eventListenersProvider;

    /**
     * Event emitter. getConfig() returns it and create() passes it into the loader pipeline.
     */
    public Provider2<AdEventEmitter> eventEmitterProvider;

    public Provider2<ContentUrlOptOutHandler> contentUrlOptOutProvider;

    public Provider2<LoaderSettings> loaderSettingsProvider;

    public Provider2<LoadTimer> loadTimerProvider;

    public Provider2<LoaderState> loaderStateProvider;

    public Provider2<AdUnitConfig> adUnitConfigProvider;

    public Provider2<ResponseHandler> responseHandlerProvider;

    /**
     * Provider of this component itself. The app-open renderer factory receives it so renderers
     * can reach back into the graph.
     */
    public Provider2<AdLoaderBuilder> selfProvider;

    public Provider2<ViewCache> viewCacheProvider;

    public Provider2<AdTimer> adTimerProvider;

    public Provider2<RenderEngine> renderEngineProvider;

    public Provider2<AppOpenRenderer> appOpenRendererProvider;

    /**
     * Renderer map with one entry, keyed "FirstPartyRendererAppOpen". The renderer registry is
     * built from it.
     */
    public Provider2<Map<String, AdRenderer<AppOpenAd>>> renderersProvider;

    public Provider2<RendererRegistry<AppOpenAd>> rendererRegistryProvider;

    public Provider2<ExecutorListener<AdDataListener>> adDataListenerProvider;

    public Provider2<Set<ExecutorListener<AdDataListener>>> adDataListenersProvider;

    public Provider2<AdDataNotifier> adDataNotifierProvider;

    public Provider2<OverlayConfig> overlayConfigProvider;

    public Provider2<ConnectionInfo> connectionInfoProvider;

    public Provider2<NetworkRequestBuilder> networkRequestBuilderProvider;

    /**
     * Network adapter. create() registers the provider itself, not a resolved adapter, under the
     * name "Network".
     */
    public Provider2<NetworkAdapter> networkAdapterProvider;

    public Provider2<ExecutorListener<NetworkEventListener>> adDataNetworkListenerProvider;

    public Provider2<TransportState> transportStateProvider;

    public Provider2<ExecutorListener<NetworkEventListener>> transportListenerProvider;

    public Provider2<ExecutorListener<NetworkEventListener>> storeNetworkListenerProvider;

    public Provider2 cacheConfigProvider;

    public Provider2<ExecutorListener<NetworkEventListener>> cacheNetworkListenerProvider;

    public Provider2<Set<ExecutorListener<AdLoadListener>>> environmentLoadListenersProvider;

    public Provider2<Set<ExecutorListener<AdLoadListener>>> threadLoadListenersProvider;

    public Provider2<ExecutorListener<AdOpenListener>> runtimeOpenListenerProvider;

    public Provider2<Set<ExecutorListener<AdOpenListener>>> environmentOpenListenersProvider;

    public Provider2<Set<ExecutorListener<AdOpenListener>>> threadOpenListenersProvider;

    public Provider2<ExecutorListener<AdClickListener>> runtimeClickListenerProvider;

    public Provider2<ExecutorListener<AdClickListener>> adDataClickListenerProvider;

    public Provider2<Set<ExecutorListener<AdClickListener>>> environmentClickListenersProvider;

    public Provider2<Set<ExecutorListener<AdClickListener>>> threadClickListenersProvider;

    public Provider2<ExecutorListener<AdCloseListener>> runtimeCloseListenerProvider;

    public Provider2<ExecutorListener<AdCloseListener>> adDataCloseListenerProvider;

    public Provider2<Set<ExecutorListener<AdCloseListener>>> environmentCloseListenersProvider;

    public Provider2<Set<ExecutorListener<AdCloseListener>>> threadCloseListenersProvider;

    public Provider2<Set<ExecutorListener<AdImpressionListener>>> threadImpressionListenersProvider;

    public Provider2<Set<ExecutorListener<AdMetadataListener>>> threadMetadataListenersProvider;

    public Provider2<ExecutorListener<AppLeaveListener>> runtimeLeaveListenerProvider;

    public Provider2<ExecutorListener<AppLeaveListener>> adDataLeaveListenerProvider;

    public Provider2<ExecutorListener<AppLeaveListener>> storeLeaveListenerProvider;

    public Provider2<Set<ExecutorListener<AppLeaveListener>>> environmentLeaveListenersProvider;

    public Provider2<Set<ExecutorListener<AppLeaveListener>>> threadLeaveListenersProvider;

    public Provider2<Set<ExecutorListener<AppLeaveListener>>> threadExtraLeaveListenersProvider;

    public Provider2<ExecutorListener<AppLeaveListener>> nativeLeaveListenerProvider;

    public Provider2<Set<ExecutorListener<RewardListener>>> threadRewardListenersProvider;

    public Provider2<Set<ExecutorListener<AdListenerItem>>> environmentItemListenersProvider;

    public Provider2<Set<ExecutorListener<AdListenerItem>>> threadItemListenersProvider;

    public Provider2<Set<ExecutorListener<AdListenerItem>>> itemListenersProvider;

    public Provider2<AdListenerNotifier> adListenerNotifierProvider;

    public Provider2<Set<ExecutorListener<OverlayItem>>> threadOverlayListenersProvider;

    public Provider2<Set<ExecutorListener<AdChoicesOption>>> threadChoicesListenersProvider;

    public Provider2<Set<ExecutorListener<VideoListener>>> threadVideoListenersProvider;

    public Provider2<Set<ExecutorListener<AdChoicesItem>>> threadChoicesItemListenersProvider;

    public Provider2<Set<ExecutorListener<AdChoicesItem>>> choicesItemListenersProvider;

    public Provider2<ChoicesItemNotifier> choicesItemNotifierProvider;

    public Provider2<Set<ExecutorListener<AdStateListener>>> threadStateListenersProvider;

    public Provider2<Set<ExecutorListener<AdDisposeListener>>> threadDisposeListenersProvider;

    /**
     * Wires the provider graph without calling get() on any provider, so no instance is created
     * yet. A provider field must be assigned before a later factory reads it, which is why many
     * fields are set inside the arguments of their first consumer. Moving a consumer above its
     * dependency would pass a null field into that factory.
     */
    public AdsComponent3(AppComponent4 noteCo, AdsRuntime noteSdk, AdRequestQueue noteReq,
                         Transport noteCh, AdsEnvironment noteEx,
                         ThreadProvider threadProvider, AdRequestConfig noteAdCfg, AdsModule noteMod,
                         AdRequestParams noteAdPrm, AdsSettings noteAdSet, AdsContext
                                 noteCtx) {
        super();
        // The plain fields are stored before any provider is built. The provider wiring below
        // takes the constructor arguments directly, while create() and the helper getters read
        // these fields.
        this.component = noteCo;
        this.config = noteAdCfg;
        this.module = noteMod;
        this.params = noteAdPrm;
        this.settings = noteAdSet;
        this.context = noteCtx;
        this.runtime = noteSdk;
        this.environment = noteEx;
        this.holder = threadProvider;
        // App context provider, resolved lazily from the module and the parent's app context.
        // getContext() computes the same value directly from the module and the parent's app
        // module.
        this.contextProvider = AppContextFactory.create(
                noteMod,
                AppComponent4.getAppContext(noteCo));
        // The cast relies on SchedulerFactory.create returning a SchedulerFactory. The local is
        // passed to ContextFactory2, while the field keeps the Provider2 view for the ad loader
        // and request factories.
        SchedulerFactory schedulerFactory = (SchedulerFactory) (this.schedulerProvider = SchedulerFactory.create(noteMod,
                AppComponent4.getDeviceProperties(noteCo)));

        // requestContextProvider is assigned inside this call, so it exists before the session
        // signal source uses it further down.
        this.queueListenerProvider = RequestSenderFactory.create(
                noteReq,
                this.requestContextProvider = DoubleCheck.of(
                        ContextFactory2.create(this.contextProvider, schedulerFactory)));

        this.packageNameProvider = PackageNameFactory.create(this.contextProvider);
        // Device info is shared by session settings, the ad registry, the request info builder and
        // the device info signal source. create() also resolves it twice.
        this.deviceInfoProvider = DoubleCheck.of(DeviceInfoFactory.create());
        // Session settings combine the app context, package name, app id, a fresh clock from
        // ClockFactory and device info. Renderer lookup and the render engine both take this
        // provider.
        this.sessionSettingsProvider = DoubleCheck.of(
                SessionSettingsFactory.create(
                        AppComponent4.getAppContext(noteCo),
                        this.packageNameProvider,
                        AppComponent4.getAppId(noteCo),
                        ClockFactory.create(),
                        this.deviceInfoProvider));

        // The cast relies on InstanceFactory.create returning a ProviderFactory. That local then
        // becomes the settings argument of AdDataFactory.
        ProviderFactory settingsFactory = (ProviderFactory) (this.settingsProvider = InstanceFactory.create(noteAdSet));
        // adDataProvider is assigned inline here because the ad task is its first consumer. Six
        // listeners built later reuse the same field.
        this.adTaskProvider = DoubleCheck.of(
                AdTaskFactory.create(
                        this.adDataProvider = DoubleCheck.of(
                                AdDataFactory.create(this.sessionSettingsProvider, settingsFactory)),
                        (Provider2) NullProvider.empty()));

        // adLoaderProvider is assigned inline and reused later by bannerProvider. The parent's ads
        // store reaches both the loader and the store factory.
        this.adDataStoreProvider = DoubleCheck.of(
                AdDataStoreFactory.create(
                        this.adLoaderProvider = DoubleCheck.of(
                                AdLoaderFactory.create(AppComponent4.getAdsStore(noteCo), this.schedulerProvider)),
                        AppComponent4.getAdsStore(noteCo)));

        // adRegistryProvider is assigned inline from device info and reused later by
        // bannerLoaderProvider.
        this.adRequestProvider = DoubleCheck.of(
                AdRequestFactory.create(
                        this.adRegistryProvider = DoubleCheck.of(
                                AdRegistryFactory.create(this.deviceInfoProvider)),
                        AppComponent4.getRequestSettings(noteCo), this.schedulerProvider));

        // The ad handler joins the data store and the ad request. storeNetworkListener and
        // storeLeaveListener later repeat this same pairing.
        this.adHandlerProvider = DoubleCheck.of(
                AdHandlerFactory.create(this.adDataStoreProvider, (Provider2) NullProvider.empty(),
                        this.adRequestProvider));

        // environmentStateProvider is created inside this call from the parent's environment info
        // and flags. Every later environment listener set reuses it.
        this.adHandlerSetProvider = AdHandlerSetFactory.create(
                noteEx,
                this.environmentStateProvider = DoubleCheck.of(
                        EnvironmentStateFactory.create(AppComponent4.getEnvironmentInfo(noteCo),
                                AppComponent4.getEnvironmentFlags(noteCo))),
                (Provider2) NullProvider.empty());

        // Thread-bound event listeners come only from threadProvider. They are added as a
        // collection to the event listener set.
        this.threadEventListenersProvider = ThreadEventListenerSetFactory.create(threadProvider);

        // The signals and renderer stages are both wrapped in DoubleCheck. The stage map below
        // takes them.
        this.signalsStageProvider = DoubleCheck.of(SignalsFactory.create());

        this.rendererStageProvider = DoubleCheck.of(RendererFactory.create());

        // The map builder's size of 2 matches the two put calls that follow.
        MapFactoryBuilder stageBuilder = MapFactory.builder(2);
        stageBuilder.put(zzdrk.SIGNALS, this.signalsStageProvider);
        stageBuilder.put(zzdrk.RENDERER, this.rendererStageProvider);
        // The cast relies on build() returning a MapFactory. RendererLookupFactory takes that
        // local.
        MapFactory stageMap = (MapFactory) (this.stagesProvider = stageBuilder.build());

        this.rendererLookupProvider = RendererLookupFactory.create(
                this.sessionSettingsProvider,
                stageMap);
        // Renderer listeners are added as a collection, not a single item, to the request listener
        // set.
        this.rendererListenersProvider = DoubleCheck.of(
                RendererSetFactory.create(
                        (Provider2) NullProvider.empty(),
                        this.rendererLookupProvider));
        // One-element set holding the view set entry. BannerFactory takes it together with the ad
        // loader and the parent's ads registry.
        SetFactoryBuilder viewSetBuilder = SetFactory.builder(1, 0);
        viewSetBuilder.addProvider(ViewSetFactory.create());
        SetFactory viewSet = (SetFactory) (this.viewSetProvider = viewSetBuilder.build());
        this.bannerProvider = DoubleCheck.of(
                BannerFactory.create(
                        this.adLoaderProvider,
                        viewSet,
                        AppComponent4.getAdsRegistry(noteCo)));
        // A second one-element set, this time for the banner loader. It is stored in the raw
        // bannerViewSetProvider field.
        SetFactoryBuilder bannerViewSetBuilder = SetFactory.builder(1, 0);
        bannerViewSetBuilder.addProvider(BannerViewSetFactory.create());
        this.bannerLoaderProvider = DoubleCheck.of(
                BannerLoaderFactory.create(
                        this.bannerViewSetProvider = bannerViewSetBuilder.build(),
                        this.adRegistryProvider));
        // The banner listener joins the banner and the banner loader. It is a single entry of the
        // request listener set.
        this.bannerListenerProvider = DoubleCheck.of(
                BannerListenerFactory.create(
                        this.bannerProvider,
                        (Provider2) NullProvider.empty(),
                        this.bannerLoaderProvider));
        // Environment request listeners come from the environment and environmentStateProvider.
        // They form the second collection in the request listener set.
        this.environmentRequestListenersProvider = EnvironmentRequestListenerSetFactory.create(
                noteEx,
                this.environmentStateProvider,
                (Provider2) NullProvider.empty());

        // nativeStateProvider and nativeTrackerProvider are assigned inline. The native request
        // and the network adapter reuse nativeStateProvider later.
        this.nativeRequestListenerProvider = DoubleCheck.of(
                NativeRequestListenerFactory.create(
                        this.nativeTrackerProvider = NativeTrackerFactory.create(
                                this.nativeStateProvider = DoubleCheck.of(NativeStateFactory.create())),
                        (Provider2) NullProvider.empty()));

        // The builder's (2, 2) matches the two addProvider and two addCollectionProvider calls
        // below, which gather the request listeners.
        SetFactoryBuilder requestListenersBuilder = SetFactory.builder(2, 2);
        requestListenersBuilder.addCollectionProvider(this.rendererListenersProvider);
        requestListenersBuilder.addProvider(this.bannerListenerProvider);
        requestListenersBuilder.addCollectionProvider(this.environmentRequestListenersProvider);
        requestListenersBuilder.addProvider(this.nativeRequestListenerProvider);

        // requestListenersProvider is assigned inline, and the request event source reads from it.
        this.requestEventSourceProvider = RequestEventSourceFactory.create(
                this.requestListenersProvider = requestListenersBuilder.build());
        // The dispatcher takes the parent's scheduled executor and the event source. It is wrapped
        // once and shared by string requests, request info and create().
        this.requestEventDispatcherProvider = DoubleCheck.of(
                RequestEventDispatcherFactory.create(
                        NullProvider.empty(),
                        AppComponent4.getScheduledExecutor(noteCo),
                        this.requestEventSourceProvider));
        // adContextProvider is assigned inline. The ApplicationInfoFactory cast is reused as the
        // second argument of the package info factory.
        ApplicationInfoFactory applicationInfoFactory = (ApplicationInfoFactory) (this.applicationInfoProvider =
                ApplicationInfoFactory.create(
                        this.adContextProvider = DoubleCheck.of(AdContextFactory.create(noteAdCfg, this.contextProvider))));
        this.packageInfoProvider = DoubleCheck.of(
                PackageInfoFactory.create(this.adContextProvider, applicationInfoFactory));

        // String requests combine the dispatcher and the ad context. create() reads this provider
        // through DoubleCheck.lazy.
        this.stringRequestProvider = DoubleCheck.of(
                StringRequestFactory.create(this.requestEventDispatcherProvider, this.adContextProvider));

        // Signal config comes from the module and device properties, the same inputs
        // getSignalConfig() uses. The content URL handler, request info and transport state take
        // it.
        this.signalConfigProvider = SignalConfigFactory.create(noteMod, AppComponent4.getDeviceProperties(noteCo));
        // Session manager from config alone, not wrapped in DoubleCheck. getSessionManager() calls
        // the same factory class.
        this.sessionManagerProvider = SessionManagerFactory.create(noteAdCfg);
        // Session stats must exist before the session store below, which takes it.
        this.sessionStatsProvider = DoubleCheck.of(SessionStatsFactory.create(AppComponent4.getAdsRegistry(noteCo),
                this.schedulerProvider,
                this.sessionManagerProvider));
        // Nested assignments build the session store first, then the session package name, then
        // the session signal. The store also goes in directly as a later argument.
        this.sessionSignalProvider = SessionSignalSourceFactory.create(
                this.sessionPackageNameProvider = SessionPackageNameFactory.create(noteAdCfg,
                        this.sessionStoreProvider = DoubleCheck.of(
                                SessionStoreFactory.create(AppComponent4.getAdsRegistry(noteCo),
                                        this.sessionStatsProvider))),
                AppComponent4.getSessionTag(noteCo),
                this.sessionStoreProvider, this.requestContextProvider, this.sessionManagerProvider);
        // The runtime signal reads the parent's extra signal source, which also appears as its own
        // entry in the signal source set.
        this.runtimeSignalProvider = RuntimeSignalSourceFactory.create(AppComponent4.getExtraSignalSource(noteCo),
                this.sessionManagerProvider,
                this.contextProvider, AppComponent4.getDeviceProperties(noteCo));
        this.sessionManagerSignalProvider = SessionManagerSignalSourceFactory.create(this.sessionManagerProvider);

        // Set of one signal name. Both the context signal and the signal-names signal read it.
        SetFactoryBuilder signalNamesBuilder = SetFactory.builder(1, 0);
        signalNamesBuilder.addProvider(SignalNameFactory.create());
        this.signalNamesProvider = signalNamesBuilder.build();

        // Each signal source provider from here to clientVersionSignalProvider becomes one entry
        // of signalSourcesProvider. create() mirrors each one with a hand-built source.
        this.contextSignalProvider = ContextSignalSourceFactory.create(AppComponent4.getBackgroundExecutor(noteCo),
                this.contextProvider,
                this.signalNamesProvider);
        this.packageSignalProvider = PackageSignalSourceFactory.create(this.sessionPackageNameProvider,
                AppComponent4.getBackgroundExecutor(noteCo),
                AppComponent4.getClientStore(noteCo));
        this.appContextSignalProvider = AppContextSignalSourceFactory.create(this.adContextProvider, NullProvider.empty());

        this.signalNamesSignalProvider = SignalNamesSignalSourceFactory.create(this.signalNamesProvider);
        // Extras bundle from config. create() builds the same bundle directly with
        // ExtrasBundleFactory.provideExtras.
        this.extrasProvider = ExtrasBundleFactory.create(noteAdCfg);
        this.bundleSignalProvider = BundleSignalSourceFactory.create(NullProvider.empty(), this.extrasProvider);
        this.deviceSignalProvider = DeviceSignalSourceFactory.create(this.contextProvider, NullProvider.empty());
        this.packageInfoSignalProvider = PackageInfoSignalSourceFactory.create(this.applicationInfoProvider,
                this.packageInfoProvider);
        this.settingsSignalProvider = SettingsSignalSourceFactory.create(this.settingsProvider);

        this.versionSignalProvider = VersionSignalSourceFactory.create(NullProvider.empty(), this.sessionManagerProvider,
                AppComponent4.getAppId(noteCo));

        this.storageSignalProvider = StorageSignalSourceFactory.create(NullProvider.empty(), this.contextProvider);
        // settingsRequestProvider is assigned inline from the parent's user settings and the app
        // context. create() resolves it for its own string request signal.
        this.stringRequestSignalProvider = StringRequestSignalSourceFactory.create(
                this.settingsRequestProvider = DoubleCheck.of(
                        SettingsRequestFactory.create(AppComponent4.getUserSettings(noteCo),
                                this.contextProvider, NullProvider.empty())),
                (Provider2) NullProvider.empty());
        this.clientSignalProvider = ClientSignalSourceFactory.create(NullProvider.empty(), this.contextProvider,
                AppComponent4.getAppId(noteCo));
        this.displaySignalProvider = DisplaySignalSourceFactory.create(NullProvider.empty(), this.contextProvider);
        this.executorSignalProvider = ExecutorSignalSourceFactory.create(NullProvider.empty());
        this.storedValueSignalProvider = StoredValueSignalSourceFactory.create(AppComponent4.getValueStore(noteCo),
                NullProvider.empty(), this.contextProvider);
        this.basicSignalProvider = BasicSignalSourceFactory.create(NullProvider.empty());
        this.configSignalProvider = ConfigSignalSourceFactory.create(NullProvider.empty(),
                AppComponent4.getAdsConfig(noteCo));

        this.runtimeInfoSignalProvider = RuntimeInfoSignalSourceFactory.create((Provider2) NullProvider.empty(),
                AppComponent4.getDeviceProperties(noteCo));

        // Client store reader over the parent's client store. The scheduled signal takes it.
        this.clientStoreReaderProvider = DoubleCheck.of(
                ClientStoreReaderFactory.create(AppComponent4.getClientStore(noteCo)));

        // This factory takes SignalNameFactory.create() directly, not the signalNamesProvider set.
        // Its inputs also include a flag store, the ad context and the session manager.
        this.scheduledSignalProvider = ScheduledSignalSourceFactory.create(NullProvider.empty(),
                AppComponent4.getScheduledExecutor(noteCo), SignalNameFactory.create(),
                AppComponent4.getFlagStore(noteCo),
                this.adContextProvider, this.sessionManagerProvider,
                this.clientStoreReaderProvider);
        this.applicationSignalProvider = ApplicationSignalSourceFactory.create(NullProvider.empty(), this.contextProvider);
        // adsContextProvider is assigned inline around the constructor's context argument.
        this.adsContextSignalProvider = AdsContextSignalSourceFactory.create(
                this.adsContextProvider = InstanceFactory.create(noteCtx));
        this.deviceInfoSignalProvider = DeviceInfoSignalSourceFactory.create(this.deviceInfoProvider);
        this.clientVersionSignalProvider = ClientVersionSignalSourceFactory.create(NullProvider.empty(),
                AppComponent4.getVersionStore(noteCo), this.sessionManagerProvider, SignalNameFactory.create());

        // The builder's 28 matches the 28 addProvider calls below. Two of them come from the
        // parent: the extra and additional sources. create() builds six named sources plus 22
        // array slots in this same order, so a change here needs the same change there.
        SetFactoryBuilder signalSourcesBuilder = SetFactory.builder(28, 0);
        signalSourcesBuilder.addProvider(this.sessionSignalProvider);
        signalSourcesBuilder.addProvider(this.runtimeSignalProvider);
        signalSourcesBuilder.addProvider(this.sessionManagerSignalProvider);
        signalSourcesBuilder.addProvider(this.contextSignalProvider);
        signalSourcesBuilder.addProvider(this.packageSignalProvider);
        signalSourcesBuilder.addProvider(this.appContextSignalProvider);
        signalSourcesBuilder.addProvider(this.signalNamesSignalProvider);
        signalSourcesBuilder.addProvider(this.bundleSignalProvider);
        signalSourcesBuilder.addProvider(this.deviceSignalProvider);
        signalSourcesBuilder.addProvider(this.packageInfoSignalProvider);
        signalSourcesBuilder.addProvider(this.settingsSignalProvider);
        signalSourcesBuilder.addProvider(this.versionSignalProvider);
        signalSourcesBuilder.addProvider(this.storageSignalProvider);
        signalSourcesBuilder.addProvider(this.stringRequestSignalProvider);
        signalSourcesBuilder.addProvider(this.clientSignalProvider);
        signalSourcesBuilder.addProvider(AppComponent4.getExtraSignalSource(noteCo));
        signalSourcesBuilder.addProvider(this.displaySignalProvider);
        signalSourcesBuilder.addProvider(AppComponent4.getAdditionalSignalSource(noteCo));
        signalSourcesBuilder.addProvider(this.executorSignalProvider);
        signalSourcesBuilder.addProvider(this.storedValueSignalProvider);
        signalSourcesBuilder.addProvider(this.basicSignalProvider);
        signalSourcesBuilder.addProvider(this.configSignalProvider);
        signalSourcesBuilder.addProvider(this.runtimeInfoSignalProvider);
        signalSourcesBuilder.addProvider(this.scheduledSignalProvider);
        signalSourcesBuilder.addProvider(this.applicationSignalProvider);
        signalSourcesBuilder.addProvider(this.adsContextSignalProvider);
        signalSourcesBuilder.addProvider(this.deviceInfoSignalProvider);
        signalSourcesBuilder.addProvider(this.clientVersionSignalProvider);
        this.signalSourcesProvider = signalSourcesBuilder.build();
        // The signal collector runs over the full 28-source set. The request info builder takes
        // it.
        this.signalCollectorProvider = SignalCollectorFactory.create(
                (Provider2<Executor>) (Provider2) NullProvider.empty(), this.signalSourcesProvider);

        // The request info inputs listed here are the ones create() builds by hand for its own
        // AdRequestInfoBuilder.
        this.requestInfoBuilderProvider = AdRequestInfoBuilderFactory.create(this.requestEventDispatcherProvider,
                AppComponent4.getAppId(noteCo),
                this.applicationInfoProvider, this.packageNameProvider, IdListFactory.create(), this.packageInfoProvider,
                this.stringRequestProvider, this.signalConfigProvider, this.deviceInfoProvider,
                this.signalCollectorProvider);

        // nativeContextProvider is assigned inline. The NativeConfigFactory cast becomes an
        // argument of the native request factory.
        NativeConfigFactory nativeConfigFactory = (NativeConfigFactory) (this.nativeConfigProvider =
                NativeConfigFactory.create(
                        this.nativeContextProvider = NativeContextFactory.create(this.contextProvider),
                        AppComponent4.getNativeSettings(noteCo)));
        // The native request, loader and event listener are assigned in a nested chain. The native
        // leave listener later reuses nativeLoaderProvider.
        this.nativeEventListenerProvider = DoubleCheck.of(NativeEventListenerFactory.create(
                this.nativeLoaderProvider = DoubleCheck.of(NativeLoaderFactory.create(
                        this.nativeRequestProvider = NativeRequestFactory.create(this.contextProvider,
                                this.requestInfoBuilderProvider, this.nativeStateProvider, nativeConfigFactory))),
                (Provider2) NullProvider.empty()));

        // The builder's (4, 2) matches four single event listeners and two listener collections,
        // the environment and thread sets.
        SetFactoryBuilder eventListenersBuilder = SetFactory.builder(4, 2);
        eventListenersBuilder.addProvider(this.queueListenerProvider);
        eventListenersBuilder.addProvider(this.adTaskProvider);
        eventListenersBuilder.addProvider(this.adHandlerProvider);
        eventListenersBuilder.addCollectionProvider(this.adHandlerSetProvider);
        eventListenersBuilder.addCollectionProvider(this.threadEventListenersProvider);
        eventListenersBuilder.addProvider(this.nativeEventListenerProvider);

        // The emitter receives the thread provider, like every other thread-bound consumer.
        this.eventEmitterProvider = DoubleCheck.of(
                AdEventEmitterFactory.create(threadProvider,
                        this.eventListenersProvider = eventListenersBuilder.build()));
        // Content URL opt-out handler from signal config. create() registers it under
        // "contentUrlOptedOutSetting".
        this.contentUrlOptOutProvider = DoubleCheck.of(ContentUrlOptOutHandlerFactory.create(this.signalConfigProvider));
        // Loader settings combine the parent's loader config, timeout, policy and request
        // settings.
        this.loaderSettingsProvider = LoaderSettingsFactory.create(AppComponent4.getLoaderConfig(noteCo),
                AppComponent4.getLoaderTimeout(noteCo),
                AppComponent4.getLoaderPolicy(noteCo), AppComponent4.getRequestSettings(noteCo));
        // The load timer is shared by the loader state, the loader pipeline and the load task
        // returned from create().
        this.loadTimerProvider = DoubleCheck.of(LoadTimerFactory.create());
        // Loader state joins the thread provider, the ads registry, loader settings and the load
        // timer. The response handler and create()'s loader pipeline both take it.
        this.loaderStateProvider = DoubleCheck.of(LoaderStateFactory.create(threadProvider,
                AppComponent4.getAdsRegistry(noteCo), this.loaderSettingsProvider, this.loadTimerProvider));
        this.adUnitConfigProvider = AdUnitConfigFactory.create(noteAdCfg);
        // The response handler takes loader state, app id, session package name and tag, ad
        // context, ad unit config, ads registry and user settings. create() resolves it for the
        // loader pipeline.
        this.responseHandlerProvider = DoubleCheck.of(ResponseHandlerFactory.create(
                this.loaderStateProvider, AppComponent4.getAppId(noteCo),
                this.sessionPackageNameProvider, AppComponent4.getSessionTag(noteCo), this.adContextProvider,
                this.adUnitConfigProvider,
                AppComponent4.getAdsRegistry(noteCo),
                AppComponent4.getUserSettings(noteCo)));
        // Wraps this component, which is still under construction, as a provider. Only the
        // app-open renderer factory below takes it.
        this.selfProvider = InstanceFactory.of(this);
        this.viewCacheProvider = DoubleCheck.of(ViewCacheFactory.create());
        this.adTimerProvider = AdTimerFactory.create(AppComponent4.getAdsTimer(noteCo));
        // The render engine takes a main-thread handle, the ad context, user settings, the view
        // cache, app id, the parent's request config, session settings and the ad timer.
        this.renderEngineProvider = DoubleCheck.of(RenderEngineFactory.create(MainThreadFactory.create(),
                this.adContextProvider, AppComponent4.getUserSettings(noteCo), this.viewCacheProvider,
                AppComponent4.getAppId(noteCo),
                AppComponent4.getAdsRequestConfig(noteCo), this.sessionSettingsProvider, this.adTimerProvider));

        // The four renderer inputs are read into locals and passed to new AppOpenRendererFactory.
        // This renderer provider is not wrapped in DoubleCheck.
        Provider2<AdLoaderBuilder> noteSelf = this.selfProvider;
        Provider2<Context> noteCon = this.adContextProvider;
        Provider2 noteState = AppComponent4.getAdsStateProvider(noteCo);
        Provider2<RenderEngine> noteEngine = this.renderEngineProvider;
        this.appOpenRendererProvider = new AppOpenRendererFactory(noteSelf, noteCon, noteState, noteEngine);

        // The map builder's size of 1 matches the single renderer, registered under
        // "FirstPartyRendererAppOpen".
        MapFactoryBuilder rendererBuilder = MapFactory.builder(1);
        rendererBuilder.put("FirstPartyRendererAppOpen", this.appOpenRendererProvider);

        this.rendererRegistryProvider = DoubleCheck.of(RendererRegistryFactory.create(
                this.renderersProvider = rendererBuilder.build()));
        // The ad data listener is the only member of the one-element set that the ad data notifier
        // reads.
        this.adDataListenerProvider = DoubleCheck.of(AdDataListenerFactory.create(this.adDataProvider,
                (Provider2) NullProvider.empty()));

        SetFactoryBuilder adDataListenersBuilder = SetFactory.builder(1, 0);
        adDataListenersBuilder.addProvider(this.adDataListenerProvider);

        this.adDataNotifierProvider = DoubleCheck.of(AdDataNotifierFactory.create(
                this.adDataListenersProvider = adDataListenersBuilder.build()));
        // Overlay config from the parent's app context, ads state, a time source and overlay
        // settings, style and layout. create() reads it through DoubleCheck.lazy for the
        // OverlayLoader.
        this.overlayConfigProvider = OverlayConfigFactory.create(AppComponent4.getAppContext(noteCo),
                AppComponent4.getAdsStateProvider(noteCo),
                TimeSourceFactory.create(), AppComponent4.getOverlaySettings(noteCo),
                AppComponent4.getOverlayStyle(noteCo),
                AppComponent4.getOverlayLayout(noteCo));
        this.connectionInfoProvider = ConnectionInfoFactory.create(this.adContextProvider);

        // The cast relies on create returning a NetworkRequestBuilderFactory. That local is the
        // second argument of the network adapter factory.
        NetworkRequestBuilderFactory networkRequestBuilderFactory = (NetworkRequestBuilderFactory)
                (this.networkRequestBuilderProvider = NetworkRequestBuilderFactory.create(
                        BackgroundExecutorFactory.create(), NullProvider.empty(),
                        this.connectionInfoProvider, this.overlayConfigProvider));

        // The network adapter shares nativeStateProvider with the native request, and also takes
        // the session manager and the scheduled executor.
        this.networkAdapterProvider = NetworkAdapterFactory.create(this.sessionManagerProvider,
                networkRequestBuilderFactory,
                NullProvider.empty(), AppComponent4.getScheduledExecutor(noteCo), this.nativeStateProvider);
        this.adDataNetworkListenerProvider = DoubleCheck.of(AdDataNetworkListenerFactory.create(this.adDataProvider,
                (Provider2) NullProvider.empty()));
        // The transport argument is used only here. transportStateProvider is assigned inline from
        // context, session manager, app id, signal config and transport config.
        this.transportListenerProvider = DoubleCheck.of(TransportListenerFactory.create(noteCh,
                this.transportStateProvider = DoubleCheck.of(TransportStateFactory.create(this.contextProvider,
                        this.sessionManagerProvider, AppComponent4.getAppId(noteCo), this.signalConfigProvider,
                        AppComponent4.getTransportConfig(noteCo)))));

        // The store network listener uses the same store and request pairing as the ad handler.
        this.storeNetworkListenerProvider = DoubleCheck.of(StoreNetworkListenerFactory.create(this.adDataStoreProvider,
                (Provider2) NullProvider.empty(),
                this.adRequestProvider));

        // cacheConfigProvider is assigned inline from the app context and the parent's value
        // store.
        this.cacheNetworkListenerProvider = DoubleCheck.of(CacheNetworkListenerFactory.create(
                this.cacheConfigProvider = CacheConfigFactory.create(this.contextProvider,
                        AppComponent4.getValueStore(noteCo)),
                (Provider2) NullProvider.empty()));

        // Load, open, click, close, leave and item events each get an environment set from the
        // environment and environmentStateProvider, and a thread set from threadProvider.
        this.environmentLoadListenersProvider =
                EnvironmentLoadListenerSetFactory.create(noteEx,
                        this.environmentStateProvider,
                        (Provider2) NullProvider.empty());

        this.threadLoadListenersProvider =
                ThreadLoadListenerSetFactory.create(threadProvider);

        // The runtime open, click and close listeners are not wrapped in DoubleCheck, while the
        // runtime leave listener below is.
        this.runtimeOpenListenerProvider = RuntimeOpenListenerFactory.create(noteSdk, this.sessionStoreProvider);

        this.environmentOpenListenersProvider = EnvironmentOpenListenerSetFactory.create(noteEx,
                this.environmentStateProvider,
                (Provider2) NullProvider.empty());

        this.threadOpenListenersProvider =
                ThreadOpenListenerSetFactory.create(threadProvider);

        this.runtimeClickListenerProvider =
                RuntimeClickListenerFactory.create(noteSdk, this.sessionStoreProvider);

        this.adDataClickListenerProvider = DoubleCheck.of(
                AdDataClickListenerFactory.create(this.adDataProvider,
                        (Provider2) NullProvider.empty()));

        this.environmentClickListenersProvider = EnvironmentClickListenerSetFactory.create(noteEx,
                this.environmentStateProvider,
                (Provider2) NullProvider.empty());

        this.threadClickListenersProvider =
                ThreadClickListenerSetFactory.create(threadProvider);

        this.runtimeCloseListenerProvider = RuntimeCloseListenerFactory.create(noteSdk, this.sessionStoreProvider);

        this.adDataCloseListenerProvider = DoubleCheck.of(
                AdDataCloseListenerFactory.create(this.adDataProvider,
                        (Provider2) NullProvider.empty()));

        this.environmentCloseListenersProvider = EnvironmentCloseListenerSetFactory.create(noteEx,
                this.environmentStateProvider,
                (Provider2) NullProvider.empty());

        this.threadCloseListenersProvider =
                ThreadCloseListenerSetFactory.create(threadProvider);

        // Impression, metadata, reward, overlay, choices, video, choices-item, state and dispose
        // listeners come only from threadProvider here.
        this.threadImpressionListenersProvider =
                ThreadImpressionListenerSetFactory.create(threadProvider);

        this.threadMetadataListenersProvider =
                ThreadMetadataListenerSetFactory.create(threadProvider);

        this.runtimeLeaveListenerProvider = DoubleCheck.of(
                RuntimeLeaveListenerFactory.create(noteSdk, this.sessionStoreProvider));

        this.adDataLeaveListenerProvider = DoubleCheck.of(
                AdDataLeaveListenerFactory.create(this.adDataProvider,
                        (Provider2) NullProvider.empty()));

        // The store leave listener uses the same store and request pairing as the ad handler.
        this.storeLeaveListenerProvider = DoubleCheck.of(
                StoreLeaveListenerFactory.create(
                        this.adDataStoreProvider,
                        (Provider2) NullProvider.empty(),
                        this.adRequestProvider));

        this.environmentLeaveListenersProvider = EnvironmentLeaveListenerSetFactory.create(noteEx,
                this.environmentStateProvider,
                (Provider2) NullProvider.empty());

        this.threadLeaveListenersProvider =
                ThreadLeaveListenerSetFactory.create(threadProvider);

        this.threadExtraLeaveListenersProvider =
                ThreadExtraLeaveListenerSetFactory.create(threadProvider);

        // The native leave listener reuses nativeLoaderProvider from the native request chain.
        this.nativeLeaveListenerProvider = DoubleCheck.of(
                NativeLeaveListenerFactory.create(this.nativeLoaderProvider, (Provider2) NullProvider.empty()));

        this.threadRewardListenersProvider =
                ThreadRewardListenerSetFactory.create(threadProvider);

        this.environmentItemListenersProvider = EnvironmentItemListenerSetFactory.create(noteEx,
                this.environmentStateProvider,
                (Provider2) NullProvider.empty());

        this.threadItemListenersProvider =
                ThreadItemListenerSetFactory.create(threadProvider);

        // The builder's (0, 2) matches two collections and no single listeners. It merges the
        // environment and thread item listeners for the ad listener notifier.
        SetFactoryBuilder itemListenersBuilder = SetFactory.builder(0, 2);
        itemListenersBuilder.addCollectionProvider(this.environmentItemListenersProvider);
        itemListenersBuilder.addCollectionProvider(this.threadItemListenersProvider);

        this.adListenerNotifierProvider = DoubleCheck.of(
                AdListenerNotifierFactory.create(this.itemListenersProvider = itemListenersBuilder.build()));

        this.threadOverlayListenersProvider =
                ThreadOverlayListenerSetFactory.create(threadProvider);

        this.threadChoicesListenersProvider =
                ThreadChoicesListenerSetFactory.create(threadProvider);

        this.threadVideoListenersProvider =
                ThreadVideoListenerSetFactory.create(threadProvider);

        this.threadChoicesItemListenersProvider =
                ThreadChoicesItemListenerSetFactory.create(threadProvider);

        // The builder's (0, 1) matches one collection holding only the thread choices-item
        // listeners, which feed the choices item notifier.
        SetFactoryBuilder choicesItemListenersBuilder = SetFactory.builder(0, 1);
        choicesItemListenersBuilder.addCollectionProvider(this.threadChoicesItemListenersProvider);

        this.choicesItemNotifierProvider = DoubleCheck.of(ChoicesItemNotifierFactory.create(
                this.choicesItemListenersProvider = choicesItemListenersBuilder.build()));

        this.threadStateListenersProvider =
                ThreadStateListenerSetFactory.create(threadProvider);

        this.threadDisposeListenersProvider =
                ThreadDisposeListenerSetFactory.create(threadProvider);
    }

    /**
     * The static accessors from here on return the field as is, without calling get(). The caller
     * decides when, or whether, to resolve the provider.
     */
    public static Provider2 getAdDataLeaveListenerProvider(AdsComponent3 component3) {
        return component3.adDataLeaveListenerProvider;
    }

    public static Provider2 getStoreLeaveListenerProvider(AdsComponent3 component3) {
        return component3.storeLeaveListenerProvider;
    }

    public static Provider2 getViewCacheProvider(AdsComponent3 component3) {
        return component3.viewCacheProvider;
    }

    public static Provider2 getChoicesItemNotifierProvider(AdsComponent3 component3) {
        return component3.choicesItemNotifierProvider;
    }

    public static Provider2 getAdListenerNotifierProvider(AdsComponent3 component3) {
        return component3.adListenerNotifierProvider;
    }

    /**
     * Returns the thread provider itself rather than a Provider2. It is the only accessor here
     * that does so.
     */
    public static ThreadProvider getHolder(AdsComponent3 component3) {
        return component3.holder;
    }

    public static Provider2 getAdContextProvider(AdsComponent3 component3) {
        return component3.adContextProvider;
    }

    public static Provider2 getThreadLoadListenersProvider(AdsComponent3 component3) {
        return component3.threadLoadListenersProvider;
    }

    /**
     * Exposes the app context provider, not the adContextProvider, which is a separate context
     * chain.
     */
    public static Provider2 getContextProvider(AdsComponent3 component3) {
        return component3.contextProvider;
    }

    public static Provider2 getEnvironmentLoadListenersProvider(AdsComponent3 component3) {
        return component3.environmentLoadListenersProvider;
    }

    public static Provider2 getResponseHandlerProvider(AdsComponent3 component3) {
        return component3.responseHandlerProvider;
    }

    public static Provider2 getThreadOpenListenersProvider(AdsComponent3 component3) {
        return component3.threadOpenListenersProvider;
    }

    public static Provider2 getEnvironmentOpenListenersProvider(AdsComponent3 component3) {
        return component3.environmentOpenListenersProvider;
    }

    public static Provider2 getRuntimeOpenListenerProvider(AdsComponent3 component3) {
        return component3.runtimeOpenListenerProvider;
    }

    public static Provider2 getThreadClickListenersProvider(AdsComponent3 component3) {
        return component3.threadClickListenersProvider;
    }

    /**
     * Exposes the provider of the device info string, which is shared across session settings, the
     * registry and signals.
     */
    public static Provider2 getDeviceInfoProvider(AdsComponent3 component3) {
        return component3.deviceInfoProvider;
    }

    public static Provider2 getEnvironmentClickListenersProvider(AdsComponent3 component3) {
        return component3.environmentClickListenersProvider;
    }

    public static Provider2 getAdDataClickListenerProvider(AdsComponent3 component3) {
        return component3.adDataClickListenerProvider;
    }

    public static Provider2 getThreadImpressionListenersProvider(AdsComponent3 component3) {
        return component3.threadImpressionListenersProvider;
    }

    public static Provider2 getRuntimeClickListenerProvider(AdsComponent3 component3) {
        return component3.runtimeClickListenerProvider;
    }

    public static Provider2 getThreadCloseListenersProvider(AdsComponent3 component3) {
        return component3.threadCloseListenersProvider;
    }

    public static Provider2 getThreadRewardListenersProvider(AdsComponent3 component3) {
        return component3.threadRewardListenersProvider;
    }

    public static Provider2 getAdDataCloseListenerProvider(AdsComponent3 component3) {
        return component3.adDataCloseListenerProvider;
    }

    public static Provider2 getEnvironmentCloseListenersProvider(AdsComponent3 component3) {
        return component3.environmentCloseListenersProvider;
    }

    public static Provider2 getRuntimeCloseListenerProvider(AdsComponent3 component3) {
        return component3.runtimeCloseListenerProvider;
    }

    public static Provider2 getThreadMetadataListenersProvider(AdsComponent3 component3) {
        return component3.threadMetadataListenersProvider;
    }

    public static Provider2 getThreadExtraLeaveListenersProvider(AdsComponent3 component3) {
        return component3.threadExtraLeaveListenersProvider;
    }

    public static Provider2 getNativeLeaveListenerProvider(AdsComponent3 component3) {
        return component3.nativeLeaveListenerProvider;
    }

    public static Provider2 getThreadLeaveListenersProvider(AdsComponent3 component3) {
        return component3.threadLeaveListenersProvider;
    }

    public static Provider2 getThreadChoicesListenersProvider(AdsComponent3 component3) {
        return component3.threadChoicesListenersProvider;
    }

    /**
     * Exposes the same load timer provider that create() passes to both the loader pipeline and
     * the load task.
     */
    public static Provider2 getLoadTimerProvider(AdsComponent3 component3) {
        return component3.loadTimerProvider;
    }

    public static Provider2 getEnvironmentLeaveListenersProvider(AdsComponent3 component3) {
        return component3.environmentLeaveListenersProvider;
    }

    public static Provider2 getRuntimeLeaveListenerProvider(AdsComponent3 component3) {
        return component3.runtimeLeaveListenerProvider;
    }

    public static Provider2 getThreadOverlayListenersProvider(AdsComponent3 component3) {
        return component3.threadOverlayListenersProvider;
    }

    public static Provider2 getThreadVideoListenersProvider(AdsComponent3 component3) {
        return component3.threadVideoListenersProvider;
    }

    public static Provider2 getThreadStateListenersProvider(AdsComponent3 component3) {
        return component3.threadStateListenersProvider;
    }

    public static Provider2 getThreadDisposeListenersProvider(AdsComponent3 component3) {
        return component3.threadDisposeListenersProvider;
    }

    /**
     * Builds one app-open AdLoadTask from environment info, a session manager, the dispatcher, a
     * handler registry, the loader pipeline, the ad data notifier, params, an overlay loader,
     * request info, an executor, a network pipeline and the load timer. Sources, handlers and
     * wrappers created with new are fresh on each call. Parts taken from provider fields come from
     * those providers' get().
     */
    @Override
    public final AdLoadTask<AppOpenAd> create() {
        // Environment info bundles the app context, version info from the parent's app module, a
        // session manager and an empty executor.
        Context appContext = getContext();
        zzazn versionInfo = VersionInfoFactory.provideVersionInfo(AppComponent4.getAppModule(component));
        SessionManager sessionManager = SessionManagerFactory.provideSessionManager(config);
        TaskExecutor executor = NullProvider.emptyExecutor();
        RequestEnvironmentInfo environmentInfo = new RequestEnvironmentInfo(appContext, versionInfo, sessionManager,
                executor);
        // A separate provideSessionManager call supplies the load task's session manager. Whether
        // it returns the same object as the others depends on SessionManagerFactory.
        SessionManager loadSessionManager = SessionManagerFactory.provideSessionManager(config);
        RequestEventDispatcher eventDispatcher = requestEventDispatcherProvider.get();
        Context adContext = adContextProvider.get();
        // The cookie and render-in-browser handlers are built here from the ad context and the
        // parent's ads config. The content URL handler comes from its provider field.
        SetCookieHandler setCookieHandler = new SetCookieHandler(adContext);
        AdsConfig adsConfig = (AdsConfig) AppComponent4.getAdsConfig(component).get();
        RenderInBrowserHandler renderInBrowserHandler = new RenderInBrowserHandler(adsConfig);
        OptOutSettingHandler contentUrlHandler = contentUrlOptOutProvider.get();
        SignalConfig verticalSignalConfig = getSignalConfig();
        // Five name and handler pairs go to zzdxh.zza. The content vertical handler takes
        // getSignalConfig(), and the consent handler takes no arguments.
        zzdxh handlers = zzdxh.zza("setCookie", setCookieHandler, "setRenderInBrowser", renderInBrowserHandler,
                "contentUrlOptedOutSetting", contentUrlHandler,
                "contentVerticalOptedOutSetting", new ContentVerticalOptOutHandler(verticalSignalConfig),
                "setAppMeasurementConsentConfig", new MeasurementConsentHandler());
        HandlerRegistry jm = new HandlerRegistry(handlers);
        // The pipeline takes the dispatcher, loader state, event emitter, response handler, the
        // parent's request dispatcher, the renderer registry, an empty executor, the scheduled
        // executor and the load timer.
        LoaderPipeline loaderPipeline = LoaderPipelineFactory.provideLoaderPipeline(requestEventDispatcherProvider.get(),
                loaderStateProvider.get(), eventEmitterProvider.get(), responseHandlerProvider.get(),
                (RequestDispatcher) AppComponent4.getRequestDispatcher(component).get(), rendererRegistryProvider.get(),
                NullProvider.emptyExecutor(),
                (ScheduledExecutorService) AppComponent4.getScheduledExecutor(component).get(), loadTimerProvider.get());
        AdDataNotifier jz = adDataNotifierProvider.get();
        AdRequestParams params = this.params;
        // The overlay loader combines an empty executor, an overlay context over the module
        // context, and the lazily read overlay config.
        TaskExecutor noteExe2 = NullProvider.emptyExecutor();
        Context moduleContext = ModuleContextFactory.provideContext(AppComponent4.getAppModule(component));
        OverlayContext bgProc = new OverlayContext(moduleContext);
        LazyValue noteSet3 = DoubleCheck.lazy(overlayConfigProvider);
        OverlayLoader notePrm = new OverlayLoader(noteExe2, bgProc, noteSet3);
        // From here to requestInfoBuilder, the code rebuilds by hand the inputs that
        // requestInfoBuilderProvider wires, including a fresh signal collector.
        RequestEventDispatcher requestDispatcher = requestEventDispatcherProvider.get();
        zzazn requestVersionInfo = VersionInfoFactory.provideVersionInfo(AppComponent4.getAppModule(component));
        ApplicationInfo applicationInfo = getApplicationInfo();
        // The request's package name comes from getContext() through PackageNameFactory. It is
        // distinct from sessionPackageName, which getPackageName() derives from config and the
        // session store.
        String packageName = PackageNameFactory.providePackageName(getContext());
        List<String> idList = IdListFactory.provideIdList();
        PackageInfo packageInfo = packageInfoProvider.get();
        LazyValue stringRequest = DoubleCheck.lazy(stringRequestProvider);
        SignalConfig requestSignalConfig = getSignalConfig();
        String deviceInfo = deviceInfoProvider.get();
        TaskExecutor collectorExecutor = NullProvider.emptyExecutor();
        String sessionPackageName = getPackageName();
        String sessionTag = (String) AppComponent4.getSessionTag(component).get();
        SessionStore sessionStore = sessionStoreProvider.get();
        RequestContext requestContext = requestContextProvider.get();
        SessionManager sessionSignalManager = SessionManagerFactory.provideSessionManager(config);
        // The session signal repeats the constructor's wiring: session package name, the parent's
        // tag, the session store, the request context and its own session manager.
        SessionSignalSource sessionSignal = new SessionSignalSource(sessionPackageName, sessionTag, sessionStore,
                requestContext, sessionSignalManager);
        ExtraSignalSource extraSignal = (ExtraSignalSource) AppComponent4.getExtraSignalSource(component).get();
        SessionManager runtimeSignalManager = SessionManagerFactory.provideSessionManager(config);
        Context runtimeContext = getContext();
        DeviceProperties deviceProperties = (DeviceProperties) AppComponent4.getDeviceProperties(component).get();
        // The runtime signal takes the parent's extra signal source, a session manager, the app
        // context and device properties.
        RuntimeSignalSource runtimeSignal = new RuntimeSignalSource(extraSignal, runtimeSignalManager, runtimeContext,
                deviceProperties);
        SessionManager managerSignalManager = SessionManagerFactory.provideSessionManager(config);
        SessionManagerSignalSource sessionManagerSignal = new SessionManagerSignalSource(managerSignalManager);
        TaskExecutor contextSignalExecutor = (TaskExecutor) AppComponent4.getBackgroundExecutor(component).get();
        Context contextSignalContext = getContext();
        zzdxg signalNames = zzdxg.zzad(SignalNameFactory.provideSignalName());
        // The context signal runs on the parent's background executor with a single signal name
        // wrapped by zzdxg.zzad.
        ContextSignalSource contextSignal = new ContextSignalSource(contextSignalExecutor, contextSignalContext,
                signalNames);
        String packageSignalName = getPackageName();
        TaskExecutor packageSignalExecutor = (TaskExecutor) AppComponent4.getBackgroundExecutor(component).get();
        ClientStore clientStore = (ClientStore) AppComponent4.getClientStore(component).get();
        // The package signal takes the session package name, not the context-derived packageName
        // above.
        PackageSignalSource packageSignal = new PackageSignalSource(packageSignalName, packageSignalExecutor,
                clientStore);
        Context appContextSignalContext = adContextProvider.get();
        TaskExecutor appContextSignalExecutor = NullProvider.emptyExecutor();
        AppContextSignalSource appContextSignal = new AppContextSignalSource(appContextSignalContext,
                appContextSignalExecutor);
        // The 22 slots hold indices 0 to 21. Together with the six named sources they give 28, in
        // the same order as signalSourcesProvider's builder. A new source needs both a larger
        // array and a matching builder entry.
        SignalSource[] signalSources = new SignalSource[22];
        signalSources[0] = SignalNamesSignalSourceFactory.provideSignalSource(
                zzdxg.zzad(SignalNameFactory.provideSignalName()));
        TaskExecutor bundleExecutor = NullProvider.emptyExecutor();
        // The extras bundle is read from config again, the same way extrasProvider gets it.
        Bundle extras = ExtrasBundleFactory.provideExtras(config);
        signalSources[1] = new BundleSignalSource(bundleExecutor, extras);
        signalSources[2] = DeviceSignalSourceFactory.provideSignalSource(getContext(), NullProvider.emptyExecutor());
        signalSources[3] = PackageInfoSignalSourceFactory.provideSignalSource(getApplicationInfo(),
                packageInfoProvider.get());
        signalSources[4] = SettingsSignalSourceFactory.provideSignalSource(settings);
        TaskExecutor versionExecutor = NullProvider.emptyExecutor();
        SessionManager versionSessionManager = SessionManagerFactory.provideSessionManager(config);
        zzazn versionSignalInfo = VersionInfoFactory.provideVersionInfo(AppComponent4.getAppModule(component));
        signalSources[5] = new VersionSignalSource(versionExecutor, versionSessionManager, versionSignalInfo);
        TaskExecutor storageExecutor = NullProvider.emptyExecutor();
        Context storageContext = getContext();
        signalSources[6] = new StorageSignalSource(storageExecutor, storageContext);
        // settingsRequestProvider is resolved here, so this signal shares whatever instance that
        // provider returns.
        Request<String> settingsRequest = settingsRequestProvider.get();
        TaskExecutor settingsRequestExecutor = NullProvider.emptyExecutor();
        signalSources[7] = new StringRequestSignalSource(settingsRequest, settingsRequestExecutor);
        TaskExecutor clientExecutor = NullProvider.emptyExecutor();
        Context clientContext = getContext();
        zzazn clientVersionInfo = VersionInfoFactory.provideVersionInfo(AppComponent4.getAppModule(component));
        signalSources[8] = new ClientSignalSource(clientExecutor, clientContext, clientVersionInfo);
        // Slots 9 and 11 take the parent's extra and additional sources through casts to
        // SignalSource. These must match their positions in the constructor's builder.
        signalSources[9] = (SignalSource) AppComponent4.getExtraSignalSource(component).get();
        TaskExecutor displayExecutor = NullProvider.emptyExecutor();
        Context displayContext = getContext();
        signalSources[10] = new DisplaySignalSource(displayExecutor, displayContext);
        signalSources[11] = (SignalSource) AppComponent4.getAdditionalSignalSource(component).get();
        TaskExecutor signalExecutor = NullProvider.emptyExecutor();
        signalSources[12] = new ExecutorSignalSource(signalExecutor);
        ValueStore valueStore = (ValueStore) AppComponent4.getValueStore(component).get();
        TaskExecutor storedValueExecutor = NullProvider.emptyExecutor();
        Context storedValueContext = getContext();
        signalSources[13] = new StoredValueSignalSource(valueStore, storedValueExecutor, storedValueContext);
        TaskExecutor basicExecutor = NullProvider.emptyExecutor();
        signalSources[14] = new BasicSignalSource(basicExecutor);
        TaskExecutor configExecutor = NullProvider.emptyExecutor();
        AdsConfig signalAdsConfig = (AdsConfig) AppComponent4.getAdsConfig(component).get();
        signalSources[15] = new ConfigSignalSource(configExecutor, signalAdsConfig);
        signalSources[16] = RuntimeInfoSignalSourceFactory.provideSignalSource(NullProvider.emptyExecutor(),
                (DeviceProperties) AppComponent4.getDeviceProperties(component).get());
        // The scheduled signal needs the parent's scheduled executor, a signal name, the flag
        // store, the ad context, a session manager and the client store reader.
        TaskExecutor scheduledExecutor = NullProvider.emptyExecutor();
        ScheduledExecutorService service = (ScheduledExecutorService) AppComponent4.getScheduledExecutor(component)
                .get();
        String scheduledSignalName = SignalNameFactory.provideSignalName();
        FlagStore flagStore = (FlagStore) AppComponent4.getFlagStore(component).get();
        Context scheduledContext = adContextProvider.get();
        SessionManager scheduledSessionManager = SessionManagerFactory.provideSessionManager(config);
        ClientStoreReader clientStoreReader = clientStoreReaderProvider.get();
        signalSources[17] = new ScheduledSignalSource(scheduledExecutor, service, scheduledSignalName, flagStore,
                scheduledContext, scheduledSessionManager, clientStoreReader);
        signalSources[18] = ApplicationSignalSourceFactory.provideSignalSource(NullProvider.emptyExecutor(),
                getContext());
        // Slot 19 uses the context field directly, not adsContextProvider.
        signalSources[19] = AdsContextSignalSourceFactory.provideSignalSource(context);
        String deviceInfoSignal = deviceInfoProvider.get();
        signalSources[20] = new DeviceInfoSignalSource(deviceInfoSignal);
        TaskExecutor clientVersionExecutor = NullProvider.emptyExecutor();
        VersionStore versionStore = (VersionStore) AppComponent4.getVersionStore(component).get();
        SessionManager clientVersionSessionManager = SessionManagerFactory.provideSessionManager(config);
        String clientVersionSignalName = SignalNameFactory.provideSignalName();
        signalSources[21] = new ClientVersionSignalSource(clientVersionExecutor, versionStore,
                clientVersionSessionManager, clientVersionSignalName);
        // zzdxg.zza receives the six named sources followed by the 22-slot array. The collector
        // gets them with an empty executor.
        SignalCollector signalCollector = SignalCollectorFactory.provideSignalCollector(collectorExecutor,
                zzdxg.zza(sessionSignal, runtimeSignal, sessionManagerSignal, contextSignal, packageSignal,
                        appContextSignal, signalSources));
        // Request info is built from the pieces above in the argument order
        // AdRequestInfoBuilderFactory uses in the constructor.
        AdRequestInfoBuilder requestInfoBuilder = new AdRequestInfoBuilder(requestDispatcher, requestVersionInfo,
                applicationInfo, packageName, idList, packageInfo, stringRequest, requestSignalConfig, deviceInfo,
                signalCollector);
        TaskExecutor loadExecutor = NullProvider.emptyExecutor();
        // The network adapter provider is registered under "Network" without being resolved.
        zzdxh networkAdapters = zzdxh.zzc("Network", networkAdapterProvider);
        TaskExecutor networkExecutor = NullProvider.emptyExecutor();
        // Network listeners are added in order: runtime, ad data, transport, store, the
        // environment set, the thread set and cache. Five are single items and two are sets added
        // with addAll.
        CollectionBuilder networkListeners = zzdxg.zzes(7);
        networkListeners.add(RuntimeNetworkListenerFactory.provideListener(runtime, sessionStoreProvider.get()));
        networkListeners.add((ExecutorListener<NetworkEventListener>) adDataNetworkListenerProvider.get());
        networkListeners.add((ExecutorListener<NetworkEventListener>) transportListenerProvider.get());
        networkListeners.add((ExecutorListener<NetworkEventListener>) storeNetworkListenerProvider.get());
        networkListeners.addAll(EnvironmentNetworkListenerSetFactory.provideListeners(environment,
                environmentStateProvider.get(), NullProvider.emptyExecutor()));
        networkListeners.addAll(ThreadNetworkListenerSetFactory.provideListeners(holder));
        networkListeners.add((ExecutorListener<NetworkEventListener>) cacheNetworkListenerProvider.get());
        // The cast relies on zzdxg.zzes returning a ListBuilder whose build() yields the zzdxg
        // list.
        zzdxg networkListenerList = ((ListBuilder) networkListeners).build();
        NetworkListenerSet networkListenerSet = new NetworkListenerSet(networkListenerList);
        // The load timer goes to both the loader pipeline and the task itself through separate
        // get() calls on the same provider.
        return AdLoadTaskFactory.provideAdLoadTask(environmentInfo, loadSessionManager, eventDispatcher, jm,
                loaderPipeline, jz, params, notePrm, requestInfoBuilder, loadExecutor,
                new NetworkPipeline(networkAdapters, networkExecutor, networkListenerSet), loadTimerProvider.get());
    }

    /**
     * Returns the event emitter resolved from eventEmitterProvider, the same provider create()
     * passes into the loader pipeline.
     */
    @Override
    public final AdEventEmitter getConfig() {
        return eventEmitterProvider.get();
    }

    /**
     * Computes application info from the ad context on each call. It mirrors
     * applicationInfoProvider without going through it.
     */
    public final ApplicationInfo getApplicationInfo() {
        return ApplicationInfoFactory.provideApplicationInfo(adContextProvider.get());
    }

    /**
     * Session package name from config and the session store. It mirrors
     * sessionPackageNameProvider, not the context-based packageNameProvider.
     */
    public final String getPackageName() {
        return SessionPackageNameFactory.provideSessionPackageName(config, sessionStoreProvider.get());
    }

    /**
     * Signal config from the module and the parent's device properties, matching the inputs of
     * signalConfigProvider. create() calls it twice.
     */
    public final SignalConfig getSignalConfig() {
        return SignalConfigFactory.provideSignalConfig(module,
                (DeviceProperties) AppComponent4.getDeviceProperties(component).get());
    }

    /**
     * Each call goes through SessionManagerFactory.provideSessionManager with config. create()
     * makes several such calls for separate consumers.
     */
    @Override
    public final SessionManager getSessionManager() {
        return SessionManagerFactory.provideSessionManager(config);
    }

    /**
     * Returns the ads state read from the thread provider, not the context field.
     */
    @Override
    public final AdsState getAdsContext() {
        return this.holder.getAdsState();
    }

    /**
     * Both arguments go through Preconditions.checkNotNull before construction. This component is
     * passed as the parent, and the trailing null fills RequestComponentImpl's fourth parameter.
     */
    @Override
    public final RequestComponent newRequestComponent(AdRequestSpec requestSpec, AdViewInfo viewInfo) {
        Preconditions.checkNotNull(requestSpec);
        Preconditions.checkNotNull(viewInfo);
        return new RequestComponentImpl(this, requestSpec, viewInfo, null);
    }

    /**
     * Derives the app context from the module and the parent app module's context. It mirrors
     * contextProvider's wiring without going through it.
     */
    public final Context getContext() {
        return AppContextFactory.provideContext(module,
                ModuleContextFactory.provideContext(AppComponent4.getAppModule(component)));
    }

    /**
     * The tag parameter is never read. Construction simply delegates to the eleven-argument
     * constructor.
     */
    public AdsComponent3(AppComponent4 noteCo, AdsRuntime noteSdk, AdRequestQueue noteReq, Transport noteCh,
                         AdsEnvironment noteEx, ThreadProvider threadProvider, AdRequestConfig noteAdCfg,
                         AdsModule noteMod, AdRequestParams noteAdPrm, AdsSettings noteAdSet, AdsContext noteCtx,
                         ComponentTag tag) {
        this(noteCo, noteSdk, noteReq, noteCh, noteEx, threadProvider, noteAdCfg, noteMod, noteAdPrm, noteAdSet,
                noteCtx);
    }
}
