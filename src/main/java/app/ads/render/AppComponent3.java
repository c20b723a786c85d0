/*
 * Builds and holds the dependency graph for one ad load, starting from the parent component, its
 * dependencies object and the service locator. The constructor assigns every provider field in
 * dependency order: each event kind (counter, item, route, page, link, cookie, tab, overlay,
 * content, cursor, text, value, request, message, wrapper) gets listeners merged from the parent's
 * providers and from local factories into one set, and that set feeds a single emitter. The
 * overridden methods either return what those providers give or assemble composite objects such as
 * snapshots, request state and handlers from several of them. createRequestSender and
 * createBookmarkProcessor build new senders, dispatchers and transports on every call rather than
 * going through the stored providers.
 */
package app.ads.render;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.zzdxg;

import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

import app.core.platform.sdk.client.content.ContentListener;
import app.core.platform.sdk.client.overlay.OverlayController;
import app.core.platform.sdk.client.overlay.events.OverlayListener;

/**
 * Dependency graph for a single ad: collects listener sets from the parent component and this
 * component's own providers and turns each set into the emitter that the base component exposes.
 */
public final class AppComponent3 extends BaseComponent {

    /**
     * Source of the shared providers; AdComponent2 static accessors read from it directly, while
     * AppComponent4 accessors read option providers from its dependencies field.
     */
    public final AdComponent2 parentComponent;
    /**
     * The per-ad input from which load request details, view and file configs and the token string
     * are derived.
     */
    public final AdLoadRequest appContextHolder;
    /**
     * Passed to every provider class built with new in the constructor, and used again by the
     * create and provide methods below.
     */
    public final ServiceLocator serviceLocator;

    /**
     * Registries created with each component and handed to specific factories: sessionRegistry to
     * the pages, session request and session overlay listeners, listenerRegistry to the observer
     * listener, cacheStore to the overlay controller and taskQueue to the media store.
     */
    public final SessionRegistry sessionRegistry = new SessionRegistry();
    public final ListenerRegistry listenerRegistry = new ListenerRegistry();
    public final CacheStore cacheStore = new CacheStore();
    public final TaskQueue taskQueue = new TaskQueue();

