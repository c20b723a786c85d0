/*
 * Builds, for one rewarded-ad request, a graph of providers that the load and render steps draw
 * on, and assembles an AdLoadFlow from it. The first constructor stores nine of its eleven
 * arguments and then creates every provider field in dependency order, so each factory receives
 * providers that were already assigned. Listener providers are gathered into sets that feed
 * emitters, and signal sources are gathered into the set behind the signal collector.
 * getAdLoadFlow takes some instances from these providers but builds many objects directly, among
 * them all signal sources, AdRequestSignals, the message handlers and the load-failure listener
 * list. Static access methods expose providers to callers holding a component, and
 * createAdInstanceComponent hands this component to a RenderSubcomponent.
 */
package app.ads.render;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzazn;
import com.google.android.gms.internal.ads.zzdrk;
import com.google.android.gms.internal.ads.zzdxg;
import com.google.android.gms.internal.ads.zzdxh;
import com.google.android.gms.internal.ads.zzug$zza;

import ads.nativead.listener.AppEventListener;
import app.ads.sdk.core.client.clicks.AdClickListener;
import app.ads.sdk.core.client.util.events.OverlayListener;
import app.ads.sdk.core.client.util.settings.ContentSettings;
import app.ads.sdk.core.client.video.VideoEventListener;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Component that wires the providers used to load and render rewarded ads.
 */
public final class RenderComponent extends AbstractAdComponent {

  /**
   * Constructor arguments kept for getAdLoadFlow and the helper getters, which rebuild values
   * straight from them instead of going through providers. connectionSource and taskSource are not
   * stored; they are only passed to factories inside the constructor.
   */
  public final AppComponent4 appComponent;
  public final AppHolder appHolder;
  public final AdRequestConfig adRequestConfig;
  public final AdRequestParams adRequestParams;
  public final SettingsHolder settingsHolder;
  public final ConfigHolder configHolder;
  public final JsHolder jsHolder;
  public final ExecutorHolder executorHolder;
  public final AdLoaderConfig adLoaderConfig;
  /**
   * Provider fields are all assigned in the constructor, each before any factory that takes it is
   * created. Several are shared by many consumers, so replacing one changes every listener, source
   * or renderer built from it.
   */
  public Provider<Context> contextProvider;
  public Provider<AdSettings> adSettingsProvider;
  public Provider<ConnectivityMonitor> connectivityMonitorProvider;
  public Provider<ExecutorListener<AdEventListener>> connectivityListenerProvider;
  public Provider<String> packageNameProvider;
  public Provider<RequestInfo> requestInfoProvider;
  public Provider<zzug$zza.zza> adTypeProvider;
  public Provider<String> sessionIdProvider;
  public Provider<EventReporter> eventReporterProvider;
  public Provider<SettingsHolder> settingsHolderProvider;
  public Provider<ReportingListener> reportingListenerProvider;
  public Provider<ExecutorListener<AdEventListener>> reportingAdEventListenerProvider;
  public Provider<PingTracker> pingTrackerProvider;
  public Provider<PingEventListener> pingEventListenerProvider;
  public Provider<RequestIdHolder> requestIdHolderProvider;
  public Provider<PerformanceReporter> performanceReporterProvider;
  public Provider<ExecutorListener<AdEventListener>> pingAdEventListenerProvider;
  public Provider<AnalyticsListener> analyticsListenerProvider;
  public Provider<Set<ExecutorListener<AdEventListener>>> analyticsAdEventListenersProvider;
  public Provider<Set<ExecutorListener<AdEventListener>>> loaderAdEventListenersProvider;
  public Provider<StageReporter> signalsStageReporterProvider;
  public Provider<StageReporter> rendererStageReporterProvider;
  public Provider<Map<zzdrk, StageReporter>> stageReporterMapProvider;
  public Provider<StageEventReporter> stageEventReporterProvider;
  public Provider<Set<ExecutorListener<TaskListener>>> stageTaskListenersProvider;
  /**
   * Raw Provider type; the constructor stores a SetFactory here and keeps a typed local copy to
   * pass to TimingTaskTrackerFactory.
   */
  public Provider timingMetricsProvider;
  public Provider<TimingTaskTracker> timingTaskTrackerProvider;
  /**
   * Raw Provider holding the one-element metrics set that PerformanceTrackerFactory receives.
   */
  public Provider performanceMetricsProvider;
  public Provider<PerformanceTracker> performanceTrackerProvider;
  public Provider<ExecutorListener<TaskListener>> timingTaskListenerProvider;
  public Provider<Set<ExecutorListener<TaskListener>>> analyticsTaskListenersProvider;
  public Provider<SignalCollectionState> signalCollectionStateProvider;
  public Provider<SignalCollectionListener> signalCollectionListenerProvider;
  public Provider<ExecutorListener<TaskListener>> signalCollectionTaskListenerProvider;
  public Provider<Set<ExecutorListener<TaskListener>>> taskListenersProvider;
  /**
   * Raw Provider built from taskListenersProvider; TaskGraphFactory receives it.
   */
  public Provider taskListenerEmitterProvider;
  public Provider<TaskGraph> taskGraphProvider;
  public Provider<Context> requestContextProvider;
  public Provider<ApplicationInfo> applicationInfoProvider;
  public Provider<PackageInfo> packageInfoProvider;
  public Provider<ResultFuture<String>> packageSignalFutureProvider;
  public Provider<ContentSettings> contentSettingsProvider;
  public Provider<JsEngineConfig> jsEngineConfigProvider;
  public Provider<JsEngine> jsEngineProvider;
  public Provider<String> jsSignalProvider;
  public Provider<JsSignalSource> jsSignalSourceProvider;
  public Provider<DeviceSignalSource> deviceSignalSourceProvider;
  public Provider<RequestSignalSource> requestSignalSourceProvider;
  public Provider<String> adUnitIdProvider;
  public Provider<Set<String>> adUnitIdsProvider;
  public Provider<PreferencesSignalSource> preferencesSignalSourceProvider;
  public Provider<EngineSignalSource> engineSignalSourceProvider;
  public Provider<DisplaySignalSource> displaySignalSourceProvider;
  /**
   * Raw Provider for the ad-units source, built from the one-element adUnitIdsProvider set.
   */
  public Provider adUnitsSignalSourceProvider;
  public Provider<Bundle> extrasProvider;
  public Provider<ExtrasSignalSource> extrasSignalSourceProvider;
  public Provider<MemorySignalSource> memorySignalSourceProvider;
  public Provider<PackageSignalSource> packageSignalSourceProvider;
  public Provider<SettingsSignalSource> settingsSignalSourceProvider;
  public Provider<VersionSignalSource> versionSignalSourceProvider;
  public Provider<BatterySignalSource> batterySignalSourceProvider;
  public Provider<ResultFuture<String>> idFutureProvider;
  public Provider<FutureSignalSource> futureSignalSourceProvider;
  public Provider<LocaleSignalSource> localeSignalSourceProvider;
  public Provider<StorageSignalSource> storageSignalSourceProvider;
  public Provider<ClockSignalSource> clockSignalSourceProvider;
  public Provider<SdkSignalSource> sdkSignalSourceProvider;
  public Provider<TimezoneSignalSource> timezoneSignalSourceProvider;
  public Provider<ConsentSignalSource> consentSignalSourceProvider;
  public Provider<DeviceIdSignalSource> deviceIdSignalSourceProvider;
  public Provider<PrivacySettings> privacySettingsProvider;
  public Provider<TrackingSignalSource> trackingSignalSourceProvider;
  public Provider<ConnectivitySignalSource> connectivitySignalSourceProvider;
  public Provider<ConfigHolder> configHolderProvider;
  public Provider<ConfigSignalSource> configSignalSourceProvider;
  public Provider<SessionSignalSource> sessionSignalSourceProvider;
  public Provider<AdUnitSignalSource> adUnitSignalSourceProvider;
  public Provider<Set<SignalSource<? extends Signal<Bundle>>>> signalSourcesProvider;
  public Provider<SignalCollector<Bundle>> signalCollectorProvider;
  public Provider<AdRequestSignals> adRequestSignalsProvider;
  public Provider<ServiceConnectionHelper> serviceConnectionHelperProvider;
  public Provider<ServiceClient> serviceClientProvider;
  public Provider<SignalRequestTask> signalRequestTaskProvider;
  public Provider<SignalRequestListener> signalRequestListenerProvider;
  public Provider<ExecutorListener<AdEventListener>> signalRequestAdEventListenerProvider;
  public Provider<Set<ExecutorListener<AdEventListener>>> adEventListenersProvider;
  public Provider<AdEventEmitter> adEventEmitterProvider;
  public Provider<ContentUrlOptOutHandler> contentUrlOptOutHandlerProvider;
  public Provider<RendererDependencies> rendererDependenciesProvider;
  public Provider<RenderTracker> renderTrackerProvider;
  public Provider<RenderHelper> renderHelperProvider;
  public Provider<RequestTargeting> requestTargetingProvider;
  public Provider<RenderRequestBuilder> renderRequestBuilderProvider;
  /**
   * Wraps this component itself so the adapter loaders and the first-party renderer factory can
   * reach back into it.
   */
  public Provider<AbstractAdComponent> componentProvider;
  public Provider<ThirdPartyAdapterLoader> thirdPartyAdapterLoaderProvider;
  public Provider<AdapterRenderer<RewardedAd, MediationAdapter, ThirdPartyAdapterListener>> thirdPartyAdapterRendererProvider;
  public Provider<RtbAdapterLoader> rtbAdapterLoaderProvider;
  public Provider<AdapterRenderer<RewardedAd, MediationAdapter, RtbAdapterListener>> rtbAdapterRendererProvider;
  public Provider<AdRenderer<RewardedAd>> thirdPartyRendererProvider;
  public Provider<RtbRewardedAdapterLoader> rtbRewardedAdapterLoaderProvider;
  public Provider<RendererConsentChecker> rendererConsentCheckerProvider;
  public Provider<AdRenderer<RewardedAd>> rtbRewardedRendererProvider;
  public Provider<WebViewCache> webViewCacheProvider;
  public Provider<AdOverlayState> adOverlayStateProvider;
  public Provider<WebViewCreator> webViewCreatorProvider;
  public Provider<FirstPartyRenderer> firstPartyRendererProvider;
  public Provider<AdRequestConfig.Options> requestConfigOptionsProvider;
  public Provider<AdLoaderConfig> adLoaderConfigProvider;
  public Provider<RecursiveRenderer> recursiveRendererProvider;
  public Provider<Map<String, AdRenderer<RewardedAd>>> rendererMapProvider;
  public Provider<RendererRegistry<RewardedAd>> rendererRegistryProvider;
  public Provider<ExecutorListener<ImpressionListener>> reportingImpressionListenerProvider;
  public Provider<Set<ExecutorListener<ImpressionListener>>> impressionListenersProvider;
  public Provider<ImpressionEmitter> impressionEmitterProvider;
  public Provider<NetworkClient> networkClientProvider;
  public Provider<StorageHelper> storageHelperProvider;
  public Provider<NetworkFetcher> networkFetcherProvider;
  public Provider<NetworkTask> networkTaskProvider;
  public Provider<ExecutorListener<LoadFailureListener>> reportingLoadFailureListenerProvider;
  public Provider<ErrorReporter> errorReporterProvider;
  public Provider<ExecutorListener<LoadFailureListener>> errorReportingListenerProvider;
  public Provider<ExecutorListener<LoadFailureListener>> pingLoadFailureListenerProvider;
  /**
   * Raw Provider built inline for the identifier load-failure listener from the application
   * context and the identifier client.
   */
  public Provider identifierLookupProvider;
  public Provider<ExecutorListener<LoadFailureListener>> identifierLoadFailureListenerProvider;
  public Provider<Set<ExecutorListener<OpenListener>>> analyticsOpenListenersProvider;
  public Provider<Set<ExecutorListener<OpenListener>>> loaderOpenListenersProvider;
  public Provider<ExecutorListener<CloseListener>> jsCloseListenerProvider;
  public Provider<Set<ExecutorListener<CloseListener>>> analyticsCloseListenersProvider;
  public Provider<Set<ExecutorListener<CloseListener>>> loaderCloseListenersProvider;
  public Provider<CloseTracker> closeTrackerProvider;
  public Provider<ExecutorListener<CloseListener>> closeTrackerListenerProvider;
  public Provider<ExecutorListener<LeaveApplicationListener>> jsLeaveApplicationListenerProvider;
  public Provider<ExecutorListener<LeaveApplicationListener>> reportingLeaveApplicationListenerProvider;
  public Provider<Set<ExecutorListener<LeaveApplicationListener>>> analyticsLeaveApplicationListenersProvider;
  public Provider<Set<ExecutorListener<LeaveApplicationListener>>> loaderLeaveApplicationListenersProvider;
  public Provider<Set<ExecutorListener<RewardListener>>> loaderRewardListenersProvider;
  public Provider<ExecutorListener<AdLoadedListener>> jsAdLoadedListenerProvider;
  public Provider<ExecutorListener<AdLoadedListener>> reportingAdLoadedListenerProvider;
  public Provider<Set<ExecutorListener<AdLoadedListener>>> analyticsAdLoadedListenersProvider;
  public Provider<Set<ExecutorListener<AdLoadedListener>>> loaderAdLoadedListenersProvider;
  public Provider<Set<ExecutorListener<PlaybackListener>>> loaderPlaybackListenersProvider;
  public Provider<ExecutorListener<InteractionListener>> jsInteractionListenerProvider;
  public Provider<ExecutorListener<InteractionListener>> reportingInteractionListenerProvider;
  public Provider<ExecutorListener<InteractionListener>> pingInteractionListenerProvider;
  public Provider<Set<ExecutorListener<InteractionListener>>> analyticsInteractionListenersProvider;
  public Provider<Set<ExecutorListener<InteractionListener>>> loaderInteractionListenersProvider;
  public Provider<Set<ExecutorListener<InteractionListener>>> loaderAdditionalInteractionListenersProvider;
  public Provider<ExecutorListener<InteractionListener>> signalRequestInteractionListenerProvider;
  public Provider<Set<ExecutorListener<AdClickListener>>> analyticsClickListenersProvider;
  public Provider<Set<ExecutorListener<AdClickListener>>> loaderClickListenersProvider;
  public Provider<Set<ExecutorListener<AdClickListener>>> clickListenersProvider;
  public Provider<ClickEmitter> clickEmitterProvider;
  public Provider<Set<ExecutorListener<OverlayListener>>> loaderOverlayListenersProvider;
  public Provider<Set<ExecutorListener<AppEventListener>>> loaderAppEventListenersProvider;
  public Provider<Set<ExecutorListener<MetadataListener>>> loaderMetadataListenersProvider;
  public Provider<Set<ExecutorListener<VideoEventListener>>> loaderVideoEventListenersProvider;
  public Provider<Set<ExecutorListener<VideoEventListener>>> videoEventListenersProvider;
  public Provider<VideoEventEmitter> videoEventEmitterProvider;
  public Provider<Set<ExecutorListener<SdkEventListener>>> loaderSdkEventListenersProvider;
  public Provider<Set<ExecutorListener<DisposeListener>>> loaderDisposeListenersProvider;

