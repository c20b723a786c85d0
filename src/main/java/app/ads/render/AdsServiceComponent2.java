/*
 * Builds the object graph for one ads service scope and assembles an AdLoader for LoadedAd from
 * it. The constructor turns eleven configuration objects into a web of providers: each factory
 * receives the provider fields assigned before it, and shared objects are wrapped in
 * SingletonProviders.cached. Signals about the app, device, request and consent come from 28
 * signal sources and pass through a SignalCollector into RequestContextInfo, which feeds the ad
 * request loader. createAdLoader reads cached objects through get() and builds setters, signal
 * sources, the collector and the network listener list anew on each call, following the same
 * structure as the constructor. Listener providers for ad events, tasks, network activity, clicks,
 * failures, rewards and ad values are gathered into sets and emitters, and many are exposed
 * through static accessors.
 */
package app.ads.render;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import app.lib.mobile.ads.common.reward.RewardListener;
import ads.webview.util.SignalConfig;
import app.lib.mobile.ads.common.signal.event.SignalEventListener;
import app.lib.mobile.ads.common.value.AdValueListener;
import app.lib.mobile.ads.common.video.VideoListener;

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
 * Dependency graph of one ads service scope: wires its providers, builds the ad loader
 * and exposes the listener providers of the scope.
 */
public final class AdsServiceComponent2 extends BaseAdsComponent {
    /**
     * These nine configuration objects are kept because createAdLoader and the helper methods read
     * each of them again after construction, deriving fresh values instead of going through
     * providers. appComponent is also where the app-wide providers come from, through the
     * AppComponent4 static getters.
     */
    public final AppComponent4 appComponent;
    public final AdRequestConfig adRequestConfig;
    public final SessionModule sessionModule;
    public final AdRequestParams adRequestParams;
    public final AdFormatConfig adFormatConfig;
    public final TargetingConfig targetingConfig;
    public final EventListenerModule listenerModule;
    public final DelegateListenerModule delegateListenerModule;
    public final AdLoaderConfig adLoaderConfig;
    /**
     * Application context for the session, built by SessionAppContextFactory from sessionModule
     * and the app context provider. getAppContext computes the same value directly.
     * contextProvider2 is derived from this one, so this field must be assigned first.
     */
    public Provider2<Context> contextProvider;
    public Provider2<SessionInfo> sessionInfoProvider;
    public Provider2<SessionContext> sessionContextProvider;
    /**
     * Session listener for ad events. Unlike most listeners here it is not wrapped in
     * SingletonProviders.cached. It is the first of the four single entries added to
     * adEventListenersProvider.
     */
    public Provider2<ListenerEntry<AdEventListener>> sessionListenerProvider;
    public Provider2<String> packageNameProvider;
    /**
     * String value from StringValueFactory. It is shared by the config store, the request log,
     * StringSignalSource and RequestContextInfo, and createAdLoader also reads it twice directly.
     */
    public Provider2<String> stringProvider;
    public Provider2<AdConfigStore> adConfigStoreProvider;
    public Provider2<AdFormatConfig> adFormatConfigProvider;
    public Provider2<EventReporter> eventReporterProvider;
    public Provider2<ListenerEntry<AdEventListener>> reporterAdEventListenerProvider;
    public Provider2<RendererConfig> rendererConfigProvider;
    public Provider2<RendererRegistry> rendererRegistryProvider;
    public Provider2<RequestLog> requestLogProvider;
    public Provider2<RequestMonitor> requestMonitorProvider;
    public Provider2<ListenerEntry<AdEventListener>> rendererAdEventListenerProvider;
    public Provider2<DelegateListenerRegistry> delegateListenerRegistryProvider;
    public Provider2<Set<ListenerEntry<AdEventListener>>> delegateAdEventListenersProvider;
    public Provider2<Set<ListenerEntry<AdEventListener>>> loaderAdEventListenersProvider;
    /**
     * Stage trackers registered in the stage tracker map under zzdrk.SIGNALS and zzdrk.RENDERER
     * respectively.
     */
    public Provider2<StageTracker> signalsStageTrackerProvider;
    public Provider2<StageTracker> rendererStageTrackerProvider;
    public Provider2<Map<zzdrk, StageTracker>> rendererMapProvider;
    public Provider2<StageTrackerRegistry> stageTrackerRegistryProvider;
    public Provider2<Set<ListenerEntry<TaskListener>>> stageTaskListenersProvider;
    /**
     * Raw Provider2 fields such as this one hold builder or factory results with no type argument,
     * so nothing about the element type is checked when they are assigned or read.
     */
    public Provider2 rendererEntriesProvider;
    public Provider2<RendererSelector> rendererSelectorProvider;
    public Provider2 monitorEntriesProvider;
    public Provider2<RequestLogMonitor> requestLogMonitorProvider;
    public Provider2<ListenerEntry<TaskListener>> rendererTaskListenerProvider;
    public Provider2<Set<ListenerEntry<TaskListener>>> delegateTaskListenersProvider;
    public Provider2<RequestCounter> requestCounterProvider;
    public Provider2<RequestCounterTask> requestCounterTaskProvider;
    public Provider2<ListenerEntry<TaskListener>> counterTaskListenerProvider;
    public Provider2<Set<ListenerEntry<TaskListener>>> taskListenersProvider;
    public Provider2 taskEmitterProvider;
    public Provider2<TaskTracker> taskTrackerProvider;
    /**
     * Second context, built by RequestAppContextFactory from adRequestConfig and contextProvider.
     * The cookie setter, package info, the first pending string, the cache signal source, the
     * request executor, the renderer host and the network context take this one rather than
     * contextProvider.
     */
    public Provider2<Context> contextProvider2;
    public Provider2<ApplicationInfo> applicationInfoProvider;
    public Provider2<PackageInfo> packageInfoProvider;
    /**
     * Pending string built from the task tracker and contextProvider2. RequestContextInfo receives
     * it, and createAdLoader passes it through SingletonProviders.lazy.
     */
    public Provider2<PendingValue<String>> stringFutureProvider1;
    public Provider2<SignalConfig> signalConfigProvider;
    /**
     * Despite its name, this yields the AdRequestParams2 built from adRequestConfig. getClock and
     * the RequestParamsFactory.provide calls in createAdLoader produce the same kind of value
     * without the provider.
     */
    public Provider2<AdRequestParams2> sessionProvider;
    public Provider2<ClientState> clientStateProvider;
    public Provider2<ClientInfo> clientInfoProvider;
    /**
     * Client id from ClientIdFactory, combining adRequestConfig with clientInfoProvider.
     * getPackageName computes the same value directly.
     */
    public Provider2<String> stringProvider2;
    public Provider2<ClientIdSignalSource> clientIdSignalSourceProvider;
    public Provider2<DeviceSettingsSignalSource> deviceSettingsSignalSourceProvider;
    public Provider2<RequestParamsSignalSource> requestParamsSignalSourceProvider;
    public Provider2<Set<String>> stringSetProvider;
    public Provider2<ContextSignalSource> contextSignalSourceProvider;
    public Provider2<StateSignalSource> stateSignalSourceProvider;
    public Provider2<AppContextSignalSource> appContextSignalSourceProvider;
    public Provider2 keySetSignalSourceProvider;
    /**
     * Bundle from adRequestConfig, read by BundleSignalSource. createAdLoader provides a new
     * bundle from the same config.
     */
    public Provider2<Bundle> bundleProvider;
    public Provider2<BundleSignalSource> bundleSignalSourceProvider;
    public Provider2<ContextInfoSignalSource> contextInfoSignalSourceProvider;
    public Provider2<PackageSignalSource> packageSignalSourceProvider;
    public Provider2<FormatSignalSource> formatSignalSourceProvider;
    public Provider2<VersionSignalSource> versionSignalSourceProvider;
    public Provider2<ScreenSignalSource> screenSignalSourceProvider;
    /**
     * Pending string built from web settings, contextProvider and an executor. It feeds
     * PendingStringSignalSource both in the constructor and in createAdLoader.
     */
    public Provider2<PendingValue<String>> stringFutureProvider2;
    public Provider2<PendingStringSignalSource> pendingStringSignalSourceProvider;
    public Provider2<AppVersionSignalSource> appVersionSignalSourceProvider;
    public Provider2<StorageSignalSource> storageSignalSourceProvider;
    public Provider2<TimeSignalSource> timeSignalSourceProvider;
    public Provider2<IdentifierSignalSource> identifierSignalSourceProvider;
    public Provider2<BuildSignalSource> buildSignalSourceProvider;
    public Provider2<PreferencesSignalSource> preferencesSignalSourceProvider;
    public Provider2<AdSettingsSignalSource> adSettingsSignalSourceProvider;
    public Provider2<StateSnapshot> stateSnapshotProvider;
    public Provider2<CacheSignalSource> cacheSignalSourceProvider;
    public Provider2<ConnectivitySignalSource> connectivitySignalSourceProvider;
    public Provider2<TargetingConfig> targetingConfigProvider;
    public Provider2<TargetingSignalSource> targetingSignalSourceProvider;
    public Provider2<StringSignalSource> stringSignalSourceProvider;
    public Provider2<ConsentSignalSource> consentSignalSourceProvider;
    /**
     * Set of the 28 signal sources assembled in the constructor and consumed by
     * SignalCollectorFactory. createAdLoader builds the same 28 sources by hand, in the same
     * order.
     */
    public Provider2<Set<SignalSource<? extends Signal<Bundle>>>> signalSourcesProvider;
    public Provider2<SignalCollector<Bundle>> signalCollectorProvider;
    public Provider2<RequestContextInfo> requestContextInfoProvider;
    public Provider2<LoaderCache> loaderCacheProvider;
    public Provider2<LoaderCacheConfig> loaderCacheConfigProvider;
    public Provider2<AdRequestLoader> adRequestLoaderProvider;
    public Provider2<LoaderMonitor> loaderMonitorProvider;
    public Provider2<ListenerEntry<AdEventListener>> loaderAdEventListenerProvider;
    public Provider2<Set<ListenerEntry<AdEventListener>>> adEventListenersProvider;
    public Provider2<AdEventEmitter> adEventEmitterProvider;
    public Provider2<ContentUrlOptOutSetting> contentUrlOptOutSettingProvider;
    public Provider2<MediationConfig> mediationConfigProvider;
    public Provider2<MediationState> mediationStateProvider;
    public Provider2<MediationRouter> mediationRouterProvider;
    public Provider2<RequestOptions> requestOptionsProvider;
    public Provider2<RequestExecutor> requestExecutorProvider;
    /**
     * This component wrapped as a provider and handed to AppOpenRendererFactory.
     */
    public Provider2<BaseAdsComponent> selfProvider;
    public Provider2<TimingTracker> timingTrackerProvider;
    public Provider2<AdTimer> adTimerProvider;
    public Provider2<RendererHost> rendererHostProvider;
    public Provider2<AppOpenRenderer> appOpenRendererProvider;
    /**
     * Renderer map keyed by name with one entry. RendererLookup resolves renderers from it.
     */
    public Provider2<Map<String, AdRenderer<LoadedAd>>> mapProvider;
    public Provider2<RendererLookup<LoadedAd>> rendererLookupProvider;
    public Provider2<ListenerEntry<AdLoadedListener>> adLoadedListenerProvider;
    public Provider2<Set<ListenerEntry<AdLoadedListener>>> adLoadedListenersProvider;
    public Provider2<AdLoadedEmitter> adLoadedEmitterProvider;
    public Provider2<NetworkSettings> networkSettingsProvider;
    public Provider2<NetworkContext> networkContextProvider;
    public Provider2<NetworkClient> networkClientProvider;
    public Provider2<NetworkSignalLoader> networkSignalLoaderProvider;
    public Provider2<ListenerEntry<NetworkEventListener>> reporterNetworkListenerProvider;
    public Provider2<NetworkPinger> networkPingerProvider;
    public Provider2<ListenerEntry<NetworkEventListener>> pingNetworkListenerProvider;
    public Provider2<ListenerEntry<NetworkEventListener>> rendererNetworkListenerProvider;
    public Provider2 identifierNetworkSourceProvider;
    public Provider2<ListenerEntry<NetworkEventListener>> identifierNetworkListenerProvider;
    public Provider2<Set<ListenerEntry<AdImpressionListener>>> delegateImpressionListenersProvider;
    public Provider2<Set<ListenerEntry<AdImpressionListener>>> loaderImpressionListenersProvider;
    public Provider2<ListenerEntry<AdOpenListener>> clientOpenListenerProvider;
    public Provider2<Set<ListenerEntry<AdOpenListener>>> delegateOpenListenersProvider;
    public Provider2<Set<ListenerEntry<AdOpenListener>>> loaderOpenListenersProvider;
    public Provider2<ListenerEntry<AdCloseListener>> clientCloseListenerProvider;
    public Provider2<ListenerEntry<AdCloseListener>> reporterCloseListenerProvider;
    public Provider2<Set<ListenerEntry<AdCloseListener>>> delegateCloseListenersProvider;
    public Provider2<Set<ListenerEntry<AdCloseListener>>> loaderCloseListenersProvider;
    public Provider2<Set<ListenerEntry<AdLeftAppListener>>> leftAppListenersProvider;
    public Provider2<ListenerEntry<AdClickListener>> clientClickListenerProvider;
    public Provider2<ListenerEntry<AdClickListener>> reporterClickListenerProvider;
    public Provider2<Set<ListenerEntry<AdClickListener>>> delegateClickListenersProvider;
    public Provider2<Set<ListenerEntry<AdClickListener>>> loaderClickListenersProvider;
    public Provider2<Set<ListenerEntry<AppEventListener>>> appEventListenersProvider;
    public Provider2<ListenerEntry<AdFailedListener>> clientFailedListenerProvider;
    public Provider2<ListenerEntry<AdFailedListener>> reporterFailedListenerProvider;
    public Provider2<ListenerEntry<AdFailedListener>> rendererFailedListenerProvider;
    public Provider2<Set<ListenerEntry<AdFailedListener>>> delegateFailedListenersProvider;
    public Provider2<Set<ListenerEntry<AdFailedListener>>> loaderFailedListenersProvider;
    public Provider2<Set<ListenerEntry<AdFailedListener>>> loaderErrorListenersProvider;
    public Provider2<ListenerEntry<AdFailedListener>> monitorFailedListenerProvider;
    public Provider2<Set<ListenerEntry<RewardListener>>> delegateRewardListenersProvider;
    public Provider2<Set<ListenerEntry<RewardListener>>> loaderRewardListenersProvider;
    public Provider2<Set<ListenerEntry<RewardListener>>> rewardListenersProvider;
    public Provider2<RewardEmitter> rewardEmitterProvider;
    public Provider2<Set<ListenerEntry<SignalEventListener>>> signalEventListenersProvider;
    public Provider2<Set<ListenerEntry<VideoListener>>> videoListenersProvider;
    public Provider2<Set<ListenerEntry<AdMetadataListener>>> metadataListenersProvider;
    public Provider2<Set<ListenerEntry<AdValueListener>>> loaderAdValueListenersProvider;
    public Provider2<Set<ListenerEntry<AdValueListener>>> adValueListenersProvider;
    public Provider2<AdValueEmitter> adValueEmitterProvider;
    public Provider2<Set<ListenerEntry<AdDismissListener>>> dismissListenersProvider;
    public Provider2<Set<ListenerEntry<AdExposureListener>>> exposureListenersProvider;