    /**
     * Provider fields are all assigned in the constructor and read by the methods below; a field
     * used before its assignment line would still be null when passed to a factory.
     */
    public Provider<LoadRequestDetails> loadRequestProvider;
    public Provider clientProvider;
    public Provider<ListenerPair<CounterListener>> pagesProvider;
    public Provider<NetworkConfig> networkProvider;
    public Provider<JSONObject> jsonProvider;
    public Provider<RequestPayload> requestProvider;
    public Provider<AdResponse> responseProvider;
    public Provider<SessionState> sessionProvider;
    public Provider<TokenStore> tokenProvider;
    /**
     * A whole collection of counter listeners produced from the token store, added to the counter
     * set as one collection rather than as a single listener.
     */
    public Provider<Set<ListenerPair<CounterListener>>> listenersProvider;
    public Provider<ComponentAdapter> adapterProvider;
    public Provider<AdapterFactory> adapterFactoryProvider;
    public Provider<ListenerPair<CounterListener>> observerProvider;
    /**
     * Merged counter listener set; CounterEmitter is built from it and also reaches the dispatcher
     * and the client policy.
     */
    public Provider<Set<ListenerPair<CounterListener>>> setProvider;
    public Provider<CounterEmitter> counterProvider;
    public Provider<EventClock> clockProvider;
    public Provider<ListenerPair<ItemListener>> pageProvider;
    public Provider<ViewConfig> viewProvider;
    public Provider<FileConfig> fileProvider;
    public Provider<MediaConfig> mediaProvider;
    public Provider<View> viewHolderFactory;
    public Provider<ItemController> itemProvider;
    public Provider<ListenerPair<ItemListener>> itemListProvider;
    public Provider<Set<ListenerPair<ItemListener>>> itemSetProvider;
    public Provider<ItemEmitter> itemFactoryProvider;
    public Provider<DialogController> dialogProvider;
    public Provider<StateController> stateProvider;
    public Provider<ListenerPair<RouteListener>> handlerProvider;
    public Provider<ListenerPair<RouteListener>> loaderProvider;
    public Provider<ListenerPair<RouteListener>> routerProvider;
    public Provider<Set<ListenerPair<RouteListener>>> routerSetProvider;
    public Provider<RouteEmitter> eventProvider;
    public Provider<RequestQueue> requestQueueProvider;
    public Provider<ListenerPair<PageListener>> pageListProvider;
    public Provider<ListenerPair<PageListener>> pageFactoryProvider;
    public Provider<ListenerPair<PageListener>> pageStoreProvider;
    public Provider<ListenerPair<LinkListener>> linkProvider;
    public Provider<Set<ListenerPair<LinkListener>>> linkSetProvider;
    /**
     * Holds the LinkEmitter, which is also the input of a page listener and a tab listener, so
     * link events fan out into the page and tab sets.
     */
    public Provider<LinkEmitter> settingsProvider;
    public Provider<ListenerPair<PageListener>> pageLoaderProvider;
    public Provider<ListenerPair<PageListener>> pageHandlerProvider;
    public Provider<Set<ListenerPair<PageListener>>> pageHandlerSetProvider;
    public Provider<Set<ListenerPair<PageListener>>> pageSetProvider;
    public Provider<PageEmitter> pageRendererProvider;
    public Provider<CookieStore> cookieProvider;
    public Provider<ListenerPair<CookieListener>> cookieLoaderProvider;
    public Provider<Set<ListenerPair<CookieListener>>> cookieSetProvider;
    /**
     * Holds the CookieEmitter, shared by the session holder, createRequestHandler and
     * provideTabCache.
     */
    public Provider<CookieEmitter> pageCacheProvider;
    public Provider<ListenerPair<TabListener>> tabProvider;
    public Provider<ListenerPair<TabListener>> tabSetProvider;
    public Provider<Set<ListenerPair<TabListener>>> tabListProvider;
    public Provider<TabEmitter> tabFactoryProvider;
    public Provider<HistoryTracker> historyProvider;
    public Provider<ListenerPair<RequestListener>> bookmarkProvider;
    public Provider<PreferenceStore> preferenceProvider;
    public Provider<ListenerPair<OverlayListener>> downloadProvider;
    public Provider<ListenerPair<OverlayListener>> downloadSetProvider;
    public Provider<Set<ListenerPair<OverlayListener>>> downloadListProvider;
    /**
     * Holds the OverlayEmitter built from the overlay set; the client policy and the snapshot
     * methods take it.
     */
    public Provider<OverlayEmitter> uploadProvider;
    public Provider<Set<ListenerPair<ContentListener>>> uploadSetProvider;
    public Provider<ContentEmitter> contentEmitterProvider;
    public Provider<ListenerPair<CursorListener>> cursorProvider;
    public Provider<Set<ListenerPair<CursorListener>>> cursorSetProvider;
    public Provider<CursorEmitter> cursorFactoryProvider;
    public Provider<ListenerPair<TextListener>> stringProvider;
    public Provider<ListenerPair<TextListener>> stringSetProvider;
    public Provider<Set<ListenerPair<TextListener>>> stringListProvider;
    public Provider<TextEmitter> stringFactoryProvider;
    public Provider<ListenerPair<ValueListener>> intProvider;
    public Provider<Set<ListenerPair<ValueListener>>> intSetProvider;
    public Provider<ValueEmitter> intFactoryProvider;
    public Provider<Set<ListenerPair<RequestListener>>> fileListProvider;
    public Provider<ListenerPair<RequestListener>> fileSetProvider;
    public Provider<ListenerPair<RequestListener>> fileStoreProvider;
    public Provider<ListenerPair<RequestListener>> fileReaderProvider;
    public Provider<Set<ListenerPair<RequestListener>>> componentSetProvider;
    /**
     * Request sender over the request listener set; createRequestSender builds an equivalent
     * sender by hand from the same sources.
     */
    public Provider<RequestSender> componentProvider;
    public Provider<String> tokenStringProvider;
    public Provider<Transport> transportProvider;
    public Provider<Dispatcher> dispatcherProvider;
    public Provider<ClientFactory> clientFactoryProvider;
    public Provider<ClientHelper> clientHelperProvider;
    public Provider<ClientRegistry> clientRegistryProvider;
    public Provider sessionHolder;
    public Provider<SessionProcessor> sessionProviderHolder;
    public Provider<Set<ListenerPair<MessageListener>>> messageSetProvider;
    public Provider<MessageHandler> messageHandlerProvider;
    public Provider<MessageQueue> messageQueueProvider;
    public Provider<ListenerPair<MessageListener>> messageProvider;
    public Provider<Set<ListenerPair<MessageListener>>> messageListProvider;
    /**
     * Merged message listener set, despite the name; MessageEmitterFactory takes it together with
     * the context and load request details.
     */
    public Provider<Set<ListenerPair<MessageListener>>> componentSetProvider2;
    public Provider<MessageEmitter> moduleProvider;
    public Provider<MediaStore> mediaStoreProvider;
    public Provider<OverlayController> mediaProviderHolder;
    public Provider<ListenerPair<WrapperListener>> wrapperProvider;
    public Provider<Set<ListenerPair<WrapperListener>>> wrapperSetProvider;
    public Provider<WrapperEmitter> wrapperFactoryProvider;
    public Provider<ClientPolicy> policyProvider;