  public RenderComponent(
      AppComponent4 appComponent,
      JsHolder jsHolder,
      ConnectionSource connectionSource,
      TaskSource taskSource,
      ExecutorHolder executorHolder,
      AdLoaderConfig adLoaderConfig,
      AdRequestConfig adRequestConfig,
      AppHolder appHolder,
      AdRequestParams adRequestParams,
      SettingsHolder settingsHolder,
      ConfigHolder configHolder) {
    super();
    this.appComponent = appComponent;
    this.appHolder = appHolder;
    this.adRequestConfig = adRequestConfig;
    this.adRequestParams = adRequestParams;
    this.settingsHolder = settingsHolder;
    this.configHolder = configHolder;
    this.jsHolder = jsHolder;
    this.executorHolder = executorHolder;
    this.adLoaderConfig = adLoaderConfig;
    // Application context provider built from appHolder and the app component's context;
    // getContext repeats the same combination through AppContextFactory.provideContext, so changes
    // to one belong in the other.
    contextProvider = AppContextFactory.create(appHolder, AppComponent4.getContextProvider(appComponent));
    // The assignment inside the cast stores the field and yields a typed reference at once, so the
    // same provider object is kept on the component and passed to ConnectivityMonitorFactory
    // below. The constructor uses this pattern repeatedly.
    AdSettingsFactory adSettingsFactory =
        (AdSettingsFactory) (adSettingsProvider =
            AdSettingsFactory.create(appHolder, AppComponent4.getSdkConfigurationProvider(appComponent)));
    // The connectivity monitor is created inside the argument list and stored; the connectivity
    // listener uses it here, jsSignalSourceProvider uses it later, and getAdLoadFlow reads it
    // again for its own JsSignalSource.
    connectivityListenerProvider =
        ConnectivityListenerFactory.create(
            connectionSource,
            connectivityMonitorProvider =
                DoubleCheck.provider(ConnectivityMonitorFactory.create(contextProvider, adSettingsFactory)));
    // Package name comes from the application context provider, while applicationInfoProvider
    // below uses the per-request context instead.
    packageNameProvider = PackageNameFactory.create(contextProvider);
    // Request info is derived from adRequestConfig; adTypeProvider, adUnitIdProvider and most
    // signal sources read it. getRequestInfo and getAdLoadFlow call
    // RequestInfoFactory.provideRequestInfo directly rather than this provider.
    RequestInfoFactory requestInfoFactory =
        (RequestInfoFactory) (requestInfoProvider = RequestInfoFactory.create(adRequestConfig));
    adTypeProvider = new AdTypeFactory(requestInfoFactory);
    // One session id provider feeds the event reporter, the request id holder, the session signal
    // source and AdRequestSignals, so all of them draw from the same provider object.
    sessionIdProvider = DoubleCheck.provider(SessionIdFactory.create());
    eventReporterProvider =
        DoubleCheck.provider(
            EventReporterFactory.create(
                AppComponent4.getContextProvider(appComponent),
                packageNameProvider,
                AppComponent4.getVersionInfoProvider(appComponent),
                adTypeProvider,
                sessionIdProvider));
    // Wraps settingsHolder with createNullable, whereas componentProvider uses
    // InstanceFactory.create. The same provider feeds the reporting listener here and the settings
    // signal source later.
    Factory settingsHolderFactory =
        (Factory) (settingsHolderProvider = InstanceFactory.createNullable(settingsHolder));
    // reportingListenerProvider is created inside this call and reused by the impression,
    // load-failure, leave-application, ad-loaded and interaction reporting listeners. The raw
    // (Provider) cast on the executor provider drops its generic type so it fits the factory
    // parameter; the cast recurs below.
    reportingAdEventListenerProvider =
        DoubleCheck.provider(
            ReportingAdEventListenerFactory.create(
                reportingListenerProvider =
                    DoubleCheck.provider(
                        ReportingListenerFactory.create(eventReporterProvider, settingsHolderFactory)),
                (Provider) ExecutorModule.executorProvider()));
    // The ping tracker is built inline and also feeds TimingTaskTrackerFactory later.
    // pingEventListenerProvider is reused by the ping load-failure and ping interaction listeners,
    // and the ping client provider is fetched twice so both the tracker and the listener receive
    // it.
    pingEventListenerProvider =
        DoubleCheck.provider(
            PingEventListenerFactory.create(
                pingTrackerProvider =
                    DoubleCheck.provider(
                        PingTrackerFactory.create(
                            AppComponent4.getPingClientProvider(appComponent), adSettingsProvider)),
                AppComponent4.getPingClientProvider(appComponent)));
    // requestIdHolderProvider, built from the session id, is shared by this reporter and by
    // performanceTrackerProvider. This reporter then backs the three ping listeners for ad events,
    // load failures and interactions.
    performanceReporterProvider =
        DoubleCheck.provider(
            PerformanceReporterFactory.create(
                requestIdHolderProvider =
                    DoubleCheck.provider(RequestIdHolderFactory.create(sessionIdProvider)),
                AppComponent4.getReportingConfigProvider(appComponent),
                adSettingsProvider));
    // Combines the shared ping event listener with the executor and the performance reporter; it
    // is one of the four single providers in the ad-event listener set.
    pingAdEventListenerProvider =
        DoubleCheck.provider(
            PingAdEventListenerFactory.create(
                pingEventListenerProvider,
                (Provider) ExecutorModule.executorProvider(),
                performanceReporterProvider));
    // analyticsListenerProvider is created inline and reused with executorHolder by every
    // analytics listener-set provider below and by AnalyticsLoadFailureListenersFactory in
    // getAdLoadFlow. These factories yield sets, so they join larger sets as collection providers.
    analyticsAdEventListenersProvider =
        AnalyticsAdEventListenersFactory.create(
            executorHolder,
            analyticsListenerProvider =
                DoubleCheck.provider(
                    AnalyticsListenerFactory.create(
                        AppComponent4.getAnalyticsClientProvider(appComponent),
                        AppComponent4.getLoadStateProvider(appComponent))),
            (Provider) ExecutorModule.executorProvider());
    // Listener set for ad events taken from adLoaderConfig; each loader listener provider below
    // follows the same pattern for its own event type.
    loaderAdEventListenersProvider = LoaderAdEventListenersFactory.create(adLoaderConfig);
    signalsStageReporterProvider = DoubleCheck.provider(SignalsStageReporterFactory.create());
    rendererStageReporterProvider = DoubleCheck.provider(RendererStageReporterFactory.create());
    // Stage reporters keyed by zzdrk.SIGNALS and zzdrk.RENDERER; the map holds exactly these two
    // entries.
    MapFactoryBuilder stageReporterMapBuilder = MapFactory.builder(2);
    stageReporterMapBuilder.put(zzdrk.SIGNALS, signalsStageReporterProvider);
    stageReporterMapBuilder.put(zzdrk.RENDERER, rendererStageReporterProvider);
    MapFactory stageReporterMap =
        (MapFactory) (stageReporterMapProvider = stageReporterMapBuilder.build());
    // The stage event reporter combines the shared event reporter with the stage map, and its
    // output feeds the stage task listeners.
    stageEventReporterProvider = StageEventReporterFactory.create(eventReporterProvider, stageReporterMap);
    stageTaskListenersProvider =
        DoubleCheck.provider(
            StageTaskListenersFactory.create(
                (Provider) ExecutorModule.executorProvider(), stageEventReporterProvider));
    // One-element set with a single TimingMetricFactory provider; the builder arguments 1 and 0
    // line up with one addProvider call and no addCollectionProvider call.
    SetFactoryBuilder timingMetricsBuilder = SetFactory.builder(1, 0);
    timingMetricsBuilder.addProvider(TimingMetricFactory.create());
    SetFactory timingMetrics = (SetFactory) (timingMetricsProvider = timingMetricsBuilder.build());
    timingTaskTrackerProvider =
        DoubleCheck.provider(
            TimingTaskTrackerFactory.create(
                pingTrackerProvider, timingMetrics, AppComponent4.getClockProvider(appComponent)));
    // Same shape as the timing set: one metric provider and no collections, stored inline into the
    // raw performanceMetricsProvider field.
    SetFactoryBuilder performanceMetricsBuilder = SetFactory.builder(1, 0);
    performanceMetricsBuilder.addProvider(PerformanceMetricFactory.create());
    performanceTrackerProvider =
        DoubleCheck.provider(
            PerformanceTrackerFactory.create(
                performanceMetricsProvider = performanceMetricsBuilder.build(), requestIdHolderProvider));
    // The timing task listener joins the timing tracker and the performance tracker, so one task
    // event reaches both.
    timingTaskListenerProvider =
        DoubleCheck.provider(
            TimingTaskListenerFactory.create(
                timingTaskTrackerProvider,
                (Provider) ExecutorModule.executorProvider(),
                performanceTrackerProvider));
    analyticsTaskListenersProvider =
        AnalyticsTaskListenersFactory.create(
            executorHolder, analyticsListenerProvider, (Provider) ExecutorModule.executorProvider());
    // signalCollectionStateProvider is created inline; the same state provider is later passed to
    // SignalRequestTaskFactory and NetworkTaskFactory, linking this task listener, the signal
    // request task and the network task.
    signalCollectionTaskListenerProvider =
        DoubleCheck.provider(
            SignalCollectionTaskListenerFactory.create(
                signalCollectionListenerProvider =
                    SignalCollectionListenerFactory.create(
                        signalCollectionStateProvider =
                            DoubleCheck.provider(SignalCollectionStateFactory.create())),
                (Provider) ExecutorModule.executorProvider()));
    // Task listeners: two single providers (timing, signal collection) and two collection
    // providers (stage, analytics), matching the arguments 2 and 2. The built set feeds the
    // emitter that TaskGraphFactory receives, so task events reach all four groups.
    SetFactoryBuilder taskListenersBuilder = SetFactory.builder(2, 2);
    taskListenersBuilder.addCollectionProvider(stageTaskListenersProvider);
    taskListenersBuilder.addProvider(timingTaskListenerProvider);
    taskListenersBuilder.addCollectionProvider(analyticsTaskListenersProvider);
    taskListenersBuilder.addProvider(signalCollectionTaskListenerProvider);
    taskListenerEmitterProvider =
        TaskListenerEmitterFactory.create(taskListenersProvider = taskListenersBuilder.build());
    // The task graph takes the shared executor and the app's scheduled executor; the package
    // signal future, both adapter renderers, the RTB rewarded renderer, AdRequestSignals and
    // getAdLoadFlow all take it from this provider.
    taskGraphProvider =
        DoubleCheck.provider(
            TaskGraphFactory.create(
                ExecutorModule.executorProvider(),
                AppComponent4.getScheduledExecutorProvider(appComponent),
                taskListenerEmitterProvider));
    // requestContextProvider derives a request context from adRequestConfig and the application
    // context. Application and package info, the display and tracking sources, the render request
    // builder, the renderers and the storage helper use it rather than contextProvider.
    ApplicationInfoFactory applicationInfoFactory =
        (ApplicationInfoFactory) (applicationInfoProvider =
            ApplicationInfoFactory.create(
                requestContextProvider =
                    DoubleCheck.provider(RequestContextFactory.create(adRequestConfig, contextProvider))));
    packageInfoProvider =
        DoubleCheck.provider(PackageInfoFactory.create(requestContextProvider, applicationInfoFactory));
    // The package signal future is computed through the task graph with the request context;
    // getAdLoadFlow passes this provider wrapped by DoubleCheck.lazy instead of an instance.
    packageSignalFutureProvider =
        DoubleCheck.provider(PackageSignalFutureFactory.create(taskGraphProvider, requestContextProvider));
    // Content settings come from appHolder and the SDK configuration; getContentSettings repeats
    // this derivation without the provider.
    contentSettingsProvider =
        ContentSettingsFactory.create(appHolder, AppComponent4.getSdkConfigurationProvider(appComponent));
    // JS engine config needs the clock, ad settings and request info. The engine built from it
    // below is shared by the JS signal, the JS signal source, the four JS event listeners and the
    // JS load-failure listener built in getAdLoadFlow.
    jsEngineConfigProvider =
        DoubleCheck.provider(
            JsEngineConfigFactory.create(
                AppComponent4.getClockProvider(appComponent), adSettingsProvider, requestInfoProvider));
    // Java evaluates arguments left to right, so the nested assignment to jsEngineProvider inside
    // the first argument finishes before the same field is read as the third argument; moving that
    // assignment later would pass a null provider there.
    jsSignalSourceProvider =
        JsSignalSourceFactory.create(
            jsSignalProvider =
                JsSignalFactory.create(
                    adRequestConfig,
                    jsEngineProvider =
                        DoubleCheck.provider(
                            JsEngineFactory.create(
                                AppComponent4.getClockProvider(appComponent), jsEngineConfigProvider))),
            AppComponent4.getApplicationIdProvider(appComponent),
            jsEngineProvider,
            connectivityMonitorProvider,
            requestInfoProvider);
    // Wraps the app component's app signal source with request info, context and SDK
    // configuration; the same app signal source is also added to the signal set on its own further
    // down.
    deviceSignalSourceProvider =
        DeviceSignalSourceFactory.create(
            AppComponent4.getAppSignalSourceProvider(appComponent),
            requestInfoProvider,
            contextProvider,
            AppComponent4.getSdkConfigurationProvider(appComponent));
    requestSignalSourceProvider = RequestSignalSourceFactory.create(requestInfoProvider);
    // Ad unit id taken from request info; the one-element set built next feeds the preferences and
    // ad-units sources, while the single id goes to the tracking and ad-unit-settings sources.
    adUnitIdProvider = new AdUnitIdFactory(requestInfoProvider);
    SetFactoryBuilder adUnitIdsBuilder = SetFactory.builder(1, 0);
    adUnitIdsBuilder.addProvider(adUnitIdProvider);
    adUnitIdsProvider = adUnitIdsBuilder.build();
    // Preferences are read on the app component's executor service, not on the shared
    // ExecutorModule executor used by most sources.
    preferencesSignalSourceProvider =
        PreferencesSignalSourceFactory.create(
            AppComponent4.getExecutorServiceProvider(appComponent), contextProvider, adUnitIdsProvider);
    // The engine source uses the JS signal value rather than the engine, together with the
    // executor service and shared settings.
    engineSignalSourceProvider =
        EngineSignalSourceFactory.create(
            jsSignalProvider,
            AppComponent4.getExecutorServiceProvider(appComponent),
            AppComponent4.getSharedSettingsProvider(appComponent));
    displaySignalSourceProvider =
        DisplaySignalSourceFactory.create(requestContextProvider, ExecutorModule.executorProvider());
    adUnitsSignalSourceProvider = AdUnitsSignalSourceFactory.create(adUnitIdsProvider);
    // Request extras come straight from adRequestConfig and feed the extras source.
    extrasProvider = RequestExtrasFactory.create(adRequestConfig);
    extrasSignalSourceProvider =
        ExtrasSignalSourceFactory.create(ExecutorModule.executorProvider(), extrasProvider);
    memorySignalSourceProvider =
        MemorySignalSourceFactory.create(contextProvider, ExecutorModule.executorProvider());
    // Both inputs are derived from the request context, so this source reports the package seen
    // through that context.
    packageSignalSourceProvider =
        PackageSignalSourceFactory.create(applicationInfoProvider, packageInfoProvider);
    // Reads the nullable settingsHolderProvider created earlier.
    settingsSignalSourceProvider = SettingsSignalSourceFactory.create(settingsHolderProvider);
    versionSignalSourceProvider =
        VersionSignalSourceFactory.create(
            ExecutorModule.executorProvider(),
            requestInfoProvider,
            AppComponent4.getVersionInfoProvider(appComponent));
    batterySignalSourceProvider =
        BatterySignalSourceFactory.create(ExecutorModule.executorProvider(), contextProvider);
    // The id future runs with the main executor, the application context and the shared executor;
    // getAdLoadFlow reads the same provider for its FutureSignalSource.
    futureSignalSourceProvider =
        FutureSignalSourceFactory.create(
            idFutureProvider =
                DoubleCheck.provider(
                    IdFutureFactory.create(
                        AppComponent4.getMainExecutorProvider(appComponent),
                        contextProvider,
                        ExecutorModule.executorProvider())),
            (Provider) ExecutorModule.executorProvider());
    localeSignalSourceProvider =
        LocaleSignalSourceFactory.create(
            ExecutorModule.executorProvider(),
            contextProvider,
            AppComponent4.getVersionInfoProvider(appComponent));
    storageSignalSourceProvider =
        StorageSignalSourceFactory.create(ExecutorModule.executorProvider(), contextProvider);
    clockSignalSourceProvider = ClockSignalSourceFactory.create(ExecutorModule.executorProvider());
    // The identifier client used here is also passed to the identifier lookup behind the
    // identifier load-failure listener.
    sdkSignalSourceProvider =
        SdkSignalSourceFactory.create(
            AppComponent4.getIdentifierClientProvider(appComponent),
            ExecutorModule.executorProvider(),
            contextProvider);
    timezoneSignalSourceProvider = TimezoneSignalSourceFactory.create(ExecutorModule.executorProvider());
    consentSignalSourceProvider =
        ConsentSignalSourceFactory.create(
            ExecutorModule.executorProvider(), AppComponent4.getBrowserSettingsProvider(appComponent));
    deviceIdSignalSourceProvider =
        DeviceIdSignalSourceFactory.create(
            (Provider) ExecutorModule.executorProvider(),
            AppComponent4.getSdkConfigurationProvider(appComponent));
    // Privacy settings built from shared settings are shared by the tracking signal source and the
    // renderer consent checker.
    privacySettingsProvider =
        DoubleCheck.provider(
            PrivacySettingsFactory.create(AppComponent4.getSharedSettingsProvider(appComponent)));
    // The tracking source needs both the shared and the scheduled executor, plus ad unit id,
    // tracking id store, request context, request info and privacy settings; getAdLoadFlow passes
    // the same seven values in this order.
    trackingSignalSourceProvider =
        TrackingSignalSourceFactory.create(
            ExecutorModule.executorProvider(),
            AppComponent4.getScheduledExecutorProvider(appComponent),
            adUnitIdProvider,
            AppComponent4.getTrackingIdStoreProvider(appComponent),
            requestContextProvider,
            requestInfoProvider,
            privacySettingsProvider);
    connectivitySignalSourceProvider =
        ConnectivitySignalSourceFactory.create(ExecutorModule.executorProvider(), contextProvider);
    // configHolderProvider is assigned inline with createNullable, mirroring
    // settingsHolderProvider.
    configSignalSourceProvider =
        ConfigSignalSourceFactory.create(configHolderProvider = InstanceFactory.createNullable(configHolder));
    sessionSignalSourceProvider = SessionSignalSourceFactory.create(sessionIdProvider);
    adUnitSignalSourceProvider =
        AdUnitSignalSourceFactory.create(
            ExecutorModule.executorProvider(),
            AppComponent4.getAdUnitSettingsStoreProvider(appComponent),
            requestInfoProvider,
            adUnitIdProvider);
    // Signal sources: 28 single providers and no collections, matching the arguments 28 and 0. Two
    // come from the app component. getAdLoadFlow builds the same 28 sources directly in this order
    // (six named ones, then a 22-slot array), so a source added or removed here has to be mirrored
    // there for both paths to collect the same signals.
    SetFactoryBuilder signalSourcesBuilder = SetFactory.builder(28, 0);
    signalSourcesBuilder.addProvider(jsSignalSourceProvider);
    signalSourcesBuilder.addProvider(deviceSignalSourceProvider);
    signalSourcesBuilder.addProvider(requestSignalSourceProvider);
    signalSourcesBuilder.addProvider(preferencesSignalSourceProvider);
    signalSourcesBuilder.addProvider(engineSignalSourceProvider);
    signalSourcesBuilder.addProvider(displaySignalSourceProvider);
    signalSourcesBuilder.addProvider(adUnitsSignalSourceProvider);
    signalSourcesBuilder.addProvider(extrasSignalSourceProvider);
    signalSourcesBuilder.addProvider(memorySignalSourceProvider);
    signalSourcesBuilder.addProvider(packageSignalSourceProvider);
    signalSourcesBuilder.addProvider(settingsSignalSourceProvider);
    signalSourcesBuilder.addProvider(versionSignalSourceProvider);
    signalSourcesBuilder.addProvider(batterySignalSourceProvider);
    signalSourcesBuilder.addProvider(futureSignalSourceProvider);
    signalSourcesBuilder.addProvider(localeSignalSourceProvider);
    signalSourcesBuilder.addProvider(AppComponent4.getAppSignalSourceProvider(appComponent));
    signalSourcesBuilder.addProvider(storageSignalSourceProvider);
    signalSourcesBuilder.addProvider(AppComponent4.getCachedSignalSourceProvider(appComponent));
    signalSourcesBuilder.addProvider(clockSignalSourceProvider);
    signalSourcesBuilder.addProvider(sdkSignalSourceProvider);
    signalSourcesBuilder.addProvider(timezoneSignalSourceProvider);
    signalSourcesBuilder.addProvider(consentSignalSourceProvider);
    signalSourcesBuilder.addProvider(deviceIdSignalSourceProvider);
    signalSourcesBuilder.addProvider(trackingSignalSourceProvider);
    signalSourcesBuilder.addProvider(connectivitySignalSourceProvider);
    signalSourcesBuilder.addProvider(configSignalSourceProvider);
    signalSourcesBuilder.addProvider(sessionSignalSourceProvider);
    signalSourcesBuilder.addProvider(adUnitSignalSourceProvider);
    signalSourcesProvider = signalSourcesBuilder.build();
    // The double cast turns the executor provider into Provider<Executor>; the collector gathers
    // from all 28 sources.
    signalCollectorProvider =
        SignalCollectorFactory.create(
            (Provider<Executor>) (Provider) ExecutorModule.executorProvider(), signalSourcesProvider);
    // AdRequestSignals joins the task graph, version info, application and package data, package
    // signal future, content settings, session id and collector; the experiment ids provider is
    // created inline and not stored. getAdLoadFlow passes the same ten values in the same order.
    adRequestSignalsProvider =
        AdRequestSignalsFactory.create(
            taskGraphProvider,
            AppComponent4.getVersionInfoProvider(appComponent),
            applicationInfoProvider,
            packageNameProvider,
            ExperimentIdsFactory.create(),
            packageInfoProvider,
            packageSignalFutureProvider,
            contentSettingsProvider,
            sessionIdProvider,
            signalCollectorProvider);
    // The service client combines a connection helper built from the application context with the
    // app component's service binder.
    ServiceClientFactory serviceClientFactory =
        (ServiceClientFactory) (serviceClientProvider =
            ServiceClientFactory.create(
                serviceConnectionHelperProvider = ServiceConnectionHelperFactory.create(contextProvider),
                AppComponent4.getServiceBinderProvider(appComponent)));
    // Nested chain: SignalRequestTask (context, request signals, collection state, service client)
    // feeds SignalRequestListener, which feeds this ad-event listener.
    // signalRequestListenerProvider is reused later by the signal request interaction listener.
    signalRequestAdEventListenerProvider =
        DoubleCheck.provider(
            SignalRequestAdEventListenerFactory.create(
                signalRequestListenerProvider =
                    DoubleCheck.provider(
                        SignalRequestListenerFactory.create(
                            signalRequestTaskProvider =
                                SignalRequestTaskFactory.create(
                                    contextProvider,
                                    adRequestSignalsProvider,
                                    signalCollectionStateProvider,
                                    serviceClientFactory))),
                (Provider) ExecutorModule.executorProvider()));
    // Ad-event listeners: four single providers (connectivity, reporting, ping, signal request)
    // and two collections (analytics, loader), matching the arguments 4 and 2. The emitter also
    // receives adLoaderConfig.
    SetFactoryBuilder adEventListenersBuilder = SetFactory.builder(4, 2);
    adEventListenersBuilder.addProvider(connectivityListenerProvider);
    adEventListenersBuilder.addProvider(reportingAdEventListenerProvider);
    adEventListenersBuilder.addProvider(pingAdEventListenerProvider);
    adEventListenersBuilder.addCollectionProvider(analyticsAdEventListenersProvider);
    adEventListenersBuilder.addCollectionProvider(loaderAdEventListenersProvider);
    adEventListenersBuilder.addProvider(signalRequestAdEventListenerProvider);
    adEventEmitterProvider =
        DoubleCheck.provider(
            AdEventEmitterFactory.create(
                adLoaderConfig, adEventListenersProvider = adEventListenersBuilder.build()));
    // getAdLoadFlow registers this handler under the name contentUrlOptedOutSetting.
    contentUrlOptOutHandlerProvider =
        DoubleCheck.provider(ContentUrlOptOutHandlerFactory.create(contentSettingsProvider));
    // Renderer dependencies gather render config, cache, limits and reporting config from the app
    // component.
    rendererDependenciesProvider =
        RendererDependenciesFactory.create(
            AppComponent4.getRenderConfigProvider(appComponent),
            AppComponent4.getRenderCacheProvider(appComponent),
            AppComponent4.getRenderLimitsProvider(appComponent),
            AppComponent4.getReportingConfigProvider(appComponent));
    // The render tracker is shared by the render helper, the RenderFlow and the AdLoadFlow that
    // getAdLoadFlow builds.
    renderTrackerProvider = DoubleCheck.provider(RenderTrackerFactory.create());
    // The render helper takes adLoaderConfig, the clock, the renderer dependencies and the render
    // tracker, and is itself passed to the render request builder and to RenderFlow.
    renderHelperProvider =
        DoubleCheck.provider(
            RenderHelperFactory.create(
                adLoaderConfig,
                AppComponent4.getClockProvider(appComponent),
                rendererDependenciesProvider,
                renderTrackerProvider));
    // Targeting derived from adRequestConfig; only the render request builder uses it.
    requestTargetingProvider = RequestTargetingFactory.create(adRequestConfig);
    // The request builder combines the render helper, JS signal, application id, request context,
    // targeting, clock and main executor.
    renderRequestBuilderProvider =
        DoubleCheck.provider(
            RenderRequestBuilderFactory.create(
                renderHelperProvider,
                AppComponent4.getVersionInfoProvider(appComponent),
                jsSignalProvider,
                AppComponent4.getApplicationIdProvider(appComponent),
                requestContextProvider,
                requestTargetingProvider,
                AppComponent4.getClockProvider(appComponent),
                AppComponent4.getMainExecutorProvider(appComponent)));
    // Registered here, before any adapter or renderer factory that takes it.
    componentProvider = InstanceFactory.create(this);
    // Third-party and RTB adapter loaders take the same three inputs: request context, renderer
    // options and this component.
    thirdPartyAdapterLoaderProvider =
        new ThirdPartyAdapterLoaderFactory(
            requestContextProvider, AppComponent4.getRendererOptionsProvider(appComponent), componentProvider);
    // Third-party adapter renderer: task graph, executor service, third-party config and the
    // third-party loader.
    thirdPartyAdapterRendererProvider =
        AdapterRendererFactory.create(
            taskGraphProvider,
            AppComponent4.getExecutorServiceProvider(appComponent),
            AppComponent4.getThirdPartyConfigProvider(appComponent),
            thirdPartyAdapterLoaderProvider);
    rtbAdapterLoaderProvider =
        new RtbAdapterLoaderFactory(
            requestContextProvider, AppComponent4.getRendererOptionsProvider(appComponent), componentProvider);
    // Built by the same AdapterRendererFactory as the third-party renderer, differing only in the
    // RTB config and RTB loader; a typed local is kept to pass on next.
    AdapterRendererFactory rtbAdapterRendererFactory =
        (AdapterRendererFactory) (rtbAdapterRendererProvider =
            AdapterRendererFactory.create(
                taskGraphProvider,
                AppComponent4.getExecutorServiceProvider(appComponent),
                AppComponent4.getRtbConfigProvider(appComponent),
                rtbAdapterLoaderProvider));
    // Third-party rendering receives both adapter renderers and request info, and is registered
    // under the name ThirdPartyRenderer.
    thirdPartyRendererProvider =
        new ThirdPartyRendererFactory(
            thirdPartyAdapterRendererProvider, rtbAdapterRendererFactory, requestInfoProvider);
    // The RTB rewarded loader takes no renderer options, unlike the other two loaders.
    rtbRewardedAdapterLoaderProvider =
        new RtbRewardedAdapterLoaderFactory(requestContextProvider, componentProvider);
    rendererConsentCheckerProvider = RendererConsentCheckerFactory.create(privacySettingsProvider);
    // The RTB rewarded renderer adds a consent checker built from privacy settings.
    rtbRewardedRendererProvider =
        new RtbRewardedRendererFactory(
            taskGraphProvider,
            AppComponent4.getExecutorServiceProvider(appComponent),
            rtbRewardedAdapterLoaderProvider,
            rendererConsentCheckerProvider);
    // The web view cache is handed only to the web view creator here and is also exposed through
    // an accessor.
    webViewCacheProvider = DoubleCheck.provider(WebViewCacheFactory.create());
    adOverlayStateProvider = AdOverlayStateFactory.create(AppComponent4.getOverlayConfigProvider(appComponent));
    // The web view creator takes a browser client created inline, request context, main executor,
    // cache, version info, web view features, event reporter and overlay state.
    webViewCreatorProvider =
        DoubleCheck.provider(
            WebViewCreatorFactory.create(
                BrowserClientFactory.create(),
                requestContextProvider,
                AppComponent4.getMainExecutorProvider(appComponent),
                webViewCacheProvider,
                AppComponent4.getVersionInfoProvider(appComponent),
                AppComponent4.getWebViewFeaturesProvider(appComponent),
                eventReporterProvider,
                adOverlayStateProvider));
    // The first-party renderer uses the web view creator, unlike the adapter-based renderers.
    firstPartyRendererProvider =
        new FirstPartyRendererFactory(
            requestContextProvider,
            AppComponent4.getVersionInfoProvider(appComponent),
            requestInfoProvider,
            AppComponent4.getRendererOptionsProvider(appComponent),
            componentProvider,
            webViewCreatorProvider);
    requestConfigOptionsProvider = RequestConfigOptionsFactory.create(adRequestConfig);
    adLoaderConfigProvider = AdLoaderConfigFactory.create(adLoaderConfig);
    // The recursive renderer takes load state, request config options and a provider for
    // adLoaderConfig.
    recursiveRendererProvider =
        new RecursiveRendererFactory(
            AppComponent4.getLoadStateProvider(appComponent), requestConfigOptionsProvider, adLoaderConfigProvider);
    // Renderers keyed by the name used to select them.
    MapFactoryBuilder rendererMapBuilder = MapFactory.builder(4);
    rendererMapBuilder.put("ThirdPartyRenderer", thirdPartyRendererProvider);
    rendererMapBuilder.put("RtbRendererRewarded", rtbRewardedRendererProvider);
    rendererMapBuilder.put("FirstPartyRenderer", firstPartyRendererProvider);
    rendererMapBuilder.put("RecursiveRenderer", recursiveRendererProvider);
    // The registry receives the whole name-to-renderer map; RenderFlow in getAdLoadFlow takes the
    // registry from this provider.
    rendererRegistryProvider =
        DoubleCheck.provider(RendererRegistryFactory.create(rendererMapProvider = rendererMapBuilder.build()));
    reportingImpressionListenerProvider =
        DoubleCheck.provider(
            ReportingImpressionListenerFactory.create(
                reportingListenerProvider, (Provider) ExecutorModule.executorProvider()));
    // Impression listeners: one single provider, the reporting listener; getAdLoadFlow passes the
    // emitter to the flow.
    SetFactoryBuilder impressionListenersBuilder = SetFactory.builder(1, 0);
    impressionListenersBuilder.addProvider(reportingImpressionListenerProvider);
    impressionEmitterProvider =
        DoubleCheck.provider(
            ImpressionEmitterFactory.create(impressionListenersProvider = impressionListenersBuilder.build()));
    // Network client configured from the app component (context, renderer options, timeouts,
    // retries, cache) plus an inline SDK version; getAdLoadFlow wraps this provider with
    // DoubleCheck.lazy for NetworkSignalLoader.
    networkClientProvider =
        NetworkClientFactory.create(
            AppComponent4.getContextProvider(appComponent),
            AppComponent4.getRendererOptionsProvider(appComponent),
            SdkVersionFactory.create(),
            AppComponent4.getNetworkTimeoutProvider(appComponent),
            AppComponent4.getNetworkRetryProvider(appComponent),
            AppComponent4.getNetworkCacheProvider(appComponent));
    storageHelperProvider = StorageHelperFactory.create(requestContextProvider);
    // The fetcher takes both the UI executor and the shared executor, plus the storage helper and
    // network client.
    NetworkFetcherFactory networkFetcherFactory =
        (NetworkFetcherFactory) (networkFetcherProvider =
            NetworkFetcherFactory.create(
                UiExecutorModule.executorProvider(),
                ExecutorModule.executorProvider(),
                storageHelperProvider,
                networkClientProvider));
    // The network task takes request info, fetcher, both executors and the shared signal
    // collection state; getAdLoadFlow registers this provider under the name Network.
    networkTaskProvider =
        NetworkTaskFactory.create(
            requestInfoProvider,
            networkFetcherFactory,
            ExecutorModule.executorProvider(),
            AppComponent4.getScheduledExecutorProvider(appComponent),
            signalCollectionStateProvider);
    // Load-failure listener providers are built here, but no set provider joins them;
    // getAdLoadFlow assembles the list by hand.
    reportingLoadFailureListenerProvider =
        DoubleCheck.provider(
            ReportingLoadFailureListenerFactory.create(
                reportingListenerProvider, (Provider) ExecutorModule.executorProvider()));
    // The error reporter is created inline and wrapped with taskSource, the second constructor
    // argument that is not stored.
    errorReportingListenerProvider =
        DoubleCheck.provider(
            ErrorReportingListenerFactory.create(
                taskSource,
                errorReporterProvider =
                    DoubleCheck.provider(
                        ErrorReporterFactory.create(
                            contextProvider,
                            requestInfoProvider,
                            AppComponent4.getVersionInfoProvider(appComponent),
                            contentSettingsProvider,
                            AppComponent4.getErrorLoggingConfigProvider(appComponent)))));
    pingLoadFailureListenerProvider =
        DoubleCheck.provider(
            PingLoadFailureListenerFactory.create(
                pingEventListenerProvider,
                (Provider) ExecutorModule.executorProvider(),
                performanceReporterProvider));
    identifierLoadFailureListenerProvider =
        DoubleCheck.provider(
            IdentifierLoadFailureListenerFactory.create(
                identifierLookupProvider =
                    IdentifierLookupFactory.create(
                        contextProvider, AppComponent4.getIdentifierClientProvider(appComponent)),
                (Provider) ExecutorModule.executorProvider()));
    // Open, close, leave-application, ad-loaded, interaction and click events each get separate
    // analytics and loader set providers; apart from clicks they are not merged here and are
    // exposed through accessors.
    analyticsOpenListenersProvider =
        AnalyticsOpenListenersFactory.create(
            executorHolder, analyticsListenerProvider, (Provider) ExecutorModule.executorProvider());
    loaderOpenListenersProvider = LoaderOpenListenersFactory.create(adLoaderConfig);
    // The JS close, leave-application and ad-loaded listeners pair jsHolder with the shared engine
    // and are not wrapped by DoubleCheck.provider.
    jsCloseListenerProvider = JsCloseListenerFactory.create(jsHolder, jsEngineProvider);
    analyticsCloseListenersProvider =
        AnalyticsCloseListenersFactory.create(
            executorHolder, analyticsListenerProvider, (Provider) ExecutorModule.executorProvider());
    loaderCloseListenersProvider = LoaderCloseListenersFactory.create(adLoaderConfig);
    // The close tracker is created inline and stored, then wrapped by the listener factory.
    closeTrackerListenerProvider =
        new CloseTrackerListenerFactory(
            closeTrackerProvider = DoubleCheck.provider(CloseTrackerFactory.create()));
    jsLeaveApplicationListenerProvider = JsLeaveApplicationListenerFactory.create(jsHolder, jsEngineProvider);
    reportingLeaveApplicationListenerProvider =
        DoubleCheck.provider(
            ReportingLeaveApplicationListenerFactory.create(
                reportingListenerProvider, (Provider) ExecutorModule.executorProvider()));
    analyticsLeaveApplicationListenersProvider =
        AnalyticsLeaveApplicationListenersFactory.create(
            executorHolder, analyticsListenerProvider, (Provider) ExecutorModule.executorProvider());
    loaderLeaveApplicationListenersProvider = LoaderLeaveApplicationListenersFactory.create(adLoaderConfig);
    loaderRewardListenersProvider = LoaderRewardListenersFactory.create(adLoaderConfig);
    jsAdLoadedListenerProvider = JsAdLoadedListenerFactory.create(jsHolder, jsEngineProvider);
    reportingAdLoadedListenerProvider =
        DoubleCheck.provider(
            ReportingAdLoadedListenerFactory.create(
                reportingListenerProvider, (Provider) ExecutorModule.executorProvider()));
    analyticsAdLoadedListenersProvider =
        AnalyticsAdLoadedListenersFactory.create(
            executorHolder, analyticsListenerProvider, (Provider) ExecutorModule.executorProvider());
    loaderAdLoadedListenersProvider = LoaderAdLoadedListenersFactory.create(adLoaderConfig);
    loaderPlaybackListenersProvider = LoaderPlaybackListenersFactory.create(adLoaderConfig);
    // Unlike the other JS listeners, the interaction listener is wrapped by DoubleCheck.provider.
    jsInteractionListenerProvider =
        DoubleCheck.provider(JsInteractionListenerFactory.create(jsHolder, jsEngineProvider));
    reportingInteractionListenerProvider =
        DoubleCheck.provider(
            ReportingInteractionListenerFactory.create(
                reportingListenerProvider, (Provider) ExecutorModule.executorProvider()));
    // Third ping listener sharing pingEventListenerProvider and performanceReporterProvider.
    pingInteractionListenerProvider =
        DoubleCheck.provider(
            PingInteractionListenerFactory.create(
                pingEventListenerProvider,
                (Provider) ExecutorModule.executorProvider(),
                performanceReporterProvider));
    analyticsInteractionListenersProvider =
        AnalyticsInteractionListenersFactory.create(
            executorHolder, analyticsListenerProvider, (Provider) ExecutorModule.executorProvider());
    loaderInteractionListenersProvider = LoaderInteractionListenersFactory.create(adLoaderConfig);
    loaderAdditionalInteractionListenersProvider =
        LoaderAdditionalInteractionListenersFactory.create(adLoaderConfig);
    // Reuses signalRequestListenerProvider, so the interaction listener and the ad-event listener
    // wrap the same signal request listener provider.
    signalRequestInteractionListenerProvider =
        DoubleCheck.provider(
            SignalRequestInteractionListenerFactory.create(
                signalRequestListenerProvider, (Provider) ExecutorModule.executorProvider()));
    analyticsClickListenersProvider =
        AnalyticsClickListenersFactory.create(
            executorHolder, analyticsListenerProvider, (Provider) ExecutorModule.executorProvider());
    loaderClickListenersProvider = LoaderClickListenersFactory.create(adLoaderConfig);
    // Click listeners: no single providers and two collections (analytics, loader), matching the
    // arguments 0 and 2; the emitter receives the built set.
    SetFactoryBuilder clickListenersBuilder = SetFactory.builder(0, 2);
    clickListenersBuilder.addCollectionProvider(analyticsClickListenersProvider);
    clickListenersBuilder.addCollectionProvider(loaderClickListenersProvider);
    clickEmitterProvider =
        DoubleCheck.provider(ClickEmitterFactory.create(clickListenersProvider = clickListenersBuilder.build()));
    loaderOverlayListenersProvider = LoaderOverlayListenersFactory.create(adLoaderConfig);
    loaderAppEventListenersProvider = LoaderAppEventListenersFactory.create(adLoaderConfig);
    loaderMetadataListenersProvider = LoaderMetadataListenersFactory.create(adLoaderConfig);
    loaderVideoEventListenersProvider = LoaderVideoEventListenersFactory.create(adLoaderConfig);
    // Video events: one collection, the loader's set, matching the arguments 0 and 1.
    SetFactoryBuilder videoEventListenersBuilder = SetFactory.builder(0, 1);
    videoEventListenersBuilder.addCollectionProvider(loaderVideoEventListenersProvider);
    videoEventEmitterProvider =
        DoubleCheck.provider(
            VideoEventEmitterFactory.create(videoEventListenersProvider = videoEventListenersBuilder.build()));
    loaderSdkEventListenersProvider = LoaderSdkEventListenersFactory.create(adLoaderConfig);
    loaderDisposeListenersProvider = LoaderDisposeListenersFactory.create(adLoaderConfig);
  }