    /**
     * Assigns the provider fields in dependency order. Each factory receives the current value of
     * every provider field passed to it, so a field passed before its own assignment would arrive
     * as null; keep that order when inserting a provider. sessionListenerModule and pingModule are
     * used only here and are not stored, while the other nine arguments are stored for the
     * methods.
     */
    public AdsServiceComponent2(AppComponent4 appComponent, EventListenerModule listenerModule,
            SessionListenerModule sessionListenerModule, NetworkPingModule pingModule,
            DelegateListenerModule delegateListenerModule, AdLoaderConfig adLoaderConfig,
            AdRequestConfig adRequestConfig, SessionModule sessionModule, AdRequestParams adRequestParams,
            AdFormatConfig adFormatConfig, TargetingConfig targetingConfig) {
        super();
        this.appComponent = appComponent;
        this.adRequestConfig = adRequestConfig;
        this.sessionModule = sessionModule;
        this.adRequestParams = adRequestParams;
        this.adFormatConfig = adFormatConfig;
        this.targetingConfig = targetingConfig;
        this.listenerModule = listenerModule;
        this.delegateListenerModule = delegateListenerModule;
        this.adLoaderConfig = adLoaderConfig;
        // Context and session info come first because the session context, package name, config
        // store and many signal sources are built from them.
        this.contextProvider = SessionAppContextFactory.create(sessionModule,
                AppComponent4.getAppContextProvider(appComponent));
        this.sessionInfoProvider = SessionInfoFactory.create(sessionModule,
                AppComponent4.getAdSettingsProvider(appComponent));
        // The session context joins the two providers above and is cached. The session listener
        // and the client id signal source both take it.
        this.sessionContextProvider = SingletonProviders.cached(
                SessionContextFactory.create(this.contextProvider, this.sessionInfoProvider));
        this.sessionListenerProvider = SessionListenerFactory.create(sessionListenerModule, this.sessionContextProvider);
        this.packageNameProvider = PackageNameFactory.create(this.contextProvider);
        this.stringProvider = SingletonProviders.cached(StringValueFactory.create());
        // The config store draws on the app context, the package name, the environment,
        // ConfigDefaultsFactory and the shared string. The event reporter, the stage tracker
        // registry and the renderer host read it.
        this.adConfigStoreProvider = SingletonProviders.cached(AdConfigStoreFactory.create(
                AppComponent4.getAppContextProvider(appComponent), this.packageNameProvider,
                AppComponent4.getEnvironmentProvider(appComponent), ConfigDefaultsFactory.create(),
                this.stringProvider));
        // InstanceProviders.of turns the adFormatConfig argument into a provider, so factories can
        // accept it like any other dependency. targetingConfigProvider is built the same way.
        this.adFormatConfigProvider = InstanceProviders.of(adFormatConfig);
        // The event reporter combines the config store with the ad format. The reporter listeners
        // for ad events, loaded ads, network events, close, click and failure each wrap it with an
        // executor.
        this.eventReporterProvider = SingletonProviders.cached(
                EventReporterFactory.create(this.adConfigStoreProvider, this.adFormatConfigProvider));
        this.reporterAdEventListenerProvider = SingletonProviders.cached(
                ReporterAdEventListenerFactory.create(this.eventReporterProvider, (Provider2) ExecutorFactory.create()));
        // The renderer config takes renderer settings from the app component and session info. The
        // registry built next takes both this config and the same settings, and the renderer
        // selector also reads the config.
        this.rendererConfigProvider = SingletonProviders.cached(RendererConfigFactory.create(
                AppComponent4.getRendererSettingsProvider(appComponent), this.sessionInfoProvider));
        this.rendererRegistryProvider = SingletonProviders.cached(RendererRegistryFactory.create(
                this.rendererConfigProvider, AppComponent4.getRendererSettingsProvider(appComponent)));
        // The request log depends on the shared string. Both the request monitor and the request
        // log monitor read it.
        this.requestLogProvider = SingletonProviders.cached(RequestLogFactory.create(this.stringProvider));
        // The request monitor combines the log, runtime flags and session info. The renderer
        // listeners for ad events, network events and failures pair it with the renderer registry
        // and an executor.
        this.requestMonitorProvider = SingletonProviders.cached(RequestMonitorFactory.create(this.requestLogProvider,
                AppComponent4.getRuntimeFlagsProvider(appComponent), this.sessionInfoProvider));
        this.rendererAdEventListenerProvider = SingletonProviders.cached(RendererAdEventListenerFactory.create(
                this.rendererRegistryProvider, (Provider2) ExecutorFactory.create(), this.requestMonitorProvider));
        // The delegate registry is built from the app-level listener config and listener store.
        // Every Delegate*ListenersFactory in this constructor takes delegateListenerModule, this
        // registry and an executor.
        this.delegateListenerRegistryProvider = SingletonProviders.cached(DelegateListenerRegistryFactory.create(
                AppComponent4.getListenerConfigProvider(appComponent),
                AppComponent4.getListenerStoreProvider(appComponent)));
        this.delegateAdEventListenersProvider = DelegateAdEventListenersFactory.create(delegateListenerModule,
                this.delegateListenerRegistryProvider, (Provider2) ExecutorFactory.create());
        // LoaderAdEventListenersFactory, like the other single-argument listener factories below,
        // reads only adLoaderConfig.
        this.loaderAdEventListenersProvider = LoaderAdEventListenersFactory.create(adLoaderConfig);
        this.signalsStageTrackerProvider = SingletonProviders.cached(SignalsStageTrackerFactory.create());
        this.rendererStageTrackerProvider = SingletonProviders.cached(RendererStageTrackerFactory.create());
        // The stage tracker map holds two entries, keyed by zzdrk.SIGNALS and zzdrk.RENDERER. The
        // builder argument 2 matches the two put calls.
        MapBuilder stageTrackers = ProviderMapFactory.builder(2);
        stageTrackers.put(zzdrk.SIGNALS, this.signalsStageTrackerProvider);
        stageTrackers.put(zzdrk.RENDERER, this.rendererStageTrackerProvider);
        this.rendererMapProvider = stageTrackers.build();
        // The registry joins the config store with the stage tracker map.
        // stageTaskListenersProvider then wraps the registry with an executor as a set of task
        // listeners.
        this.stageTrackerRegistryProvider = StageTrackerRegistryFactory.create(this.adConfigStoreProvider,
                this.rendererMapProvider);
        this.stageTaskListenersProvider = SingletonProviders.cached(
                StageTaskListenersFactory.create((Provider2) ExecutorFactory.create(), this.stageTrackerRegistryProvider));
        // In every ProviderSetFactory.builder call here, the first argument equals the number of
        // add calls that follow and the second the number of addAll calls. For example, (1, 0) is
        // followed by one add and (4, 2) by four adds and two addAlls. Keep the counts in step
        // when entries change.
        SetBuilder rendererEntries = ProviderSetFactory.builder(1, 0);
        rendererEntries.add(RendererEntryFactory.create());
        this.rendererEntriesProvider = rendererEntries.build();
        // The renderer selector reads the renderer config, the one-entry set above and the SDK
        // config. The renderer task listener wraps the selector with an executor and the request
        // log monitor.
        this.rendererSelectorProvider = SingletonProviders.cached(RendererSelectorFactory.create(
                this.rendererConfigProvider, this.rendererEntriesProvider,
                AppComponent4.getSdkConfigProvider(appComponent)));
        SetBuilder monitorEntries = ProviderSetFactory.builder(1, 0);
        monitorEntries.add(MonitorEntryFactory.create());
        this.monitorEntriesProvider = monitorEntries.build();
        // The request log monitor combines the one-entry monitor set with the request log.
        this.requestLogMonitorProvider = SingletonProviders.cached(
                RequestLogMonitorFactory.create(this.monitorEntriesProvider, this.requestLogProvider));
        this.rendererTaskListenerProvider = SingletonProviders.cached(RendererTaskListenerFactory.create(
                this.rendererSelectorProvider, (Provider2) ExecutorFactory.create(), this.requestLogMonitorProvider));
        this.delegateTaskListenersProvider = DelegateTaskListenersFactory.create(delegateListenerModule,
                this.delegateListenerRegistryProvider, (Provider2) ExecutorFactory.create());
        // The cached request counter has three consumers: the counter task, the ad request loader
        // and the network signal loader.
        this.requestCounterProvider = SingletonProviders.cached(RequestCounterFactory.create());
        this.requestCounterTaskProvider = RequestCounterTaskFactory.create(this.requestCounterProvider);
        this.counterTaskListenerProvider = SingletonProviders.cached(CounterTaskListenerFactory.create(
                this.requestCounterTaskProvider, (Provider2) ExecutorFactory.create()));
        // The task listener set is made of the stage listeners (a set), the renderer listener, the
        // delegate task listeners (a set) and the counter listener, which gives two adds and two
        // addAlls. The task emitter is built from this set, and the task tracker combines the
        // emitter with a plain executor and a scheduled executor.
        SetBuilder taskListeners = ProviderSetFactory.builder(2, 2);
        taskListeners.addAll(this.stageTaskListenersProvider);
        taskListeners.add(this.rendererTaskListenerProvider);
        taskListeners.addAll(this.delegateTaskListenersProvider);
        taskListeners.add(this.counterTaskListenerProvider);
        this.taskListenersProvider = taskListeners.build();
        this.taskEmitterProvider = TaskEmitterFactory.create(this.taskListenersProvider);
        // The task tracker must exist before the first pending string and RequestContextInfo,
        // since both take it. createAdLoader reads it three times through get().
        this.taskTrackerProvider = SingletonProviders.cached(TaskTrackerFactory.create(ExecutorFactory.create(),
                AppComponent4.getScheduledExecutorProvider(appComponent), this.taskEmitterProvider));
        this.contextProvider2 = SingletonProviders.cached(
                RequestAppContextFactory.create(adRequestConfig, this.contextProvider));
        // Application info is not cached. Package info, built from application info and
        // contextProvider2, is cached.
        this.applicationInfoProvider = ApplicationInfoFactory.create(this.contextProvider2);
        this.packageInfoProvider = SingletonProviders.cached(
                PackageInfoFactory.create(this.contextProvider2, this.applicationInfoProvider));
        this.stringFutureProvider1 = SingletonProviders.cached(
                TaskStringFutureFactory.create(this.taskTrackerProvider, this.contextProvider2));
        // Signal config comes from sessionModule and ad settings. RequestContextInfo, the content
        // URL opt-out setting and the network pinger take it, and createAdRequestInfo rebuilds it
        // directly.
        this.signalConfigProvider = SignalConfigFactory.create(sessionModule,
                AppComponent4.getAdSettingsProvider(appComponent));
        this.sessionProvider = RequestParamsFactory.create(adRequestConfig);
        // Client state is built from the SDK config, session info and request params, and client
        // info from the SDK config plus client state. The client id, the client listeners and the
        // client id signal source depend on client info.
        this.clientStateProvider = SingletonProviders.cached(ClientStateFactory.create(
                AppComponent4.getSdkConfigProvider(appComponent), this.sessionInfoProvider, this.sessionProvider));
        this.clientInfoProvider = SingletonProviders.cached(
                ClientInfoFactory.create(AppComponent4.getSdkConfigProvider(appComponent), this.clientStateProvider));
        // The client id is received by the client id and state signal sources and by the request
        // executor.
        this.stringProvider2 = ClientIdFactory.create(adRequestConfig, this.clientInfoProvider);
        this.clientIdSignalSourceProvider = ClientIdSignalSourceFactory.create(this.stringProvider2,
                AppComponent4.getIdentifierProvider(appComponent), this.clientInfoProvider,
                this.sessionContextProvider, this.sessionProvider);
        // The device settings source wraps the app-level device signal source together with
        // request params, context and ad settings. That same device signal source is also added to
        // the signal set on its own.
        this.deviceSettingsSignalSourceProvider = DeviceSettingsSignalSourceFactory.create(
                AppComponent4.getDeviceSignalSourceProvider(appComponent), this.sessionProvider, this.contextProvider,
                AppComponent4.getAdSettingsProvider(appComponent));
        this.requestParamsSignalSourceProvider = RequestParamsSignalSourceFactory.create(this.sessionProvider);
        // One-entry set holding a signal key from SignalKeyFactory, shared by the context and key
        // set sources. The cache and consent sources take SignalKeyFactory.create() directly
        // instead.
        SetBuilder signalKeys = ProviderSetFactory.builder(1, 0);
        signalKeys.add(SignalKeyFactory.create());
        this.stringSetProvider = signalKeys.build();
        this.contextSignalSourceProvider = ContextSignalSourceFactory.create(
                AppComponent4.getExecutorProvider(appComponent), this.contextProvider, this.stringSetProvider);
        this.stateSignalSourceProvider = StateSignalSourceFactory.create(this.stringProvider2,
                AppComponent4.getExecutorProvider(appComponent), AppComponent4.getStateMonitorProvider(appComponent));
        // Sources that take ExecutorFactory.create() receive the executor provider itself. Where
        // the call is cast to raw Provider2, the same provider is accepted by a parameter with a
        // different type argument, without any check.
        this.appContextSignalSourceProvider = AppContextSignalSourceFactory.create(this.contextProvider2,
                ExecutorFactory.create());
        this.keySetSignalSourceProvider = KeySetSignalSourceFactory.create(this.stringSetProvider);
        this.bundleProvider = RequestBundleFactory.create(adRequestConfig);
        this.bundleSignalSourceProvider = BundleSignalSourceFactory.create(ExecutorFactory.create(), this.bundleProvider);
        this.contextInfoSignalSourceProvider = ContextInfoSignalSourceFactory.create(this.contextProvider,
                ExecutorFactory.create());
        this.packageSignalSourceProvider = PackageSignalSourceFactory.create(this.applicationInfoProvider,
                this.packageInfoProvider);
        this.formatSignalSourceProvider = FormatSignalSourceFactory.create(this.adFormatConfigProvider);
        this.versionSignalSourceProvider = VersionSignalSourceFactory.create(ExecutorFactory.create(),
                this.sessionProvider, AppComponent4.getEnvironmentProvider(appComponent));
        this.screenSignalSourceProvider = ScreenSignalSourceFactory.create(ExecutorFactory.create(),
                this.contextProvider);
        this.stringFutureProvider2 = SingletonProviders.cached(ContextStringFutureFactory.create(
                AppComponent4.getWebSettingsProvider(appComponent), this.contextProvider, ExecutorFactory.create()));
        this.pendingStringSignalSourceProvider = PendingStringSignalSourceFactory.create(this.stringFutureProvider2,
                (Provider2) ExecutorFactory.create());
        this.appVersionSignalSourceProvider = AppVersionSignalSourceFactory.create(ExecutorFactory.create(),
                this.contextProvider, AppComponent4.getEnvironmentProvider(appComponent));
        this.storageSignalSourceProvider = StorageSignalSourceFactory.create(ExecutorFactory.create(),
                this.contextProvider);
        this.timeSignalSourceProvider = TimeSignalSourceFactory.create(ExecutorFactory.create());
        this.identifierSignalSourceProvider = IdentifierSignalSourceFactory.create(
                AppComponent4.getIdentifierClientProvider(appComponent), ExecutorFactory.create(), this.contextProvider);
        this.buildSignalSourceProvider = BuildSignalSourceFactory.create(ExecutorFactory.create());
        this.preferencesSignalSourceProvider = PreferencesSignalSourceFactory.create(ExecutorFactory.create(),
                AppComponent4.getPreferencesProvider(appComponent));
        this.adSettingsSignalSourceProvider = AdSettingsSignalSourceFactory.create((Provider2) ExecutorFactory.create(),
                AppComponent4.getAdSettingsProvider(appComponent));
        // The state snapshot is cached and is read only by the cache signal source. That source
        // also takes the scheduled executor, the cache store, contextProvider2 and request params.
        this.stateSnapshotProvider = SingletonProviders.cached(
                StateSnapshotFactory.create(AppComponent4.getStateMonitorProvider(appComponent)));
        this.cacheSignalSourceProvider = CacheSignalSourceFactory.create(ExecutorFactory.create(),
                AppComponent4.getScheduledExecutorProvider(appComponent), SignalKeyFactory.create(),
                AppComponent4.getCacheStoreProvider(appComponent), this.contextProvider2, this.sessionProvider,
                this.stateSnapshotProvider);
        this.connectivitySignalSourceProvider = ConnectivitySignalSourceFactory.create(ExecutorFactory.create(),
                this.contextProvider);
        // The targeting config is wrapped the same way as adFormatConfig and is read only by the
        // targeting signal source.
        this.targetingConfigProvider = InstanceProviders.of(targetingConfig);
        this.targetingSignalSourceProvider = TargetingSignalSourceFactory.create(this.targetingConfigProvider);
        this.stringSignalSourceProvider = StringSignalSourceFactory.create(this.stringProvider);
        this.consentSignalSourceProvider = ConsentSignalSourceFactory.create(ExecutorFactory.create(),
                AppComponent4.getConsentStoreProvider(appComponent), this.sessionProvider, SignalKeyFactory.create());
        // 28 signal sources are added in a fixed order. 26 are built in this constructor; the
        // other two, the device source and the app signal source, come straight from the app
        // component. createAdLoader repeats this order: its six named sources match the first six
        // entries, and its 22-element array matches the remaining 22.
        SetBuilder signalSources = ProviderSetFactory.builder(28, 0);
        signalSources.add(this.clientIdSignalSourceProvider);
        signalSources.add(this.deviceSettingsSignalSourceProvider);
        signalSources.add(this.requestParamsSignalSourceProvider);
        signalSources.add(this.contextSignalSourceProvider);
        signalSources.add(this.stateSignalSourceProvider);
        signalSources.add(this.appContextSignalSourceProvider);
        signalSources.add(this.keySetSignalSourceProvider);
        signalSources.add(this.bundleSignalSourceProvider);
        signalSources.add(this.contextInfoSignalSourceProvider);
        signalSources.add(this.packageSignalSourceProvider);
        signalSources.add(this.formatSignalSourceProvider);
        signalSources.add(this.versionSignalSourceProvider);
        signalSources.add(this.screenSignalSourceProvider);
        signalSources.add(this.pendingStringSignalSourceProvider);
        signalSources.add(this.appVersionSignalSourceProvider);
        signalSources.add(AppComponent4.getDeviceSignalSourceProvider(appComponent));
        signalSources.add(this.storageSignalSourceProvider);
        signalSources.add(AppComponent4.getAppSignalSourceProvider(appComponent));
        signalSources.add(this.timeSignalSourceProvider);
        signalSources.add(this.identifierSignalSourceProvider);
        signalSources.add(this.buildSignalSourceProvider);
        signalSources.add(this.preferencesSignalSourceProvider);
        signalSources.add(this.adSettingsSignalSourceProvider);
        signalSources.add(this.cacheSignalSourceProvider);
        signalSources.add(this.connectivitySignalSourceProvider);
        signalSources.add(this.targetingSignalSourceProvider);
        signalSources.add(this.stringSignalSourceProvider);
        signalSources.add(this.consentSignalSourceProvider);
        this.signalSourcesProvider = signalSources.build();
        // The collector takes the executor provider through a double cast to Provider2<Executor>,
        // so its element type goes unchecked. Its second input is the 28-source set.
        this.signalCollectorProvider = SignalCollectorFactory.create(
                (Provider2<Executor>) (Provider2) ExecutorFactory.create(), this.signalSourcesProvider);
        // RequestContextInfo joins ten dependencies, among them the task tracker, package data,
        // the first pending string, signal config and the signal collector. createAdLoader builds
        // the same ten by hand and passes them to the RequestContextInfo constructor in this
        // order.
        this.requestContextInfoProvider = RequestContextInfoFactory.create(this.taskTrackerProvider,
                AppComponent4.getEnvironmentProvider(appComponent), this.applicationInfoProvider,
                this.packageNameProvider, FeatureListFactory.create(), this.packageInfoProvider,
                this.stringFutureProvider1, this.signalConfigProvider, this.stringProvider,
                this.signalCollectorProvider);
        // The loader cache and its config, built from context and loader settings, feed the ad
        // request loader together with RequestContextInfo and the shared request counter.
        this.loaderCacheProvider = LoaderCacheFactory.create(this.contextProvider);
        this.loaderCacheConfigProvider = LoaderCacheConfigFactory.create(this.loaderCacheProvider,
                AppComponent4.getLoaderSettingsProvider(appComponent));
        this.adRequestLoaderProvider = AdRequestLoaderFactory.create(this.contextProvider,
                this.requestContextInfoProvider, this.requestCounterProvider, this.loaderCacheConfigProvider);
        // The loader monitor wraps the ad request loader. The loader ad event listener and the
        // monitor failure listener each combine it with an executor.
        this.loaderMonitorProvider = SingletonProviders.cached(LoaderMonitorFactory.create(this.adRequestLoaderProvider));
        this.loaderAdEventListenerProvider = SingletonProviders.cached(
                LoaderAdEventListenerFactory.create(this.loaderMonitorProvider, (Provider2) ExecutorFactory.create()));
        // The ad event listeners are four single listeners (session, reporter, renderer and loader
        // monitor) and two sets (delegate and loader config). The cached emitter built from them
        // together with adLoaderConfig is what getSignalsProvider returns and what the mediation
        // loader receives.
        SetBuilder adEventListeners = ProviderSetFactory.builder(4, 2);
        adEventListeners.add(this.sessionListenerProvider);
        adEventListeners.add(this.reporterAdEventListenerProvider);
        adEventListeners.add(this.rendererAdEventListenerProvider);
        adEventListeners.addAll(this.delegateAdEventListenersProvider);
        adEventListeners.addAll(this.loaderAdEventListenersProvider);
        adEventListeners.add(this.loaderAdEventListenerProvider);
        this.adEventListenersProvider = adEventListeners.build();
        this.adEventEmitterProvider = SingletonProviders.cached(
                AdEventEmitterFactory.create(adLoaderConfig, this.adEventListenersProvider));
        // The content URL opt-out setting is derived from the signal config. createAdLoader
        // registers it under the key contentUrlOptedOutSetting.
        this.contentUrlOptOutSettingProvider = SingletonProviders.cached(
                ContentUrlOptOutSettingFactory.create(this.signalConfigProvider));
        // The mediation config draws on four app providers and is not cached. The router combines
        // it with adLoaderConfig, the SDK config and the cached mediation state. createAdLoader
        // passes mediationStateProvider.get() to both the mediation loader and the ad loader.
        this.mediationConfigProvider = MediationConfigFactory.create(
                AppComponent4.getMediationSettingsProvider(appComponent),
                AppComponent4.getMediationAdaptersProvider(appComponent),
                AppComponent4.getMediationRegistryProvider(appComponent),
                AppComponent4.getRuntimeFlagsProvider(appComponent));
        this.mediationStateProvider = SingletonProviders.cached(MediationStateFactory.create());
        this.mediationRouterProvider = SingletonProviders.cached(MediationRouterFactory.create(adLoaderConfig,
                AppComponent4.getSdkConfigProvider(appComponent), this.mediationConfigProvider,
                this.mediationStateProvider));
        this.requestOptionsProvider = RequestOptionsFactory.create(adRequestConfig);
        // The request executor takes eight dependencies, including the router, the client id, the
        // identifier, contextProvider2 and the request options. The mediation loader in
        // createAdLoader receives it.
        this.requestExecutorProvider = SingletonProviders.cached(RequestExecutorFactory.create(
                this.mediationRouterProvider, AppComponent4.getEnvironmentProvider(appComponent), this.stringProvider2,
                AppComponent4.getIdentifierProvider(appComponent), this.contextProvider2, this.requestOptionsProvider,
                AppComponent4.getSdkConfigProvider(appComponent), AppComponent4.getWebSettingsProvider(appComponent)));
        // Wrapping this component lets AppOpenRendererFactory take it as a dependency like any
        // other provider.
        this.selfProvider = InstanceProviders.wrap(this);
        this.timingTrackerProvider = SingletonProviders.cached(TimingTrackerFactory.create());
        this.adTimerProvider = AdTimerFactory.create(AppComponent4.getTimerSourceProvider(appComponent));
        // The renderer host combines RendererDefaultsFactory, context, web settings, the timing
        // tracker, the environment, build info, the config store and the ad timer. Only the
        // app-open renderer takes it.
        this.rendererHostProvider = SingletonProviders.cached(RendererHostFactory.create(
                RendererDefaultsFactory.create(), this.contextProvider2, AppComponent4.getWebSettingsProvider(appComponent),
                this.timingTrackerProvider, AppComponent4.getEnvironmentProvider(appComponent),
                AppComponent4.getBuildInfoProvider(appComponent), this.adConfigStoreProvider, this.adTimerProvider));
        // AppOpenRendererFactory is created with new and serves as the provider itself. Its
        // dependencies include this component, contextProvider2, the app renderer factory, the
        // renderer host, request params and the environment.
        this.appOpenRendererProvider = new AppOpenRendererFactory(this.selfProvider, this.contextProvider2,
                AppComponent4.getRendererFactoryProvider(appComponent), this.rendererHostProvider,
                this.sessionProvider, AppComponent4.getEnvironmentProvider(appComponent));
        // The one-entry renderer map binds the key FirstPartyRendererAppOpenInterstitial to the
        // app-open renderer, and RendererLookup resolves renderers from this map. The builder
        // argument 1 matches the single put.
        MapBuilder renderers = ProviderMapFactory.builder(1);
        renderers.put("FirstPartyRendererAppOpenInterstitial", this.appOpenRendererProvider);
        this.mapProvider = renderers.build();
        this.rendererLookupProvider = SingletonProviders.cached(RendererLookupFactory.create(this.mapProvider));
        // The loaded-ad listener wraps the event reporter with an executor. It is the only entry
        // of the set behind adLoadedEmitterProvider.
        this.adLoadedListenerProvider = SingletonProviders.cached(
                ReporterLoadedListenerFactory.create(this.eventReporterProvider, (Provider2) ExecutorFactory.create()));
        SetBuilder adLoadedListeners = ProviderSetFactory.builder(1, 0);
        adLoadedListeners.add(this.adLoadedListenerProvider);
        this.adLoadedListenersProvider = adLoadedListeners.build();
        this.adLoadedEmitterProvider = SingletonProviders.cached(
                AdLoadedEmitterFactory.create(this.adLoadedListenersProvider));
        // Network settings take six inputs, including NetworkPolicyFactory and the endpoint,
        // timeout and retry providers. This provider is not cached, and createAdLoader passes it
        // through SingletonProviders.lazy rather than calling get().
        this.networkSettingsProvider = NetworkSettingsFactory.create(AppComponent4.getAppContextProvider(appComponent),
                AppComponent4.getRendererFactoryProvider(appComponent), NetworkPolicyFactory.create(),
                AppComponent4.getNetworkEndpointProvider(appComponent),
                AppComponent4.getNetworkTimeoutProvider(appComponent),
                AppComponent4.getNetworkRetryProvider(appComponent));
        // The network context, client and signal loader form a chain. The signal loader also takes
        // request params, the scheduled executor and the request counter, and createAdLoader
        // registers its provider under the key Network.
        this.networkContextProvider = NetworkContextFactory.create(this.contextProvider2);
        this.networkClientProvider = NetworkClientFactory.create(NetworkDefaultsFactory.create(),
                ExecutorFactory.create(), this.networkContextProvider, this.networkSettingsProvider);
        this.networkSignalLoaderProvider = NetworkSignalLoaderFactory.create(this.sessionProvider,
                this.networkClientProvider, ExecutorFactory.create(),
                AppComponent4.getScheduledExecutorProvider(appComponent), this.requestCounterProvider);
        // Network listeners built here are the reporter, ping, renderer and identifier listeners;
        // the ping listener comes from pingModule and the network pinger. createAdLoader puts them
        // in one list together with the client, delegate and loader network listeners.
        this.reporterNetworkListenerProvider = SingletonProviders.cached(
                ReporterNetworkListenerFactory.create(this.eventReporterProvider, (Provider2) ExecutorFactory.create()));
        this.networkPingerProvider = SingletonProviders.cached(NetworkPingerFactory.create(this.contextProvider,
                this.sessionProvider, AppComponent4.getEnvironmentProvider(appComponent), this.signalConfigProvider,
                AppComponent4.getPingSettingsProvider(appComponent)));
        this.pingNetworkListenerProvider = SingletonProviders.cached(
                PingNetworkListenerFactory.create(pingModule, this.networkPingerProvider));
        this.rendererNetworkListenerProvider = SingletonProviders.cached(RendererNetworkListenerFactory.create(
                this.rendererRegistryProvider, (Provider2) ExecutorFactory.create(), this.requestMonitorProvider));
        this.identifierNetworkSourceProvider = IdentifierNetworkSourceFactory.create(this.contextProvider,
                AppComponent4.getIdentifierClientProvider(appComponent));
        this.identifierNetworkListenerProvider = SingletonProviders.cached(IdentifierNetworkListenerFactory.create(
                this.identifierNetworkSourceProvider, (Provider2) ExecutorFactory.create()));
        // Impression, open, close, click and failure listeners follow one pattern, though not
        // every kind has all four parts: a client listener from listenerModule and client info, a
        // reporter listener from the event reporter, a delegate set, and a loader set from
        // adLoaderConfig. They are not merged into sets here but exposed one by one through the
        // static accessors.
        this.delegateImpressionListenersProvider = DelegateImpressionListenersFactory.create(delegateListenerModule,
                this.delegateListenerRegistryProvider, (Provider2) ExecutorFactory.create());
        this.loaderImpressionListenersProvider = LoaderImpressionListenersFactory.create(adLoaderConfig);
        this.clientOpenListenerProvider = ClientOpenListenerFactory.create(listenerModule, this.clientInfoProvider);
        this.delegateOpenListenersProvider = DelegateOpenListenersFactory.create(delegateListenerModule,
                this.delegateListenerRegistryProvider, (Provider2) ExecutorFactory.create());
        this.loaderOpenListenersProvider = LoaderOpenListenersFactory.create(adLoaderConfig);
        this.clientCloseListenerProvider = ClientCloseListenerFactory.create(listenerModule, this.clientInfoProvider);
        this.reporterCloseListenerProvider = SingletonProviders.cached(
                ReporterCloseListenerFactory.create(this.eventReporterProvider, (Provider2) ExecutorFactory.create()));
        this.delegateCloseListenersProvider = DelegateCloseListenersFactory.create(delegateListenerModule,
                this.delegateListenerRegistryProvider, (Provider2) ExecutorFactory.create());
        this.loaderCloseListenersProvider = LoaderCloseListenersFactory.create(adLoaderConfig);
        this.leftAppListenersProvider = LeftAppListenersFactory.create(adLoaderConfig);
        this.clientClickListenerProvider = ClientClickListenerFactory.create(listenerModule, this.clientInfoProvider);
        this.reporterClickListenerProvider = SingletonProviders.cached(
                ReporterClickListenerFactory.create(this.eventReporterProvider, (Provider2) ExecutorFactory.create()));
        this.delegateClickListenersProvider = DelegateClickListenersFactory.create(delegateListenerModule,
                this.delegateListenerRegistryProvider, (Provider2) ExecutorFactory.create());
        this.loaderClickListenersProvider = LoaderClickListenersFactory.create(adLoaderConfig);
        this.appEventListenersProvider = AppEventListenersFactory.create(adLoaderConfig);
        // The client failure listener is wrapped in SingletonProviders.cached, unlike the client
        // open, close and click listeners.
        this.clientFailedListenerProvider = SingletonProviders.cached(
                ClientFailedListenerFactory.create(listenerModule, this.clientInfoProvider));
        this.reporterFailedListenerProvider = SingletonProviders.cached(
                ReporterFailedListenerFactory.create(this.eventReporterProvider, (Provider2) ExecutorFactory.create()));
        this.rendererFailedListenerProvider = SingletonProviders.cached(RendererFailedListenerFactory.create(
                this.rendererRegistryProvider, (Provider2) ExecutorFactory.create(), this.requestMonitorProvider));
        this.delegateFailedListenersProvider = DelegateFailedListenersFactory.create(delegateListenerModule,
                this.delegateListenerRegistryProvider, (Provider2) ExecutorFactory.create());
        // Failure has two loader-config sets, failed and error, and each is returned by its own
        // accessor.
        this.loaderFailedListenersProvider = LoaderFailedListenersFactory.create(adLoaderConfig);
        this.loaderErrorListenersProvider = LoaderErrorListenersFactory.create(adLoaderConfig);
        this.monitorFailedListenerProvider = SingletonProviders.cached(
                MonitorFailedListenerFactory.create(this.loaderMonitorProvider, (Provider2) ExecutorFactory.create()));
        this.delegateRewardListenersProvider = DelegateRewardListenersFactory.create(delegateListenerModule,
                this.delegateListenerRegistryProvider, (Provider2) ExecutorFactory.create());
        this.loaderRewardListenersProvider = LoaderRewardListenersFactory.create(adLoaderConfig);
        // Reward listeners merge the delegate and loader sets through two addAll calls, and the
        // cached reward emitter reads the merged set.
        SetBuilder rewardListeners = ProviderSetFactory.builder(0, 2);
        rewardListeners.addAll(this.delegateRewardListenersProvider);
        rewardListeners.addAll(this.loaderRewardListenersProvider);
        this.rewardListenersProvider = rewardListeners.build();
        this.rewardEmitterProvider = SingletonProviders.cached(RewardEmitterFactory.create(this.rewardListenersProvider));
        // The signal event, video, metadata, dismiss and exposure listener sets come only from
        // adLoaderConfig, and each is returned by an accessor.
        this.signalEventListenersProvider = SignalEventListenersFactory.create(adLoaderConfig);
        this.videoListenersProvider = VideoListenersFactory.create(adLoaderConfig);
        this.metadataListenersProvider = MetadataListenersFactory.create(adLoaderConfig);
        this.loaderAdValueListenersProvider = AdValueListenersFactory.create(adLoaderConfig);
        // The ad value set wraps only the loader set, through a single addAll.
        SetBuilder adValueListeners = ProviderSetFactory.builder(0, 1);
        adValueListeners.addAll(this.loaderAdValueListenersProvider);
        this.adValueListenersProvider = adValueListeners.build();
        this.adValueEmitterProvider = SingletonProviders.cached(AdValueEmitterFactory.create(this.adValueListenersProvider));
        this.dismissListenersProvider = DismissListenersFactory.create(adLoaderConfig);
        this.exposureListenersProvider = ExposureListenersFactory.create(adLoaderConfig);
    }