    public AppComponent3(AdComponent2 parent, AdLoadRequest applicationContext, ServiceLocator serviceLocator) {
        this.parentComponent = parent;
        this.serviceLocator = serviceLocator;
        this.appContextHolder = applicationContext;
        // Load request details come first because most later factories take loadRequestProvider;
        // moving a factory call above the assignment of any provider it takes would pass null.
        this.loadRequestProvider = LoadRequestDetailsFactory.create(appContextHolder);
        // Client module built from the parent context, the load request details and client
        // options; it backs both the pages counter listener and the session request listener.
        this.clientProvider = ScopedProvider.of(ClientModuleFactory.create(AdComponent2.contextProvider(parentComponent), loadRequestProvider, AppComponent4.clientOptionsProvider(parentComponent.dependencies)));
        this.pagesProvider = ScopedProvider.of(PagesFactory.create(sessionRegistry, clientProvider));
        this.networkProvider = ScopedProvider.of(NetworkConfigFactory.create(AppComponent4.networkOptionsProvider(parentComponent.dependencies)));
        this.jsonProvider = ScopedProvider.of(JsonFactory.create(loadRequestProvider));
        this.requestProvider = ScopedProvider.of(RequestPayloadFactory.create(loadRequestProvider, AppComponent4.requestOptionsProvider(parentComponent.dependencies), jsonProvider, RequestDefaultsFactory.create()));
        this.responseProvider = ScopedProvider.of(AdResponseFactory.create(AdComponent2.environmentProvider(parentComponent), requestProvider));
        // Session state combines the request payload and network config and gets its own scheduled
        // executor provider; the token store below is built on top of it and the response.
        this.sessionProvider = ScopedProvider.of(SessionStateFactory.create(requestProvider, networkProvider, (Provider) ScheduledExecutorFactory.create()));
        this.tokenProvider = ScopedProvider.of(TokenStoreFactory.create(networkProvider, responseProvider, AppComponent4.executorProvider(parentComponent.dependencies), sessionProvider, AppComponent4.tokenOptionsProvider(parentComponent.dependencies)));
        // The token store is the root of three listener collections: this counter collection, the
        // page collection and the message collection, each paired with an executor and the JSON
        // provider.
        this.listenersProvider = ScopedProvider.of(TokenListenersFactory.create(tokenProvider, (Provider) ExecutorFactory.create(), jsonProvider));
        this.adapterProvider = new ServiceAdapterProvider(serviceLocator);
        this.adapterFactoryProvider = AdapterFactoryModule.create(adapterProvider);
        this.observerProvider = ObserverFactory.create(listenerRegistry, adapterFactoryProvider);
        // The two builder arguments match the count of addProvider and addCollectionProvider calls
        // that follow: here pagesProvider and observerProvider are single listeners (2), and the
        // two parent collections plus listenersProvider are collections (3).
        SetFactoryBuilder counterSet = SetFactory.builder(2, 3);
        counterSet.addCollectionProvider(AdComponent2.counterListenersProvider(parentComponent));
        counterSet.addCollectionProvider(AdComponent2.extraCounterListenersProvider(parentComponent));
        counterSet.addProvider(pagesProvider);
        counterSet.addCollectionProvider(listenersProvider);
        counterSet.addProvider(observerProvider);
        this.setProvider = counterSet.build();
        this.counterProvider = ScopedProvider.of(CounterEmitterFactory.create(setProvider));
        this.clockProvider = ScopedProvider.of(ClockFactory.create());
        // One clock instance feeds listeners in the item, route, page, link, tab, overlay and text
        // sets as well as the dispatcher, each clock listener paired with the parent's executor.
        this.pageProvider = ScopedProvider.of(ClockItemListenerFactory.create(clockProvider, AppComponent4.executorProvider(parentComponent.dependencies)));
        this.viewProvider = ViewConfigFactory.create(appContextHolder);
        this.fileProvider = FileConfigFactory.create(appContextHolder);
        this.mediaProvider = ScopedProvider.of(MediaConfigFactory.create(AppComponent4.mediaOptionsProvider(parentComponent.dependencies), AppComponent4.cookieOptionsProvider(parentComponent.dependencies), loadRequestProvider, fileProvider));
        this.viewHolderFactory = new ServiceViewProvider(serviceLocator);
        // The item controller draws on the view config, media config, the view factory from the
        // service locator and many parent options; it then backs listeners in the item, route,
        // page, text and request sets.
        this.itemProvider = ScopedProvider.of(ItemControllerFactory.create(AdComponent2.environmentProvider(parentComponent), (Provider) ExecutorFactory.create(), AppComponent4.viewOptionsProvider(parentComponent.dependencies), viewProvider, loadRequestProvider, AdComponent2.itemConfigProvider(parentComponent), mediaProvider, viewHolderFactory, AppComponent4.displayOptionsProvider(parentComponent.dependencies), AdComponent2.itemOptionsProvider(parentComponent), AppComponent4.layoutOptionsProvider(parentComponent.dependencies)));
        this.itemListProvider = ItemListenerFactory.create(itemProvider, (Provider) ExecutorFactory.create());
        // Three single listeners (parent item listener, clock listener, item controller listener)
        // and two parent collections, matching builder(3, 2).
        SetFactoryBuilder itemSet = SetFactory.builder(3, 2);
        itemSet.addProvider(AdComponent2.itemListenerProvider(parentComponent));
        itemSet.addCollectionProvider(AdComponent2.itemListenersProvider(parentComponent));
        itemSet.addCollectionProvider(AdComponent2.extraItemListenersProvider(parentComponent));
        itemSet.addProvider(pageProvider);
        itemSet.addProvider(itemListProvider);
        this.itemSetProvider = itemSet.build();
        this.itemFactoryProvider = ScopedProvider.of(ItemEmitterFactory.create(itemSetProvider));
        this.dialogProvider = ScopedProvider.of(DialogControllerFactory.create(AdComponent2.environmentProvider(parentComponent), AppComponent4.dialogOptionsProvider(parentComponent.dependencies), AppComponent4.stateOptionsProvider(parentComponent.dependencies), viewProvider, loadRequestProvider, AppComponent4.mediaOptionsProvider(parentComponent.dependencies)));
        this.stateProvider = ScopedProvider.of(StateControllerFactory.create(AdComponent2.environmentProvider(parentComponent), AppComponent4.dialogOptionsProvider(parentComponent.dependencies), viewProvider, loadRequestProvider, AppComponent4.mediaOptionsProvider(parentComponent.dependencies), AppComponent4.regionOptionsProvider(parentComponent.dependencies), AdComponent2.stateConfigProvider(parentComponent)));
        // The dialog and state controllers are always passed as a pair; the same pair backs the
        // route, page, cursor and value listeners.
        this.handlerProvider = ScopedProvider.of(DialogRouteListenerFactory.create(dialogProvider, (Provider) ExecutorFactory.create(), stateProvider));
        this.loaderProvider = ScopedProvider.of(ClockRouteListenerFactory.create(clockProvider, AppComponent4.executorProvider(parentComponent.dependencies)));
        this.routerProvider = ItemRouteListenerFactory.create(itemProvider, (Provider) ExecutorFactory.create());
        // Five single listeners (two from the parent, then the dialog, clock and item route
        // listeners) and two parent collections make up the route set behind eventProvider.
        SetFactoryBuilder routeSet = SetFactory.builder(5, 2);
        routeSet.addProvider(AdComponent2.routeListenerProvider(parentComponent));
        routeSet.addProvider(AdComponent2.extraRouteListenerProvider(parentComponent));
        routeSet.addCollectionProvider(AdComponent2.routeListenersProvider(parentComponent));
        routeSet.addCollectionProvider(AdComponent2.extraRouteListenersProvider(parentComponent));
        routeSet.addProvider(handlerProvider);
        routeSet.addProvider(loaderProvider);
        routeSet.addProvider(routerProvider);
        this.routerSetProvider = routeSet.build();
        this.eventProvider = ScopedProvider.of(RouteEmitterFactory.create(routerSetProvider));
        // The request queue is shared by a page listener here and a request listener later, and
        // createRequestSender reads it again through requestQueueProvider.
        this.requestQueueProvider = ScopedProvider.of(new RequestQueueFactory(AdComponent2.environmentProvider(parentComponent), adapterProvider, loadRequestProvider, AppComponent4.requestOptionsProvider(parentComponent.dependencies)));
        this.pageListProvider = new QueuePageListenerProvider(serviceLocator, requestQueueProvider);
        this.pageFactoryProvider = ScopedProvider.of(DialogPageListenerFactory.create(dialogProvider, (Provider) ExecutorFactory.create(), stateProvider));
        this.pageStoreProvider = ScopedProvider.of(ClockPageListenerFactory.create(clockProvider, AppComponent4.executorProvider(parentComponent.dependencies)));
        this.linkProvider = ScopedProvider.of(ClockLinkListenerFactory.create(clockProvider, AppComponent4.executorProvider(parentComponent.dependencies)));
        SetFactoryBuilder linkSet = SetFactory.builder(1, 1);
        linkSet.addCollectionProvider(AdComponent2.linkListenersProvider(parentComponent));
        linkSet.addProvider(linkProvider);
        this.linkSetProvider = linkSet.build();
        // The link emitter is built from the parent's link collection plus one clock listener, and
        // also takes the load request details.
        this.settingsProvider = ScopedProvider.of(LinkEmitterFactory.create(linkSetProvider, loadRequestProvider));
        this.pageLoaderProvider = LinkPageListenerFactory.create(settingsProvider, (Provider) ExecutorFactory.create());
        this.pageHandlerProvider = ItemPageListenerFactory.create(itemProvider, (Provider) ExecutorFactory.create());
        this.pageHandlerSetProvider = ScopedProvider.of(TokenPageListenersFactory.create(tokenProvider, (Provider) ExecutorFactory.create(), jsonProvider));
        // Seven single page listeners (two parent, queue, dialog, clock, link, item) and three
        // collections (two parent, token), matching builder(7, 3).
        SetFactoryBuilder pageSet = SetFactory.builder(7, 3);
        pageSet.addProvider(AdComponent2.pageListenerProvider(parentComponent));
        pageSet.addProvider(AdComponent2.extraPageListenerProvider(parentComponent));
        pageSet.addCollectionProvider(AdComponent2.pageListenersProvider(parentComponent));
        pageSet.addCollectionProvider(AdComponent2.extraPageListenersProvider(parentComponent));
        pageSet.addProvider(pageListProvider);
        pageSet.addProvider(pageFactoryProvider);
        pageSet.addProvider(pageStoreProvider);
        pageSet.addProvider(pageLoaderProvider);
        pageSet.addProvider(pageHandlerProvider);
        pageSet.addCollectionProvider(pageHandlerSetProvider);
        this.pageSetProvider = pageSet.build();
        this.pageRendererProvider = ScopedProvider.of(PageEmitterFactory.create(pageSetProvider));
        // Cookie store uses load request details and cookie options; a listener over it joins the
        // parent's cookie collection to form the CookieEmitter's set.
        this.cookieProvider = ScopedProvider.of(CookieStoreFactory.create(loadRequestProvider, AppComponent4.cookieOptionsProvider(parentComponent.dependencies)));
        this.cookieLoaderProvider = CookieListenerFactory.create(cookieProvider, (Provider) ExecutorFactory.create());
        SetFactoryBuilder cookieSet = SetFactory.builder(1, 1);
        cookieSet.addCollectionProvider(AdComponent2.cookieListenersProvider(parentComponent));
        cookieSet.addProvider(cookieLoaderProvider);
        this.cookieSetProvider = cookieSet.build();
        this.pageCacheProvider = ScopedProvider.of(CookieEmitterFactory.create(cookieSetProvider));
        this.tabProvider = ScopedProvider.of(ClockTabListenerFactory.create(clockProvider, AppComponent4.executorProvider(parentComponent.dependencies)));
        this.tabSetProvider = LinkTabListenerFactory.create(settingsProvider, (Provider) ExecutorFactory.create());
        // The tab set has the parent's collection plus the clock tab listener and the link tab
        // listener, matching builder(2, 1).
        SetFactoryBuilder tabSet = SetFactory.builder(2, 1);
        tabSet.addCollectionProvider(AdComponent2.tabListenersProvider(parentComponent));
        tabSet.addProvider(tabProvider);
        tabSet.addProvider(tabSetProvider);
        this.tabListProvider = tabSet.build();
        this.tabFactoryProvider = ScopedProvider.of(TabEmitterFactory.create(tabListProvider));
        // History tracking takes the page and tab emitters, so both are assigned above it; it in
        // turn supplies request listeners and message listeners further down.
        this.historyProvider = ScopedProvider.of(HistoryTrackerFactory.create(loadRequestProvider, pageRendererProvider, tabFactoryProvider));
        this.bookmarkProvider = ScopedProvider.of(SessionRequestListenerFactory.create(sessionRegistry, clientProvider));
        // The preference store wraps the item emitter, and the overlay listener built next
        // combines it with the session registry.
        this.preferenceProvider = ScopedProvider.of(PreferenceStoreFactory.create(itemFactoryProvider));
        this.downloadProvider = SessionOverlayListenerFactory.create(sessionRegistry, preferenceProvider);
        this.downloadSetProvider = ScopedProvider.of(ClockOverlayListenerFactory.create(clockProvider, AppComponent4.executorProvider(parentComponent.dependencies)));
        SetFactoryBuilder overlaySet = SetFactory.builder(2, 1);
        overlaySet.addCollectionProvider(AdComponent2.overlayListenersProvider(parentComponent));
        overlaySet.addProvider(downloadProvider);
        overlaySet.addProvider(downloadSetProvider);
        this.downloadListProvider = overlaySet.build();
        this.uploadProvider = ScopedProvider.of(OverlayEmitterFactory.create(downloadListProvider));
        // builder(0, 1): the content set holds only the parent's content listeners, with no local
        // listener added.
        SetFactoryBuilder contentSet = SetFactory.builder(0, 1);
        contentSet.addCollectionProvider(AdComponent2.contentListenersProvider(parentComponent));
        this.uploadSetProvider = contentSet.build();
        Provider contentPageProvider = ContentEmitterFactory.create(uploadSetProvider);
        this.contentEmitterProvider = ScopedProvider.of(contentPageProvider);
        this.cursorProvider = ScopedProvider.of(DialogCursorListenerFactory.create(dialogProvider, (Provider) ExecutorFactory.create(), stateProvider));
        // builder(1, 0): the cursor set holds only the local dialog cursor listener and nothing
        // from the parent.
        SetFactoryBuilder cursorSet = SetFactory.builder(1, 0);
        cursorSet.addProvider(cursorProvider);
        this.cursorSetProvider = cursorSet.build();
        this.cursorFactoryProvider = ScopedProvider.of(CursorEmitterFactory.create(cursorSetProvider));
        this.stringProvider = ScopedProvider.of(ClockTextListenerFactory.create(clockProvider, AppComponent4.executorProvider(parentComponent.dependencies)));
        this.stringSetProvider = ItemTextListenerFactory.create(itemProvider, (Provider) ExecutorFactory.create());
        SetFactoryBuilder textSet = SetFactory.builder(2, 1);
        textSet.addCollectionProvider(AdComponent2.textListenersProvider(parentComponent));
        textSet.addProvider(stringProvider);
        textSet.addProvider(stringSetProvider);
        this.stringListProvider = textSet.build();
        // The text emitter is stored without ScopedProvider.of, unlike the other emitters, and is
        // passed straight into the value emitter factory.
        this.stringFactoryProvider = TextEmitterFactory.create(stringListProvider);
        this.intProvider = ScopedProvider.of(DialogValueListenerFactory.create(dialogProvider, (Provider) ExecutorFactory.create(), stateProvider));
        SetFactoryBuilder valueSet = SetFactory.builder(1, 0);
        valueSet.addProvider(intProvider);
        this.intSetProvider = valueSet.build();
        // The value emitter combines the text emitter, the single dialog value listener set and an
        // executor.
        this.intFactoryProvider = ScopedProvider.of(ValueEmitterFactory.create(stringFactoryProvider, intSetProvider, (Provider) ExecutorFactory.create()));
        this.fileListProvider = new HistoryRequestListenersProvider(serviceLocator, historyProvider);
        this.fileSetProvider = new QueueRequestListenerProvider(serviceLocator, requestQueueProvider);
        this.fileStoreProvider = new ContextRequestListenerProvider(serviceLocator, AdComponent2.contextProvider(parentComponent), AppComponent4.requestOptionsProvider(parentComponent.dependencies), loadRequestProvider, AdComponent2.clientConfigProvider(parentComponent));
        this.fileReaderProvider = ItemRequestListenerFactory.create(itemProvider, (Provider) ExecutorFactory.create());
        // Eight single request listeners and four collections; createRequestSender repeats this
        // exact order with directly built objects.
        SetFactoryBuilder requestSet = SetFactory.builder(8, 4);
        requestSet.addProvider(AdComponent2.primaryRequestListenerProvider(parentComponent));
        requestSet.addProvider(AdComponent2.secondaryRequestListenerProvider(parentComponent));
        requestSet.addProvider(AdComponent2.tertiaryRequestListenerProvider(parentComponent));
        requestSet.addCollectionProvider(AdComponent2.requestListenersProvider(parentComponent));
        requestSet.addCollectionProvider(AdComponent2.secondaryRequestListenersProvider(parentComponent));
        requestSet.addCollectionProvider(AdComponent2.tertiaryRequestListenersProvider(parentComponent));
        requestSet.addProvider(AdComponent2.additionalRequestListenerProvider(parentComponent));
        requestSet.addCollectionProvider(fileListProvider);
        requestSet.addProvider(fileSetProvider);
        requestSet.addProvider(fileStoreProvider);
        requestSet.addProvider(bookmarkProvider);
        requestSet.addProvider(fileReaderProvider);
        this.componentSetProvider = requestSet.build();
        this.componentProvider = new RequestSenderProvider(serviceLocator, componentSetProvider);
        this.tokenStringProvider = TokenStringFactory.create(appContextHolder);
        // Transport combines load request details, the token string derived from the load request
        // and the parent's transport config.
        this.transportProvider = TransportFactory.create(loadRequestProvider, tokenStringProvider, AdComponent2.transportConfigProvider(parentComponent));
        // The dispatcher ties together view config, load request details, the counter emitter, the
        // request sender, dispatch config, transport and the clock, in the same order
        // createBookmarkProcessor uses.
        this.dispatcherProvider = DispatcherFactory.create(viewProvider, loadRequestProvider, counterProvider, componentProvider, AdComponent2.dispatchConfigProvider(parentComponent), transportProvider, clockProvider);
        this.clientFactoryProvider = new ClientFactoryProvider(serviceLocator);
        this.clientHelperProvider = new ClientHelperProvider(serviceLocator);
        // The registry and the session processor depend on each other, so the registry is wired through a delegate.
        DelegateProvider<ClientRegistry> clientRegistry = new DelegateProvider<>();
        this.clientRegistryProvider = clientRegistry;
        // The session holder receives the registry before any delegate is attached; the delegate
        // is only set at the setDelegate call below, after both the holder and the session
        // processor provider exist.
        SessionHolderFactory sessionHolderHolder = new SessionHolderFactory(dispatcherProvider, AdComponent2.contextProvider(parentComponent), clientFactoryProvider, viewHolderFactory, adapterProvider, clientHelperProvider, AdComponent2.sessionConfigProvider(parentComponent), pageCacheProvider, clientRegistry, AppComponent4.executorProvider(parentComponent.dependencies));
        this.sessionHolder = sessionHolderHolder;
        this.sessionProviderHolder = new SessionProcessorProvider(serviceLocator, sessionHolderHolder);
        Provider appProviderHolder = clientRegistry;
        // Completes the cycle: the registry factory takes sessionProviderHolder, which was itself
        // built from the holder that already references this registry.
        DelegateProvider.setDelegate(appProviderHolder, new ClientRegistryFactory(AdComponent2.contextProvider(parentComponent), AdComponent2.registryConfigProvider(parentComponent), AdComponent2.clientConfigProvider(parentComponent), sessionProviderHolder));
        this.messageSetProvider = new HistoryMessageListenersProvider(serviceLocator, historyProvider);
        MessageHandlerProvider messageHandler = new MessageHandlerProvider(serviceLocator, AdComponent2.environmentProvider(parentComponent), AdComponent2.clientConfigProvider(parentComponent));
        this.messageHandlerProvider = messageHandler;
        // The message queue is built over the handler from the service locator, and a queue-backed
        // message listener joins the message set.
        this.messageQueueProvider = ScopedProvider.of(new MessageQueueFactory(messageHandler));
        this.messageProvider = new QueueMessageListenerProvider(serviceLocator, messageQueueProvider, (Provider) ExecutorFactory.create());
        this.messageListProvider = ScopedProvider.of(TokenMessageListenersFactory.create(tokenProvider, (Provider) ExecutorFactory.create(), jsonProvider));
        // One single listener (queue) and three collections (parent, history, token), matching
        // builder(1, 3).
        SetFactoryBuilder messageSet = SetFactory.builder(1, 3);
        messageSet.addCollectionProvider(AdComponent2.messageListenersProvider(parentComponent));
        messageSet.addCollectionProvider(messageSetProvider);
        messageSet.addProvider(messageProvider);
        messageSet.addCollectionProvider(messageListProvider);
        this.componentSetProvider2 = messageSet.build();
        this.moduleProvider = ScopedProvider.of(MessageEmitterFactory.create(AdComponent2.contextProvider(parentComponent), componentSetProvider2, loadRequestProvider));
        // The media store runs on this component's task queue; the overlay controller below
        // combines it with the cache store and the context.
        this.mediaStoreProvider = ScopedProvider.of(MediaStoreFactory.create(taskQueue, AdComponent2.contextProvider(parentComponent), AppComponent4.requestOptionsProvider(parentComponent.dependencies), loadRequestProvider, AppComponent4.storageOptionsProvider(parentComponent.dependencies)));
        this.mediaProviderHolder = ScopedProvider.of(OverlayControllerFactory.create(cacheStore, AdComponent2.contextProvider(parentComponent), mediaStoreProvider));
        this.wrapperProvider = new WrapperListenerProvider(serviceLocator, AdComponent2.wrapperConfigProvider(parentComponent));
        SetFactoryBuilder wrapperSet = SetFactory.builder(1, 1);
        wrapperSet.addCollectionProvider(AdComponent2.wrapperListenersProvider(parentComponent));
        wrapperSet.addProvider(wrapperProvider);
        this.wrapperSetProvider = wrapperSet.build();
        this.wrapperFactoryProvider = ScopedProvider.of(WrapperEmitterFactory.create(wrapperSetProvider));
        // The client policy is the widest consumer of the graph, drawing route, item, overlay,
        // message, wrapper and counter emitters together with the token store, overlay controller,
        // media store and many parent options.
        this.policyProvider = ScopedProvider.of(ClientPolicyFactory.create(eventProvider, itemFactoryProvider, AdComponent2.policyConfigProvider(parentComponent), uploadProvider, AdComponent2.eventTrackerProvider(parentComponent), AppComponent4.executorProvider(parentComponent.dependencies), moduleProvider, tokenProvider, mediaProviderHolder, counterProvider, mediaStoreProvider, AppComponent4.displayOptionsProvider(parentComponent.dependencies), wrapperFactoryProvider, AppComponent4.mediaOptionsProvider(parentComponent.dependencies), AppComponent4.cookieOptionsProvider(parentComponent.dependencies), AppComponent4.stateOptionsProvider(parentComponent.dependencies), AppComponent4.regionOptionsProvider(parentComponent.dependencies)));
    }

