/*
 * Builds the object graph for one rendered ad from a parent component, a load request, a render
 * module and a device module. The constructor creates every provider in dependency order. It
 * merges single listener entries and collection contributions into one set per event kind (click,
 * impression, load, lifecycle, overlay, reward, error and others), and each merged set is wrapped
 * by a listener-set provider. Shared pieces such as the signal recorder, interaction handler,
 * viewability monitor and ping reporters feed entries in several sets. The accessor methods either
 * return a provider's value or build a new assembly, hub or router on each call.
 */
package app.ads.render;

import android.content.Context;
import android.view.View;

import java.util.Set;

import org.json.JSONObject;

import app.ads.core.events.AppEventListener;
import app.ads.core.overlay.OverlayManager;
import app.ads.core.overlay.listeners.OverlayListener;

public final
class ServiceComponent extends RenderComponent {

    /**
     * Parent component: static accessors on AdsServiceComponent2 take it directly, and
     * AppComponent4 accessors take its parentComponent for values such as clock, executor service,
     * ping client and network monitor.
     */
    public final AdsServiceComponent2 appComponent;
    /**
     * Created by the field initializer, so it already exists when the constructor body hands it to
     * the click entry, the click-reporter lifecycle entry and the notifier overlay entry.
     */
    public final ListenerModule listenerModule = new ListenerModule();
    /**
     * Read through static factory calls during construction and again inside adAssembly on every
     * call.
     */
    public final AdLoadRequest moduleConfig;
    /**
     * Passed to the entry factories for impression load, viewability load, tracker lifecycle and
     * overlay, reward, failure and display, and it is the source of the ad view, container view
     * and view holder.
     */
    public final RenderModule dataModule;
    public final DeviceModule deviceModule;
    /**
     * Created in the constructor rather than passed in; this one feeds only the overlay manager,
     * and the client module feeds only the ad client.
     */
    public final OverlayModule overlayModule;
    public final ClientModule clientModule;