    // Static accessors for the providers of this component.

    public static Provider2 getReporterFailedListenerProvider(AdsServiceComponent2 component) {
        // Each Provider2 accessor returns its field as a raw Provider2, so callers do not see the
        // type argument declared on the field.
        return component.reporterFailedListenerProvider;
    }

    public static Provider2 getRendererFailedListenerProvider(AdsServiceComponent2 component) {
        return component.rendererFailedListenerProvider;
    }

    public static Provider2 getTimingTrackerProvider(AdsServiceComponent2 component) {
        return component.timingTrackerProvider;
    }

    public static Provider2 getAdValueEmitterProvider(AdsServiceComponent2 component) {
        return component.adValueEmitterProvider;
    }

    public static Provider2 getRewardEmitterProvider(AdsServiceComponent2 component) {
        return component.rewardEmitterProvider;
    }

    /**
     * Returns the stored configuration itself rather than a provider. getScheduler reads its task
     * scheduler.
     */
    public static AdLoaderConfig getAdLoaderConfig(AdsServiceComponent2 component) {
        return component.adLoaderConfig;
    }

    /**
     * Returns the context built from adRequestConfig and contextProvider. getContextProvider below
     * returns the session context it is built from.
     */
    public static Provider2 getContextProvider2(AdsServiceComponent2 component) {
        return component.contextProvider2;
    }

