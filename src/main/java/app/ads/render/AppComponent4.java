/*
 * Builds the application-wide object graph for the ad code. The constructor turns five module
 * objects into a chain of providers: each factory is given the providers built before it, and
 * every link is stored in a public field. Most links are wrapped with CachedProvider.of or
 * SingleCachedProvider.of, and a few factories are stored bare. The static get methods hand single
 * providers to code that holds the component. The AdBuilderFactory overrides either call get() on
 * one of these fields or create a builder that receives this component, so builders draw on the
 * same providers.
 */
package app.ads.render;

import android.content.Context;

import app.sdk.ads.lib.client.settings.ClientSettings;
import app.sdk.ads.lib.common.util.ServiceConfig;

import com.google.android.gms.internal.ads.zzazn;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Application-level component that wires the shared providers.
 */
public final class AppComponent4 extends AdBuilderFactory {
    /**
     * Kept as a field so the static getAppModule accessor can return it. Several factories below
     * also take this module directly instead of through a provider.
     */
    public final AppModule appModule;
    /**
     * Built from appModule and then used as the only input of the keyed store provider, so both
     * depend on the same module.
     */
    public Provider2<String> keyProvider;
    public Provider2<KeyedStore> keyedStoreProvider;
    /**
     * Holds the bare TaskQueueImplFactory, while taskQueueProvider below holds that same factory
     * wrapped by CachedProvider.of.
     */
    public Provider2<TaskQueueImpl> taskQueueImplProvider;
    public Provider2<TaskQueue> taskQueueProvider;
    /**
     * Unlike most fields, the context and sdk-info factories are stored without a CachedProvider
     * wrapper. Many later factories take one or both of them.
     */
    public Provider2<Context> contextProvider;
    public Provider2<zzazn> sdkInfoProvider;
    public Provider2<DeviceInfo> deviceInfoProvider;
    public Provider2<ReportQueue> reportQueueProvider;
    public Provider2<ReportBuilder> reportBuilderProvider;
    public Provider2<ThreadFactory> threadFactoryProvider;
    public Provider2<ScheduledExecutorService> scheduledExecutorProvider;
    public Provider2<ReportSender> reportSenderProvider;
    public Provider2<Executor> executorProvider;
    public Provider2<Executor2> executor2Provider;
    public Provider2<ServiceConfig> serviceConfigProvider;
    public Provider2<RequestTracker> requestTrackerProvider;
    public Provider2<RequestMonitor> requestMonitorProvider;
    public Provider2<LoaderCache<AdRequestKey, PrimaryLoadResult>> primaryLoaderCacheProvider;
    public Provider2<ResultDispatcher> resultDispatcherProvider;
    public Provider2<WeakReference<Context>> weakContextProvider;
    public Provider2<String> idProvider;
    public Provider2<EventLogger> eventLoggerProvider;
    public Provider2<EventReporter> eventReporterProvider;
    public Provider2<ReportListener> reportListenerProvider;
    /**
     * Provider of the listener set built from the report listener. The next field wraps it in a
     * SetProvider.
     */
    public Provider2<Set<ListenerRegistration<LifecycleListener>>> listenerSetProvider;
    /**
     * Built by SetProvider.builder with exactly one collection provider added, the field above.
     * ListenerDispatcherFactory reads this merged set.
     */
    public Provider2<Set<ListenerRegistration<LifecycleListener>>> listenerSetsProvider;
    public Provider2<ListenerDispatcher> listenerDispatcherProvider;
    public Provider2<RenderEnvironment> renderEnvironmentProvider;
    public Provider2<TokenHolder> tokenProvider;
    public Provider2<RequestQueue> requestQueueProvider;
    public Provider2<AdManager> adManagerProvider;
    /**
     * Filled with InstanceProvider.of(this), so get() hands back this component itself.
     * AdFetcherFactory and AppModuleComponentHolderFactory receive it.
     */
    public Provider2<AdBuilderFactory> componentProvider;
    public Provider2<SignalCollector> signalCollectorProvider;
    public Provider2<ClientSettings> clientSettingsProvider;
    public Provider2<DatabaseHelper> databaseHelperProvider;
    public Provider2<StoreWriter> storeWriterProvider;
    public Provider2<EventFlusher> eventFlusherProvider;
    public Provider2<AdRenderer> adRendererProvider;
    public Provider2<TaskResult<SignalsHolder>> signalsTaskProvider;
    public Provider2<AdFetcher> adFetcherProvider;
    public Provider2<CacheManager> cacheManagerProvider;
    public Provider2<AppInfo> appInfoProvider;
    /**
     * Raw Provider2 with no type argument, so callers of getContextServiceProvider receive an
     * untyped value.
     */
    public Provider2 contextServiceProvider;
    public Provider2<ConfigReader> configReaderProvider;
    public Provider2<Executor2> backupExecutor2Provider;
    /**
     * Raw like contextServiceProvider; it holds the bare DeviceSignalsSourceFactory that the
     * cached device signals provider wraps.
     */
    public Provider2 deviceSignalsSourceProvider;
    public Provider2<CachedSignalSource<DeviceSignals>> cachedDeviceSignalsProvider;
    public Provider2<NetworkSignalsSource> networkSignalsSourceProvider;
    public Provider2<CachedSignalSource<NetworkSignals>> cachedNetworkSignalsProvider;
    public Provider2<SignalsCache> signalsCacheProvider;
    public Provider2<AdRequestRegistry> adRequestRegistryProvider;
    public Provider2<LoaderCache<AdRequestKey, SecondaryLoadResult>> secondaryLoaderCacheProvider;
    public Provider2<ComponentHolder> componentHolderProvider;
    public Provider2<ContextHelper> contextHelperProvider;
    public Provider2<HashMap<String, HostEntry>> hostMapProvider;
    public Provider2<ClientOptions> clientOptionsProvider;
    public Provider2<SdkConfig> sdkConfigProvider;
    public Provider2<ClientListener> clientListenerProvider;
    public Provider2<ClientCallbacks> clientCallbacksProvider;
    public Provider2<AdTimer> adTimerProvider;
    public Provider2<RequestIdGenerator> requestIdGeneratorProvider;
    public Provider2<RequestLog> requestLogProvider;
    public Provider2<PermissionChecker> permissionCheckerProvider;