    /**
     * Each provider field is assigned once in the constructor. Factories receive the provider
     * reference when they are built, so replacing a field later changes only code that reads the
     * field directly, such as the accessor methods, and not providers already built from it.
     */
    public Provider<AdConfig> adConfigProvider;
    public Provider clickReporterProvider;
    public Provider<ListenerEntry<ClickListener>> clickListenerEntry;
    public Provider<SdkSettings> sdkSettingsProvider;
    public Provider<JSONObject> configJsonProvider;
    public Provider<AdMetadata> adMetadataProvider;
    public Provider<ViewabilityConfig> viewabilityConfigProvider;
    public Provider<ViewabilityTracker> viewabilityTrackerProvider;
    public Provider<ViewabilityMonitor> viewabilityMonitorProvider;
    /**
     * Viewability contribution to the click set; the merged result is held in clickListeners, and
     * clickListenerSetProvider wraps it.
     */
    public Provider<Set<ListenerEntry<ClickListener>>> viewabilityClickListeners;
    public Provider<Set<ListenerEntry<ClickListener>>> clickListeners;
    public Provider<ClickListenerSet> clickListenerSetProvider;
    public Provider<SignalRecorder> signalRecorderProvider;
    public Provider<ListenerEntry<LoadListener>> recorderLoadListener;
    public Provider<RequestParameters> requestParametersProvider;
    public Provider<AdResponseInfo> responseInfoProvider;
    public Provider<TrackingReporter> trackingReporterProvider;
    public Provider<View> adViewProvider;
    public Provider<AdInteractionHandler> interactionHandlerProvider;
    public Provider<ListenerEntry<LoadListener>> handlerLoadListener;
    public Provider<OfflinePingReporter> offlinePingReporterProvider;
    public Provider<EventPingReporter> eventPingReporterProvider;
    public Provider<ListenerEntry<ImpressionListener>> pingImpressionListener;
    public Provider<ListenerEntry<ImpressionListener>> recorderImpressionListener;
    public Provider<ListenerEntry<MetadataListener>> recorderMetadataListener;
    public Provider<Set<ListenerEntry<MetadataListener>>> metadataListeners;
    public Provider<MetadataListenerSet> metadataListenerSetProvider;
    public Provider<ListenerEntry<ImpressionListener>> metadataImpressionListener;
    public Provider<ListenerEntry<ImpressionListener>> handlerImpressionListener;
    public Provider<Set<ListenerEntry<ImpressionListener>>> viewabilityImpressionListeners;
    public Provider<Set<ListenerEntry<ImpressionListener>>> impressionListeners;
    public Provider<ImpressionListenerSet> impressionListenerSetProvider;
    public Provider<ImpressionTracker> impressionTrackerProvider;
    public Provider<Set<ListenerEntry<LoadListener>>> impressionLoadListeners;
    public Provider<ViewabilityContext> viewabilityContextProvider;
    public Provider<View> containerViewProvider;
    public Provider<ViewabilityChecker> viewabilityCheckerProvider;
    public Provider<ListenerEntry<LoadListener>> viewabilityLoadListener;
    public Provider<Set<ListenerEntry<LoadListener>>> loadListeners;
    public Provider<LoadListenerSet> loadListenerSetProvider;
    public Provider<ListenerEntry<AdEventListener>> pingAdEventListener;
    public Provider<ListenerEntry<AdEventListener>> recorderAdEventListener;
    public Provider<ListenerEntry<AdEventListener>> handlerAdEventListener;
    public Provider<Set<ListenerEntry<AdEventListener>>> adEventListeners;
    public Provider<AdEventListenerSet> adEventListenerSetProvider;
    public Provider<VideoEventReporter> videoEventReporterProvider;
    public Provider<ListenerEntry<VideoListener>> videoReporterListener;
    public Provider<Set<ListenerEntry<VideoListener>>> videoListeners;
    public Provider<VideoListenerSet> videoListenerSetProvider;
    public Provider<ListenerEntry<LifecycleListener>> clickReporterLifecycleListener;
    public Provider<ListenerEntry<LifecycleListener>> handlerLifecycleListener;
    public Provider<AdViewHolder> adViewHolderProvider;
    public Provider<LifecycleTracker> lifecycleTrackerProvider;
    public Provider<ListenerEntry<LifecycleListener>> trackerLifecycleListener;
    public Provider<ListenerEntry<LifecycleListener>> moduleLifecycleListener;
    public Provider<Set<ListenerEntry<LifecycleListener>>> lifecycleListeners;
    public Provider<LifecycleListenerSet> lifecycleListenerSetProvider;
    public Provider<LoadNotifier> loadNotifierProvider;
    public Provider<ListenerEntry<OverlayListener>> notifierOverlayListener;
    public Provider<ListenerEntry<OverlayListener>> recorderOverlayListener;
    public Provider<ListenerEntry<OverlayListener>> trackerOverlayListener;
    public Provider<Set<ListenerEntry<OverlayListener>>> overlayListeners;
    public Provider<OverlayListenerSet> overlayListenerSetProvider;
    public Provider<Set<ListenerEntry<AppEventListener>>> appEventListeners;
    public Provider<AppEventListenerSet> appEventListenerSetProvider;
    public Provider<ListenerEntry<RewardListener>> pingRewardListener;
    public Provider<Set<ListenerEntry<RewardListener>>> impressionRewardListeners;
    public Provider<Set<ListenerEntry<RewardListener>>> rewardListeners;
    public Provider<RewardListenerSet> rewardListenerSetProvider;
    public Provider<ListenerEntry<FailureListener>> recorderFailureListener;
    public Provider<ListenerEntry<FailureListener>> handlerFailureListener;
    public Provider<Set<ListenerEntry<FailureListener>>> impressionFailureListeners;
    public Provider<Set<ListenerEntry<FailureListener>>> failureListeners;
    public Provider<FailureListenerSet> failureListenerSetProvider;
    public Provider<ListenerEntry<ErrorListener>> pingErrorListener;
    public Provider<Set<ListenerEntry<ErrorListener>>> errorListeners;
    public Provider<ErrorListenerSet> errorListenerSetProvider;
    public Provider<Set<ListenerEntry<StatusListener>>> viewabilityStatusListeners;
    public Provider<Set<ListenerEntry<StatusListener>>> statusListeners;
    public Provider<StatusListenerSet> statusListenerSetProvider;
    public Provider<AdClient> adClientProvider;
    public Provider<OverlayManager> overlayManagerProvider;
    public Provider<ListenerEntry<DisplayListener>> displayListenerEntry;
    public Provider<Set<ListenerEntry<DisplayListener>>> displayListeners;
    public Provider<DisplayListenerSet> displayListenerSetProvider;
    public Provider<AdPresenter> adPresenterProvider;
    public Provider<ClickForwarder> clickForwarderProvider;
    public Provider<Set<ListenerEntry<VisibilityListener>>> forwarderVisibilityListeners;
    public Provider<Set<ListenerEntry<VisibilityListener>>> visibilityListeners;
    public Provider<VisibilityListenerSet> visibilityListenerSetProvider;
    public Provider<OverlayCoordinator> overlayCoordinatorProvider;

