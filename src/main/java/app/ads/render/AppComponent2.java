/*
 * Assembles, for one ad session, the graph through which listeners, emitters, the renderer, the
 * event tracker and the view dispatcher are obtained, and serves them through the AdSession
 * overrides. For each event kind, the constructor gathers module-level listeners from
 * AdsComponent3 and session-local bindings from the loader, tracker, renderer or event channel
 * into one set, then hands that set to an emitter factory. Later providers take earlier ones as
 * arguments, forming a chain from the load request up to the dispatcher. createDependencies
 * combines the providers with the stored request and view parameters into an ad view.
 */
package app.ads.render;

import android.view.View;

import app.adchoices.AdChoicesListener;
import app.overlay.OverlayFactory;
import app.overlay.OverlayListener;

import java.util.Set;

import org.json.JSONObject;

/**
 * Each override below either returns get() of one provider built in the constructor or assembles a
 * new object from several; none stores what it returns.
 */
public final class AppComponent2 extends AdSession {
    /**
     * Parent component: the constructor reads module-level providers through AdsComponent3's
     * static getters, and the methods below read its registry, holder and status monitor through
     * it.
     */
    public final AdsComponent3 module;
    /**
     * One registry per session, shared by three bindings built in the constructor: the
     * session-state binding, the session lifecycle binding and the session overlay binding. All
     * three therefore see the same instance.
     */
    public final SessionRegistry cache = new SessionRegistry();
    /**
     * Holds the load request given to the constructor; createDependencies derives config, request
     * params and slot from it again on each call.
     */
    public final AdLoadRequest retrofit;
    /**
     * Holds the view parameters; createDependencies reads the host, layout and info objects from
     * it, and the two ad-state binding providers are built over it.
     */
    public final AdViewParams context;
    /**
     * Created per instance and passed only to OverlayFactoryFactory, so separate sessions do not
     * share it.
     */
    public final CacheStore eventBus;
    /**
     * Created per instance and passed only to AppStateLoggerFactory.
     */
    public final TaskQueue threadPool;
    /**
     * Built directly from the load request without the CachedProvider wrapper; many of the session
     * providers below take it as an input.
     */
    public Provider2<AdConfig> adConfigProvider;
    /**
     * Raw-typed. It is assigned inside the viewSetProvider expression and later passed to the
     * session lifecycle binding, so both bindings share this one provider.
     */
    public Provider2 adProvider;
    public Provider2<ListenerBinding<SessionStateListener>> viewSetProvider;
    public Provider2<SessionInfo> sessionProvider;
    public Provider2<JSONObject> jsonProvider;
    public Provider2<AdLoader> loaderProvider;
    public Provider2<AdRepository> adsProvider;
    public Provider2<EventSink> sinkProvider;
    public Provider2<EventChannel> channelProvider;
    /**
     * Session-local contribution from the event channel. It is merged with the module-level
     * listeners into the set held by the next field.
     */
    public Provider2<Set<ListenerBinding<SessionStateListener>>> channelSessionStateListenersProvider;
    /**
     * The merged session-state set; the emitter is created over this set, not over the individual
     * contributions.
     */
    public Provider2<Set<ListenerBinding<SessionStateListener>>> sessionStateListenersProvider;
    public Provider2<SessionStateEmitter> sessionStateProvider;
    public Provider2<EventTracker> eventTrackerProvider;
    public Provider2<ListenerBinding<ThemeListener>> trackerThemeListenerProvider;
    public Provider2<AdRequestParams> requestParamsProvider;
    public Provider2<AdCallback> adCallbackProvider;
    public Provider2<AdMonitor> adMonitorProvider;
    /**
     * A plain ContainerViewProvider over the view parameters, not wrapped, that is handed to the
     * renderer factory.
     */
    public Provider2<View> viewProvider;
    public Provider2<AdRenderer> rendererProvider;
    public Provider2<ListenerBinding<ThemeListener>> rendererThemeListenerProvider;
    public Provider2<Set<ListenerBinding<ThemeListener>>> themeListenersProvider;
    public Provider2<ThemeEmitter> themeProvider;
    public Provider2<FileLoader> fileProvider;
    public Provider2<NetworkClient> networkClient;
    public Provider2<ListenerBinding<AuthListener>> loaderAuthListenerProvider;
    public Provider2<ListenerBinding<AuthListener>> trackerAuthListenerProvider;
    public Provider2<ListenerBinding<AuthListener>> rendererAuthListenerProvider;
    public Provider2<Set<ListenerBinding<AuthListener>>> authListenersProvider;
    public Provider2<AuthEmitter> authProvider;
    public Provider2<ListenerBinding<PreferencesListener>> loaderPreferencesListenerProvider;
    public Provider2<ListenerBinding<PreferencesListener>> trackerPreferencesListenerProvider;
    public Provider2<ListenerBinding<VisibilityListener>> trackerVisibilityListenerProvider;
    public Provider2<Set<ListenerBinding<VisibilityListener>>> visibilityListenersProvider;
    public Provider2<VisibilityEmitter> visibilityEmitterProvider;
    public Provider2<ListenerBinding<PreferencesListener>> visibilityPreferencesListenerProvider;
    public Provider2<ListenerBinding<PreferencesListener>> rendererPreferencesListenerProvider;
    public Provider2<Set<ListenerBinding<PreferencesListener>>> channelPreferencesListenersProvider;
    public Provider2<Set<ListenerBinding<PreferencesListener>>> preferencesListenersProvider;
    public Provider2<PreferencesEmitter> preferencesProvider;
    public Provider2<ClockSource> clockSourceProvider;
    public Provider2<ListenerBinding<ClockListener>> clockListenerProvider;
    public Provider2<Set<ListenerBinding<ClockListener>>> clockListenersProvider;
    public Provider2<ClockEmitter> clockProvider;
    public Provider2<ListenerBinding<InteractionListener>> trackerInteractionListenerProvider;
    public Provider2<ListenerBinding<InteractionListener>> visibilityInteractionListenerProvider;
    public Provider2<Set<ListenerBinding<InteractionListener>>> interactionListenersProvider;
    public Provider2<InteractionEmitter> interactionEmitterProvider;
    public Provider2<AdStateTracker> adStateTrackerProvider;
    public Provider2<Set<ListenerBinding<LifecycleListener>>> adStateLifecycleListenersProvider;
    public Provider2<ListenerBinding<LifecycleListener>> sessionLifecycleListenerProvider;
    public Provider2<ListenerBinding<LifecycleListener>> rendererLifecycleListenerProvider;
    public Provider2<Set<ListenerBinding<LifecycleListener>>> lifecycleListenersProvider;
    public Provider2<LifecycleEmitter> lifecycleEmitterProvider;
    /**
     * Wraps the theme emitter, so it can only be built after themeProvider; it feeds the session
     * overlay binding.
     */
    public Provider2<ThemeRelay> themeRelayProvider;
    public Provider2<ListenerBinding<OverlayListener>> overlayProvider;
    /**
     * Tracker-side overlay binding; overlayProvider is the registry-side one.
     */
    public Provider2<ListenerBinding<OverlayListener>> overlayProvider2;
    public Provider2<Set<ListenerBinding<OverlayListener>>> overlaySetProvider;
    public Provider2<OverlayEmitter> overlayEmitterProvider;
    public Provider2<Set<ListenerBinding<AdChoicesListener>>> adChoicesSetProvider;
    public Provider2<AdChoicesEmitter> adChoicesEmitterProvider;
    public Provider2<ListenerBinding<PlaybackListener>> playbackListenerProvider;
    public Provider2<Set<ListenerBinding<PlaybackListener>>> playbackListenersProvider;
    public Provider2<PlaybackEmitter> playbackEmitterProvider;
    public Provider2<ListenerBinding<MetadataListener>> trackerMetadataListenerProvider;
    public Provider2<ListenerBinding<MetadataListener>> rendererMetadataListenerProvider;
    public Provider2<Set<ListenerBinding<MetadataListener>>> metadataListenersProvider;
    public Provider2<MetadataEmitter> metadataEmitterProvider;
    public Provider2<ListenerBinding<AdEventListener>> adEventListenerProvider;
    public Provider2<Set<ListenerBinding<AdEventListener>>> adEventListenersProvider;
    public Provider2<AdEventEmitter> adEventEmitterProvider;
    public Provider2<Set<ListenerBinding<MeasurementListener>>> adStateMeasurementListenersProvider;
    public Provider2<Set<ListenerBinding<MeasurementListener>>> channelMeasurementListenersProvider;
    public Provider2<Set<ListenerBinding<MeasurementListener>>> measurementListenersProvider;
    public Provider2<MeasurementEmitter> measurementEmitterProvider;
    public Provider2<AppStateLogger> appStateLoggerProvider;
    public Provider2<OverlayFactory> overlayFactoryProvider;
    public Provider2<Set<ListenerBinding<ResultListener>>> resultListenersProvider;
    public Provider2<ResultEmitter> resultEmitterProvider;
    /**
     * Top of the graph: built last because its factory takes the authentication, theme, overlay,
     * measurement, channel, session-state, logger and result providers created earlier.
     */
    public Provider2<ViewReady> viewReadyProvider;