  /**
   * Static accessors return fields as raw Provider, so callers receive no generic type and cast
   * what get() returns; each reads the field at call time.
   */
  public static Provider accessLoaderInteractionListenersProvider(RenderComponent component) {
    return component.loaderInteractionListenersProvider;
  }

  public static Provider accessLoaderAdditionalInteractionListenersProvider(RenderComponent component) {
    return component.loaderAdditionalInteractionListenersProvider;
  }

  public static Provider accessAdUnitIdProvider(RenderComponent component) {
    return component.adUnitIdProvider;
  }

  public static Provider accessLoaderMetadataListenersProvider(RenderComponent component) {
    return component.loaderMetadataListenersProvider;
  }

  public static Provider accessLoaderSdkEventListenersProvider(RenderComponent component) {
    return component.loaderSdkEventListenersProvider;
  }

  public static Provider accessLoaderDisposeListenersProvider(RenderComponent component) {
    return component.loaderDisposeListenersProvider;
  }

  public static Provider accessClickEmitterProvider(RenderComponent component) {
    return component.clickEmitterProvider;
  }

  public static Provider accessVideoEventEmitterProvider(RenderComponent component) {
    return component.videoEventEmitterProvider;
  }

  /**
   * Returns the stored configuration itself rather than a provider.
   */
  public static AdLoaderConfig accessAdLoaderConfig(RenderComponent component) {
    return component.adLoaderConfig;
  }

