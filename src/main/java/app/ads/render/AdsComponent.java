/*
 * Builds the per-request object graph for ad rendering. The constructor links the load request,
 * client config and ads context, plus providers taken from the renderer and app components, into a
 * chain of providers, and the accessor methods at the bottom read finished objects out of it with
 * get(). Several stages gather contributions into set providers, and each set feeds one
 * aggregating factory whose provider is what later stages and the accessors use. Every provider is
 * passed by reference into later factories, so each field must be assigned before the first
 * statement that reads it. One cycle, running through the audio config source and the renderer
 * providers, is closed by a delegate that is bound as the constructor's last step.
 */
package app.ads.render;

import android.view.View;

import app.choices.NativeAdChoice;
import app.overlay.OverlayConfig;
import java.util.Set;

/**
 * The overridden accessors are the only methods here, and each call goes back to a provider rather
 * than caching a result in this class.
 */
public final class AdsComponent extends BaseComponent
{
    /**
     * Kept so the bundle accessors can fetch the cookie store from it after construction; the
     * constructor otherwise reaches renderer and app providers through static helpers on
     * RendererComponent and AppComponent4.
     */
    public final RendererComponent rendererComponent;

    /**
     * Created at field initialisation, so it already exists when the constructor body runs;
     * SessionModule, AdsCounterFactory and AdsAdapterSetFactory all receive this one instance and
     * therefore share it.
     */
    public final SessionRegistry sessionRegistry = new SessionRegistry();

    /**
     * Built straight from the load request and not passed through ProviderWrapper.wrap; it is the
     * widest shared input, read by the session, render, loader, media, config reader, runtime, web
     * and master factories.
     */
    public Provider2<AdConfig> adConfigProvider;

    public Provider2<Holder<AppInstallSignals>> appInstallSignalsHolder;

    /**
     * Declared as a raw Provider2, so its element type is not checked where it is passed to
     * SessionModule and AdsCounterFactory.
     */
    public Provider2 sessionSourceProvider;

    public Provider2<SignalSource> signalSourceProvider;

    public Provider2<Set<Holder<AppInstallSignals>>> signalSetProvider;

    public Provider2<TaskScheduler> taskSchedulerProvider;

    public Provider2<Holder<AdEventHandler>> adEventHandlerHolder;

    public Provider2<AdRequestParams> adRequestParamsProvider;

    public Provider2<AdRequestFactory> adRequestFactoryProvider;

    public Provider2<AdRenderFactory> adRenderFactoryProvider;

    public Provider2<View> viewProvider;

    public Provider2<Holder<AdEventHandler>> adEventHandlerSource;

    public Provider2<AdsLoader> adsLoaderProvider;

    public Provider2<Set<Holder<AdEventHandler>>> adEventHandlerSetProvider;

    public Provider2<AdsSignalsSource> adSignalsProvider;

    /**
     * Distinct from adsPolicySource: adsPolicy() returns the latter, which is built from the ad
     * source set, not from this provider.
     */
    public Provider2<AdsPolicyFactoryResult> adsPolicyProvider;

    public Provider2<AdsRequestResult> adsRequestProvider;

    public Provider2<Holder<AdSourceHolderType>> adSourceSetHolder;

    public Provider2<Holder<AdSourceHolderType>> adSourceSetHolder2;

    public Provider2<Holder<AdSourceHolderType>> adSourceSetHolder3;

    public Provider2<Set<Holder<AdSourceHolderType>>> adsSourceSetProvider;

    public Provider2<AdsProcessor> adsProcessorProvider;

    public Provider2<Holder<RequestRecorder>> requestRecorderHolder;

    public Provider2<Holder<RequestRecorder>> requestRecorderHolder2;

    public Provider2<Holder<AdBuilder>> adBuilderHolder;

    public Provider2<ContentSource> contentSourceProvider;

    public Provider2<Holder<AdBuilder>> adBuilderHolder2;

    public Provider2<Set<Holder<AdBuilder>>> adBuilderSetProvider;

    public Provider2<MediaSource> mediaSourceProvider;

    public Provider2<Holder<RequestRecorder>> requestRecorderHolder3;

    public Provider2<Holder<RequestRecorder>> requestRecorderHolder4;

    public Provider2<Set<Holder<RequestRecorder>>> requestRecorderSetProvider;

    public Provider2<SessionSet> sessionSetProvider;

    public Provider2<AdsConfigReader> adsConfigReaderProvider;

    public Provider2<Holder<AdSourceSet>> adSourceSetHolder4;

    public Provider2<Set<Holder<AdSourceSet>>> adSourceSetProvider;

    public Provider2<AdsPolicy> adsPolicySource;

    public Provider2<Holder<SignalCollector>> signalCollectorHolder;

    public Provider2<Holder<SignalCollector>> signalCollectorHolder2;

    public Provider2<Set<Holder<SignalCollector>>> signalCollectorSetProvider;