    @Override
    public final CounterEmitter provideCounterEmitter() {
        // Returns whatever counterProvider gives; the same provider is passed to the dispatcher
        // and the client policy.
        return counterProvider.get();
    }

    @Override
    public final ItemEmitter provideItemEmitter() {
        // Item emitter from itemFactoryProvider, also the source of the preference store and a
        // client policy input.
        return itemFactoryProvider.get();
    }

    /** Builds a new processor from freshly created dependencies instead of the cached providers. */
    @Override
    public final SessionProcessor createBookmarkProcessor() {
        // Arguments follow the order used at the dispatcherProvider and sessionHolder wiring; each
        // call builds a new Dispatcher, Transport and request sender, while the registry is passed
        // through ScopedProvider.lazyOf instead of being resolved with get().
        return SessionProcessorProvider.provide(serviceLocator,
                SessionHolderFactory.provide(new Dispatcher(ViewConfigFactory.provide(appContextHolder), LoadRequestDetailsFactory.provide(appContextHolder), counterProvider.get(), createRequestSender(),
                        AdComponent2.requestListenerModule(parentComponent).dispatchConfig(),
                        new Transport(LoadRequestDetailsFactory.provide(appContextHolder), TokenStringFactory.provide(appContextHolder), (TransportConfig) AdComponent2.transportConfigProvider(parentComponent).get()), clockProvider.get()),
                        (Context) AdComponent2.contextProvider(parentComponent).get(), ClientFactoryProvider.provide(serviceLocator), ServiceViewProvider.provide(serviceLocator), serviceLocator.getAdapter(),
                        ClientHelperProvider.provide(serviceLocator), SessionConfigFactory.provide(AdComponent2.sessionConfigModule(parentComponent)), pageCacheProvider.get(), ScopedProvider.lazyOf(clientRegistryProvider),
                        (Executor) AppComponent4.executorProvider(parentComponent.dependencies).get()));
    }