  /**
   * Request-scoped context, as opposed to the application context returned by
   * accessContextProvider.
   */
  public static Provider accessRequestContextProvider(RenderComponent component) {
    return component.requestContextProvider;
  }

  public static Provider accessContextProvider(RenderComponent component) {
    return component.contextProvider;
  }

  public static Provider accessLoaderOpenListenersProvider(RenderComponent component) {
    return component.loaderOpenListenersProvider;
  }

  public static Provider accessAnalyticsOpenListenersProvider(RenderComponent component) {
    return component.analyticsOpenListenersProvider;
  }

  public static Provider accessWebViewCacheProvider(RenderComponent component) {
    return component.webViewCacheProvider;
  }

  public static Provider accessRenderRequestBuilderProvider(RenderComponent component) {
    return component.renderRequestBuilderProvider;
  }

  /**
   * Same session id provider that feeds reporting, request ids and signals.
   */
  public static Provider accessSessionIdProvider(RenderComponent component) {
    return component.sessionIdProvider;
  }

  public static Provider accessLoaderRewardListenersProvider(RenderComponent component) {
    return component.loaderRewardListenersProvider;
  }

  public static Provider accessAnalyticsLeaveApplicationListenersProvider(RenderComponent component) {
    return component.analyticsLeaveApplicationListenersProvider;
  }