    public static Provider2 getLoaderImpressionListenersProvider(AdsServiceComponent2 component) {
        return component.loaderImpressionListenersProvider;
    }

    public static Provider2 getContextProvider(AdsServiceComponent2 component) {
        return component.contextProvider;
    }

    public static Provider2 getDelegateImpressionListenersProvider(AdsServiceComponent2 component) {
        return component.delegateImpressionListenersProvider;
    }

    /**
     * Returns the cached request executor provider, the same one the mediation loader in
     * createAdLoader reads.
     */
    public static Provider2 getRequestExecutorProvider(AdsServiceComponent2 component) {
        return component.requestExecutorProvider;
    }

    /**
     * Returns the StringValueFactory provider, not the client id held in stringProvider2.
     */
    public static Provider2 getStringProvider(AdsServiceComponent2 component) {
        return component.stringProvider;
    }

    public static Provider2 getLeftAppListenersProvider(AdsServiceComponent2 component) {
        return component.leftAppListenersProvider;
    }

    public static Provider2 getLoaderCloseListenersProvider(AdsServiceComponent2 component) {
        return component.loaderCloseListenersProvider;
    }

    public static Provider2 getReporterCloseListenerProvider(AdsServiceComponent2 component) {
        return component.reporterCloseListenerProvider;
    }