    // Wires the provider graph of one ad session; the order follows the dependencies.
    public AppComponent2(final AdsComponent3 adsComponent, final AdLoadRequest loadRequest, final AdViewParams viewParams) {
        super();
        // The three inputs are stored first because createDependencies and the getters read them
        // after construction; the steps below use the parameters directly.
        this.module = adsComponent;
        this.retrofit = loadRequest;
        this.context = viewParams;
        // Created here, before the logger and overlay-factory steps near the end that take them.
        this.eventBus = new CacheStore();
        this.threadPool = new TaskQueue();
        // Every later step that needs ad configuration receives this same provider object.
        this.adConfigProvider = AdConfigFactory.create(loadRequest);
        // Two assignments in one expression: adProvider is set while the arguments are evaluated,
        // then the registry binding is built from it. The session lifecycle binding further down
        // reads adProvider, so this step must stay ahead of it; a field read before assignment
        // would pass null.
        this.viewSetProvider = CachedProvider.wrap(SessionRegistryBindingFactory.create(this.cache, this.adProvider = CachedProvider.wrap(AdInstanceFactory.create(AdsComponent3.getContextProvider(adsComponent), this.adConfigProvider, AppComponent4.getAdInstanceConfigProvider(adsComponent.appComponent)))));
        this.sessionProvider = CachedProvider.wrap(SessionInfoFactory.create(AppComponent4.getSessionInfoSourceProvider(adsComponent.appComponent)));
        this.jsonProvider = CachedProvider.wrap(AdJsonFactory.create(this.adConfigProvider));
        // jsonProvider is read here, so it has to be assigned on the line above.
        this.loaderProvider = CachedProvider.wrap(AdLoaderFactory.create(this.adConfigProvider, AppComponent4.getLoaderConfigProvider(adsComponent.appComponent), this.jsonProvider, AppOpenAdTypeProvider.create()));
        this.adsProvider = CachedProvider.wrap(AdRepositoryFactory.create(AdsComponent3.getApplicationProvider(adsComponent), this.loaderProvider));
        // TimeSourceFactory.create() is cast to the raw Provider2 type, as are the
        // ExecutorFactory.create() results below.
        this.sinkProvider = CachedProvider.wrap(EventSinkFactory.create(this.loaderProvider, this.sessionProvider, (Provider2) TimeSourceFactory.create()));
        // The channel takes session info, the repository and the sink, which is why those three
        // come first. Three listener sets further down are derived from this channel: session
        // state, preferences and measurement.
        this.channelProvider = CachedProvider.wrap(EventChannelFactory.create(this.sessionProvider, this.adsProvider, AppComponent4.getTrackerExecutorProvider(adsComponent.appComponent), this.sinkProvider, AppComponent4.getChannelConfigProvider(adsComponent.appComponent)));
        this.channelSessionStateListenersProvider = CachedProvider.wrap(ChannelSessionStateBindingsFactory.create(this.channelProvider, (Provider2) ExecutorFactory.create(), this.jsonProvider));
        // The first number matches the addProvider calls that follow and the second the
        // addCollectionProvider calls: here one and three. The same pairing holds for every
        // builder in this constructor.
        final ProviderSetBuilder sessionStateSet = ProviderSetFactory.builder(1, 3);
        sessionStateSet.addCollectionProvider(AdsComponent3.getSessionStateListenersProvider(adsComponent));
        sessionStateSet.addCollectionProvider(AdsComponent3.getSecondSessionStateListenersProvider(adsComponent));
        // viewSetProvider is the only single contribution in this set; the other three each add a
        // whole set.
        sessionStateSet.addProvider(this.viewSetProvider);
        sessionStateSet.addCollectionProvider(this.channelSessionStateListenersProvider);
        // The merged set is stored in its field and passed to the emitter factory in one
        // expression.
        this.sessionStateProvider = CachedProvider.wrap(SessionStateEmitterFactory.create(this.sessionStateListenersProvider = sessionStateSet.build()));
        // eventTrackerProvider is assigned inline here. The tracker bindings for authentication,
        // preferences, visibility, interaction, overlay and metadata further down all read it, so
        // this line must run before them.
        this.trackerThemeListenerProvider = CachedProvider.wrap(TrackerThemeBindingFactory.create(this.eventTrackerProvider = CachedProvider.wrap(EventTrackerFactory.create()), AppComponent4.getTrackerExecutorProvider(adsComponent.appComponent)));
        // Request params and callback come straight from the load request, unwrapped. The callback
        // feeds only the monitor; the request params feed the renderer, file loader and network
        // client.
        this.requestParamsProvider = AdRequestParamsFactory.create(loadRequest);
        this.adCallbackProvider = AdCallbackFactory.create(loadRequest);
        this.adMonitorProvider = CachedProvider.wrap(AdMonitorFactory.create(AppComponent4.getTimeProvider(adsComponent.appComponent), AppComponent4.getSchedulerProvider(adsComponent.appComponent), this.adConfigProvider, this.adCallbackProvider));
        this.viewProvider = new ContainerViewProvider(viewParams);
        // rendererProvider is assigned inside the argument list, so the four later renderer
        // bindings (authentication, preferences, lifecycle, metadata) depend on this line running
        // first. The theme binding built from it here is stored without the wrapper.
        this.rendererThemeListenerProvider = RendererThemeBindingFactory.create(this.rendererProvider = CachedProvider.wrap(AdRendererFactory.create(AdsComponent3.getApplicationProvider(adsComponent), (Provider2) ExecutorFactory.create(), AppComponent4.getRendererSettingsProvider(adsComponent.appComponent), this.requestParamsProvider, this.adConfigProvider, AdsComponent3.getRendererOptionsProvider(adsComponent), this.adMonitorProvider, this.viewProvider, AppComponent4.getRenderFlagsProvider(adsComponent.appComponent), AdsComponent3.getRendererConfigProvider(adsComponent), AppComponent4.getRendererLoggerProvider(adsComponent.appComponent))), (Provider2) ExecutorFactory.create());
        // Three single and two collection contributions: one module listener, two module sets,
        // then the tracker and renderer bindings.
        final ProviderSetBuilder themeSet = ProviderSetFactory.builder(3, 2);
        themeSet.addProvider(AdsComponent3.getThemeListenerProvider(adsComponent));
        themeSet.addCollectionProvider(AdsComponent3.getThemeListenersProvider(adsComponent));
        themeSet.addCollectionProvider(AdsComponent3.getSecondThemeListenersProvider(adsComponent));
        themeSet.addProvider(this.trackerThemeListenerProvider);
        themeSet.addProvider(this.rendererThemeListenerProvider);
        this.themeProvider = CachedProvider.wrap(ThemeEmitterFactory.create(this.themeListenersProvider = themeSet.build()));
        // File loader and network client take largely the same storage, request, config and time
        // inputs. Both are then passed together to each loader-side binding: authentication,
        // preferences, playback and ad events.
        this.fileProvider = CachedProvider.wrap(FileLoaderFactory.create(AdsComponent3.getApplicationProvider(adsComponent), AppComponent4.getStorageProvider(adsComponent.appComponent), AppComponent4.getRenderSettingsProvider(adsComponent.appComponent), this.requestParamsProvider, this.adConfigProvider, AppComponent4.getTimeProvider(adsComponent.appComponent)));
        this.networkClient = CachedProvider.wrap(NetworkClientFactory.create(AdsComponent3.getApplicationProvider(adsComponent), AppComponent4.getStorageProvider(adsComponent.appComponent), this.requestParamsProvider, this.adConfigProvider, AppComponent4.getTimeProvider(adsComponent.appComponent), AppComponent4.getRenderOptionsProvider(adsComponent.appComponent), AdsComponent3.getNetworkConfigProvider(adsComponent)));
        this.loaderAuthListenerProvider = CachedProvider.wrap(LoaderAuthBindingFactory.create(this.fileProvider, (Provider2) ExecutorFactory.create(), this.networkClient));
        this.trackerAuthListenerProvider = CachedProvider.wrap(TrackerAuthBindingFactory.create(this.eventTrackerProvider, AppComponent4.getTrackerExecutorProvider(adsComponent.appComponent)));
        this.rendererAuthListenerProvider = RendererAuthBindingFactory.create(this.rendererProvider, (Provider2) ExecutorFactory.create());
        // Five single and two collection contributions: two module listeners, two module sets,
        // then the loader, tracker and renderer bindings.
        final ProviderSetBuilder authSet = ProviderSetFactory.builder(5, 2);
        authSet.addProvider(AdsComponent3.getAuthListenerProvider(adsComponent));
        authSet.addProvider(AdsComponent3.getSecondAuthListenerProvider(adsComponent));
        authSet.addCollectionProvider(AdsComponent3.getAuthListenersProvider(adsComponent));
        authSet.addCollectionProvider(AdsComponent3.getSecondAuthListenersProvider(adsComponent));
        authSet.addProvider(this.loaderAuthListenerProvider);
        authSet.addProvider(this.trackerAuthListenerProvider);
        authSet.addProvider(this.rendererAuthListenerProvider);
        this.authProvider = CachedProvider.wrap(AuthEmitterFactory.create(this.authListenersProvider = authSet.build()));
        this.loaderPreferencesListenerProvider = CachedProvider.wrap(LoaderPreferencesBindingFactory.create(this.fileProvider, (Provider2) ExecutorFactory.create(), this.networkClient));
        this.trackerPreferencesListenerProvider = CachedProvider.wrap(TrackerPreferencesBindingFactory.create(this.eventTrackerProvider, AppComponent4.getTrackerExecutorProvider(adsComponent.appComponent)));
        this.trackerVisibilityListenerProvider = CachedProvider.wrap(TrackerVisibilityBindingFactory.create(this.eventTrackerProvider, AppComponent4.getTrackerExecutorProvider(adsComponent.appComponent)));
        // One module set plus the tracker's visibility binding.
        final ProviderSetBuilder visibilitySet = ProviderSetFactory.builder(1, 1);
        visibilitySet.addCollectionProvider(AdsComponent3.getVisibilityListenersProvider(adsComponent));
        visibilitySet.addProvider(this.trackerVisibilityListenerProvider);
        // Besides its listener set, this emitter also receives the ad configuration.
        this.visibilityEmitterProvider = CachedProvider.wrap(VisibilityEmitterFactory.create(this.visibilityListenersProvider = visibilitySet.build(), this.adConfigProvider));
        // The visibility emitter itself listens for preferences here and for interactions below,
        // so it must be built before both bindings.
        this.visibilityPreferencesListenerProvider = VisibilityPreferencesBindingFactory.create(this.visibilityEmitterProvider, (Provider2) ExecutorFactory.create());
        this.rendererPreferencesListenerProvider = RendererPreferencesBindingFactory.create(this.rendererProvider, (Provider2) ExecutorFactory.create());
        this.channelPreferencesListenersProvider = CachedProvider.wrap(ChannelPreferencesBindingsFactory.create(this.channelProvider, (Provider2) ExecutorFactory.create(), this.jsonProvider));
        // Six single and three collection contributions; the channel's preference listeners arrive
        // as a set, so they count on the collection side.
        final ProviderSetBuilder preferencesSet = ProviderSetFactory.builder(6, 3);
        preferencesSet.addProvider(AdsComponent3.getPreferencesListenerProvider(adsComponent));
        preferencesSet.addProvider(AdsComponent3.getSecondPreferencesListenerProvider(adsComponent));
        preferencesSet.addCollectionProvider(AdsComponent3.getPreferencesListenersProvider(adsComponent));
        preferencesSet.addCollectionProvider(AdsComponent3.getSecondPreferencesListenersProvider(adsComponent));
        preferencesSet.addProvider(this.loaderPreferencesListenerProvider);
        preferencesSet.addProvider(this.trackerPreferencesListenerProvider);
        preferencesSet.addProvider(this.visibilityPreferencesListenerProvider);
        preferencesSet.addProvider(this.rendererPreferencesListenerProvider);
        preferencesSet.addCollectionProvider(this.channelPreferencesListenersProvider);
        this.preferencesProvider = CachedProvider.wrap(PreferencesEmitterFactory.create(this.preferencesListenersProvider = preferencesSet.build()));
        // clockSourceProvider is assigned inline from config and scheduler; the binding built over
        // it is stored unwrapped.
        this.clockListenerProvider = ClockSourceBindingFactory.create(this.clockSourceProvider = CachedProvider.wrap(ClockSourceFactory.create(this.adConfigProvider, AppComponent4.getSchedulerProvider(adsComponent.appComponent))), (Provider2) ExecutorFactory.create());
        final ProviderSetBuilder clockSet = ProviderSetFactory.builder(1, 1);
        clockSet.addCollectionProvider(AdsComponent3.getClockListenersProvider(adsComponent));
        clockSet.addProvider(this.clockListenerProvider);
        this.clockProvider = CachedProvider.wrap(ClockEmitterFactory.create(this.clockListenersProvider = clockSet.build()));
        this.trackerInteractionListenerProvider = CachedProvider.wrap(TrackerInteractionBindingFactory.create(this.eventTrackerProvider, AppComponent4.getTrackerExecutorProvider(adsComponent.appComponent)));
        this.visibilityInteractionListenerProvider = VisibilityInteractionBindingFactory.create(this.visibilityEmitterProvider, (Provider2) ExecutorFactory.create());
        // Two single contributions (tracker and visibility) and one module set.
        final ProviderSetBuilder interactionSet = ProviderSetFactory.builder(2, 1);
        interactionSet.addCollectionProvider(AdsComponent3.getInteractionListenersProvider(adsComponent));
        interactionSet.addProvider(this.trackerInteractionListenerProvider);
        interactionSet.addProvider(this.visibilityInteractionListenerProvider);
        this.interactionEmitterProvider = CachedProvider.wrap(InteractionEmitterFactory.create(this.interactionListenersProvider = interactionSet.build()));
        // The ad-state tracker consumes the preferences and interaction emitters, so both must
        // already exist; its lifecycle and measurement bindings are derived from it.
        this.adStateTrackerProvider = CachedProvider.wrap(AdStateTrackerFactory.create(this.adConfigProvider, this.preferencesProvider, this.interactionEmitterProvider));
        // Built with new rather than a factory, over the view parameters and the tracker provider;
        // the measurement bindings further down are made the same way.
        this.adStateLifecycleListenersProvider = new AdStateLifecycleBindingsProvider(viewParams, this.adStateTrackerProvider);
        // Shares the registry and adProvider with the session-state binding built earlier.
        this.sessionLifecycleListenerProvider = CachedProvider.wrap(SessionLifecycleBindingFactory.create(this.cache, this.adProvider));
        this.rendererLifecycleListenerProvider = RendererLifecycleBindingFactory.create(this.rendererProvider, (Provider2) ExecutorFactory.create());
        // Six single and four collection contributions: four module singles and three module sets,
        // then the ad-state set and the session and renderer bindings.
        final ProviderSetBuilder lifecycleSet = ProviderSetFactory.builder(6, 4);
        lifecycleSet.addProvider(AdsComponent3.getLifecycleListenerProvider(adsComponent));
        lifecycleSet.addProvider(AdsComponent3.getSecondLifecycleListenerProvider(adsComponent));
        lifecycleSet.addProvider(AdsComponent3.getThirdLifecycleListenerProvider(adsComponent));
        lifecycleSet.addCollectionProvider(AdsComponent3.getLifecycleListenersProvider(adsComponent));
        lifecycleSet.addCollectionProvider(AdsComponent3.getSecondLifecycleListenersProvider(adsComponent));
        lifecycleSet.addCollectionProvider(AdsComponent3.getThirdLifecycleListenersProvider(adsComponent));
        lifecycleSet.addProvider(AdsComponent3.getFourthLifecycleListenerProvider(adsComponent));
        lifecycleSet.addCollectionProvider(this.adStateLifecycleListenersProvider);
        lifecycleSet.addProvider(this.sessionLifecycleListenerProvider);
        lifecycleSet.addProvider(this.rendererLifecycleListenerProvider);
        this.lifecycleEmitterProvider = CachedProvider.wrap(LifecycleEmitterFactory.create(this.lifecycleListenersProvider = lifecycleSet.build()));
        // themeRelayProvider is assigned inline from the theme emitter, so that emitter must
        // already be set. The relay and the shared registry together form the session overlay
        // binding.
        this.overlayProvider = SessionOverlayBindingFactory.create(this.cache, this.themeRelayProvider = CachedProvider.wrap(ThemeRelayFactory.create(this.themeProvider)));
        this.overlayProvider2 = CachedProvider.wrap(TrackerOverlayBindingFactory.create(this.eventTrackerProvider, AppComponent4.getTrackerExecutorProvider(adsComponent.appComponent)));
        final ProviderSetBuilder overlaySet = ProviderSetFactory.builder(2, 1);
        overlaySet.addCollectionProvider(AdsComponent3.getOverlayListenersProvider(adsComponent));
        overlaySet.addProvider(this.overlayProvider);
        overlaySet.addProvider(this.overlayProvider2);
        this.overlayEmitterProvider = CachedProvider.wrap(OverlayEmitterFactory.create(this.overlaySetProvider = overlaySet.build()));
        // No single contribution and one set: AdChoices listeners come only from the module.
        final ProviderSetBuilder adChoicesSet = ProviderSetFactory.builder(0, 1);
        adChoicesSet.addCollectionProvider(AdsComponent3.getAdChoicesListenersProvider(adsComponent));
        this.adChoicesEmitterProvider = CachedProvider.wrap(AdChoicesEmitterFactory.create(this.adChoicesSetProvider = adChoicesSet.build()));
        this.playbackListenerProvider = CachedProvider.wrap(LoaderPlaybackBindingFactory.create(this.fileProvider, (Provider2) ExecutorFactory.create(), this.networkClient));
        // One single contribution and no set: the playback emitter hears only the loader binding.
        final ProviderSetBuilder playbackSet = ProviderSetFactory.builder(1, 0);
        playbackSet.addProvider(this.playbackListenerProvider);
        this.playbackEmitterProvider = CachedProvider.wrap(PlaybackEmitterFactory.create(this.playbackListenersProvider = playbackSet.build()));
        this.trackerMetadataListenerProvider = CachedProvider.wrap(TrackerMetadataBindingFactory.create(this.eventTrackerProvider, AppComponent4.getTrackerExecutorProvider(adsComponent.appComponent)));
        this.rendererMetadataListenerProvider = RendererMetadataBindingFactory.create(this.rendererProvider, (Provider2) ExecutorFactory.create());
        final ProviderSetBuilder metadataSet = ProviderSetFactory.builder(2, 1);
        metadataSet.addCollectionProvider(AdsComponent3.getMetadataListenersProvider(adsComponent));
        metadataSet.addProvider(this.trackerMetadataListenerProvider);
        metadataSet.addProvider(this.rendererMetadataListenerProvider);
        // The only emitter in this constructor stored without the CachedProvider wrapper; the
        // ad-event emitter below receives this provider.
        this.metadataEmitterProvider = MetadataEmitterFactory.create(this.metadataListenersProvider = metadataSet.build());
        this.adEventListenerProvider = CachedProvider.wrap(LoaderAdEventBindingFactory.create(this.fileProvider, (Provider2) ExecutorFactory.create(), this.networkClient));
        final ProviderSetBuilder adEventSet = ProviderSetFactory.builder(1, 0);
        adEventSet.addProvider(this.adEventListenerProvider);
        // The built set is stored in its field and also cast to ProviderSetFactory for the emitter
        // factory call.
        final ProviderSetFactory adEventListeners = (ProviderSetFactory) (this.adEventListenersProvider = adEventSet.build());
        // Takes the metadata emitter besides its own listener set.
        this.adEventEmitterProvider = CachedProvider.wrap(AdEventEmitterFactory.create(this.metadataEmitterProvider, adEventListeners, (Provider2) ExecutorFactory.create()));
        this.adStateMeasurementListenersProvider = new AdStateMeasurementBindingsProvider(viewParams, this.adStateTrackerProvider);
        this.channelMeasurementListenersProvider = CachedProvider.wrap(ChannelMeasurementBindingsFactory.create(this.channelProvider, (Provider2) ExecutorFactory.create(), this.jsonProvider));
        // Three sets and no single contribution: the module's, the ad state's and the channel's.
        final ProviderSetBuilder measurementSet = ProviderSetFactory.builder(0, 3);
        measurementSet.addCollectionProvider(AdsComponent3.getMeasurementListenersProvider(adsComponent));
        measurementSet.addCollectionProvider(this.adStateMeasurementListenersProvider);
        measurementSet.addCollectionProvider(this.channelMeasurementListenersProvider);
        this.measurementListenersProvider = measurementSet.build();
        // Takes the module's context provider and the ad configuration alongside its listener set.
        this.measurementEmitterProvider = CachedProvider.wrap(MeasurementEmitterFactory.create(AdsComponent3.getContextProvider(adsComponent), this.measurementListenersProvider, this.adConfigProvider));
        this.appStateLoggerProvider = CachedProvider.wrap(AppStateLoggerFactory.create(this.threadPool, AdsComponent3.getContextProvider(adsComponent), AppComponent4.getLoaderConfigProvider(adsComponent.appComponent), this.adConfigProvider, AppComponent4.getLoggerConfigProvider(adsComponent.appComponent)));
        // Depends on the logger provider above and on this session's own cache store.
        this.overlayFactoryProvider = CachedProvider.wrap(OverlayFactoryFactory.create(this.eventBus, AdsComponent3.getContextProvider(adsComponent), this.appStateLoggerProvider));
        // Result listeners come only from the module.
        final ProviderSetBuilder resultSet = ProviderSetFactory.builder(0, 1);
        resultSet.addCollectionProvider(AdsComponent3.getResultListenersProvider(adsComponent));
        this.resultEmitterProvider = CachedProvider.wrap(ResultEmitterFactory.create(this.resultListenersProvider = resultSet.build()));
        // Arguments are positional, so their order must stay matched to ViewReadyFactory.create;
        // several of them are app-component providers rather than session ones.
        this.viewReadyProvider = CachedProvider.wrap(ViewReadyFactory.create(this.authProvider, this.themeProvider, AdsComponent3.getAdFormatProvider(adsComponent), this.overlayEmitterProvider, AdsComponent3.getStatusMonitorProvider(adsComponent), AppComponent4.getTrackerExecutorProvider(adsComponent.appComponent), this.measurementEmitterProvider, this.channelProvider, this.overlayFactoryProvider, this.sessionStateProvider, this.appStateLoggerProvider, AppComponent4.getRenderFlagsProvider(adsComponent.appComponent), this.resultEmitterProvider, AppComponent4.getTimeProvider(adsComponent.appComponent), AppComponent4.getSchedulerProvider(adsComponent.appComponent), AppComponent4.getRenderSettingsProvider(adsComponent.appComponent), AppComponent4.getRenderOptionsProvider(adsComponent.appComponent)));
    }
    