  public static Provider accessLoaderLeaveApplicationListenersProvider(RenderComponent component) {
    return component.loaderLeaveApplicationListenersProvider;
  }

  public static Provider accessReportingLeaveApplicationListenerProvider(RenderComponent component) {
    return component.reportingLeaveApplicationListenerProvider;
  }

  public static Provider accessLoaderCloseListenersProvider(RenderComponent component) {
    return component.loaderCloseListenersProvider;
  }

  /**
   * Request info provider shared by most signal sources and renderers.
   */
  public static Provider accessRequestInfoProvider(RenderComponent component) {
    return component.requestInfoProvider;
  }

  public static Provider accessJsLeaveApplicationListenerProvider(RenderComponent component) {
    return component.jsLeaveApplicationListenerProvider;
  }

  public static Provider accessAdTypeProvider(RenderComponent component) {
    return component.adTypeProvider;
  }

  public static Provider accessCloseTrackerListenerProvider(RenderComponent component) {
    return component.closeTrackerListenerProvider;
  }

  public static Provider accessJsCloseListenerProvider(RenderComponent component) {
    return component.jsCloseListenerProvider;
  }

  public static Provider accessAnalyticsCloseListenersProvider(RenderComponent component) {
    return component.analyticsCloseListenersProvider;
  }