    // Wires the provider graph; each listener set is built from single entries and collections
    // contributed by the parent component and by this component.
    public
    ServiceComponent(AdsServiceComponent2 appComponent, AdLoadRequest moduleConfig, RenderModule dataModule, DeviceModule deviceModule) {
        this.appComponent = appComponent;
        this.moduleConfig = moduleConfig;
        this.dataModule = dataModule;
        this.deviceModule = deviceModule;
        // Both modules must exist before the ad client and the overlay manager are built further
        // down.
        overlayModule = new OverlayModule();
        clientModule = new ClientModule();
        // Used without SingletonProviders.of and read by many factories below, so it is assigned
        // first; any factory built before it would receive null.
        adConfigProvider = AdConfigFactory.create(moduleConfig);
        // clickReporterProvider is assigned inside this expression, and the click-reporter
        // lifecycle entry reads it later, so this statement must stay ahead of that entry.
        clickListenerEntry = SingletonProviders.of(ClickListenerEntryFactory.create(listenerModule,
                clickReporterProvider = SingletonProviders.of(ClickReporterFactory.create(AdsServiceComponent2.contextProvider(appComponent), adConfigProvider, AppComponent4.clickSettingsProvider(appComponent.parentComponent)))));
        // SDK settings are read by both the viewability tracker and the viewability monitor.
        sdkSettingsProvider = SingletonProviders.of(SdkSettingsFactory.create(AppComponent4.sdkSettingsSourceProvider(appComponent.parentComponent)));
        configJsonProvider = SingletonProviders.of(ConfigJsonFactory.create(adConfigProvider));
        // Metadata depends on the config JSON built just above, so it must follow it; the
        // viewability config and tracker in turn depend on metadata.
        adMetadataProvider = SingletonProviders.of(AdMetadataFactory.create(adConfigProvider, AppComponent4.clockProvider(appComponent.parentComponent), configJsonProvider, TimeSourceFactory.create()));
        viewabilityConfigProvider = SingletonProviders.of(ViewabilityConfigFactory.create(AdsServiceComponent2.appContextProvider(appComponent), adMetadataProvider));
        viewabilityTrackerProvider = SingletonProviders.of(ViewabilityTrackerFactory.create(adMetadataProvider, sdkSettingsProvider, (Provider) BackgroundExecutorFactory.create()));
        // viewabilityMonitorProvider is assigned inline here. The same monitor provider is read
        // later for the impression and status contributions and by the presenter, so those must
        // come after this statement.
        viewabilityClickListeners = SingletonProviders.of(ViewabilityClickListenersFactory.create(viewabilityMonitorProvider = SingletonProviders.of(ViewabilityMonitorFactory.create(sdkSettingsProvider, viewabilityConfigProvider, AppComponent4.executorServiceProvider(appComponent.parentComponent),
                viewabilityTrackerProvider, AppComponent4.viewabilityFlagsProvider(appComponent.parentComponent))), (Provider) ListenerExecutorFactory.create(), configJsonProvider));
        // The two builder arguments match the single entries and collections added next (1 and 3).
        // Every builder in this constructor follows that pattern, so change them together when
        // entries are added or removed.
        ProviderSetBuilder clickBuilder = ProviderSetFactory.builder(1, 3);
        clickBuilder.addCollectionProvider(AdsServiceComponent2.configClickListeners(appComponent));
        clickBuilder.addCollectionProvider(AdsServiceComponent2.sharedClickListeners(appComponent));
        clickBuilder.addProvider(clickListenerEntry);
        clickBuilder.addCollectionProvider(viewabilityClickListeners);
        // The merged click set also feeds the click forwarder and the presenter, and
        // clickListenerSet returns its value.
        clickListenerSetProvider = SingletonProviders.of(ClickListenerSetFactory.create(clickListeners = clickBuilder.build()));
        // The signal recorder created here is reused by the recorder entries for impressions,
        // metadata, ad events, overlay and failures and by adAssembly, so this must precede them
        // all.
        recorderLoadListener = SingletonProviders.of(RecorderLoadListenerFactory.create(signalRecorderProvider = SingletonProviders.of(SignalRecorderFactory.create()), AppComponent4.executorServiceProvider(appComponent.parentComponent)));
        // Request parameters and response info come straight from the load request, without
        // SingletonProviders.of.
        requestParametersProvider = RequestParametersFactory.create(moduleConfig);
        responseInfoProvider = AdResponseInfoFactory.create(moduleConfig);
        // The tracking reporter needs the response info assigned just above and is in turn needed
        // by the interaction handler.
        trackingReporterProvider = SingletonProviders.of(TrackingReporterFactory.create(AppComponent4.versionInfoProvider(appComponent.parentComponent), AppComponent4.eventLoggerProvider(appComponent.parentComponent), adConfigProvider, responseInfoProvider));
        adViewProvider = AdViewFactory.create(dataModule);
        // Creates the interaction handler provider from eleven dependencies and derives an
        // unwrapped load entry from it. The same handler provider later yields the impression, ad
        // event, lifecycle and failure entries.
        handlerLoadListener = HandlerLoadListenerFactory.create(interactionHandlerProvider = SingletonProviders.of(AdInteractionHandlerFactory.create(AdsServiceComponent2.appContextProvider(appComponent), (Provider) ListenerExecutorFactory.create(), AppComponent4.deviceInfoProvider(appComponent.parentComponent),
                requestParametersProvider, adConfigProvider, AdsServiceComponent2.interactionOptionsProvider(appComponent), trackingReporterProvider, adViewProvider, AppComponent4.userSignalsProvider(appComponent.parentComponent), AdsServiceComponent2.clickSignalsProvider(appComponent),
                AppComponent4.webViewFactoryProvider(appComponent.parentComponent))), (Provider) ListenerExecutorFactory.create());
        // The offline ping reporter and the event ping reporter are both shared by the ping
        // entries for impressions, ad events, rewards and errors.
        offlinePingReporterProvider = SingletonProviders.of(OfflinePingReporterFactory.create(AdsServiceComponent2.appContextProvider(appComponent), AppComponent4.offlineStoreProvider(appComponent.parentComponent), AppComponent4.pingClientProvider(appComponent.parentComponent), requestParametersProvider,
                adConfigProvider, AppComponent4.versionInfoProvider(appComponent.parentComponent)));
        eventPingReporterProvider = SingletonProviders.of(EventPingReporterFactory.create(AdsServiceComponent2.appContextProvider(appComponent), AppComponent4.offlineStoreProvider(appComponent.parentComponent), requestParametersProvider, adConfigProvider,
                AppComponent4.versionInfoProvider(appComponent.parentComponent), AppComponent4.networkMonitorProvider(appComponent.parentComponent), AdsServiceComponent2.pingOptionsProvider(appComponent)));
        pingImpressionListener = SingletonProviders.of(PingImpressionListenerFactory.create(offlinePingReporterProvider, (Provider) ListenerExecutorFactory.create(), eventPingReporterProvider));
        recorderImpressionListener = SingletonProviders.of(RecorderImpressionListenerFactory.create(signalRecorderProvider, AppComponent4.executorServiceProvider(appComponent.parentComponent)));
        recorderMetadataListener = SingletonProviders.of(RecorderMetadataListenerFactory.create(signalRecorderProvider, AppComponent4.executorServiceProvider(appComponent.parentComponent)));
        // One collection from the parent plus the recorder entry, hence the arguments 1 and 1.
        ProviderSetBuilder metadataBuilder = ProviderSetFactory.builder(1, 1);
        metadataBuilder.addCollectionProvider(AdsServiceComponent2.sharedMetadataListeners(appComponent));
        metadataBuilder.addProvider(recorderMetadataListener);
        // The metadata set is turned into an impression entry, so metadata listeners are reached
        // through the impression set; no accessor method here returns the metadata set.
        metadataImpressionListener = MetadataImpressionListenerFactory.create(metadataListenerSetProvider = SingletonProviders.of(MetadataListenerSetFactory.create(metadataListeners = metadataBuilder.build(), adConfigProvider)), (Provider) ListenerExecutorFactory.create());
        handlerImpressionListener = HandlerImpressionListenerFactory.create(interactionHandlerProvider, (Provider) ListenerExecutorFactory.create());
        viewabilityImpressionListeners = SingletonProviders.of(ViewabilityImpressionListenersFactory.create(viewabilityMonitorProvider, (Provider) ListenerExecutorFactory.create(), configJsonProvider));
        // Six single entries (two from the parent plus ping, recorder, metadata and handler) and
        // three collections (config, shared, viewability).
        ProviderSetBuilder impressionBuilder = ProviderSetFactory.builder(6, 3);
        impressionBuilder.addProvider(AdsServiceComponent2.primaryImpressionListener(appComponent));
        impressionBuilder.addProvider(AdsServiceComponent2.secondaryImpressionListener(appComponent));
        impressionBuilder.addCollectionProvider(AdsServiceComponent2.configImpressionListeners(appComponent));
        impressionBuilder.addCollectionProvider(AdsServiceComponent2.sharedImpressionListeners(appComponent));
        impressionBuilder.addProvider(pingImpressionListener);
        impressionBuilder.addProvider(recorderImpressionListener);
        impressionBuilder.addProvider(metadataImpressionListener);
        impressionBuilder.addProvider(handlerImpressionListener);
        impressionBuilder.addCollectionProvider(viewabilityImpressionListeners);
        // Chain: the merged impression set is wrapped, the wrapped set feeds the impression
        // tracker, and the tracker yields load listeners. The tracker provider is read again for
        // the reward and failure contributions, so it must be assigned here first.
        impressionLoadListeners = ImpressionLoadListenersFactory.create(dataModule,
                impressionTrackerProvider = SingletonProviders.of(ImpressionTrackerFactory.create(impressionListenerSetProvider = SingletonProviders.of(ImpressionListenerSetFactory.create(impressionListeners = impressionBuilder.build())), adConfigProvider,
                AppComponent4.deviceInfoProvider(appComponent.parentComponent), (Provider) ListenerExecutorFactory.create())));
        // The viewability context and the container view both feed the viewability checker built
        // next.
        viewabilityContextProvider = ViewabilityContextFactory.create(dataModule, AdsServiceComponent2.appContextProvider(appComponent), AdsServiceComponent2.viewabilityOptionsProvider(appComponent));
        containerViewProvider = ContainerViewFactory.create(dataModule);
        viewabilityLoadListener = ViewabilityLoadListenerFactory.create(dataModule,
                viewabilityCheckerProvider = SingletonProviders.of(ViewabilityCheckerFactory.create(viewabilityContextProvider, AdsServiceComponent2.appContextProvider(appComponent), AppComponent4.displayMetricsProvider(appComponent.parentComponent), containerViewProvider, ViewabilityTimerFactory.create())),
                (Provider) ListenerExecutorFactory.create());
        // Four single entries (parent primary, recorder, handler, viewability) and three
        // collections (config, shared, impression tracker).
        ProviderSetBuilder loadBuilder = ProviderSetFactory.builder(4, 3);
        loadBuilder.addProvider(AdsServiceComponent2.primaryLoadListener(appComponent));
        loadBuilder.addCollectionProvider(AdsServiceComponent2.configLoadListeners(appComponent));
        loadBuilder.addCollectionProvider(AdsServiceComponent2.sharedLoadListeners(appComponent));
        loadBuilder.addProvider(recorderLoadListener);
        loadBuilder.addProvider(handlerLoadListener);
        loadBuilder.addCollectionProvider(impressionLoadListeners);
        loadBuilder.addProvider(viewabilityLoadListener);
        // The load set must exist before the load notifier is built for the overlay set, and
        // before the presenter.
        loadListenerSetProvider = SingletonProviders.of(LoadListenerSetFactory.create(loadListeners = loadBuilder.build()));
        pingAdEventListener = SingletonProviders.of(PingAdEventListenerFactory.create(offlinePingReporterProvider, (Provider) ListenerExecutorFactory.create(), eventPingReporterProvider));
        recorderAdEventListener = SingletonProviders.of(RecorderAdEventListenerFactory.create(signalRecorderProvider, AppComponent4.executorServiceProvider(appComponent.parentComponent)));
        handlerAdEventListener = HandlerAdEventListenerFactory.create(interactionHandlerProvider, (Provider) ListenerExecutorFactory.create());
        // Five single entries (two from the parent plus ping, recorder, handler) and two parent
        // collections.
        ProviderSetBuilder adEventBuilder = ProviderSetFactory.builder(5, 2);
        adEventBuilder.addProvider(AdsServiceComponent2.primaryAdEventListener(appComponent));
        adEventBuilder.addProvider(AdsServiceComponent2.secondaryAdEventListener(appComponent));
        adEventBuilder.addCollectionProvider(AdsServiceComponent2.configAdEventListeners(appComponent));
        adEventBuilder.addCollectionProvider(AdsServiceComponent2.sharedAdEventListeners(appComponent));
        adEventBuilder.addProvider(pingAdEventListener);
        adEventBuilder.addProvider(recorderAdEventListener);
        adEventBuilder.addProvider(handlerAdEventListener);
        adEventListenerSetProvider = SingletonProviders.of(AdEventListenerSetFactory.create(adEventListeners = adEventBuilder.build()));
        // Video events get a reporter built from the ad config and the event logger; it is the
        // only entry this component adds to the video set.
        videoReporterListener = VideoReporterListenerFactory.create(videoEventReporterProvider = SingletonProviders.of(VideoEventReporterFactory.create(adConfigProvider, AppComponent4.eventLoggerProvider(appComponent.parentComponent))), (Provider) ListenerExecutorFactory.create());
        ProviderSetBuilder videoBuilder = ProviderSetFactory.builder(1, 1);
        videoBuilder.addCollectionProvider(AdsServiceComponent2.configVideoListeners(appComponent));
        videoBuilder.addProvider(videoReporterListener);
        videoListenerSetProvider = SingletonProviders.of(VideoListenerSetFactory.create(videoListeners = videoBuilder.build()));
        // Reads clickReporterProvider, which was assigned during the click entry setup at the top
        // of the constructor.
        clickReporterLifecycleListener = SingletonProviders.of(ClickReporterLifecycleListenerFactory.create(listenerModule, clickReporterProvider));
        handlerLifecycleListener = HandlerLifecycleListenerFactory.create(interactionHandlerProvider, (Provider) ListenerExecutorFactory.create());
        adViewHolderProvider = AdViewHolderFactory.create(dataModule);
        // lifecycleTrackerProvider is assigned inline and is read again for the tracker overlay
        // entry, so that entry must come after this statement.
        trackerLifecycleListener = TrackerLifecycleListenerFactory.create(dataModule,
                lifecycleTrackerProvider = SingletonProviders.of(LifecycleTrackerFactory.create(AdsServiceComponent2.appContextProvider(appComponent), adViewHolderProvider, adConfigProvider, AppComponent4.clockProvider(appComponent.parentComponent), ViewabilityTimerFactory.create())));
        moduleLifecycleListener = ModuleLifecycleListenerFactory.create(dataModule, AdsServiceComponent2.contextProvider(appComponent), AppComponent4.clockProvider(appComponent.parentComponent), adConfigProvider, AdsServiceComponent2.viewabilityOptionsProvider(appComponent));
        // Eight single entries (four from the parent plus click reporter, handler, tracker,
        // module) and three parent collections.
        ProviderSetBuilder lifecycleBuilder = ProviderSetFactory.builder(8, 3);
        lifecycleBuilder.addProvider(AdsServiceComponent2.primaryLifecycleListener(appComponent));
        lifecycleBuilder.addProvider(AdsServiceComponent2.secondaryLifecycleListener(appComponent));
        lifecycleBuilder.addProvider(AdsServiceComponent2.tertiaryLifecycleListener(appComponent));
        lifecycleBuilder.addCollectionProvider(AdsServiceComponent2.configLifecycleListeners(appComponent));
        lifecycleBuilder.addCollectionProvider(AdsServiceComponent2.sharedLifecycleListeners(appComponent));
        lifecycleBuilder.addCollectionProvider(AdsServiceComponent2.extraLifecycleListeners(appComponent));
        lifecycleBuilder.addProvider(AdsServiceComponent2.additionalLifecycleListener(appComponent));
        lifecycleBuilder.addProvider(clickReporterLifecycleListener);
        lifecycleBuilder.addProvider(handlerLifecycleListener);
        lifecycleBuilder.addProvider(trackerLifecycleListener);
        lifecycleBuilder.addProvider(moduleLifecycleListener);
        lifecycleListenerSetProvider = SingletonProviders.of(LifecycleListenerSetFactory.create(lifecycleListeners = lifecycleBuilder.build()));
        // The load notifier wraps the load listener set, which links the overlay set to load
        // listeners through this entry.
        notifierOverlayListener = NotifierOverlayListenerFactory.create(listenerModule, loadNotifierProvider = SingletonProviders.of(LoadNotifierFactory.create(loadListenerSetProvider)));
        recorderOverlayListener = SingletonProviders.of(RecorderOverlayListenerFactory.create(signalRecorderProvider, AppComponent4.executorServiceProvider(appComponent.parentComponent)));
        trackerOverlayListener = TrackerOverlayListenerFactory.create(dataModule, lifecycleTrackerProvider);
        ProviderSetBuilder overlayBuilder = ProviderSetFactory.builder(3, 1);
        overlayBuilder.addCollectionProvider(AdsServiceComponent2.configOverlayListeners(appComponent));
        overlayBuilder.addProvider(notifierOverlayListener);
        overlayBuilder.addProvider(recorderOverlayListener);
        overlayBuilder.addProvider(trackerOverlayListener);
        overlayListenerSetProvider = SingletonProviders.of(OverlayListenerSetFactory.create(overlayListeners = overlayBuilder.build()));
        // Only the parent's configured app event listeners; this component adds none, hence 0 and
        // 1.
        ProviderSetBuilder appEventBuilder = ProviderSetFactory.builder(0, 1);
        appEventBuilder.addCollectionProvider(AdsServiceComponent2.configAppEventListeners(appComponent));
        appEventListenerSetProvider = SingletonProviders.of(AppEventListenerSetFactory.create(appEventListeners = appEventBuilder.build()));
        pingRewardListener = SingletonProviders.of(PingRewardListenerFactory.create(offlinePingReporterProvider, (Provider) ListenerExecutorFactory.create(), eventPingReporterProvider));
        // The impression tracker contributes reward listeners as well as load and failure
        // listeners.
        impressionRewardListeners = ImpressionRewardListenersFactory.create(dataModule, impressionTrackerProvider);
        ProviderSetBuilder rewardBuilder = ProviderSetFactory.builder(1, 1);
        rewardBuilder.addProvider(pingRewardListener);
        rewardBuilder.addCollectionProvider(impressionRewardListeners);
        rewardListenerSetProvider = SingletonProviders.of(RewardListenerSetFactory.create(rewardListeners = rewardBuilder.build()));
        recorderFailureListener = SingletonProviders.of(RecorderFailureListenerFactory.create(signalRecorderProvider, AppComponent4.executorServiceProvider(appComponent.parentComponent)));
        handlerFailureListener = HandlerFailureListenerFactory.create(interactionHandlerProvider, (Provider) ListenerExecutorFactory.create());
        impressionFailureListeners = ImpressionFailureListenersFactory.create(dataModule, impressionTrackerProvider);
        // Two single entries (recorder, handler) and two collections (parent config, impression
        // tracker).
        ProviderSetBuilder failureBuilder = ProviderSetFactory.builder(2, 2);
        failureBuilder.addCollectionProvider(AdsServiceComponent2.configFailureListeners(appComponent));
        failureBuilder.addProvider(recorderFailureListener);
        failureBuilder.addProvider(handlerFailureListener);
        failureBuilder.addCollectionProvider(impressionFailureListeners);
        // Used without SingletonProviders.of; its only consumer here is the error set below.
        failureListenerSetProvider = FailureListenerSetFactory.create(failureListeners = failureBuilder.build());
        pingErrorListener = SingletonProviders.of(PingErrorListenerFactory.create(offlinePingReporterProvider, (Provider) ListenerExecutorFactory.create(), eventPingReporterProvider));
        ProviderSetBuilder errorBuilder = ProviderSetFactory.builder(1, 0);
        errorBuilder.addProvider(pingErrorListener);
        // The error-set factory takes the built set as a ProviderSetFactory, hence the cast; the
        // same object is also kept in errorListeners.
        ProviderSetFactory errorListenerFactory = (ProviderSetFactory) (errorListeners = errorBuilder.build());
        // The error set combines the failure set provider with the ping error entry and a listener
        // executor, so error handling reaches both.
        errorListenerSetProvider = SingletonProviders.of(ErrorListenerSetFactory.create(failureListenerSetProvider, errorListenerFactory, (Provider) ListenerExecutorFactory.create()));
        // The viewability monitor also contributes status listeners, next to the parent's
        // configured ones.
        viewabilityStatusListeners = SingletonProviders.of(ViewabilityStatusListenersFactory.create(viewabilityMonitorProvider, (Provider) ListenerExecutorFactory.create(), configJsonProvider));
        ProviderSetBuilder statusBuilder = ProviderSetFactory.builder(0, 2);
        statusBuilder.addCollectionProvider(AdsServiceComponent2.configStatusListeners(appComponent));
        statusBuilder.addCollectionProvider(viewabilityStatusListeners);
        statusListeners = statusBuilder.build();
        // The status set takes the context provider and the ad config besides the merged status
        // listeners.
        statusListenerSetProvider = SingletonProviders.of(StatusListenerSetFactory.create(AdsServiceComponent2.contextProvider(appComponent), statusListeners, adConfigProvider));
        // The ad client must be built before the overlay manager, which takes it.
        adClientProvider = SingletonProviders.of(AdClientFactory.create(clientModule, AdsServiceComponent2.contextProvider(appComponent), AppComponent4.clockProvider(appComponent.parentComponent), adConfigProvider,
                AppComponent4.clientOptionsProvider(appComponent.parentComponent)));
        overlayManagerProvider = SingletonProviders.of(OverlayManagerFactory.create(overlayModule, AdsServiceComponent2.contextProvider(appComponent), adClientProvider));
        // The display entry is built from the render module and the executor service and is left
        // unwrapped.
        displayListenerEntry = DisplayListenerEntryFactory.create(dataModule, AppComponent4.executorServiceProvider(appComponent.parentComponent));
        ProviderSetBuilder displayBuilder = ProviderSetFactory.builder(1, 1);
        displayBuilder.addCollectionProvider(AdsServiceComponent2.configDisplayListeners(appComponent));
        displayBuilder.addProvider(displayListenerEntry);
        displayListenerSetProvider = SingletonProviders.of(DisplayListenerSetFactory.create(displayListeners = displayBuilder.build()));
        // The presenter is built last among the core pieces because it reads seventeen providers,
        // including the ad event, load, overlay, status, click and display sets, the viewability
        // monitor, the overlay manager and the ad client. All of them must be assigned before this
        // call.
        adPresenterProvider = SingletonProviders.of(AdPresenterFactory.create(adEventListenerSetProvider, loadListenerSetProvider, AdsServiceComponent2.adLoaderProvider(appComponent), overlayListenerSetProvider, AdsServiceComponent2.displayTrackerProvider(appComponent),
                AppComponent4.executorServiceProvider(appComponent.parentComponent), statusListenerSetProvider, viewabilityMonitorProvider, overlayManagerProvider, clickListenerSetProvider, adClientProvider, AppComponent4.userSignalsProvider(appComponent.parentComponent), displayListenerSetProvider,
                AppComponent4.versionInfoProvider(appComponent.parentComponent), AppComponent4.eventLoggerProvider(appComponent.parentComponent), AppComponent4.pingClientProvider(appComponent.parentComponent), AppComponent4.networkMonitorProvider(appComponent.parentComponent)));
        // The click forwarder wraps the click set and contributes the only visibility listeners,
        // hence builder arguments 0 and 1.
        forwarderVisibilityListeners = ForwarderVisibilityListenersFactory.create(clickForwarderProvider = SingletonProviders.of(ClickForwarderFactory.create(clickListenerSetProvider)));
        ProviderSetBuilder visibilityBuilder = ProviderSetFactory.builder(0, 1);
        visibilityBuilder.addCollectionProvider(forwarderVisibilityListeners);
        // visibilitySet is a local alias of the provider just stored in the field, passed on to
        // the overlay coordinator.
        Provider visibilitySet = visibilityListenerSetProvider = SingletonProviders.of(VisibilityListenerSetFactory.create(visibilityListeners = visibilityBuilder.build()));
        // The overlay coordinator joins the overlay set and the visibility set.
        overlayCoordinatorProvider = SingletonProviders.of(OverlayCoordinatorFactory.create(overlayListenerSetProvider, visibilitySet));
    }