    public Provider2<AdsSessionStore> adsSessionStoreProvider;

    public Provider2<AdsSource> adsSourceLoaderProvider;

    public Provider2<Holder<OverlayConfig>> overlayHolder;

    public Provider2<Holder<OverlayConfig>> overlayHolder2;

    public Provider2<Set<Holder<OverlayConfig>>> overlaySetProvider;

    public Provider2<AdsMetaSource> adsMetaSourceProvider;

    public Provider2<NativeAdAssets> nativeAdAssetsProvider;

    public Provider2<AdRendererSource> adRendererSourceProvider;

    public Provider2<Holder<NativeAdChoice>> nativeAdChoicesHolder;

    public Provider2<Set<Holder<NativeAdChoice>>> nativeAdChoicesSetProvider;

    public Provider2<AdsStats> adsStatsProvider;

    public Provider2<Holder<AdSourceEntry>> adsSourceHolder4;

    public Provider2<Set<Holder<AdSourceEntry>>> adsSourceSetProvider2;

    public Provider2<AdSourceFactory> adSourceFactoryProvider;

    public Provider2<Holder<AdSignalProvider>> adSignalHolder;

    public Provider2<Holder<AdSignalProvider>> adSignalHolder2;

    public Provider2<Set<Holder<AdSignalProvider>>> adSignalSetProvider;

    public Provider2<AdSignals> adSignalsSource;

    public Provider2<Holder<AdsEvents>> adsEventsHolder;

    public Provider2<Set<Holder<AdsEvents>>> adsEventsSetProvider;

    public Provider2<AdsEventSource> adsEventSourceProvider;

    /**
     * Typed as a String provider but created by AdsResource.create, whose concrete type the
     * constructor keeps for AdsRuntimeFactory; the banner, interstitial and native renderer
     * factories also take it.
     */
    public Provider2<String> adUnitIdProvider;

    public Provider2<AdsSettings> adsSettingsProvider;

    public Provider2<AdsWebProvider> adsWebProvider;

    public Provider2<AppInstallAdSource> appInstallAdSourceProvider;

    public Provider2<ContentAdSource> contentAdSourceProvider;

    public Provider2<UnifiedAdSource> unifiedAdSourceProvider;

    public Provider2<AdsMediaLoader> adsMediaLoaderProvider;

    public Provider2<AdsSessionRegistry> adsSessionRegistryProvider;

    public Provider2<AdConfigWrapper> adConfigWrapperProvider;
 public Provider2<RequestClient> requestClientProvider;


    public Provider2<StoreClient> storeClientProvider;

    public Provider2<AudioConfig> audioConfigProvider;

    public Provider2<ConfiguredProcessor> configuredProcessorProvider;

    public Provider2<NativeAdAssetsImpl> nativeAdAssetsImplProvider;

    /**
     * Holds a DelegateFactory that starts with no target; renderer providers capture it while it
     * is still unbound, and it only gets a target at the end of the constructor.
     */
    public Provider2<AudioConfigSource> audioConfigDelegate;

    public Provider2<BannerRenderer> bannerRendererProvider;

    public Provider2<InterstitialRenderer> interstitialRendererProvider;

    public Provider2<NativeRenderer> nativeRendererProvider;

    public Provider2<AppOpenRenderer> appOpenRendererProvider;

    public Provider2<RewardedRenderer> rewardedRendererProvider;

    public Provider2<AdsTimer> adsTimerProvider;