  public static Provider accessLoaderAdLoadedListenersProvider(RenderComponent component) {
    return component.loaderAdLoadedListenersProvider;
  }

  public static Provider accessReportingAdLoadedListenerProvider(RenderComponent component) {
    return component.reportingAdLoadedListenerProvider;
  }

  public static Provider accessAnalyticsAdLoadedListenersProvider(RenderComponent component) {
    return component.analyticsAdLoadedListenersProvider;
  }

  public static Provider accessJsAdLoadedListenerProvider(RenderComponent component) {
    return component.jsAdLoadedListenerProvider;
  }

  public static Provider accessLoaderPlaybackListenersProvider(RenderComponent component) {
    return component.loaderPlaybackListenersProvider;
  }

  public static Provider accessReportingInteractionListenerProvider(RenderComponent component) {
    return component.reportingInteractionListenerProvider;
  }

  /**
   * Same render tracker passed into RenderFlow and AdLoadFlow.
   */
  public static Provider accessRenderTrackerProvider(RenderComponent component) {
    return component.renderTrackerProvider;
  }

  public static Provider accessSignalRequestInteractionListenerProvider(RenderComponent component) {
    return component.signalRequestInteractionListenerProvider;
  }

  public static Provider accessAnalyticsInteractionListenersProvider(RenderComponent component) {
    return component.analyticsInteractionListenersProvider;
  }