    /**
     * Wires every field in one pass. Order matters: a field read as an argument must already be
     * assigned, or the factory would get null in its place. For example, keyedStoreProvider needs
     * keyProvider, taskQueueProvider needs keyedStoreProvider, and reportQueueProvider needs
     * taskQueue.
     */
    public AppComponent4(AppModule appModule, ClientModule clientModule, ConfigModule configModule, TokenModule tokenModule, ServiceModule serviceModule) {
        this.appModule = appModule;
        // The chained assignment stores the cached key provider in the field and also keeps it in
        // a local for the keyed store factory on the next line.
        Provider2 key = this.keyProvider = CachedProvider.of(new AppModuleKeyFactory(appModule));
        this.keyedStoreProvider = SingleCachedProvider.of(new KeyedStoreFactory(key));
        // This ExecutorFactory.create() result is handed only to the task queue factory. Later
        // factories make their own ExecutorFactory.create() calls instead of sharing this one.
        ExecutorFactory executorFactory = ExecutorFactory.create();
        Provider2<KeyedStore> keyedStore = this.keyedStoreProvider;
        // The inner assignment saves the uncached factory to taskQueueImplProvider. The outer one
        // saves the CachedProvider.of wrapper to taskQueueProvider and to the local taskQueue,
        // which the report queue uses.
        Provider2 taskQueue = this.taskQueueProvider = CachedProvider.of(this.taskQueueImplProvider = new TaskQueueImplFactory((Provider2) executorFactory, keyedStore));
        AppModuleContextFactory contextFactory = new AppModuleContextFactory(appModule);
        this.contextProvider = contextFactory;
        AppModuleSdkInfoFactory sdkInfoFactory = new AppModuleSdkInfoFactory(appModule);
        this.sdkInfoProvider = sdkInfoFactory;
        // Device info is built from the bare context and sdk-info factories, not from the fields,
        // though both refer to the same objects.
        this.deviceInfoProvider = new DeviceInfoFactory(contextFactory, sdkInfoFactory);
        // The report queue takes the task queue, a new ClockFactory.create() result and device
        // info. The report builder on the next line asks ClockFactory for a clock on its own.
        this.reportQueueProvider = CachedProvider.of(new ReportQueueFactory(taskQueue, ClockFactory.create(), this.deviceInfoProvider));
        this.reportBuilderProvider = new ReportBuilderFactory(ClockFactory.create(), this.deviceInfoProvider);
        // A single cached thread factory feeds the scheduled executor, which is then shared by the
        // report sender, render environment, ad fetcher and ad timer.
        Provider2 threadFactory = this.threadFactoryProvider = CachedProvider.of(WorkerThreadFactoryFactory.create());
        Provider2 scheduledExecutor = this.scheduledExecutorProvider = CachedProvider.of(new ScheduledExecutorFactory(threadFactory));
        // The report sender combines the report queue, report builder and scheduled executor. It
        // is later passed to the report listener, ad renderer and cache manager and is returned by
        // reportSender().
        this.reportSenderProvider = CachedProvider.of(new ReportSenderFactory(this.reportQueueProvider, this.reportBuilderProvider, scheduledExecutor));
        this.executorProvider = CachedProvider.of(BackgroundExecutorFactory.create());
        this.executor2Provider = CachedProvider.of(Executor2Factory.create());
        this.serviceConfigProvider = CachedProvider.of(new ServiceConfigFactory(serviceModule));
        // The request tracker is used only to build the request monitor. Both loader caches, the
        // render environment and the ad manager then share that monitor provider.
        Provider2 requestTracker = this.requestTrackerProvider = CachedProvider.of(RequestTrackerFactory.create());
        Provider2 requestMonitor = this.requestMonitorProvider = CachedProvider.of(new RequestMonitorFactory(requestTracker));
        this.primaryLoaderCacheProvider = CachedProvider.of(new AppModulePrimaryLoaderCacheFactory(appModule, requestMonitor));
        this.resultDispatcherProvider = CachedProvider.of(new ResultDispatcherFactory((Provider2) ExecutorFactory.create()));
        this.weakContextProvider = new AppModuleWeakContextFactory(appModule);
        this.idProvider = CachedProvider.of(new AppModuleIdFactory(appModule));
        // The event logger takes a fresh executor, the keyed store, device info and a clock. The
        // event reporter and event flusher both wrap this same logger provider.
        Provider2 eventLogger = this.eventLoggerProvider = CachedProvider.of(new EventLoggerFactory((Provider2) ExecutorFactory.create(), this.keyedStoreProvider, this.deviceInfoProvider, ClockFactory.create()));
        this.eventReporterProvider = CachedProvider.of(new EventReporterFactory(this.idProvider, eventLogger));
        Provider2 reportListener = this.reportListenerProvider = CachedProvider.of(new ReportListenerFactory(this.idProvider, this.reportSenderProvider));
        // Listener registrations come from the report listener together with a new executor. The
        // SetProvider built below then merges them for the dispatcher.
        this.listenerSetProvider = CachedProvider.of(new ListenerSetFactory(reportListener, (Provider2) ExecutorFactory.create()));
        // The builder gets one collection provider on the next line and none of any other kind.
        SetProviderBuilder setBuilder = SetProvider.builder(0, 1);
        setBuilder.addCollectionProvider(this.listenerSetProvider);
        // The cast keeps the SetProvider type for ListenerDispatcherFactory, while the field
        // itself is declared with the Provider2 type.
        SetProvider listenerSets = (SetProvider) (this.listenerSetsProvider = setBuilder.build());
        this.listenerDispatcherProvider = new ListenerDispatcherFactory(listenerSets);
        // The render environment needs nine inputs, so everything it names (executors, contexts,
        // request monitor, event reporter, sdk info and dispatcher) must be assigned before this
        // line.
        this.renderEnvironmentProvider = CachedProvider.of(new RenderEnvironmentFactory(this.executorProvider, this.contextProvider, this.weakContextProvider, (Provider2) ExecutorFactory.create(), this.requestMonitorProvider, this.scheduledExecutorProvider, this.eventReporterProvider, this.sdkInfoProvider, this.listenerDispatcherProvider));
        this.tokenProvider = CachedProvider.of(new TokenModuleFactory(tokenModule));
        Provider2 requestQueue = this.requestQueueProvider = CachedProvider.of(new RequestQueueFactory((Provider2) ExecutorFactory.create()));
        // The ad manager joins the primary loader cache, result dispatcher, render environment,
        // token and request queue. It is returned by adManager().
        this.adManagerProvider = CachedProvider.of(new AdManagerFactory(this.contextProvider, this.sdkInfoProvider, this.requestMonitorProvider, this.primaryLoaderCacheProvider, this.resultDispatcherProvider, this.renderEnvironmentProvider, this.tokenProvider, requestQueue));
        // The component exposes itself as a provider here. Fields assigned after this line are
        // still null until the constructor ends.
        this.componentProvider = InstanceProvider.of(this);
        this.signalCollectorProvider = CachedProvider.of(new AppModuleSignalCollectorFactory(appModule));
        this.clientSettingsProvider = new ClientModuleSettingsFactory(clientModule);
        this.databaseHelperProvider = CachedProvider.of(new DatabaseHelperFactory(this.contextProvider, ExecutorFactory.create()));
        this.storeWriterProvider = CachedProvider.of(new StoreWriterFactory((Provider2) ExecutorFactory.create(), this.keyedStoreProvider));
        this.eventFlusherProvider = CachedProvider.of(new EventFlusherFactory(this.eventLoggerProvider, (Provider2) ExecutorFactory.create()));
        // The settings provider is not kept in a field; the ad renderer on the next line is its
        // only user.
        SettingsProvider settings = SettingsProviders.create();
        // The ad renderer draws on the database helper, store writer, event flusher and report
        // sender, which is why those four are built first.
        Provider2 adRenderer = this.adRendererProvider = CachedProvider.of(new AdRendererFactory(this.contextProvider, this.executorProvider, this.signalCollectorProvider, this.sdkInfoProvider, this.clientSettingsProvider, settings, this.databaseHelperProvider, this.storeWriterProvider, this.eventFlusherProvider, this.reportSenderProvider));
        // The signals task depends on the ad renderer, and the ad fetcher on the next line depends
        // on the signals task.
        Provider2 signalsTask = this.signalsTaskProvider = CachedProvider.of(new SignalsTaskFactory(adRenderer, ExecutorFactory.create()));
        this.adFetcherProvider = CachedProvider.of(new AdFetcherFactory(this.componentProvider, this.contextProvider, this.signalCollectorProvider, this.sdkInfoProvider, signalsTask, ExecutorFactory.create(), this.scheduledExecutorProvider));
        this.cacheManagerProvider = CachedProvider.of(new CacheManagerFactory(this.contextProvider, this.databaseHelperProvider, this.keyedStoreProvider, this.eventFlusherProvider, this.reportSenderProvider));
        this.appInfoProvider = CachedProvider.of(new AppModuleAppInfoFactory(appModule));
        this.contextServiceProvider = CachedProvider.of(new ContextServiceFactory(this.contextProvider));
        this.configReaderProvider = CachedProvider.of(new ConfigReaderFactory(this.serviceConfigProvider));
        this.backupExecutor2Provider = CachedProvider.of(BackupExecutor2Factory.create());
        // Device and network signal sources are kept bare. Each is then wrapped by a cached
        // variant that also reads serviceConfigProvider.
        DeviceSignalsSourceFactory deviceSignalsSource = new DeviceSignalsSourceFactory(ExecutorFactory.create(), this.contextProvider);
        this.deviceSignalsSourceProvider = deviceSignalsSource;
        this.cachedDeviceSignalsProvider = CachedProvider.of(new CachedDeviceSignalsFactory(deviceSignalsSource, this.serviceConfigProvider));
        NetworkSignalsSourceFactory networkSignalsSource = new NetworkSignalsSourceFactory(ExecutorFactory.create(), this.contextProvider);
        this.networkSignalsSourceProvider = networkSignalsSource;
        this.cachedNetworkSignalsProvider = CachedProvider.of(new CachedNetworkSignalsFactory(networkSignalsSource, this.serviceConfigProvider));
        this.signalsCacheProvider = CachedProvider.of(new SignalsCacheFactory(this.serviceConfigProvider));
        this.adRequestRegistryProvider = CachedProvider.of(AdRequestRegistryFactory.create());
        this.secondaryLoaderCacheProvider = CachedProvider.of(new AppModuleSecondaryLoaderCacheFactory(appModule, this.requestMonitorProvider));
        // The component holder is not wrapped in CachedProvider and receives componentProvider, so
        // it is given this component.
        this.componentHolderProvider = new AppModuleComponentHolderFactory(appModule, this.componentProvider);
        this.contextHelperProvider = new ContextHelperFactory(this.contextProvider);
        this.hostMapProvider = CachedProvider.of(HostMapFactory.create());
        this.clientOptionsProvider = new ClientModuleOptionsFactory(clientModule);
        this.sdkConfigProvider = CachedProvider.of(new ConfigModuleFactory(configModule, this.contextProvider, this.sdkInfoProvider));
        this.clientListenerProvider = new ClientModuleListenerFactory(clientModule);
        this.clientCallbacksProvider = new ClientModuleCallbacksFactory(clientModule);
        // This adTimerProvider field is stored bare. The adTimer() override below builds its timer
        // by another route.
        this.adTimerProvider = new AdTimerFactory(this.scheduledExecutorProvider, this.serviceConfigProvider);
        this.requestIdGeneratorProvider = CachedProvider.of(RequestIdGeneratorFactory.create());
        this.requestLogProvider = CachedProvider.of(RequestLogFactory.create());
        this.permissionCheckerProvider = CachedProvider.of(new PermissionCheckerFactory(this.contextProvider));
    }