    /**
     * The constructor never calls get(); it only links providers, and the accessors below are
     * where this class calls get().
     */
    public AdsComponent(
            RendererComponent rendererComponent,
            AdLoadRequest adLoadRequest,
            ClientConfig clientConfig,
            AdsContext adsContext
    )
    {
        this.rendererComponent = rendererComponent;

        // Like adRequestParamsProvider, adRequestFactoryProvider and adUnitIdProvider, this comes
        // from the load request; it must be set first because the next statement passes it on.
        this.adConfigProvider = AdConfigModule.create(adLoadRequest);

        // Combines the renderer's context, the ad config and the app's session provider; the
        // result is shared later by appInstallSignalsHolder and signalCollectorHolder.
        this.sessionSourceProvider =
                ProviderWrapper.wrap(
                        SessionSourceModule.create(
                                RendererComponent.provideContext(rendererComponent),
                                this.adConfigProvider,
                                AppComponent4.sessionProvider(rendererComponent.appComponent)
                        )
                );

        // This holder and signalCollectorHolder receive the same sessionRegistry and
        // sessionSourceProvider, through SessionModule and AdsCounterFactory respectively.
        this.appInstallSignalsHolder =
                ProviderWrapper.wrap(
                        SessionModule.create(
                                this.sessionRegistry,
                                this.sessionSourceProvider
                        )
                );

        // The builder's two arguments equal the number of add calls and addCollection calls that
        // follow, here one and two. Every builder below keeps the same match, for example 6 and 3
        // for the signal collector set, so update the counts whenever a contribution is added or
        // removed.
        SetProviderBuilder signalSetBuilder = SetProvider.builder(1, 2);
        signalSetBuilder.addCollection(RendererComponent.provideAdSignals(rendererComponent));
        signalSetBuilder.addCollection(RendererComponent.provideEventRecorder(rendererComponent));
        // This component's own holder goes in through add, matching its
        // Provider2<Holder<AppInstallSignals>> type against the set's Holder elements.
        signalSetBuilder.add(this.appInstallSignalsHolder);
        this.signalSetProvider = signalSetBuilder.build();

        // Aggregates the set above into the single SignalSource that signalSource() returns and
        // that AdsWebFactory also takes.
        this.signalSourceProvider =
                ProviderWrapper.wrap(
                        SignalSourceModule.create(this.signalSetProvider)
                );

        // Built with no inputs and then shared: six holders pair it with the app executor, each
        // through a different factory, and AdsWebFactory takes it too.
        this.taskSchedulerProvider =
                ProviderWrapper.wrap(TaskSchedulerModule.create());

        // Goes into the ad event handler set below; the same scheduler-plus-executor pairing
        // recurs for adSourceSetHolder2, requestRecorderHolder2, adBuilderHolder, overlayHolder2
        // and adSignalHolder.
        this.adEventHandlerHolder =
                ProviderWrapper.wrap(
                        AdSignalsFactory.create(
                                this.taskSchedulerProvider,
                                AppComponent4.executorProvider(rendererComponent.appComponent)
                        )
                );

        this.adRequestParamsProvider =
                AdRequestParamsModule.create(adLoadRequest);

        // Read only by RenderSetFactory below.
        this.adRequestFactoryProvider =
                AdRequestFactoryModule.create(adLoadRequest);

        this.adRenderFactoryProvider =
                ProviderWrapper.wrap(
                        RenderSetFactory.create(
                                AppComponent4.requestProvider(rendererComponent.appComponent),
                                AppComponent4.contextProvider(rendererComponent.appComponent),
                                this.adConfigProvider,
                                this.adRequestFactoryProvider
                        )
                );

        // Built from clientConfig, as are nativeAdAssetsProvider and adsTimerProvider; only
        // AdsLoaderFactory reads it.
        this.viewProvider =
                ViewProvider.create(clientConfig);

        // After construction the loader provider is fed into five contributions:
        // adEventHandlerSource, adSourceSetHolder3, requestRecorderHolder4, signalCollectorHolder2
        // and adSignalHolder2. Each pairs it with an empty provider, so the one loader reaches
        // five different sets. EmptyProvider.empty() is cast to raw Provider2 so it fits whatever
        // parameter type the factory declares.
        this.adsLoaderProvider =
                ProviderWrapper.wrap(
                        AdsLoaderFactory.create(
                                RendererComponent.provideExecutor(rendererComponent),
                                (Provider2) EmptyProvider.empty(),
                                AppComponent4.cacheProvider(rendererComponent.appComponent),
                                this.adRequestParamsProvider,
                                this.adConfigProvider,
                                RendererComponent.provideRequestRecorder(rendererComponent),
                                this.adRenderFactoryProvider,
                                this.viewProvider,
                                AppComponent4.configProvider(rendererComponent.appComponent),
                                RendererComponent.provideSignalSource(rendererComponent),
                                AppComponent4.scheduledExecutorProvider(rendererComponent.appComponent)
                        )
                );

        this.adEventHandlerSource =
                HolderFactory.create(
                        this.adsLoaderProvider,
                        (Provider2) EmptyProvider.empty()
                );

        // Here the counts are 3 and 2. SignalSetFactory turns the five contributions into
        // adSignalsProvider, which is the value behind adsSignalsSource().
        SetProviderBuilder adEventHandlerSetBuilder = SetProvider.builder(3, 2);
        adEventHandlerSetBuilder.add(RendererComponent.provideSignalCollector(rendererComponent));
        adEventHandlerSetBuilder.addCollection(RendererComponent.provideSignalBuilder(rendererComponent));
        adEventHandlerSetBuilder.addCollection(RendererComponent.provideSignalSet(rendererComponent));
        adEventHandlerSetBuilder.add(this.adEventHandlerHolder);
        adEventHandlerSetBuilder.add(this.adEventHandlerSource);
        this.adEventHandlerSetProvider = adEventHandlerSetBuilder.build();

        this.adSignalsProvider =
                ProviderWrapper.wrap(
                        SignalSetFactory.create(this.adEventHandlerSetProvider)
                );

        // adsPolicyProvider and adsRequestProvider draw on overlapping executor, storage, params,
        // config and request inputs. They are then used together, each time beside an empty
        // provider, by ContentAdsFactory, AdsRecorderFactory, AdsInstallFactory and
        // AdsEventFactory.
        this.adsPolicyProvider =
                ProviderWrapper.wrap(
                        AdsMediaSourceFactory.create(
                                RendererComponent.provideExecutor(rendererComponent),
                                AppComponent4.adsStorageProvider(rendererComponent.appComponent),
                                AppComponent4.keyProvider(rendererComponent.appComponent),
                                this.adRequestParamsProvider,
                                this.adConfigProvider,
                                AppComponent4.requestProvider(rendererComponent.appComponent)
                        )
                );

        this.adsRequestProvider =
                ProviderWrapper.wrap(
                        AdsAdapterFactory.create(
                                RendererComponent.provideExecutor(rendererComponent),
                                AppComponent4.adsStorageProvider(rendererComponent.appComponent),
                                this.adRequestParamsProvider,
                                this.adConfigProvider,
                                AppComponent4.requestProvider(rendererComponent.appComponent),
                                AppComponent4.mediaProvider(rendererComponent.appComponent),
                                RendererComponent.provideAdsStorage(rendererComponent)
                        )
                );

        this.adSourceSetHolder =
                ProviderWrapper.wrap(
                        ContentAdsFactory.create(
                                this.adsPolicyProvider,
                                (Provider2) EmptyProvider.empty(),
                                this.adsRequestProvider
                        )
                );

        this.adSourceSetHolder2 =
                ProviderWrapper.wrap(
                        AdsTokenFactory.create(
                                this.taskSchedulerProvider,
                                AppComponent4.executorProvider(rendererComponent.appComponent)
                        )
                );

        this.adSourceSetHolder3 =
                AdsLoaderSetFactory.create(
                        this.adsLoaderProvider,
                        (Provider2) EmptyProvider.empty()
                );

        // Seven contributions feed AdsNotifierFactory. The resulting adsProcessorProvider is read
        // by adsProcessor(), by both bundle methods and by AdsMasterFactory.
        SetProviderBuilder adsSourceSetBuilder = SetProvider.builder(5, 2);
        adsSourceSetBuilder.add(RendererComponent.provideAdsEvents(rendererComponent));
        adsSourceSetBuilder.add(RendererComponent.provideAdsRecorder(rendererComponent));
        adsSourceSetBuilder.addCollection(RendererComponent.provideAdsSettings(rendererComponent));
        adsSourceSetBuilder.addCollection(RendererComponent.provideAdsRegistry(rendererComponent));
        adsSourceSetBuilder.add(this.adSourceSetHolder);
        adsSourceSetBuilder.add(this.adSourceSetHolder2);
        adsSourceSetBuilder.add(this.adSourceSetHolder3);
        this.adsSourceSetProvider = adsSourceSetBuilder.build();

        this.adsProcessorProvider =
                ProviderWrapper.wrap(
                        AdsNotifierFactory.create(this.adsSourceSetProvider)
                );

        this.requestRecorderHolder =
                ProviderWrapper.wrap(
                        AdsRecorderFactory.create(
                                this.adsPolicyProvider,
                                (Provider2) EmptyProvider.empty(),
                                this.adsRequestProvider
                        )
                );

        this.requestRecorderHolder2 =
                ProviderWrapper.wrap(
                        AdsSignalFactory.create(
                                this.taskSchedulerProvider,
                                AppComponent4.executorProvider(rendererComponent.appComponent)
                        )
                );

        this.adBuilderHolder =
                ProviderWrapper.wrap(
                        AdsSessionFactory.create(
                                this.taskSchedulerProvider,
                                AppComponent4.executorProvider(rendererComponent.appComponent)
                        )
                );

        // Needed twice: as the base of adBuilderHolder2 just below, and as the last argument to
        // AdsServiceFactory when the audio delegate is bound.
        this.contentSourceProvider =
                ProviderWrapper.wrap(AdsDispatcherSourceFactory.create());

        this.adBuilderHolder2 =
                AdsDispatcherFactory.create(
                        this.contentSourceProvider,
                        (Provider2) EmptyProvider.empty()
                );

        // This set, together with the ad config, produces mediaSourceProvider, which then
        // re-enters the request recorder set through requestRecorderHolder3. The builder set must
        // therefore be complete before the recorder set is built.
        SetProviderBuilder adBuilderSetBuilder = SetProvider.builder(2, 1);
        adBuilderSetBuilder.addCollection(RendererComponent.provideAdsCache(rendererComponent));
        adBuilderSetBuilder.add(this.adBuilderHolder);
        adBuilderSetBuilder.add(this.adBuilderHolder2);
        this.adBuilderSetProvider = adBuilderSetBuilder.build();

        this.mediaSourceProvider =
                ProviderWrapper.wrap(
                        AdsSetFactory.create(this.adBuilderSetProvider, this.adConfigProvider)
                );

        this.requestRecorderHolder3 =
                AdsCollectionFactory.create(
                        this.mediaSourceProvider,
                        (Provider2) EmptyProvider.empty()
                );

        this.requestRecorderHolder4 =
                AdsSetSourceFactory.create(
                        this.adsLoaderProvider,
                        (Provider2) EmptyProvider.empty()
                );

        // Eight contributions, counted as 6 and 2. SessionSetFactory turns them into
        // sessionSetProvider, which is read by sessionSet(), both bundles and AdsMasterFactory.
        SetProviderBuilder requestRecorderSetBuilder = SetProvider.builder(6, 2);
        requestRecorderSetBuilder.add(RendererComponent.provideAdsSource(rendererComponent));
        requestRecorderSetBuilder.add(RendererComponent.provideAdsSink(rendererComponent));
        requestRecorderSetBuilder.addCollection(RendererComponent.provideAdsAdapter(rendererComponent));
        requestRecorderSetBuilder.addCollection(RendererComponent.provideAdsPolicy(rendererComponent));
        requestRecorderSetBuilder.add(this.requestRecorderHolder);
        requestRecorderSetBuilder.add(this.requestRecorderHolder2);
        requestRecorderSetBuilder.add(this.requestRecorderHolder3);
        requestRecorderSetBuilder.add(this.requestRecorderHolder4);
        this.requestRecorderSetProvider = requestRecorderSetBuilder.build();

        this.sessionSetProvider =
                ProviderWrapper.wrap(
                        SessionSetFactory.create(this.requestRecorderSetProvider)
                );

        // Feeds only adSourceSetHolder4, the single local contribution to the set behind
        // adsPolicySource and therefore behind adsPolicy().
        this.adsConfigReaderProvider =
                ProviderWrapper.wrap(
                        AdsConfigReaderFactory.create(
                                this.adConfigProvider,
                                AppComponent4.contextProvider(rendererComponent.appComponent)
                        )
                );

        this.adSourceSetHolder4 =
                AdsBuilderFactory.create(
                        this.adsConfigReaderProvider,
                        (Provider2) EmptyProvider.empty()
                );

        SetProviderBuilder adSourceSetBuilder = SetProvider.builder(1, 1);
        adSourceSetBuilder.addCollection(RendererComponent.provideAdsHandler(rendererComponent));
        adSourceSetBuilder.add(this.adSourceSetHolder4);
        this.adSourceSetProvider = adSourceSetBuilder.build();

        this.adsPolicySource =
                ProviderWrapper.wrap(
                        AdsPolicyFactory.create(this.adSourceSetProvider)
                );

        this.signalCollectorHolder =
                ProviderWrapper.wrap(
                        AdsCounterFactory.create(
                                this.sessionRegistry,
                                this.sessionSourceProvider
                        )
                );

        this.signalCollectorHolder2 =
                AdsListFactory.createCollection(
                        this.adsLoaderProvider,
                        (Provider2) EmptyProvider.empty()
                );

        // Nine contributions, seven of them from the renderer component. AdsMetaFactory turns the
        // set into adsSessionStoreProvider, which AdsWebFactory and both bundle methods use.
        SetProviderBuilder signalCollectorSetBuilder = SetProvider.builder(6, 3);
        signalCollectorSetBuilder.add(RendererComponent.provideMediaRecorder(rendererComponent));
        signalCollectorSetBuilder.add(RendererComponent.provideAdsBuilder(rendererComponent));
        signalCollectorSetBuilder.add(RendererComponent.provideMediaSource(rendererComponent));
        signalCollectorSetBuilder.addCollection(RendererComponent.provideMediaSink(rendererComponent));
        signalCollectorSetBuilder.addCollection(RendererComponent.provideMediaRegistry(rendererComponent));
        signalCollectorSetBuilder.addCollection(RendererComponent.provideMediaEvents(rendererComponent));
        signalCollectorSetBuilder.add(RendererComponent.provideMediaSettings(rendererComponent));
        signalCollectorSetBuilder.add(this.signalCollectorHolder);
        signalCollectorSetBuilder.add(this.signalCollectorHolder2);
        this.signalCollectorSetProvider = signalCollectorSetBuilder.build();

        this.adsSessionStoreProvider =
                ProviderWrapper.wrap(
                        AdsMetaFactory.create(this.signalCollectorSetProvider)
                );

        // Wraps adSignalsProvider, so the overlay contribution built from it together with the
        // shared sessionRegistry depends on the event handler set above.
        this.adsSourceLoaderProvider =
                ProviderWrapper.wrap(
                        AdsSourceWrapper.create(this.adSignalsProvider)
                );

        this.overlayHolder =
                AdsAdapterSetFactory.create(
                        this.sessionRegistry,
                        this.adsSourceLoaderProvider
                );

        this.overlayHolder2 =
                ProviderWrapper.wrap(
                        AdsPrefsFactory.create(
                                this.taskSchedulerProvider,
                                AppComponent4.executorProvider(rendererComponent.appComponent)
                        )
                );

        SetProviderBuilder overlaySetBuilder = SetProvider.builder(2, 1);
        overlaySetBuilder.addCollection(RendererComponent.provideAdsTimer(rendererComponent));
        overlaySetBuilder.add(this.overlayHolder);
        overlaySetBuilder.add(this.overlayHolder2);
        this.overlaySetProvider = overlaySetBuilder.build();

        // Read only by the two bundle methods.
        this.adsMetaSourceProvider =
                ProviderWrapper.wrap(
                        AdsMetaWrapper.create(this.overlaySetProvider)
                );

        // The assignment sits inside a cast so the same object is both stored in the
        // Provider2<NativeAdAssets> field and kept with its concrete type for AdRendererFactory's
        // constructor. If create returned an object of another class, the cast would throw
        // ClassCastException here.
        NativeAdAssetsSource nativeAdAssetsSource =
                (NativeAdAssetsSource) (this.nativeAdAssetsProvider = NativeAdAssetsSource.create(clientConfig));

        // Stored as adRendererSourceProvider and also handed directly to OverlayProvider, so both
        // refer to one instance.
        AdRendererFactory adRendererFactory = new AdRendererFactory(nativeAdAssetsSource);
        this.adRendererSourceProvider = adRendererFactory;

        this.nativeAdChoicesHolder =
                new OverlayProvider(
                        adsContext,
                        adRendererFactory,
                        AppComponent4.executorProvider(rendererComponent.appComponent)
                );

        SetProviderBuilder nativeAdChoicesSetBuilder = SetProvider.builder(1, 1);
        nativeAdChoicesSetBuilder.addCollection(RendererComponent.provideAppContext(rendererComponent));
        nativeAdChoicesSetBuilder.add(this.nativeAdChoicesHolder);
        this.nativeAdChoicesSetProvider = nativeAdChoicesSetBuilder.build();

        // Read only by the bundle methods.
        this.adsStatsProvider =
                ProviderWrapper.wrap(
                        AdsStatsProvider.create(this.nativeAdChoicesSetProvider)
                );

        this.adsSourceHolder4 =
                ProviderWrapper.wrap(
                        AdsInstallFactory.create(
                                this.adsPolicyProvider,
                                (Provider2) EmptyProvider.empty(),
                                this.adsRequestProvider
                        )
                );

        // builder(1, 0) matches one add call and no collections; adSourceFactoryProvider, built
        // from this set, is read only by the bundles.
        SetProviderBuilder adsSourceSetBuilder2 = SetProvider.builder(1, 0);
        adsSourceSetBuilder2.add(this.adsSourceHolder4);
        this.adsSourceSetProvider2 = adsSourceSetBuilder2.build();

        this.adSourceFactoryProvider =
                ProviderWrapper.wrap(
                        AdSourceProvider.create(this.adsSourceSetProvider2)
                );

        this.adSignalHolder =
                ProviderWrapper.wrap(
                        AdsCustomFactory.create(
                                this.taskSchedulerProvider,
                                AppComponent4.executorProvider(rendererComponent.appComponent)
                        )
                );

        this.adSignalHolder2 =
                AdsSettingsFactory.create(
                        this.adsLoaderProvider,
                        (Provider2) EmptyProvider.empty()
                );

        SetProviderBuilder adSignalSetBuilder = SetProvider.builder(2, 1);
        adSignalSetBuilder.addCollection(RendererComponent.provideRendererSet(rendererComponent));
        adSignalSetBuilder.add(this.adSignalHolder);
        adSignalSetBuilder.add(this.adSignalHolder2);
        this.adSignalSetProvider = adSignalSetBuilder.build();

        // Not wrapped; AdsEventSourceFactory reads it together with the event set and an empty
        // provider.
        this.adSignalsSource =
                AdSignalSetFactory.create(this.adSignalSetProvider);

        this.adsEventsHolder =
                ProviderWrapper.wrap(
                        AdsEventFactory.create(
                                this.adsPolicyProvider,
                                (Provider2) EmptyProvider.empty(),
                                this.adsRequestProvider
                        )
                );

        SetProviderBuilder adsEventsSetBuilder = SetProvider.builder(1, 0);
        adsEventsSetBuilder.add(this.adsEventsHolder);
        // Same cast-inside-assignment pattern: the set is stored in its field and also kept as a
        // SetProvider for AdsEventSourceFactory.
        SetProvider adsEventsSet = (SetProvider) (this.adsEventsSetProvider = adsEventsSetBuilder.build());

        this.adsEventSourceProvider =
                ProviderWrapper.wrap(
                        AdsEventSourceFactory.create(
                                this.adSignalsSource,
                                adsEventsSet,
                                (Provider2) EmptyProvider.empty()
                        )
                );

        // Stored as Provider2<String> and also kept as AdsResource for AdsRuntimeFactory, which
        // pairs it with the config and the renderer's loader.
        AdsResource adsResource = (AdsResource) (this.adUnitIdProvider = AdsResource.create(adLoadRequest));

        this.adsSettingsProvider =
                AdsRuntimeFactory.create(
                        this.adConfigProvider,
                        adsResource,
                        RendererComponent.provideAdsLoader(rendererComponent)
                );

        // Gathers params, config, signals, the session store, the renderer's fetch set, the
        // runtime settings and the scheduler; it is read only by AdsServiceFactory, when the
        // delegate is bound at the end.
        this.adsWebProvider =
                AdsWebFactory.create(
                        this.adRequestParamsProvider,
                        this.adConfigProvider,
                        this.signalSourceProvider,
                        this.adsSessionStoreProvider,
                        RendererComponent.provideFetchSet(rendererComponent),
                        this.adsSettingsProvider,
                        this.taskSchedulerProvider
                );

        // Each ad-type factory is stored in a field and also handed, by the same reference, to
        // AdsMasterFactory below.
        AdsBannerFactory bannerFactory = new AdsBannerFactory(adsContext);
        this.appInstallAdSourceProvider = bannerFactory;

        AdsInterstitialFactory interstitialFactory = new AdsInterstitialFactory(adsContext);
        this.contentAdSourceProvider = interstitialFactory;

        AdsNativeFactory nativeFactory = new AdsNativeFactory(adsContext);
        this.unifiedAdSourceProvider = nativeFactory;

        // Joins the three ad-type factories with the session set, processor, context, config, app
        // ads signals and renderer params; AdsCoordinator then pairs the result with the ads
        // context to form adsSessionRegistryProvider.
        this.adsMediaLoaderProvider =
                ProviderWrapper.wrap(
                        new AdsMasterFactory(
                                bannerFactory,
                                interstitialFactory,
                                nativeFactory,
                                this.sessionSetProvider,
                                this.adsProcessorProvider,
                                RendererComponent.provideContext(rendererComponent),
                                this.adConfigProvider,
                                AppComponent4.adsSignalsProvider(rendererComponent.appComponent),
                                RendererComponent.provideAdRequestParams(rendererComponent)
                        )
                );

        this.adsSessionRegistryProvider =
                new AdsCoordinator(
                        adsContext,
                        this.adsMediaLoaderProvider
                );

        this.adConfigWrapperProvider =
                ProviderWrapper.wrap(new AdConfigAdapter(this.adConfigProvider));

        // Both of these thin providers around adsContext are passed together into
        // NativeAdAssetsFactory.
        this.requestClientProvider =
                new AdsContextProvider(adsContext);

        this.storeClientProvider =
                new AdsCallbackProvider(adsContext);

        // Derived from the native assets provider; configuredProcessorProvider forwards to it and
        // is read by NativeAdAssetsFactory and AdsServiceFactory.
        this.audioConfigProvider =
                AudioConfigFactory.create(
                        this.nativeAdAssetsProvider
                );

        this.configuredProcessorProvider =
                ProviderWrapper.wrap(
                        ForwardingProvider.of(
                                this.audioConfigProvider
                        )
                );

        // Built before the renderers because RewardedRendererFactory and AdsServiceFactory both
        // take it.
        this.nativeAdAssetsImplProvider =
                NativeAdAssetsFactory.create(
                        RendererComponent.provideWebViewSource(rendererComponent),
                        RendererComponent.provideAdRequestParams(rendererComponent),
                        this.adConfigWrapperProvider,
                        this.nativeAdAssetsProvider,
                        this.requestClientProvider,
                        this.storeClientProvider,
                        AppComponent4.executorProvider(rendererComponent.appComponent),
                        (Provider2) EmptyProvider.empty(),
                        this.configuredProcessorProvider
                );

        // The renderers need the audio config source before it can be built, so it is bound at the end.
        DelegateFactory<AudioConfigSource> audioConfigFactory = new DelegateFactory<>();
        // The typed local and this field are the same object: the banner renderer receives the
        // local, and the other renderers receive the field.
        this.audioConfigDelegate = audioConfigFactory;

        // The banner, interstitial and native renderers take the unit id, the delegate and the
        // native assets; app-open drops the unit id, and rewarded adds the executor and
        // nativeAdAssetsImplProvider.
        this.bannerRendererProvider =
                ProviderWrapper.wrap(
                        BannerRendererFactory.create(
                                this.adUnitIdProvider,
                                audioConfigFactory,
                                this.nativeAdAssetsProvider
                        )
                );

        this.interstitialRendererProvider =
                ProviderWrapper.wrap(
                        InterstitialRendererFactory.create(
                                this.adUnitIdProvider,
                                this.audioConfigDelegate,
                                this.nativeAdAssetsProvider
                        )
                );

        this.nativeRendererProvider =
                ProviderWrapper.wrap(
                        NativeRendererFactory.create(
                                this.adUnitIdProvider,
                                this.audioConfigDelegate,
                                this.nativeAdAssetsProvider
                        )
                );

        this.appOpenRendererProvider =
                ProviderWrapper.wrap(
                        AppOpenRendererFactory.create(
                                this.audioConfigDelegate,
                                this.nativeAdAssetsProvider
                        )
                );

        this.rewardedRendererProvider =
                ProviderWrapper.wrap(
                        RewardedRendererFactory.create(
                                RendererComponent.provideExecutor(rendererComponent),
                                this.nativeAdAssetsProvider,
                                this.nativeAdAssetsImplProvider,
                                this.audioConfigDelegate
                        )
                );

        // Last input that AdsServiceFactory needs, so it must exist before the delegate is bound.
        this.adsTimerProvider =
                ProxyFactory.create(
                        clientConfig,
                        RendererComponent.provideExecutor(rendererComponent),
                        RendererComponent.provideAdRequestParams(rendererComponent)
                );

        // Closes the cycle: AdsServiceFactory takes all five renderer providers, and each of them
        // already holds audioConfigDelegate. This must stay the final step, after every argument
        // below has been assigned, because a field still null here would be captured as null.
        DelegateFactory.setDelegate(
                this.audioConfigDelegate,
                ProviderWrapper.wrap(
                        AdsServiceFactory.create(
                                this.adsWebProvider,
                                AppComponent4.executorProvider(rendererComponent.appComponent),
                                this.nativeAdAssetsProvider,
                                this.adsSessionRegistryProvider,
                                this.nativeAdAssetsImplProvider,
                                this.adConfigWrapperProvider,
                                RendererComponent.provideAdRequestFactory(rendererComponent),
                                this.bannerRendererProvider,
                                this.interstitialRendererProvider,
                                this.nativeRendererProvider,
                                this.appOpenRendererProvider,
                                this.rewardedRendererProvider,
                                this.adsTimerProvider,
                                AppComponent4.configProvider(rendererComponent.appComponent),
                                AppComponent4.adsSignalsProvider(rendererComponent.appComponent),
                                RendererComponent.provideExecutor(rendererComponent),
                                this.configuredProcessorProvider,
                                this.contentSourceProvider
                        )
                )
        );
    }