    public static Provider2 getDelegateCloseListenersProvider(AdsServiceComponent2 component) {
        return component.delegateCloseListenersProvider;
    }

    public static Provider2 getClientCloseListenerProvider(AdsServiceComponent2 component) {
        return component.clientCloseListenerProvider;
    }

    /**
     * Despite its name, this returns the provider of AdRequestParams2 built from adRequestConfig.
     */
    public static Provider2 getSessionProvider(AdsServiceComponent2 component) {
        return component.sessionProvider;
    }

    public static Provider2 getDelegateOpenListenersProvider(AdsServiceComponent2 component) {
        return component.delegateOpenListenersProvider;
    }

    public static Provider2 getLoaderOpenListenersProvider(AdsServiceComponent2 component) {
        return component.loaderOpenListenersProvider;
    }

    public static Provider2 getClientOpenListenerProvider(AdsServiceComponent2 component) {
        return component.clientOpenListenerProvider;
    }

    public static Provider2 getAppEventListenersProvider(AdsServiceComponent2 component) {
        return component.appEventListenersProvider;
    }

    public static Provider2 getDelegateClickListenersProvider(AdsServiceComponent2 component) {
        return component.delegateClickListenersProvider;
    }

    public static Provider2 getLoaderClickListenersProvider(AdsServiceComponent2 component) {
        return component.loaderClickListenersProvider;
    }