    // Static accessors for the provider fields.

    public static Provider2 getScheduledExecutorProvider(AppComponent4 component) {
        // Each accessor returns the field as stored, typed as raw Provider2. A null component
        // argument throws NullPointerException on the field read.
        return component.scheduledExecutorProvider;
    }

    public static Provider2 getClientSettingsProvider(AppComponent4 component) {
        return component.clientSettingsProvider;
    }

    public static Provider2 getExecutorProvider(AppComponent4 component) {
        return component.executorProvider;
    }

    public static Provider2 getSecondaryLoaderCacheProvider(AppComponent4 component) {
        return component.secondaryLoaderCacheProvider;
    }

    public static Provider2 getContextHelperProvider(AppComponent4 component) {
        return component.contextHelperProvider;
    }

    public static Provider2 getComponentHolderProvider(AppComponent4 component) {
        return component.componentHolderProvider;
    }

    public static Provider2 getHostMapProvider(AppComponent4 component) {
        return component.hostMapProvider;
    }

    public static Provider2 getRenderEnvironmentProvider(AppComponent4 component) {
        return component.renderEnvironmentProvider;
    }

    public static Provider2 getSdkConfigProvider(AppComponent4 component) {
        return component.sdkConfigProvider;
    }

    public static Provider2 getClientOptionsProvider(AppComponent4 component) {
        return component.clientOptionsProvider;
    }