  public static Provider accessPingInteractionListenerProvider(RenderComponent component) {
    return component.pingInteractionListenerProvider;
  }

  public static Provider accessJsInteractionListenerProvider(RenderComponent component) {
    return component.jsInteractionListenerProvider;
  }

  public static Provider accessLoaderOverlayListenersProvider(RenderComponent component) {
    return component.loaderOverlayListenersProvider;
  }

  public static Provider accessLoaderAppEventListenersProvider(RenderComponent component) {
    return component.loaderAppEventListenersProvider;
  }

  /**
   * Builds a new AdLoadFlow on every call; objects taken from DoubleCheck-wrapped providers come
   * from the same provider objects each time, while every object constructed directly here is new.
   */
  @Override
  public final AdLoadFlow<RewardedAd> getAdLoadFlow() {
    // Request creator inputs: application context, version info from the app module, request info
    // and an executor.
    Context context = getContext();
    zzazn versionInfo = VersionInfoFactory.provideVersionInfo(AppComponent4.getAppModule(appComponent));
    RequestInfo requestInfo = RequestInfoFactory.provideRequestInfo(adRequestConfig);
    ListeningExecutor executor = ExecutorModule.executor();
    AdRequestCreator adRequestCreator = new AdRequestCreator(context, versionInfo, requestInfo, executor);
    // Request info is recomputed from adRequestConfig for each consumer instead of one value being
    // reused.
    RequestInfo flowRequestInfo = RequestInfoFactory.provideRequestInfo(adRequestConfig);
    TaskGraph taskGraph = taskGraphProvider.get();
    Context requestContext = requestContextProvider.get();
    // The cookie handler uses the request context and the render-in-browser handler uses the app's
    // browser settings.
    CookieHandler cookieHandler = new CookieHandler(requestContext);
    BrowserSettings browserSettings =
        (BrowserSettings) AppComponent4.getBrowserSettingsProvider(appComponent).get();
    RenderInBrowserHandler renderInBrowserHandler = new RenderInBrowserHandler(browserSettings);
    MessageHandler contentUrlOptOutHandler = contentUrlOptOutHandlerProvider.get();
    ContentSettings contentSettings = getContentSettings();
    // Five name and handler pairs; the content URL handler comes from its provider, while the
    // vertical opt-out and measurement consent handlers are created here, the first from fresh
    // content settings.
    zzdxh messageHandlers =
        zzdxh.zza(
            "setCookie", cookieHandler,
            "setRenderInBrowser", renderInBrowserHandler,
            "contentUrlOptedOutSetting", contentUrlOptOutHandler,
            "contentVerticalOptedOutSetting", new ContentVerticalOptOutHandler(contentSettings),
            "setAppMeasurementConsentConfig", new AppMeasurementConsentHandler());
    MessageHandlerRegistry messageHandlerRegistry = new MessageHandlerRegistry(messageHandlers);
    // RenderFlow draws the task graph, render helper, ad-event emitter, request builder, request
    // queue, renderer registry, executors and render tracker from providers.
    RenderFlow renderFlow =
        RenderFlowFactory.provideRenderFlow(
            taskGraphProvider.get(),
            renderHelperProvider.get(),
            adEventEmitterProvider.get(),
            renderRequestBuilderProvider.get(),
            (RequestQueue) AppComponent4.getRequestQueueProvider(appComponent).get(),
            rendererRegistryProvider.get(),
            ExecutorModule.executor(),
            (ScheduledExecutorService) AppComponent4.getScheduledExecutorProvider(appComponent).get(),
            renderTrackerProvider.get());
    ImpressionEmitter impressionEmitter = impressionEmitterProvider.get();
    AdRequestParams adRequestParams = this.adRequestParams;
    // NetworkSignalLoader receives the network client provider wrapped by DoubleCheck.lazy rather
    // than an instance.
    ListeningExecutor networkLoaderExecutor = ExecutorModule.executor();
    Context appContext = AppModuleContextFactory.provideContext(AppComponent4.getAppModule(appComponent));
    NetworkContext networkContext = new NetworkContext(appContext);
    Lazy networkClient = DoubleCheck.lazy(networkClientProvider);
    NetworkSignalLoader networkSignalLoader =
        new NetworkSignalLoader(networkLoaderExecutor, networkContext, networkClient);
    // Start of a manual build of AdRequestSignals that mirrors the arguments of
    // adRequestSignalsProvider; the constructor's provider is not used here.
    TaskGraph signalsTaskGraph = taskGraphProvider.get();
    zzazn signalsVersionInfo = VersionInfoFactory.provideVersionInfo(AppComponent4.getAppModule(appComponent));
    // Application info comes from the request context, package name from the application context,
    // matching the constructor's providers.
    ApplicationInfo applicationInfo = getApplicationInfo();
    String packageName = PackageNameFactory.providePackageName(getContext());
    List<String> experimentIds = ExperimentIdsFactory.provideExperimentIds();
    PackageInfo packageInfo = packageInfoProvider.get();
    Lazy packageSignalFuture = DoubleCheck.lazy(packageSignalFutureProvider);
    ContentSettings signalsContentSettings = getContentSettings();
    String sessionId = sessionIdProvider.get();
    ListeningExecutor collectorExecutor = ExecutorModule.executor();
    String jsSignal = getJsSignal();
    String applicationId = (String) AppComponent4.getApplicationIdProvider(appComponent).get();
    JsEngine jsEngine = jsEngineProvider.get();
    ConnectivityMonitor connectivityMonitor = connectivityMonitorProvider.get();
    RequestInfo jsRequestInfo = RequestInfoFactory.provideRequestInfo(adRequestConfig);
    // Same five inputs as jsSignalSourceProvider, taken from providers or the getter each time.
    JsSignalSource jsSignalSource =
        new JsSignalSource(jsSignal, applicationId, jsEngine, connectivityMonitor, jsRequestInfo);
    AppSignalSource appSignalSource =
        (AppSignalSource) AppComponent4.getAppSignalSourceProvider(appComponent).get();
    RequestInfo deviceRequestInfo = RequestInfoFactory.provideRequestInfo(adRequestConfig);
    Context deviceContext = getContext();
    SdkConfiguration sdkConfiguration =
        (SdkConfiguration) AppComponent4.getSdkConfigurationProvider(appComponent).get();
    DeviceSignalSource deviceSignalSource =
        new DeviceSignalSource(appSignalSource, deviceRequestInfo, deviceContext, sdkConfiguration);
    RequestInfo signalRequestInfo = RequestInfoFactory.provideRequestInfo(adRequestConfig);
    RequestSignalSource requestSignalSource = new RequestSignalSource(signalRequestInfo);
    ListeningExecutor preferencesExecutor =
        (ListeningExecutor) AppComponent4.getExecutorServiceProvider(appComponent).get();
    Context preferencesContext = getContext();
    // One-element ad unit list, mirroring adUnitIdsProvider.
    zzdxg adUnitIds = zzdxg.zzad(getAdUnitId());
    PreferencesSignalSource preferencesSignalSource =
        new PreferencesSignalSource(preferencesExecutor, preferencesContext, adUnitIds);
    String engineJsSignal = getJsSignal();
    ListeningExecutor engineExecutor =
        (ListeningExecutor) AppComponent4.getExecutorServiceProvider(appComponent).get();
    SharedSettings sharedSettings = (SharedSettings) AppComponent4.getSharedSettingsProvider(appComponent).get();
    EngineSignalSource engineSignalSource = new EngineSignalSource(engineJsSignal, engineExecutor, sharedSettings);
    Context displayContext = requestContextProvider.get();
    ListeningExecutor displayExecutor = ExecutorModule.executor();
    DisplaySignalSource displaySignalSource = new DisplaySignalSource(displayContext, displayExecutor);
    // Slots 0 to 21 hold the remaining sources in the order of the constructor's set after the
    // display source: slot 0 is the ad-units source and slot 21 the ad-unit settings source, so
    // six named sources plus 22 slots give the same 28.
    SignalSource[] signalSources = new SignalSource[22];
    signalSources[0] = AdUnitsSignalSourceFactory.provideSignalSource(zzdxg.zzad(getAdUnitId()));
    ListeningExecutor extrasExecutor = ExecutorModule.executor();
    Bundle extras = RequestExtrasFactory.provideExtras(adRequestConfig);
    signalSources[1] = new ExtrasSignalSource(extrasExecutor, extras);
    signalSources[2] = MemorySignalSourceFactory.provideSignalSource(getContext(), ExecutorModule.executor());
    // Both inputs derive from the request context, as in packageSignalSourceProvider.
    signalSources[3] = PackageSignalSourceFactory.provideSignalSource(getApplicationInfo(), packageInfoProvider.get());
    signalSources[4] = SettingsSignalSourceFactory.provideSignalSource(settingsHolder);
    ListeningExecutor versionExecutor = ExecutorModule.executor();
    RequestInfo versionRequestInfo = RequestInfoFactory.provideRequestInfo(adRequestConfig);
    zzazn versionSignalInfo = VersionInfoFactory.provideVersionInfo(AppComponent4.getAppModule(appComponent));
    signalSources[5] = new VersionSignalSource(versionExecutor, versionRequestInfo, versionSignalInfo);
    ListeningExecutor batteryExecutor = ExecutorModule.executor();
    Context batteryContext = getContext();
    signalSources[6] = new BatterySignalSource(batteryExecutor, batteryContext);
    ResultFuture<String> idFuture = idFutureProvider.get();
    ListeningExecutor futureExecutor = ExecutorModule.executor();
    signalSources[7] = new FutureSignalSource(idFuture, futureExecutor);
    ListeningExecutor localeExecutor = ExecutorModule.executor();
    Context localeContext = getContext();
    zzazn localeVersionInfo = VersionInfoFactory.provideVersionInfo(AppComponent4.getAppModule(appComponent));
    signalSources[8] = new LocaleSignalSource(localeExecutor, localeContext, localeVersionInfo);
    // Slots 9 and 11 take the app component's own sources, as the constructor's set does.
    signalSources[9] = (SignalSource) AppComponent4.getAppSignalSourceProvider(appComponent).get();
    ListeningExecutor storageExecutor = ExecutorModule.executor();
    Context storageContext = getContext();
    signalSources[10] = new StorageSignalSource(storageExecutor, storageContext);
    signalSources[11] = (SignalSource) AppComponent4.getCachedSignalSourceProvider(appComponent).get();
    ListeningExecutor clockExecutor = ExecutorModule.executor();
    signalSources[12] = new ClockSignalSource(clockExecutor);
    IdentifierClient identifierClient =
        (IdentifierClient) AppComponent4.getIdentifierClientProvider(appComponent).get();
    ListeningExecutor sdkExecutor = ExecutorModule.executor();
    Context sdkContext = getContext();
    signalSources[13] = new SdkSignalSource(identifierClient, sdkExecutor, sdkContext);
    ListeningExecutor timezoneExecutor = ExecutorModule.executor();
    signalSources[14] = new TimezoneSignalSource(timezoneExecutor);
    ListeningExecutor consentExecutor = ExecutorModule.executor();
    BrowserSettings consentBrowserSettings =
        (BrowserSettings) AppComponent4.getBrowserSettingsProvider(appComponent).get();
    signalSources[15] = new ConsentSignalSource(consentExecutor, consentBrowserSettings);
    signalSources[16] =
        DeviceIdSignalSourceFactory.provideSignalSource(
            ExecutorModule.executor(),
            (SdkConfiguration) AppComponent4.getSdkConfigurationProvider(appComponent).get());
    ListeningExecutor trackingExecutor = ExecutorModule.executor();
    ScheduledExecutorService scheduledExecutor =
        (ScheduledExecutorService) AppComponent4.getScheduledExecutorProvider(appComponent).get();
    String trackingAdUnitId = getAdUnitId();
    TrackingIdStore trackingIdStore = (TrackingIdStore) AppComponent4.getTrackingIdStoreProvider(appComponent).get();
    Context trackingContext = requestContextProvider.get();
    RequestInfo trackingRequestInfo = RequestInfoFactory.provideRequestInfo(adRequestConfig);
    PrivacySettings privacySettings = privacySettingsProvider.get();
    signalSources[17] =
        new TrackingSignalSource(
            trackingExecutor,
            scheduledExecutor,
            trackingAdUnitId,
            trackingIdStore,
            trackingContext,
            trackingRequestInfo,
            privacySettings);
    signalSources[18] = ConnectivitySignalSourceFactory.provideSignalSource(ExecutorModule.executor(), getContext());
    signalSources[19] = ConfigSignalSourceFactory.provideSignalSource(configHolder);
    String signalSessionId = sessionIdProvider.get();
    signalSources[20] = new SessionSignalSource(signalSessionId);
    ListeningExecutor adUnitExecutor = ExecutorModule.executor();
    AdUnitSettingsStore adUnitSettingsStore =
        (AdUnitSettingsStore) AppComponent4.getAdUnitSettingsStoreProvider(appComponent).get();
    RequestInfo adUnitRequestInfo = RequestInfoFactory.provideRequestInfo(adRequestConfig);
    String adUnitId = getAdUnitId();
    signalSources[21] = new AdUnitSignalSource(adUnitExecutor, adUnitSettingsStore, adUnitRequestInfo, adUnitId);
    // The six named sources and the array are combined into one list with zzdxg.zza, and the
    // collector runs on collectorExecutor.
    SignalCollector signalCollector =
        SignalCollectorFactory.provideSignalCollector(
            collectorExecutor,
            zzdxg.zza(
                jsSignalSource,
                deviceSignalSource,
                requestSignalSource,
                preferencesSignalSource,
                engineSignalSource,
                displaySignalSource,
                signalSources));
    // Arguments follow the constructor's AdRequestSignalsFactory order, with the package signal
    // future passed lazily.
    AdRequestSignals adRequestSignals =
        new AdRequestSignals(
            signalsTaskGraph,
            signalsVersionInfo,
            applicationInfo,
            packageName,
            experimentIds,
            packageInfo,
            packageSignalFuture,
            signalsContentSettings,
            sessionId,
            signalCollector);
    ListeningExecutor flowExecutor = ExecutorModule.executor();
    // The Network entry maps to networkTaskProvider itself rather than a task instance.
    zzdxh networkTasks = zzdxh.zzc("Network", networkTaskProvider);
    ListeningExecutor routerExecutor = ExecutorModule.executor();
    // Seven add or addAll calls follow; the two addAll calls insert whole listener lists, so the
    // built list can hold more or fewer than seven listeners. Order: JS, reporting, error, ping,
    // analytics, loader, identifier.
    ListBuilder loadFailureListeners = (ListBuilder) zzdxg.zzes(7);
    loadFailureListeners.add(JsLoadFailureListenerFactory.provideListener(jsHolder, jsEngineProvider.get()));
    loadFailureListeners.add(reportingLoadFailureListenerProvider.get());
    loadFailureListeners.add(errorReportingListenerProvider.get());
    loadFailureListeners.add(pingLoadFailureListenerProvider.get());
    loadFailureListeners.addAll(
        AnalyticsLoadFailureListenersFactory.provideListeners(
            executorHolder, analyticsListenerProvider.get(), ExecutorModule.executor()));
    loadFailureListeners.addAll(LoaderLoadFailureListenersFactory.provideListeners(adLoaderConfig));
    loadFailureListeners.add(identifierLoadFailureListenerProvider.get());
    zzdxg loadFailureListenerList = loadFailureListeners.build();
    // The emitter wraps the load-failure list, and the router pairs it with the network task map
    // and its own executor.
    AdLoadEmitter adLoadEmitter = new AdLoadEmitter(loadFailureListenerList);
    // Twelve collaborators form the flow, ending with the same render tracker provider used in
    // RenderFlow.
    return AdLoadFlowFactory.provideAdLoadFlow(
        adRequestCreator,
        flowRequestInfo,
        taskGraph,
        messageHandlerRegistry,
        renderFlow,
        impressionEmitter,
        adRequestParams,
        networkSignalLoader,
        adRequestSignals,
        flowExecutor,
        new NetworkTaskRouter(networkTasks, routerExecutor, adLoadEmitter),
        renderTrackerProvider.get());
  }