    @Override
    public final ClientPolicy provideClientPolicy() {
        return policyProvider.get();
    }

    /**
     * Twelve add or addAll calls reproduce the request set order from the constructor, so each
     * call returns a new sender over listeners built from current provider values.
     */
    public final RequestSender createRequestSender() {
        CollectionBuilder builder = zzdxg.zzes(12);
        builder.add((ListenerPair) AdComponent2.primaryRequestListenerProvider(parentComponent).get());
        builder.add((ListenerPair) AdComponent2.secondaryRequestListenerProvider(parentComponent).get());
        builder.add((ListenerPair) AdComponent2.tertiaryRequestListenerProvider(parentComponent).get());
        builder.addAll(AdComponent2.requestListeners(parentComponent));
        builder.addAll(ModuleListenersFactory.provide(AdComponent2.requestListenerModule(parentComponent)));
        builder.addAll(ModuleExtraListenersFactory.provide(AdComponent2.requestListenerModule(parentComponent)));
        builder.add((ListenerPair) AdComponent2.additionalRequestListenerProvider(parentComponent).get());
        builder.addAll(HistoryRequestListenersProvider.provide(serviceLocator, historyProvider.get()));
        builder.add(QueueRequestListenerProvider.provide(serviceLocator, requestQueueProvider.get()));
        // The context listener here gets its options from the package options and request context
        // modules, rather than from the providers passed to fileStoreProvider in the constructor.
        builder.add(ContextRequestListenerProvider.provide(serviceLocator, (Context) AdComponent2.contextProvider(parentComponent).get(), PackageOptionsFactory.provide(AppComponent4.packageOptionsProvider(parentComponent.dependencies)), LoadRequestDetailsFactory.provide(appContextHolder), RequestContextFactory.provide(AdComponent2.requestContextModule(parentComponent))));
        builder.add(bookmarkProvider.get());
        builder.add(ItemRequestListenerFactory.provide(itemProvider.get(), ExecutorFactory.provide()));
        // The cast relies on the builder returned above being a SetCollectionBuilder; the finished
        // collection goes to the sender with the service locator.
        return RequestSenderProvider.provide(serviceLocator, ((SetCollectionBuilder) builder).build());
    }