    public static Provider2 getDatabaseHelperProvider(AppComponent4 component) {
        return component.databaseHelperProvider;
    }

    public static Provider2 getRequestLogProvider(AppComponent4 component) {
        return component.requestLogProvider;
    }

    public static Provider2 getClientCallbacksProvider(AppComponent4 component) {
        return component.clientCallbacksProvider;
    }

    public static Provider2 getClientListenerProvider(AppComponent4 component) {
        return component.clientListenerProvider;
    }

    public static Provider2 getAdTimerProvider(AppComponent4 component) {
        return component.adTimerProvider;
    }

    public static Provider2 getRequestIdGeneratorProvider(AppComponent4 component) {
        return component.requestIdGeneratorProvider;
    }

    public static Provider2 getSignalsTaskProvider(AppComponent4 component) {
        return component.signalsTaskProvider;
    }

    public static Provider2 getPermissionCheckerProvider(AppComponent4 component) {
        return component.permissionCheckerProvider;
    }

    public static Provider2 getPrimaryLoaderCacheProvider(AppComponent4 component) {
        return component.primaryLoaderCacheProvider;
    }

    public static Provider2 getAppInfoProvider(AppComponent4 component) {
        return component.appInfoProvider;
    }

    /**
     * Only this accessor returns a module rather than a provider.
     */
    public static AppModule getAppModule(AppComponent4 component) {
        return component.appModule;
    }