    public static Provider2 getReporterClickListenerProvider(AdsServiceComponent2 component) {
        return component.reporterClickListenerProvider;
    }

    public static Provider2 getClientClickListenerProvider(AdsServiceComponent2 component) {
        return component.clientClickListenerProvider;
    }

    /**
     * Returns the set from LoaderErrorListenersFactory, which is distinct from the set returned by
     * getLoaderFailedListenersProvider.
     */
    public static Provider2 getLoaderErrorListenersProvider(AdsServiceComponent2 component) {
        return component.loaderErrorListenersProvider;
    }

    public static Provider2 getMonitorFailedListenerProvider(AdsServiceComponent2 component) {
        return component.monitorFailedListenerProvider;
    }

    public static Provider2 getLoaderFailedListenersProvider(AdsServiceComponent2 component) {
        return component.loaderFailedListenersProvider;
    }

    public static Provider2 getVideoListenersProvider(AdsServiceComponent2 component) {
        return component.videoListenersProvider;
    }

    /**
     * Returns the mediation state, which is shared with the router and passed to both the
     * mediation loader and the ad loader.
     */
    public static Provider2 getMediationStateProvider(AdsServiceComponent2 component) {
        return component.mediationStateProvider;
    }

    public static Provider2 getDelegateFailedListenersProvider(AdsServiceComponent2 component) {
        return component.delegateFailedListenersProvider;
    }

    public static Provider2 getClientFailedListenerProvider(AdsServiceComponent2 component) {
        return component.clientFailedListenerProvider;
    }

    public static Provider2 getSignalEventListenersProvider(AdsServiceComponent2 component) {
        return component.signalEventListenersProvider;
    }

    public static Provider2 getMetadataListenersProvider(AdsServiceComponent2 component) {
        return component.metadataListenersProvider;
    }

    public static Provider2 getDismissListenersProvider(AdsServiceComponent2 component) {
        return component.dismissListenersProvider;
    }