    @Override
    public final
    ClickListenerSet clickListenerSet() {
        // Returns the value of the same wrapped provider that the click forwarder and the
        // presenter were built with.
        return clickListenerSetProvider.get();
    }

    @Override
    public final
    LoadListenerSet loadListenerSet() {
        // Same provider that the load notifier and the presenter were built with.
        return loadListenerSetProvider.get();
    }

    @Override
    public final
    AdPresenter adPresenter() {
        // Returns the presenter built last in the constructor.
        return adPresenterProvider.get();
    }

    @Override
    public final
    AdAssembly adAssembly() {
        // Builds a new assembly on every call. Request parameters, ad config and request signals
        // are read again from the load request. The parent's request state is snapshotted at call
        // time, and a new SignalCollector and ReportingContext are created. The listener sets and
        // the signal recorder come from this component's providers. Raw provider values are cast
        // to Context, SignalSource, PingClient and NetworkMonitor, and a provider yielding another
        // type would throw ClassCastException here.
        return AdAssemblyFactory.provide(new AdEventBundle(RequestParametersFactory.provide(moduleConfig), AdConfigFactory.provide(moduleConfig), clickListenerSetProvider.get(), lifecycleListenerSetProvider.get(),
                AdsServiceComponent2.requestState(appComponent).snapshot(),
                new SignalCollector(AdConfigFactory.provide(moduleConfig), RequestSignalsFactory.provide(moduleConfig), (SignalSource) AdsServiceComponent2.signalSourceProvider(appComponent).get()), signalRecorderProvider.get()),
                (Context) AdsServiceComponent2.contextProvider(appComponent).get(), dataModule.provide(), deviceModule.provide(),
                new ReportingContext((PingClient) AppComponent4.pingClientProvider(appComponent.parentComponent).get(), RequestParametersFactory.provide(moduleConfig),
                (NetworkMonitor) AppComponent4.networkMonitorProvider(appComponent.parentComponent).get()), RenderStateFactory.provide(dataModule));
    }

