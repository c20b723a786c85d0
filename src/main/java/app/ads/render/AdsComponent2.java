/*
 * Wires the object graph behind an ad's signals: initialize builds dozens of providers, each from
 * factories fed by providers built earlier and by app-wide providers read through static
 * AppComponent4 accessors. Three chains meet at the end: event listeners feed a dispatcher and
 * task runner, web view setup and timing feed a render pipeline, and twenty-eight signal sources
 * feed a collector and then RequestSignals. RenderSignalsFactory joins the task runner, the
 * pipeline and the request signals, and getSignalsFuture asks that last provider for its future.
 * Each step reads fields set by earlier steps, so the order of assignments in initialize keeps the
 * graph complete.
 */
package app.ads.render;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import ads.webview.util.SignalConfig;

import com.google.android.gms.internal.ads.zzdrk;
import com.google.android.gms.internal.ads.zzug$zza;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class AdsComponent2 extends AdRenderComponent {

  /**
   * Source of app-wide providers; initialize reaches them through static accessors such as
   * AppComponent4.appContextProvider, passing this instance in.
   */
  public final AppComponent4 appComponent4;

  /**
   * Per-request configs from the constructor; initialize reads these fields back to build the
   * rewarded and full-screen signal sources.
   */
  private final RewardedConfig rewardedConfig;
  private final FullScreenConfig fullScreenConfig;

  /**
   * Each provider field is assigned exactly once, in initialize, and many are read again further
   * down, so an assignment cannot move above the fields it reads.
   */
  public Provider2<Context> contextProvider;
  public Provider2<String> packageNameProvider;
  public Provider2<zzug$zza.zza> requestTypeProvider;
  public Provider2<String> userAgentProvider;
  public Provider2<AdapterRegistry> onScrollAppliedListenersProviderProvider;
  public Provider2<SignalTypeHandler> signalsProvider;
  public Provider2<SignalTypeHandler> rendererProvider;
  /**
   * Handler map keyed by zzdrk, holding the signals and renderer handler providers.
   */
  public Provider2<Map<zzdrk, SignalTypeHandler>> map;
  public Provider2<HandlerDispatcher> providerDelegateProvider;
  public Provider2<Set<ExecutorListener<AdEventListener>>> signalListenersProvider;
  public Provider2<RequestClock> wrappedInstanceOfProvider2;
  public Provider2<ViewabilityTracker> viewabilityTrackerProvider;
  public Provider2 viewabilityListenersProvider;
  public Provider2<ViewabilityMonitor> viewabilityMonitorProvider;
  public Provider2 eventSinksProvider;
  public Provider2<EventMetadata> eventMetadataProvider;
  public Provider2<EventController> eventControllerProvider;
  public Provider2<ExecutorListener<AdEventListener>> viewabilityListenerProvider;
  public Provider2<ListenerConfig> listenerConfigProvider;
  public Provider2<Set<ExecutorListener<AdEventListener>>> moduleListenersProvider;
  public Provider2<CompletionTracker> completionTrackerProvider;
  public Provider2<CompletionListener> completionListenerProvider;
  public Provider2<ExecutorListener<AdEventListener>> completionListenerEntryProvider;
  public Provider2<Set<ExecutorListener<AdEventListener>>> adEventListenersProvider;
  public Provider2 adEventDispatcherProvider;
  public Provider2<TaskRunner> taskRunnerProvider;
  public Provider2<WebViewSetup> wrappedInstanceOfProvider;
  public Provider2<RenderTimer> timerUtilsProvider;
  public Provider2<AdRenderer> adRendererProvider;
  public Provider2<RenderPipeline> renderPipelineProvider;
  public Provider2<Context> appContextProvider2;
  public Provider2<ApplicationInfo> applicationInfoProvider2;
  public Provider2<PackageInfo> packageInfoProvider2;
  public Provider2<ListenableFuture<String>> deviceIdFutureProvider;
  public Provider2<SignalConfig> provideSignalConfigProvider;
  public Provider2<AdRequestParams2> adRequestParamsProvider;
  public Provider2<GraphSolver> graphSolverFactoryProvider;
  public Provider2<SolverResult> wrappedInstanceOfProvider3;
  public Provider2<String> provideAppIDProvider;
  public Provider2<DebugLogger> provideDebugLoggerProvider;
  public Provider2<NetworkSignalSource> adsNetworkFactoryProvider;
  public Provider2<VideoSignalSource> provideVideoSignalsAdapterProvider;
  public Provider2<VideoTrackerSignalSource> provideVideoTrackerAdapterProvider;
  public Provider2<Set<String>> provideNativeCustomTemplateIdsProvider;
  public Provider2<NativeTemplateSignalSource> provideNativeStringAdapterProvider;
  public Provider2<VideoParamsSignalSource> provideVideoParamsAdapterProvider;
  public Provider2<RequestArgsSignalSource> provideRequestParamsArgsAdapterProvider;
  public Provider2 templateSignalSourceProvider;
  public Provider2<Bundle> extrasProvider;
  public Provider2<ExtrasSignalSource> extrasSignalSourceProvider;
  public Provider2<DisplaySignalSource> displaySignalSourceProvider;
  public Provider2<PackageSignalSource> packageSignalSourceProvider;
  public Provider2<RewardedConfig> provideRewardedSignalsAdapterProvider;
  public Provider2<RewardedSignalSource> rewardedSignalSourceProvider;
  public Provider2<ContentUrlSignalSource> provideContentUrlAdapterProvider;
  public Provider2<ConfigurationSignalSource> configurationSignalSourceProvider;
  public Provider2<ListenableFuture<String>> identifierFutureProvider;
  public Provider2<IdentifierSignalSource> identifierSignalSourceProvider;
  public Provider2<VersionSignalSource> versionSignalSourceProvider;
  public Provider2<DeviceStateSignalSource> deviceStateSignalSourceProvider;
  public Provider2<RuntimeSignalSource> runtimeSignalSourceProvider;
  public Provider2<NetworkStateSignalSource> networkStateSignalSourceProvider;
  public Provider2<SystemSignalSource> systemSignalSourceProvider;
  public Provider2<PackageManagerSignalSource> packageManagerSignalSourceProvider;
  public Provider2<SettingsSignalSource> settingsSignalSourceProvider;
  public Provider2<String> adUnitIdProvider;
  public Provider2<StoredSettings> storedSettingsProvider;
  public Provider2<AdUnitSignalSource> adUnitSignalSourceProvider;
  public Provider2<UiModeSignalSource> uiModeSignalSourceProvider;
  public Provider2<FullScreenConfig> fullScreenConfigProvider;
  public Provider2<FullScreenSignalSource> fullScreenSignalSourceProvider;
  public Provider2<UserAgentSignalSource> userAgentSignalSourceProvider;
  public Provider2<ConsentSignalSource> consentSignalSourceProvider;
  public Provider2<Set<SignalSource<? extends Signal<Bundle>>>> setOfRequestParamsAdapterProvider;
  public Provider2<SignalCollector<Bundle>> provideRequestParamsAdapterProvider;
  public Provider2<RequestSignals> provideExperimentIdsAdapterProvider;
  public Provider2<ListenableFuture<RenderSignals>> renderFutureProvider2;

  public AdsComponent2(
      AppComponent4 appComponent4,
      RequestModule requestModule,
      ServiceModule serviceModule,
      ListenerModule listenerModule,
      AdRequestModule adRequestModule,
      AdLoaderModule adLoaderModule,
      RewardedConfig rewardedConfig,
      FullScreenConfig fullScreenConfig) {
    // Both configs are stored before initialize runs, because initialize wraps this.rewardedConfig
    // and this.fullScreenConfig; calling initialize first would wrap unset fields.
    this.appComponent4 = appComponent4;
    this.rewardedConfig = rewardedConfig;
    this.fullScreenConfig = fullScreenConfig;

    initialize(
        requestModule,
        listenerModule,
        adRequestModule,
        adLoaderModule);
  }

  // The rewarded and full-screen configs are passed on; the token is not.
  public AdsComponent2(
      AppComponent4 appComponent4,
      RequestModule requestModule,
      ServiceModule serviceModule,
      ListenerModule listenerModule,
      AdRequestModule adRequestModule,
      AdLoaderModule adLoaderModule,
      RewardedConfig rewardedConfig,
      FullScreenConfig fullScreenConfig,
      ComponentToken token) {
    this(
        appComponent4,
        requestModule,
        serviceModule,
        listenerModule,
        adRequestModule,
        adLoaderModule,
        rewardedConfig,
        fullScreenConfig);
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final RequestModule requestModule,
      final ListenerModule listenerModule,
      final AdRequestModule adRequestModule,
      final AdLoaderModule adLoaderModule) {
    // Context for the ad loader, built from adLoaderModule and the app context; it feeds the
    // package name, the debug logger, the request context and many signal sources below.
    this.contextProvider =
        LoaderContextFactory.create(adLoaderModule, AppComponent4.appContextProvider(appComponent4));
    this.packageNameProvider =
        PackageNameFactory.create(contextProvider);
    // Request type and user agent feed the adapter registry; the user agent also feeds event
    // metadata, the user agent signal source and RequestSignals.
    this.requestTypeProvider =
        CachedProvider.of(new RequestTypeFactory(requestModule));
    this.userAgentProvider =
        CachedProvider.of(UserAgentFactory.create());

    // Registry built from app context, package name, version info, request type and user agent;
    // HandlerDispatcher pairs it with the handler map built next.
    this.onScrollAppliedListenersProviderProvider =
        CachedProvider.of(
            AdapterRegistryFactory.create(
                AppComponent4.appContextProvider(appComponent4),
                packageNameProvider,
                AppComponent4.versionInfoProvider(appComponent4),
                requestTypeProvider,
                userAgentProvider));

    this.signalsProvider =
        CachedProvider.of(
            SignalsHandlerFactory.create());
    this.rendererProvider =
        CachedProvider.of(
            RendererHandlerFactory.create());
    // Sized for the two entries put next; each zzdrk key maps to its own handler provider.
    MapProviderBuilder mapBuilder = MapProviderFactory.builder(2);
    mapBuilder.put(zzdrk.SIGNALS, signalsProvider);
    mapBuilder.put(zzdrk.RENDERER, rendererProvider);
    // The built map is kept both in the map field and as a local cast to MapProviderFactory, and
    // the local is what HandlerDispatcherFactory receives.
    MapProviderFactory handlerMap = (MapProviderFactory) (this.map = mapBuilder.build());
    this.providerDelegateProvider =
        HandlerDispatcherFactory.create(
            onScrollAppliedListenersProviderProvider, handlerMap);
    // Signal listeners combine an ExecutorFactory executor with the HandlerDispatcher; this set
    // later joins the ad event listener set as a collection.
    this.signalListenersProvider =
        CachedProvider.of(SignalListenersFactory.create(
                (Provider2) ExecutorFactory.create(),
                providerDelegateProvider));
    // Request clock from adLoaderModule and the app ad config; it is shared by the viewability
    // tracker, the graph solver and the debug logger.
    this.wrappedInstanceOfProvider2 =
        RequestClockFactory.create(adLoaderModule, AppComponent4.adConfigProvider(appComponent4));
    this.viewabilityTrackerProvider =
        CachedProvider.of(
            ViewabilityTrackerFactory.create(
                AppComponent4.clockProvider(appComponent4),
                wrappedInstanceOfProvider2));
    // builder(1, 0) matches one add and no addCollection call; every SetProviderFactory builder
    // here follows this pattern, for example builder(2, 2) below and builder(28, 0) for the signal
    // sources, so change the counts with the calls.
    SetProviderBuilder viewabilityListenersBuilder = SetProviderFactory.builder(1, 0);
    viewabilityListenersBuilder.add(ViewabilityListenerFactory.create());
    SetProviderFactory viewabilityListeners =
        (SetProviderFactory) (this.viewabilityListenersProvider = viewabilityListenersBuilder.build());
    // The monitor combines the tracker, the one-element listener set and the app scheduler.
    this.viewabilityMonitorProvider =
        CachedProvider.of(
            ViewabilityMonitorFactory.create(
                viewabilityTrackerProvider,
                viewabilityListeners,
                AppComponent4.schedulerProvider(appComponent4)));
    // Event sinks and event metadata feed EventController, which the viewability listener entry
    // then receives.
    SetProviderBuilder eventSinksBuilder = SetProviderFactory.builder(1, 0);
    eventSinksBuilder.add(EventSinkFactory.create());
    this.eventSinksProvider = eventSinksBuilder.build();
    this.eventMetadataProvider =
        CachedProvider.of(
            EventMetadataFactory.create(userAgentProvider));
    this.eventControllerProvider =
        CachedProvider.of(
            EventControllerFactory.create(eventSinksProvider, (Provider2) eventMetadataProvider));
    // Packs the viewability monitor, an executor and the event controller into one listener entry
    // for the ad event set.
    this.viewabilityListenerProvider =
        CachedProvider.of(
            ViewabilityListenerEntryFactory.create(
                viewabilityMonitorProvider,
                (Provider2) ExecutorFactory.create(),
                eventControllerProvider));
    // Listener config comes from app-wide listener settings and state; listenerModule then turns
    // it into a set of listeners paired with an executor.
    this.listenerConfigProvider =
        CachedProvider.of(
            ListenerConfigFactory.create(
                AppComponent4.listenerSettingsProvider(appComponent4),
                AppComponent4.listenerStateProvider(appComponent4)));
    this.moduleListenersProvider =
        ListenerSetFactory.create(
            listenerModule,
            listenerConfigProvider,
            (Provider2) ExecutorFactory.create());
    // The completion tracker feeds the completion listener, which is paired with an executor as a
    // single entry.
    this.completionTrackerProvider = CachedProvider.of(
        CompletionTrackerFactory.create()
    );
    this.completionListenerProvider =
        CompletionListenerFactory.create(completionTrackerProvider);
    this.completionListenerEntryProvider =
        CachedProvider.of(
            CompletionListenerEntryFactory.create(
                completionListenerProvider,
                (Provider2) ExecutorFactory.create()));
    // Two collections and two single entries form the ad event listener set: signal listeners, the
    // viewability entry, module listeners and the completion entry.
    SetProviderBuilder listenersBuilder = SetProviderFactory.builder(2, 2);
    listenersBuilder.addCollection(signalListenersProvider);
    listenersBuilder.add(viewabilityListenerProvider);
    listenersBuilder.addCollection(moduleListenersProvider);
    listenersBuilder.add(completionListenerEntryProvider);
    this.adEventListenersProvider = listenersBuilder.build();
    // The dispatcher over all ad event listeners goes to the task runner along with a local
    // executor and the background executor; the task runner then feeds the device ID future,
    // RequestSignals and RenderSignals.
    this.adEventDispatcherProvider = AdEventDispatcherFactory.create(adEventListenersProvider);
    this.taskRunnerProvider =
        CachedProvider.of(
            TaskRunnerFactory.create(
                ExecutorFactory.create(),
                AppComponent4.backgroundExecutorProvider(appComponent4),
                adEventDispatcherProvider));
    // Render chain: web view setup and the render timer feed AdRenderer, which RenderPipeline
    // pairs with an executor; the pipeline is used only by RenderSignalsFactory.
    this.wrappedInstanceOfProvider =
        new WebViewSetupFactory(
            AppComponent4.appContextProvider(appComponent4));
    // The timer draws on the app context, web view config, a clock and the app's web view cache,
    // client and pool.
    this.timerUtilsProvider =
        RenderTimerFactory.create(
            AppComponent4.appContextProvider(appComponent4),
            AppComponent4.webViewConfigProvider(appComponent4),
            ClockFactory.create(),
            AppComponent4.webViewCacheProvider(appComponent4),
            AppComponent4.webViewClientProvider(
                appComponent4),
            AppComponent4.webViewPoolProvider(
                appComponent4));
    this.adRendererProvider =
        new AdRendererFactory(
            AppComponent4.backgroundExecutorProvider(appComponent4),
            ExecutorFactory.create(),
            wrappedInstanceOfProvider,
            timerUtilsProvider);
    this.renderPipelineProvider =
        new RenderPipelineFactory(
            (Provider2) ExecutorFactory.create(),
            adRendererProvider);

    // Request context derived from adRequestModule and the loader context; application info and
    // package info are both read from it.
    this.appContextProvider2 = CachedProvider.of(
        RequestContextFactory.create(adRequestModule, contextProvider));
    // Kept both in the field and as a local, and PackageInfoFactory takes the local together with
    // the same request context.
    ApplicationInfoFactory applicationInfo =
        (ApplicationInfoFactory) (this.applicationInfoProvider2 =
            ApplicationInfoFactory.create(appContextProvider2));
    this.packageInfoProvider2 = CachedProvider.of(
        PackageInfoFactory.create(appContextProvider2, applicationInfo));
    // The device ID future is produced through the task runner using the request context.
    this.deviceIdFutureProvider = CachedProvider.of(
        DeviceIdFutureFactory.create(taskRunnerProvider, appContextProvider2));
    // Signal config comes from adLoaderModule and the app ad config, and only RequestSignals
    // consumes it.
    this.provideSignalConfigProvider =
        SignalConfigFactory.create(adLoaderModule, AppComponent4.adConfigProvider(appComponent4));
    // Request params from adRequestModule feed the graph solver and the network, video, video
    // tracker, content URL, ad unit and consent sources.
    this.adRequestParamsProvider =
        AdRequestParamsFactory.create(
            adRequestModule);
    // Solver path runs graph solver, then solver result, then app ID; the app ID feeds the network
    // and video params sources, and the solver result also feeds the network source directly.
    this.graphSolverFactoryProvider =
        CachedProvider.of(GraphSolverFactory.create(AppComponent4.schedulerProvider(appComponent4), wrappedInstanceOfProvider2, adRequestParamsProvider));
    this.wrappedInstanceOfProvider3 = CachedProvider.of(SolverResultFactory.create(AppComponent4.schedulerProvider(appComponent4), graphSolverFactoryProvider));
    this.provideAppIDProvider = AppIdFactory.create(adRequestModule, wrappedInstanceOfProvider3);
    this.provideDebugLoggerProvider =
        CachedProvider.of(DebugLoggerFactory.create(contextProvider, wrappedInstanceOfProvider2));
    this.adsNetworkFactoryProvider =
        NetworkSignalSourceFactory.create(
            provideAppIDProvider,
            AppComponent4.networkConfigProvider(appComponent4),
            wrappedInstanceOfProvider3,
            provideDebugLoggerProvider,
            adRequestParamsProvider);
    this.provideVideoSignalsAdapterProvider =
        VideoSignalSourceFactory.create(
            AppComponent4.sharedSignalSourceProvider(appComponent4),
            adRequestParamsProvider,
            contextProvider,
            AppComponent4.adConfigProvider(appComponent4));
    this.provideVideoTrackerAdapterProvider = VideoTrackerSignalSourceFactory.create(adRequestParamsProvider);
    // Template IDs from requestModule are shared by the native template source and the template
    // signal source.
    this.provideNativeCustomTemplateIdsProvider = CachedProvider.of(new TemplateIdsFactory(requestModule));
    this.provideNativeStringAdapterProvider =
        NativeTemplateSignalSourceFactory.create(
            AppComponent4.preferencesProvider(
                appComponent4),
            contextProvider,
            provideNativeCustomTemplateIdsProvider);
    this.provideVideoParamsAdapterProvider =
        VideoParamsSignalSourceFactory.create(
            provideAppIDProvider,
            AppComponent4.preferencesProvider(
                appComponent4),
            AppComponent4.settingsStoreProvider(
                appComponent4));
    // Most sources from here on take a fresh ExecutorFactory.create() provider plus one or two
    // inputs such as the loader or request context.
    this.provideRequestParamsArgsAdapterProvider = RequestArgsSignalSourceFactory.create(appContextProvider2, ExecutorFactory.create());
    this.templateSignalSourceProvider = TemplateSignalSourceFactory.create(provideNativeCustomTemplateIdsProvider);
    this.extrasProvider = ExtrasBundleFactory.create(adRequestModule);
    this.extrasSignalSourceProvider = ExtrasSignalSourceFactory.create(ExecutorFactory.create(), extrasProvider);
    this.displaySignalSourceProvider = DisplaySignalSourceFactory.create(contextProvider, ExecutorFactory.create());
    this.packageSignalSourceProvider = PackageSignalSourceFactory.create(applicationInfoProvider2, packageInfoProvider2);
    // createNullable accepts a null instance, so the rewarded config may be null.
    this.provideRewardedSignalsAdapterProvider =
        InstanceProvider.createNullable(this.rewardedConfig);
    this.rewardedSignalSourceProvider = RewardedSignalSourceFactory.create(this.provideRewardedSignalsAdapterProvider);
    this.provideContentUrlAdapterProvider = ContentUrlSignalSourceFactory.create(ExecutorFactory.create(), adRequestParamsProvider, AppComponent4.versionInfoProvider(appComponent4));
    this.configurationSignalSourceProvider = ConfigurationSignalSourceFactory.create(ExecutorFactory.create(), contextProvider);
    this.identifierFutureProvider = CachedProvider.of(IdentifierFutureFactory.create(AppComponent4.identifierClientProvider(appComponent4), contextProvider, ExecutorFactory.create()));
    this.identifierSignalSourceProvider = IdentifierSignalSourceFactory.create(identifierFutureProvider, (Provider2) ExecutorFactory.create());
    this.versionSignalSourceProvider = VersionSignalSourceFactory.create(ExecutorFactory.create(), contextProvider, AppComponent4.versionInfoProvider(appComponent4));
    this.deviceStateSignalSourceProvider = DeviceStateSignalSourceFactory.create(ExecutorFactory.create(), contextProvider);
    this.runtimeSignalSourceProvider = RuntimeSignalSourceFactory.create(ExecutorFactory.create());
    this.networkStateSignalSourceProvider = NetworkStateSignalSourceFactory.create(AppComponent4.connectivityProvider(appComponent4), ExecutorFactory.create(), contextProvider);
    this.systemSignalSourceProvider = SystemSignalSourceFactory.create(ExecutorFactory.create());
    this.packageManagerSignalSourceProvider = PackageManagerSignalSourceFactory.create(ExecutorFactory.create(), AppComponent4.packageManagerProvider(appComponent4));
    this.settingsSignalSourceProvider = SettingsSignalSourceFactory.create((Provider2) ExecutorFactory.create(), AppComponent4.adConfigProvider(appComponent4));

    // The ad unit ID from requestModule is shared by the ad unit source and the consent source.
    this.adUnitIdProvider = CachedProvider.of(new AdUnitIdFactory(requestModule));

    // Stored settings feed only the ad unit source.
    this.storedSettingsProvider = CachedProvider.of(StoredSettingsFactory.create(
        AppComponent4.settingsStoreProvider(appComponent4)
    ));

    // The ad unit source takes two executors, the ad unit ID, request config, request context,
    // request params and stored settings.
    this.adUnitSignalSourceProvider = AdUnitSignalSourceFactory.create(ExecutorFactory.create(), AppComponent4.backgroundExecutorProvider(appComponent4), adUnitIdProvider, AppComponent4.requestConfigProvider(appComponent4), appContextProvider2, adRequestParamsProvider, storedSettingsProvider);
    this.uiModeSignalSourceProvider = UiModeSignalSourceFactory.create(ExecutorFactory.create(), contextProvider);
    // As with rewarded, the full-screen config may be null.
    this.fullScreenConfigProvider = InstanceProvider.createNullable(this.fullScreenConfig);
    this.fullScreenSignalSourceProvider = FullScreenSignalSourceFactory.create(this.fullScreenConfigProvider);
    this.userAgentSignalSourceProvider = UserAgentSignalSourceFactory.create(userAgentProvider);
    this.consentSignalSourceProvider = ConsentSignalSourceFactory.create(ExecutorFactory.create(), AppComponent4.consentProvider(appComponent4), adRequestParamsProvider, adUnitIdProvider);
    // Twenty-eight single entries; two come straight from AppComponent4, and the shared source
    // also fed the video source above.
    SetProviderBuilder signalSourcesBuilder = SetProviderFactory.builder(28, 0);
    signalSourcesBuilder.add(adsNetworkFactoryProvider);
    signalSourcesBuilder.add(provideVideoSignalsAdapterProvider);
    signalSourcesBuilder.add(provideVideoTrackerAdapterProvider);
    signalSourcesBuilder.add(provideNativeStringAdapterProvider);
    signalSourcesBuilder.add(provideVideoParamsAdapterProvider);
    signalSourcesBuilder.add(provideRequestParamsArgsAdapterProvider);
    signalSourcesBuilder.add(templateSignalSourceProvider);
    signalSourcesBuilder.add(extrasSignalSourceProvider);
    signalSourcesBuilder.add(displaySignalSourceProvider);
    signalSourcesBuilder.add(packageSignalSourceProvider);
    signalSourcesBuilder.add(rewardedSignalSourceProvider);
    signalSourcesBuilder.add(provideContentUrlAdapterProvider);
    signalSourcesBuilder.add(configurationSignalSourceProvider);
    signalSourcesBuilder.add(identifierSignalSourceProvider);
    signalSourcesBuilder.add(versionSignalSourceProvider);
    signalSourcesBuilder.add(AppComponent4.sharedSignalSourceProvider(appComponent4));
    signalSourcesBuilder.add(deviceStateSignalSourceProvider);
    signalSourcesBuilder.add(AppComponent4.appSignalSourceProvider(appComponent4));
    signalSourcesBuilder.add(runtimeSignalSourceProvider);
    signalSourcesBuilder.add(networkStateSignalSourceProvider);
    signalSourcesBuilder.add(systemSignalSourceProvider);
    signalSourcesBuilder.add(packageManagerSignalSourceProvider);
    signalSourcesBuilder.add(settingsSignalSourceProvider);
    signalSourcesBuilder.add(adUnitSignalSourceProvider);
    signalSourcesBuilder.add(uiModeSignalSourceProvider);
    signalSourcesBuilder.add(fullScreenSignalSourceProvider);
    signalSourcesBuilder.add(userAgentSignalSourceProvider);
    signalSourcesBuilder.add(consentSignalSourceProvider);
    this.setOfRequestParamsAdapterProvider = signalSourcesBuilder.build();
    // The collector takes the whole source set with an executor; the double cast only retypes the
    // raw executor provider.
    this.provideRequestParamsAdapterProvider = SignalCollectorFactory.create((Provider2<Executor>) (Provider2) ExecutorFactory.create(), setOfRequestParamsAdapterProvider);
    // RequestSignals gathers task runner, version info, application and package info, package
    // name, build info, device ID future, signal config, user agent and the collector; the local
    // copy goes to RenderSignalsFactory.
    RequestSignalsFactory requestSignals =
        (RequestSignalsFactory) (this.provideExperimentIdsAdapterProvider =
            RequestSignalsFactory.create(
                taskRunnerProvider,
                AppComponent4.versionInfoProvider(appComponent4),
                applicationInfoProvider2,
                packageNameProvider,
                BuildInfoFactory.create(),
                packageInfoProvider2,
                deviceIdFutureProvider,
                provideSignalConfigProvider,
                userAgentProvider,
                provideRequestParamsAdapterProvider));
    // Final provider: task runner, render pipeline and request signals combine into the render
    // signals future.
    this.renderFutureProvider2 = CachedProvider.of(new RenderSignalsFactory(taskRunnerProvider, renderPipelineProvider, requestSignals));

  }

  @Override
  public final ListenableFuture<RenderSignals> getSignalsFuture() {
    // Reads the last provider built by initialize; the constructor always runs initialize, so the
    // field is set once the object exists.
    return renderFutureProvider2.get();
  }
}