    public static Provider2 getContextServiceProvider(AppComponent4 component) {
        return component.contextServiceProvider;
    }

    public static Provider2 getContextProvider(AppComponent4 component) {
        return component.contextProvider;
    }

    public static Provider2 getSdkInfoProvider(AppComponent4 component) {
        return component.sdkInfoProvider;
    }

    public static Provider2 getIdProvider(AppComponent4 component) {
        return component.idProvider;
    }

    public static Provider2 getSignalsCacheProvider(AppComponent4 component) {
        return component.signalsCacheProvider;
    }

    public static Provider2 getStoreWriterProvider(AppComponent4 component) {
        return component.storeWriterProvider;
    }

    public static Provider2 getBackupExecutor2Provider(AppComponent4 component) {
        return component.backupExecutor2Provider;
    }

    public static Provider2 getCachedDeviceSignalsProvider(AppComponent4 component) {
        return component.cachedDeviceSignalsProvider;
    }

    public static Provider2 getRequestMonitorProvider(AppComponent4 component) {
        return component.requestMonitorProvider;
    }

    public static Provider2 getResultDispatcherProvider(AppComponent4 component) {
        return component.resultDispatcherProvider;
    }

    public static Provider2 getTokenProvider(AppComponent4 component) {
        return component.tokenProvider;
    }