    public static Provider2 getExposureListenersProvider(AdsServiceComponent2 component) {
        return component.exposureListenersProvider;
    }

    /**
     * Assembles the loader at call time rather than through a provider. Objects held in cached
     * providers are read with get(), while the setters, signal sources, collector,
     * RequestContextInfo and network listener list are built anew with new or Factory.provide on
     * each call. The steps follow the constructor's wiring and gather the arguments in the order
     * AdLoaderFactory.provide takes them.
     */
    @Override
    public final AdLoader<LoadedAd> createAdLoader() {
        // The request environment is made of the session app context, version info from the app
        // module, freshly provided request params and an executor.
        Context context = getAppContext();
        zzazn versionInfo = VersionInfoFactory.provide(AppComponent4.getAppModule(this.appComponent));
        AdRequestParams2 requestParams = RequestParamsFactory.provide(this.adRequestConfig);
        Executor2 executor = ExecutorFactory.provide();
        RequestEnvironment requestEnvironment = new RequestEnvironment(context, versionInfo, requestParams, executor);
        // A separate AdRequestParams2 is provided for the loader itself.
        // RequestParamsFactory.provide is called six more times below, once wherever request
        // params are needed.
        AdRequestParams2 requestParams1 = RequestParamsFactory.provide(this.adRequestConfig);
        TaskTracker taskTracker = this.taskTrackerProvider.get();
        Context context1 = this.contextProvider2.get();
        // The cookie setter uses contextProvider2, not getAppContext.
        CookieSetter cookieSetter = new CookieSetter(context1);
        AdPreferences preferences = (AdPreferences) AppComponent4.getPreferencesProvider(this.appComponent).get();
        RenderInBrowserSetter renderInBrowserSetter = new RenderInBrowserSetter(preferences);
        OptOutSetting contentUrlOptOutSetting = this.contentUrlOptOutSettingProvider.get();
        SignalConfig signalConfig = createAdRequestInfo();
        // Five setters are paired with their keys in order, and SettingsDispatcher receives the
        // keyed collection. contentUrlOptedOutSetting uses the value from
        // contentUrlOptOutSettingProvider, while the content-vertical setting wraps the
        // SignalConfig from createAdRequestInfo.
        zzdxh settingSetters = zzdxh.zza("setCookie", cookieSetter, "setRenderInBrowser", renderInBrowserSetter,
                "contentUrlOptedOutSetting", contentUrlOptOutSetting, "contentVerticalOptedOutSetting",
                new ContentVerticalOptOutSetting(signalConfig), "setAppMeasurementConsentConfig",
                new ConsentConfigSetter());
        SettingsDispatcher settingsDispatcher = new SettingsDispatcher(settingSetters);
        // The mediation loader joins the task tracker, the router, the ad event emitter, the
        // request executor, the app request tracker, the renderer lookup, an executor, the
        // scheduled executor and the mediation state.
        MediationLoader mediationLoader = MediationLoaderFactory.provide(this.taskTrackerProvider.get(),
                this.mediationRouterProvider.get(), this.adEventEmitterProvider.get(),
                this.requestExecutorProvider.get(),
                (RequestTracker) AppComponent4.getRequestTrackerProvider(this.appComponent).get(),
                this.rendererLookupProvider.get(), ExecutorFactory.provide(),
                (ScheduledExecutorService) AppComponent4.getScheduledExecutorProvider(this.appComponent).get(),
                this.mediationStateProvider.get());
        AdLoadedEmitter adLoadedEmitter = this.adLoadedEmitterProvider.get();
        // adRequestParams is the AdRequestParams passed to the constructor, which is a different
        // type from the AdRequestParams2 values built above.
        AdRequestParams adRequestParams = this.adRequestParams;
        Executor2 executor1 = ExecutorFactory.provide();
        // This context comes from AppContextFactory alone, without the SessionAppContextFactory
        // step that getAppContext adds.
        Context context2 = AppContextFactory.provide(AppComponent4.getAppModule(this.appComponent));
        NetworkContextLoader networkContextLoader = new NetworkContextLoader(context2);
        // Network settings reach the loader as a LazyValue over the provider rather than as a
        // value from get().
        LazyValue networkSettings = SingletonProviders.lazy(this.networkSettingsProvider);
        NetworkSettingsLoader networkSettingsLoader = new NetworkSettingsLoader(executor1, networkContextLoader,
                networkSettings);
        // From here up to the RequestContextInfo constructor, the ten inputs of
        // requestContextInfoProvider are rebuilt in its order: task tracker, version info,
        // application info, package name, features, package info, pending string, signal config,
        // string and signal collector.
        TaskTracker taskTracker1 = this.taskTrackerProvider.get();
        zzazn versionInfo1 = VersionInfoFactory.provide(AppComponent4.getAppModule(this.appComponent));
        ApplicationInfo applicationInfo = getApplicationInfo();
        String packageName = PackageNameFactory.provide(getAppContext());
        List<String> features = FeatureListFactory.provide();
        PackageInfo packageInfo = this.packageInfoProvider.get();
        LazyValue stringFuture = SingletonProviders.lazy(this.stringFutureProvider1);
        SignalConfig signalConfig1 = createAdRequestInfo();
        String string = this.stringProvider.get();
        Executor2 executor2 = ExecutorFactory.provide();
        // getPackageName returns the client id, which ClientIdSignalSource takes as its first
        // argument.
        String clientId = getPackageName();
        String identifier = (String) AppComponent4.getIdentifierProvider(this.appComponent).get();
        ClientInfo clientInfo = this.clientInfoProvider.get();
        SessionContext sessionContext = this.sessionContextProvider.get();
        AdRequestParams2 requestParams2 = RequestParamsFactory.provide(this.adRequestConfig);
        // The first six signal sources are built as named locals. Together with the 22-element
        // array below they make up the 28 sources of signalSourcesProvider, in the same order.
        ClientIdSignalSource clientIdSignalSource = new ClientIdSignalSource(clientId, identifier, clientInfo,
                sessionContext, requestParams2);
        DeviceSignalSource deviceSignalSource =
                (DeviceSignalSource) AppComponent4.getDeviceSignalSourceProvider(this.appComponent).get();
        AdRequestParams2 requestParams3 = RequestParamsFactory.provide(this.adRequestConfig);
        Context context3 = getAppContext();
        AdSettings adSettings = (AdSettings) AppComponent4.getAdSettingsProvider(this.appComponent).get();
        DeviceSettingsSignalSource deviceSettingsSignalSource = new DeviceSettingsSignalSource(deviceSignalSource,
                requestParams3, context3, adSettings);
        AdRequestParams2 requestParams4 = RequestParamsFactory.provide(this.adRequestConfig);
        RequestParamsSignalSource requestParamsSignalSource = new RequestParamsSignalSource(requestParams4);
        Executor2 executor3 = (Executor2) AppComponent4.getExecutorProvider(this.appComponent).get();
        Context context4 = getAppContext();
        // A one-element collection holding a signal key, matching the one-entry stringSetProvider
        // that the constructor's context source takes.
        zzdxg signalKeys = zzdxg.zzad(SignalKeyFactory.provide());
        ContextSignalSource contextSignalSource = new ContextSignalSource(executor3, context4, signalKeys);
        String stateClientId = getPackageName();
        Executor2 executor4 = (Executor2) AppComponent4.getExecutorProvider(this.appComponent).get();
        StateMonitor stateMonitor = (StateMonitor) AppComponent4.getStateMonitorProvider(this.appComponent).get();
        StateSignalSource stateSignalSource = new StateSignalSource(stateClientId, executor4, stateMonitor);
        Context context5 = this.contextProvider2.get();
        Executor2 executor5 = ExecutorFactory.provide();
        AppContextSignalSource appContextSignalSource = new AppContextSignalSource(context5, executor5);
        // Indices 0 through 21 fill the 22 slots exactly, in the constructor set's order from the
        // key set source through the consent source.
        SignalSource[] signalSources = new SignalSource[22];
        signalSources[0] = KeySetSignalSourceFactory.provide(zzdxg.zzad(SignalKeyFactory.provide()));
        Executor2 executor6 = ExecutorFactory.provide();
        Bundle bundle = RequestBundleFactory.provide(this.adRequestConfig);
        signalSources[1] = new BundleSignalSource(executor6, bundle);
        signalSources[2] = ContextInfoSignalSourceFactory.provide(getAppContext(), ExecutorFactory.provide());
        signalSources[3] = PackageSignalSourceFactory.provide(getApplicationInfo(), this.packageInfoProvider.get());
        signalSources[4] = FormatSignalSourceFactory.provide(this.adFormatConfig);
        Executor2 executor7 = ExecutorFactory.provide();
        AdRequestParams2 requestParams5 = RequestParamsFactory.provide(this.adRequestConfig);
        zzazn versionInfo2 = VersionInfoFactory.provide(AppComponent4.getAppModule(this.appComponent));
        signalSources[5] = new VersionSignalSource(executor7, requestParams5, versionInfo2);
        Executor2 executor8 = ExecutorFactory.provide();
        Context context6 = getAppContext();
        signalSources[6] = new ScreenSignalSource(executor8, context6);
        PendingValue<String> pendingString = this.stringFutureProvider2.get();
        Executor2 executor9 = ExecutorFactory.provide();
        signalSources[7] = new PendingStringSignalSource(pendingString, executor9);
        Executor2 executor10 = ExecutorFactory.provide();
        Context context7 = getAppContext();
        zzazn versionInfo3 = VersionInfoFactory.provide(AppComponent4.getAppModule(this.appComponent));
        signalSources[8] = new AppVersionSignalSource(executor10, context7, versionInfo3);
        // Slots 9 and 11 take the app component's device and app signal sources as they are, cast
        // to SignalSource.
        signalSources[9] = (SignalSource) AppComponent4.getDeviceSignalSourceProvider(this.appComponent).get();
        Executor2 executor11 = ExecutorFactory.provide();
        Context context8 = getAppContext();
        signalSources[10] = new StorageSignalSource(executor11, context8);
        signalSources[11] = (SignalSource) AppComponent4.getAppSignalSourceProvider(this.appComponent).get();
        Executor2 executor12 = ExecutorFactory.provide();
        signalSources[12] = new TimeSignalSource(executor12);
        IdentifierClient identifierClient =
                (IdentifierClient) AppComponent4.getIdentifierClientProvider(this.appComponent).get();
        Executor2 executor13 = ExecutorFactory.provide();
        Context context9 = getAppContext();
        signalSources[13] = new IdentifierSignalSource(identifierClient, executor13, context9);
        Executor2 executor14 = ExecutorFactory.provide();
        signalSources[14] = new BuildSignalSource(executor14);
        Executor2 executor15 = ExecutorFactory.provide();
        AdPreferences preferences1 = (AdPreferences) AppComponent4.getPreferencesProvider(this.appComponent).get();
        signalSources[15] = new PreferencesSignalSource(executor15, preferences1);
        signalSources[16] = AdSettingsSignalSourceFactory.provide(ExecutorFactory.provide(),
                (AdSettings) AppComponent4.getAdSettingsProvider(this.appComponent).get());
        Executor2 executor16 = ExecutorFactory.provide();
        ScheduledExecutorService scheduledExecutorService =
                (ScheduledExecutorService) AppComponent4.getScheduledExecutorProvider(this.appComponent).get();
        String signalKey = SignalKeyFactory.provide();
        CacheStore cacheStore = (CacheStore) AppComponent4.getCacheStoreProvider(this.appComponent).get();
        Context context10 = this.contextProvider2.get();
        AdRequestParams2 requestParams6 = RequestParamsFactory.provide(this.adRequestConfig);
        StateSnapshot stateSnapshot = this.stateSnapshotProvider.get();
        // The cache source needs seven inputs, including a fresh signal key, the cache store,
        // contextProvider2 and the state snapshot.
        signalSources[17] = new CacheSignalSource(executor16, scheduledExecutorService, signalKey, cacheStore,
                context10, requestParams6, stateSnapshot);
        signalSources[18] = ConnectivitySignalSourceFactory.provide(ExecutorFactory.provide(), getAppContext());
        signalSources[19] = TargetingSignalSourceFactory.provide(this.targetingConfig);
        String string1 = this.stringProvider.get();
        signalSources[20] = new StringSignalSource(string1);
        Executor2 executor17 = ExecutorFactory.provide();
        ConsentStore consentStore = (ConsentStore) AppComponent4.getConsentStoreProvider(this.appComponent).get();
        AdRequestParams2 requestParams7 = RequestParamsFactory.provide(this.adRequestConfig);
        String signalKey1 = SignalKeyFactory.provide();
        signalSources[21] = new ConsentSignalSource(executor17, consentStore, requestParams7, signalKey1);
        // The collector gets executor2 and a single collection made of the six named sources
        // followed by the array's 22.
        SignalCollector signalCollector = SignalCollectorFactory.provide(executor2,
                zzdxg.zza(clientIdSignalSource, deviceSettingsSignalSource, requestParamsSignalSource,
                        contextSignalSource, stateSignalSource, appContextSignalSource, signalSources));
        RequestContextInfo requestContextInfo = new RequestContextInfo(taskTracker1, versionInfo1, applicationInfo,
                packageName, features, packageInfo, stringFuture, signalConfig1, string, signalCollector);
        Executor2 executor18 = ExecutorFactory.provide();
        // The network loader map has the single key Network and holds the provider itself, not a
        // value from get().
        zzdxh networkSignalLoaders = zzdxh.zzc("Network", this.networkSignalLoaderProvider);
        Executor2 executor19 = ExecutorFactory.provide();
        // The argument 7 equals the number of add and addAll calls that follow: four single
        // listeners, the delegate and loader sets, then the identifier listener. The client
        // network listener is built fresh from listenerModule and client info.
        CollectionBuilder networkListeners = zzdxg.zzes(7);
        networkListeners.add(ClientNetworkListenerFactory.provide(this.listenerModule, this.clientInfoProvider.get()));
        networkListeners.add(this.reporterNetworkListenerProvider.get());
        networkListeners.add(this.pingNetworkListenerProvider.get());
        networkListeners.add(this.rendererNetworkListenerProvider.get());
        networkListeners.addAll(DelegateNetworkListenersFactory.provide(this.delegateListenerModule,
                this.delegateListenerRegistryProvider.get(), ExecutorFactory.provide()));
        networkListeners.addAll(LoaderNetworkListenersFactory.provide(this.adLoaderConfig));
        networkListeners.add(this.identifierNetworkListenerProvider.get());
        // The builder is cast to ListBuilder to build the list that NetworkEventEmitter wraps.
        zzdxg networkListenerList = ((ListBuilder) networkListeners).build();
        NetworkEventEmitter networkEventEmitter = new NetworkEventEmitter(networkListenerList);
        // Twelve arguments in the order AdLoaderFactory.provide takes them. executor18 and
        // executor19 come from separate ExecutorFactory.provide calls, and the network dispatcher
        // joins the Network map, executor19 and the network event emitter.
        return AdLoaderFactory.provide(requestEnvironment, requestParams1, taskTracker, settingsDispatcher,
                mediationLoader, adLoadedEmitter, adRequestParams, networkSettingsLoader, requestContextInfo,
                executor18, new NetworkSignalDispatcher(networkSignalLoaders, executor19, networkEventEmitter),
                this.mediationStateProvider.get());
    }