  @Override
  public final AdEventEmitter getAdEventEmitter() {
    // Returns the emitter holding the six ad-event listener groups and adLoaderConfig.
    return adEventEmitterProvider.get();
  }

  public final ApplicationInfo getApplicationInfo() {
    // Derived from the request context, not from getContext.
    return ApplicationInfoFactory.provideApplicationInfo(requestContextProvider.get());
  }

  public final String getJsSignal() {
    // Recomputed from adRequestConfig and the current engine on each call.
    return JsSignalFactory.provideJsSignal(adRequestConfig, jsEngineProvider.get());
  }

  public final String getAdUnitId() {
    // Rebuilds request info on every call, then extracts the ad unit id.
    return AdUnitIdFactory.provideAdUnitId(RequestInfoFactory.provideRequestInfo(adRequestConfig));
  }

  public final ContentSettings getContentSettings() {
    // Same derivation as contentSettingsProvider, done without the provider.
    return ContentSettingsFactory.provideContentSettings(
        appHolder, (SdkConfiguration) AppComponent4.getSdkConfigurationProvider(appComponent).get());
  }

  @Override
  public final RequestInfo getRequestInfo() {
    return RequestInfoFactory.provideRequestInfo(adRequestConfig);
  }

  @Override
  public final LoadMonitor getLoadMonitor() {
    // Delegates to adLoaderConfig; no provider is involved.
    return adLoaderConfig.getLoadMonitor();
  }

  @Override
  public final AdInstanceComponent createAdInstanceComponent(
      AdInstanceModule adInstanceModule, RewardedAdModule rewardedAdModule) {
    // Both modules are checked with Preconditions.checkNotNull before this component is handed to
    // the subcomponent along with them and a null fourth argument.
    Preconditions.checkNotNull(adInstanceModule);
    Preconditions.checkNotNull(rewardedAdModule);
    return new RenderSubcomponent(this, adInstanceModule, rewardedAdModule, null);
  }

  public final Context getContext() {
    // Same combination as contextProvider: appHolder plus the app module's context.
    return AppContextFactory.provideContext(
        appHolder, AppModuleContextFactory.provideContext(AppComponent4.getAppModule(appComponent)));
  }

  public RenderComponent(
      AppComponent4 appComponent,
      JsHolder jsHolder,
      ConnectionSource connectionSource,
      TaskSource taskSource,
      ExecutorHolder executorHolder,
      AdLoaderConfig adLoaderConfig,
      AdRequestConfig adRequestConfig,
      AppHolder appHolder,
      AdRequestParams adRequestParams,
      SettingsHolder settingsHolder,
      ConfigHolder configHolder,
      AccessMarker accessMarker) {
    // The accessMarker argument is ignored; construction is delegated unchanged to the
    // eleven-argument constructor.
    this(
        appComponent,
        jsHolder,
        connectionSource,
        taskSource,
        executorHolder,
        adLoaderConfig,
        adRequestConfig,
        appHolder,
        adRequestParams,
        settingsHolder,
        configHolder);
  }
}