    public static Provider2 getRequestQueueProvider(AppComponent4 component) {
        return component.requestQueueProvider;
    }

    public static Provider2 getCachedNetworkSignalsProvider(AppComponent4 component) {
        return component.cachedNetworkSignalsProvider;
    }

    public static Provider2 getComponentProvider(AppComponent4 component) {
        return component.componentProvider;
    }

    public static Provider2 getReportSenderProvider(AppComponent4 component) {
        return component.reportSenderProvider;
    }

    public static Provider2 getEventLoggerProvider(AppComponent4 component) {
        return component.eventLoggerProvider;
    }

    public static Provider2 getConfigReaderProvider(AppComponent4 component) {
        return component.configReaderProvider;
    }

    public static Provider2 getServiceConfigProvider(AppComponent4 component) {
        return component.serviceConfigProvider;
    }

    public static Provider2 getExecutor2Provider(AppComponent4 component) {
        return component.executor2Provider;
    }

    public static Provider2 getAdRequestRegistryProvider(AppComponent4 component) {
        return component.adRequestRegistryProvider;
    }

    public static Provider2 getRequestTrackerProvider(AppComponent4 component) {
        return component.requestTrackerProvider;
    }

    public static Provider2 getEventFlusherProvider(AppComponent4 component) {
        return component.eventFlusherProvider;
    }

    public static Provider2 getSignalCollectorProvider(AppComponent4 component) {
        return component.signalCollectorProvider;
    }

    /**
     * Returns whatever executor2Provider yields, so calls share its caching.
     */
    @Override
    public final Executor2 executor2() {
        return executor2Provider.get();
    }

    /**
     * Unlike the other executor methods, this one reads no field. It calls the static
     * ExecutorFactory.executor() directly.
     */
    @Override
    public final Executor defaultExecutor() {
        return ExecutorFactory.executor();
    }