    /**
     * Returns the value of the set built from the event handler contributions, not
     * signalSourceProvider, which backs signalSource().
     */
    @Override
    public final AdsSignalsSource adsSignalsSource()
    {
        return this.adSignalsProvider.get();
    }

    @Override
    public final SessionSet sessionSet()
    {
        return this.sessionSetProvider.get();
    }

    @Override
    public final SignalSource signalSource()
    {
        return this.signalSourceProvider.get();
    }

    /**
     * Calls get() on nine providers in a fixed argument order, including the renderer component's
     * cookie store cast to CookieStore; each call creates a new SignalsBundle.
     */
    @Override
    public final SignalsBundle signalsBundle()
    {
        return new SignalsBundle(
            this.adsProcessorProvider.get(),
            this.sessionSetProvider.get(),
            this.adSignalsProvider.get(),
            this.adsSessionStoreProvider.get(),
            (CookieStore) RendererComponent.provideCookieStore(this.rendererComponent).get(),
            this.adsMetaSourceProvider.get(),
            this.adsStatsProvider.get(),
            this.adSourceFactoryProvider.get(),
            this.adsEventSourceProvider.get()
        );
    }

    /**
     * Passes the same nine values in the same order as signalsBundle() but builds a
     * SignalsSnapshot, so an input added to one should be checked against the other.
     */
    @Override
    public final SignalsSnapshot signalsSnapshot()
    {
        return new SignalsSnapshot(
                this.adsProcessorProvider.get(),
                this.sessionSetProvider.get(),
                this.adSignalsProvider.get(),
                this.adsSessionStoreProvider.get(),
                (CookieStore) RendererComponent.provideCookieStore(this.rendererComponent).get(),
                this.adsMetaSourceProvider.get(),
                this.adsStatsProvider.get(),
                this.adSourceFactoryProvider.get(),
                this.adsEventSourceProvider.get()
        );
    }

    /**
     * Reads through the delegate bound at the end of the constructor, so it returns what the
     * wrapped AdsServiceFactory provider yields.
     */
    @Override
    public final AudioConfigSource audioConfigSource()
    {
        return this.audioConfigDelegate.get();
    }

    @Override
    public final AdsProcessor adsProcessor()
    {
        return this.adsProcessorProvider.get();
    }

    /**
     * Backed by adsPolicySource, built from the ad source set, not by adsPolicyProvider.
     */
    @Override
    public final AdsPolicy adsPolicy()
    {
        return this.adsPolicySource.get();
    }
}