    @Override
    public final SessionStateEmitter getSessionState() {
        // Emits to the merged set of module listeners, the registry binding and the channel's
        // session-state listeners.
        return this.sessionStateProvider.get();
    }
    
    @Override
    public final ThemeEmitter getTheme() {
        // Its listeners include the module's and the tracker and renderer theme bindings.
        return this.themeProvider.get();
    }
    
    @Override
    public final AdView2 createDependencies() {
        // Config is read from the load request twice, once for the state and once for the slot
        // info. The holder's current value is taken at call time, so separate calls can see
        // different values. The event tracker comes from the same provider the tracker bindings
        // use.
        final AdViewState adViewState = new AdViewState(AdRequestParamsFactory.provide(this.retrofit), AdConfigFactory.provide(this.retrofit), this.sessionStateProvider.get(), this.lifecycleEmitterProvider.get(), AdsComponent3.getHolder(this.module).current(), new AdSlotInfo(AdConfigFactory.provide(this.retrofit), AdSlotFactory.provide(this.retrofit), (AdRegistry) AdsComponent3.getAdRegistryProvider(this.module).get()), this.eventTrackerProvider.get());
        // The view comes from the static provideView on the view parameters, not from the
        // viewProvider field.
        final View view = ContainerViewProvider.provideView(this.context);
        final AdViewHost host = this.context.getHost();
        final AdLayout layout = this.context.getLayout();
        // Only the layout is null-checked; the host and the info objects pass through as returned.
        Checks.checkNotNull(layout, "Cannot return null from a non-@Nullable @Provides method");
        // The extras read render settings and options from the app component on each call and
        // derive request params from the load request again.
        return AdViewFactory.build(adViewState, view, host, layout, this.context.getRequestInfo(), this.context.getTrackingInfo(), this.context.getRenderInfo(), new AdViewExtras((RenderSettings) AppComponent4.getRenderSettingsProvider(this.module.appComponent).get(), AdRequestParamsFactory.provide(this.retrofit), (RenderOptions) AppComponent4.getRenderOptionsProvider(this.module.appComponent).get()));
    }
    