    /**
     * Each call builds a new builder holding this component and null for its second argument. The
     * same pattern repeats for the native, interstitial, rewarded, app-open, signals, video,
     * mediation, native-view, offers and consent builders.
     */
    @Override
    public final BannerBuilder bannerBuilder() {
        return new BannerBuilderImpl(this, null);
    }

    @Override
    public final NativeBuilder nativeBuilder() {
        return new NativeBuilderImpl(this, null);
    }

    @Override
    public final InterstitialBuilder interstitialBuilder() {
        return new InterstitialBuilderImpl(this, null);
    }

    @Override
    public final RewardedBuilder rewardedBuilder() {
        return new RewardedBuilderImpl(this, null);
    }

    @Override
    public final AppOpenBuilder appOpenBuilder() {
        return new AppOpenBuilderImpl(this, null);
    }

    @Override
    public final SignalsBuilder signalsBuilder() {
        return new SignalsBuilderImpl(this, null);
    }

    /**
     * Cache manager, ad fetcher, signals task and ad manager come from their
     * CachedProvider-wrapped fields, not from new builder objects.
     */
    @Override
    public final CacheManager cacheManager() {
        return cacheManagerProvider.get();
    }

    @Override
    public final AdFetcher adFetcher() {
        return adFetcherProvider.get();
    }

    @Override
    public final TaskResult<SignalsHolder> signalsTask() {
        return signalsTaskProvider.get();
    }

    @Override
    public final AdManager adManager() {
        return adManagerProvider.get();
    }

    @Override
    public final VideoBuilder videoBuilder() {
        return new VideoBuilderImpl(this, null);
    }

    /**
     * Only this builder takes an extra module. The argument goes through NullChecks.checkNotNull
     * before the builder is created with this component and the module.
     */
    @Override
    public final QueryBuilder queryBuilder(QueryModule queryModule) {
        NullChecks.checkNotNull(queryModule);
        return new QueryBuilderImpl(this, queryModule, null);
    }

    /**
     * Same provider that the render environment and ad renderer were given, so work sent here
     * joins theirs.
     */
    @Override
    public final Executor backgroundExecutor() {
        return executorProvider.get();
    }

    /**
     * Returns the scheduled executor built on the cached worker thread factory.
     */
    @Override
    public final ScheduledExecutorService scheduledExecutor() {
        return scheduledExecutorProvider.get();
    }

    // Builds a new timer on every call instead of using adTimerProvider.
    @Override
    public final AdTimer adTimer() {
        // Both the scheduled executor and the service config are read from their provider fields
        // on each call and passed to the static AdTimerFactory.provide.
        return AdTimerFactory.provide(scheduledExecutorProvider.get(), serviceConfigProvider.get());
    }

    /**
     * Same monitor provider that the loader caches and ad manager hold.
     */
    @Override
    public final RequestMonitor requestMonitor() {
        return requestMonitorProvider.get();
    }

    @Override
    public final MediationBuilder mediationBuilder() {
        return new MediationBuilderImpl(this, null);
    }

    @Override
    public final NativeAdViewBuilder nativeAdViewBuilder() {
        return new NativeAdViewBuilderImpl(this, null);
    }

    @Override
    public final OffersBuilder offersBuilder() {
        return new OffersBuilderImpl(this, null);
    }

    /**
     * Shared with the report listener, ad renderer and cache manager, since they all got
     * reportSenderProvider.
     */
    @Override
    public final ReportSender reportSender() {
        return reportSenderProvider.get();
    }

    @Override
    public final ConsentBuilder consentBuilder() {
        return new ConsentBuilderImpl(this, null);
    }

    // The marker argument is unused; it only selects this constructor.
    public AppComponent4(AppModule appModule, ClientModule clientModule, ConfigModule configModule, TokenModule tokenModule, ServiceModule serviceModule, AppComponentMarker marker) {
        // Passes the five modules to the main constructor, which does all the wiring.
        this(appModule, clientModule, configModule, tokenModule, serviceModule);
    }
}