    /**
     * Returns the ad event emitter built from the six-part ad event listener set, whatever the
     * method name suggests.
     */
    @Override
    public final AdEventEmitter getSignalsProvider() {
        return this.adEventEmitterProvider.get();
    }

    /**
     * Same derivation as applicationInfoProvider, computed from contextProvider2 on each call.
     */
    public final ApplicationInfo getApplicationInfo() {
        return ApplicationInfoFactory.provide(this.contextProvider2.get());
    }

    /**
     * Despite its name, this returns the client id derived from adRequestConfig and client info,
     * the same derivation as stringProvider2.
     */
    public final String getPackageName() {
        return ClientIdFactory.provide(this.adRequestConfig, this.clientInfoProvider.get());
    }

    /**
     * Builds a SignalConfig from sessionModule and the app ad settings on each call, as
     * signalConfigProvider does. createAdLoader calls it twice: once for the content-vertical
     * setting and once for RequestContextInfo.
     */
    public final SignalConfig createAdRequestInfo() {
        return SignalConfigFactory.provide(this.sessionModule,
                (AdSettings) AppComponent4.getAdSettingsProvider(this.appComponent).get());
    }

    /**
     * Returns AdRequestParams2 built from adRequestConfig, as sessionProvider does, whatever the
     * method name suggests.
     */
    @Override
    public final AdRequestParams2 getClock() {
        return RequestParamsFactory.provide(this.adRequestConfig);
    }

    /**
     * Delegates to the task scheduler held by adLoaderConfig.
     */
    @Override
    public final AdTaskScheduler getScheduler() {
        return this.adLoaderConfig.getTaskScheduler();
    }

    /**
     * Each module goes through Checks.checkNotNull before the handler is built. The
     * ServiceComponent then receives this component, the three modules and null as its last
     * argument.
     */
    @Override
    public final AdRequestHandler createAdRequestHandler(LoaderModule loaderModule, EventModule eventModule,
            RequestModule requestModule) {
        Checks.checkNotNull(loaderModule);
        Checks.checkNotNull(eventModule);
        Checks.checkNotNull(requestModule);
        return new ServiceComponent(this, loaderModule, eventModule, requestModule, null);
    }

    /**
     * Session app context: the value from AppContextFactory for the app module is passed through
     * SessionAppContextFactory with sessionModule, the same way contextProvider is built.
     */
    public final Context getAppContext() {
        return SessionAppContextFactory.provide(this.sessionModule,
                AppContextFactory.provide(AppComponent4.getAppModule(this.appComponent)));
    }

    /**
     * Forwards the first eleven arguments, unchanged and in the same order, to the main
     * constructor.
     */
    public AdsServiceComponent2(AppComponent4 appComponent, EventListenerModule listenerModule,
            SessionListenerModule sessionListenerModule, NetworkPingModule pingModule,
            DelegateListenerModule delegateListenerModule, AdLoaderConfig adLoaderConfig,
            AdRequestConfig adRequestConfig, SessionModule sessionModule, AdRequestParams adRequestParams,
            AdFormatConfig adFormatConfig, TargetingConfig targetingConfig, ConstructorToken token) {
        this(appComponent, listenerModule, sessionListenerModule, pingModule, delegateListenerModule,
                adLoaderConfig, adRequestConfig, sessionModule, adRequestParams, adFormatConfig, targetingConfig);
    }
}