    @Override
    public final ViewReady getDispatcher() {
        // The dispatcher is the top of the provider graph built in the constructor.
        return this.viewReadyProvider.get();
    }
    
    @Override
    public final AuthEmitter getAuthToken() {
        return this.authProvider.get();
    }
    
    @Override
    public final PreferencesEmitter getPreferences() {
        return this.preferencesProvider.get();
    }
    
    @Override
    public final EmitterGroup getSettings() {
        // A new group is built per call from nine values: eight session emitters and the module's
        // status monitor.
        return new EmitterGroup(this.authProvider.get(), this.preferencesProvider.get(), this.themeProvider.get(), this.lifecycleEmitterProvider.get(), (StatusMonitor) AdsComponent3.getStatusMonitorProvider(this.module).get(), this.overlayEmitterProvider.get(), this.adChoicesEmitterProvider.get(), this.playbackEmitterProvider.get(), this.adEventEmitterProvider.get());
    }
    
    @Override
    public final SecondaryEmitterGroup getSecondarySettings() {
        // Receives the same arguments, in the same order, as getSettings; only the group type
        // differs.
        return new SecondaryEmitterGroup(this.authProvider.get(), this.preferencesProvider.get(), this.themeProvider.get(), this.lifecycleEmitterProvider.get(), (StatusMonitor) AdsComponent3.getStatusMonitorProvider(this.module).get(), this.overlayEmitterProvider.get(), this.adChoicesEmitterProvider.get(), this.playbackEmitterProvider.get(), this.adEventEmitterProvider.get());
    }
    
    @Override
    public final ClockEmitter getClock() {
        // Emits to the module's clock listeners and to the clock source's binding.
        return this.clockProvider.get();
    }
    
    /**
     * The marker is ignored; this overload only forwards to the three-argument constructor.
     */
    public AppComponent2(final AdsComponent3 adsComponent, final AdLoadRequest loadRequest, final AdViewParams viewParams, final ConstructorMarker marker) {
        this(adsComponent, loadRequest, viewParams);
    }
}