    @Override
    public final
    AdEventListenerSet adEventListenerSet() {
        // Same ad event set the presenter was built with.
        return adEventListenerSetProvider.get();
    }

    @Override
    public final
    ImpressionListenerSet impressionListenerSet() {
        // Same impression set that feeds the impression tracker.
        return impressionListenerSetProvider.get();
    }

    @Override
    public final
    AdEventHub adEventHub() {
        // Creates a new hub on each call from eight listener sets plus the display tracker, which
        // is fetched from the parent on each call.
        return new AdEventHub(adEventListenerSetProvider.get(), impressionListenerSetProvider.get(), loadListenerSetProvider.get(), lifecycleListenerSetProvider.get(), (AdDisplayTracker) AdsServiceComponent2.displayTrackerProvider(appComponent).get(),
                overlayListenerSetProvider.get(), appEventListenerSetProvider.get(), rewardListenerSetProvider.get(), errorListenerSetProvider.get());
    }

    @Override
    public final
    AdEventRouter adEventRouter() {
        // Takes the same nine arguments in the same order as adEventHub but builds a new
        // AdEventRouter, so the two should change together when a set is added.
        return new AdEventRouter(adEventListenerSetProvider.get(), impressionListenerSetProvider.get(), loadListenerSetProvider.get(), lifecycleListenerSetProvider.get(), (AdDisplayTracker) AdsServiceComponent2.displayTrackerProvider(appComponent).get(),
                overlayListenerSetProvider.get(), appEventListenerSetProvider.get(), rewardListenerSetProvider.get(), errorListenerSetProvider.get());
    }

    @Override
    public final
    OverlayCoordinator overlayCoordinator() {
        // Returns the coordinator built from the overlay and visibility sets.
        return overlayCoordinatorProvider.get();
    }

    @Override
    public final
    VideoListenerSet videoListenerSet() {
        // Set holding the parent's configured video listeners plus the video reporter entry.
        return videoListenerSetProvider.get();
    }

    /**
     * The token argument is not read; this delegates to the four-argument constructor, so both
     * build the same graph.
     */
    public
    ServiceComponent(AdsServiceComponent2 appComponent, AdLoadRequest moduleConfig, RenderModule dataModule, DeviceModule deviceModule, BuilderToken token) {
        this(appComponent, moduleConfig, dataModule, deviceModule);
    }

}