    @Override
    public final RouteEmitter provideWebSettings() {
        // Returns the RouteEmitter from eventProvider, the emitter over the route listener set.
        return eventProvider.get();
    }

    @Override
    public final PageEmitter providePageStats() {
        // Page emitter over the page listener set; historyProvider also consumes this provider.
        return pageRendererProvider.get();
    }

    @Override
    public final SettingsSnapshot createSettingsSnapshot() {
        // Nine arguments in the same order as createRequestState; createRequestSender runs on
        // every call, so each snapshot carries its own sender.
        return new SettingsSnapshot(
                eventProvider.get(),
                pageRendererProvider.get(),
                itemFactoryProvider.get(),
                createRequestSender(),
                (EventTracker) AdComponent2.eventTrackerProvider(parentComponent).get(),
                uploadProvider.get(),
                contentEmitterProvider.get(),
                cursorFactoryProvider.get(),
                intFactoryProvider.get());
    }

    @Override
    public final RequestState createRequestState() {
        // Same nine inputs as createSettingsSnapshot, including a new request sender per call.
        return new RequestState(
                eventProvider.get(),
                pageRendererProvider.get(),
                itemFactoryProvider.get(),
                createRequestSender(),
                (EventTracker) AdComponent2.eventTrackerProvider(parentComponent).get(),
                uploadProvider.get(),
                contentEmitterProvider.get(),
                cursorFactoryProvider.get(),
                intFactoryProvider.get());
    }

    @Override
    public final MessageEmitter provideFileCache() {
        // Message emitter from moduleProvider, also one of the client policy inputs.
        return moduleProvider.get();
    }

    @Override
    public final RequestHandler createRequestHandler() {
        // Combines the route, page and cookie emitters with the message emitter and the token
        // store.
        return RequestHandlerFactory.create(
                eventProvider.get(),
                pageRendererProvider.get(),
                pageCacheProvider.get(),
                moduleProvider.get(),
                tokenProvider.get());
    }

    @Override
    public final CookieEmitter provideTabCache() {
        // Same provider passed to the session holder at construction time.
        return pageCacheProvider.get();
    }

    /**
     * Delegates to the three-argument constructor, so both build the same graph.
     */
    public AppComponent3(AdComponent2 parent, AdLoadRequest applicationContext, ServiceLocator serviceLocator, ConstructionToken token) {
        this(parent, applicationContext, serviceLocator);
    }
}
