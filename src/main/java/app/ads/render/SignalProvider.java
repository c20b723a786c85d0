/*
 * Assembles the signal sources for one ad request and exposes them in three ways. The constructor
 * wires provider graphs from the shared AppComponent4 module and this request's AdRequestParams,
 * and getSignalsFallback and getSignalsProvider draw on those graphs. getSignals ignores the
 * provider fields, builds every source by hand on each call, and hands them to
 * SignalFutures.create. The adSlots and packageInfo helpers are shared by getSignals and the
 * fallback path, so both paths build those two sources the same way.
 */
package app.ads.render;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.google.android.gms.internal.ads.zzdrk;
import com.google.android.gms.internal.ads.zzdxg;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

public final class SignalProvider extends AbstractSignalProvider {
  /**
   * Shared component that supplies the context, scheduled executor, signal timer and extra signal
   * source to every path.
   */
  public final AppComponent4 module;
  /**
   * Per-request parameters, read for the ad unit count, request id, test device ids, app id and
   * package info.
   */
  public final AdRequestParams config;
  public Provider<Integer> slotCountProvider;
  public Provider<SignalCollector> signalCollectorProvider;
  public Provider<String> requestIdProvider;
  public Provider<AppInfoSource> appInfoSourceProvider;
  public Provider<AdSignalCollector> adSignalCollectorProvider;
  public Provider<DeviceSignalSource> deviceSignalSourceProvider;
  public Provider<AdUrlProvider> adUrlProvider;
  public Provider<TimedSignalCollector> timedSignalCollectorProvider;
  public Provider<PreProcessProvider> preProcessProvider;
  public Provider<String> mediaSignalProvider;
  public Provider<SignalValue> gmsSignalsSource;
  public Provider<SignalValue> buildUrlSource;
  public Provider<SignalValue> httpSource;
  public Provider<SignalValue> preProcessSource;
  /**
   * Four entries, one for each zzdrk stage: GMS_SIGNALS, BUILD_URL, HTTP and PRE_PROCESS.
   */
  public Provider<Map<zzdrk, SignalValue>> sourceMap;
  public Provider<Set<SignalHolder<SignalEntry>>> signalSetProvider;
  /**
   * Set built from the single collection contributed by signalSetProvider, then wrapped by
   * SignalSetFactory into signalSetSource.
   */
  public Provider<Set<SignalHolder<SignalEntry>>> signalSetFuture;
  public Provider signalSetSource;
  /**
   * Final node of the constructor's graph, returned by getSignalsProvider.
   */
  public Provider<SignalsSource> signalsProvider;

  /**
   * Wires the provider graph that getSignalsFallback and getSignalsProvider use. getSignals reads
   * only module and config, so changes here do not reach that path.
   */
  public SignalProvider(AppComponent4 module, AdRequestParams requestParams) {
    this.module = module;
    this.config = requestParams;
    // Both slotCountProvider and requestIdProvider read from requestParams, so every factory below
    // that takes them is tied to this one request.
    this.slotCountProvider = new SlotCountProvider(requestParams);
    this.signalCollectorProvider = new SignalCollector_Factory(BeaconModule.factory(),
        AppComponent4.contextProvider(module),
        AppComponent4.scheduledExecutorProvider(module),
        BackgroundExecutorFactory.create(),
        slotCountProvider);
    this.requestIdProvider = new RequestIdProvider(requestParams);
    this.appInfoSourceProvider = new AppInfoSource_Factory(AppInfoExtrasModule.factory(),
        AppComponent4.contextProvider(module),
        requestIdProvider,
        BackgroundExecutorFactory.create());
    this.adSignalCollectorProvider = new AdSignalCollector_Factory(BeaconModule.factory(),
        slotCountProvider,
        AppComponent4.contextProvider(module),
        AppComponent4.signalTimerProvider(module),
        AppComponent4.scheduledExecutorProvider(module),
        BackgroundExecutorFactory.create());
    this.deviceSignalSourceProvider = new DeviceSignalSource_Factory(DeviceSignalClientModule.factory(),
        BackgroundExecutorFactory.create(),
        AppComponent4.contextProvider(module));
    this.adUrlProvider = new AdUrlProvider_Factory(AdUrlBuilderModule.factory(),
        BackgroundExecutorFactory.create(),
        requestIdProvider);
    this.timedSignalCollectorProvider = new TimedSignalCollector_Factory(TimeSourceModule.factory(),
        AppComponent4.scheduledExecutorProvider(module),
        AppComponent4.contextProvider(module));
    this.preProcessProvider = new PreProcessProvider_Factory(BackgroundExecutorFactory.create());
    this.mediaSignalProvider = new MediaSignalProvider_Factory(requestParams);
    // Each of the four stage sources is wrapped in DoubleCheck before going into sourceMap.
    this.gmsSignalsSource = DoubleCheck.provider(GmsSignalsModule_SignalSourceFactory.create());
    this.buildUrlSource = DoubleCheck.provider(BuildUrlModule_SignalSourceFactory.create());
    this.httpSource = DoubleCheck.provider(HttpModule_SignalSourceFactory.create());
    this.preProcessSource = DoubleCheck.provider(PreProcessModule_SignalSourceFactory.create());
    // The builder is sized for the four puts that follow.
    MapFactoryBuilder sourceMapBuilder = MapFactory.builder(4);
    sourceMapBuilder.put(zzdrk.GMS_SIGNALS, gmsSignalsSource);
    sourceMapBuilder.put(zzdrk.BUILD_URL, buildUrlSource);
    sourceMapBuilder.put(zzdrk.HTTP, httpSource);
    sourceMapBuilder.put(zzdrk.PRE_PROCESS, preProcessSource);
    this.sourceMap = sourceMapBuilder.build();
    // Combines the media signal, context, background executor and the stage map into the set of
    // signal entries.
    this.signalSetProvider = DoubleCheck.provider(new SignalMapProvider_Factory(mediaSignalProvider,
        AppComponent4.contextProvider(module),
        BackgroundExecutorFactory.create(),
        sourceMap));
    // The arguments 0 and 1 match what is added: no single-element providers and the one
    // collection provider added next.
    SetFactoryBuilder signalSetBuilder = SetFactory.builder(0, 1);
    signalSetBuilder.addCollectionProvider(signalSetProvider);
    this.signalSetFuture = signalSetBuilder.build();
    this.signalSetSource = SignalSetFactory.create(signalSetFuture);
    this.signalsProvider = DoubleCheck.provider(SignalsProviderFactory.create(BackgroundExecutorFactory.create(),
        AppComponent4.scheduledExecutorProvider(module),
        signalSetSource));
  }

  /**
   * The marker argument is ignored; construction is the same as in the two-argument form.
   */
  public SignalProvider(AppComponent4 module, AdRequestParams requestParams, AppComponentMarker marker) {
    this(module, requestParams);
  }

  /**
   * Every call builds a fresh set of source objects. The six leading sources are passed
   * positionally and five more in an array, all merged by zzdxg.zza and wrapped by
   * SignalFutures.create on the executor taken first.
   */
  @Override
  public final SignalFuture<JSONObject> getSignals() {
    BackgroundExecutor executor = BackgroundExecutorFactory.executor();

    AdUrlBuilder adUrlBuilder = AdUrlBuilderFactory.provide();
    BackgroundExecutor adUrlExecutor = BackgroundExecutorFactory.executor();
    String adUrlRequestId = RequestIdProvider.request(config);
    AdUrlProvider adUrl = new AdUrlProvider(adUrlBuilder, adUrlExecutor, adUrlRequestId);
    ScheduledExecutorService adUrlScheduler =
        (ScheduledExecutorService) AppComponent4.scheduledExecutorProvider(module).get();
    // The URL source is wrapped with a delay of 0L, while the timed source below uses a configured
    // timeout.
    DelayedFuture adUrlFuture = new DelayedFuture<>(adUrl, 0L, adUrlScheduler);
    Preconditions.checkNotNull(adUrlFuture, "Cannot return null from a non-@Nullable @Provides method");
    // The cast relies on DelayedFuture being a SignalSource; otherwise a ClassCastException is
    // thrown here.
    SignalSource adUrlSource = (SignalSource) adUrlFuture;

    TimeSource timeSource = TimeSourceFactory.provide();
    ScheduledExecutorService timedScheduler =
        (ScheduledExecutorService) AppComponent4.scheduledExecutorProvider(module).get();
    // The context here comes from contextSourceProvider through AppContextModule, not from the
    // contextProvider the constructor passes to its factories.
    Context timedContext = AppContextModule.provideContext(AppComponent4.contextSourceProvider(module));
    TimedSignalCollector timedCollector = new TimedSignalCollector(timeSource, timedScheduler, timedContext);
    ScheduledExecutorService timedFutureScheduler =
        (ScheduledExecutorService) AppComponent4.scheduledExecutorProvider(module).get();
    ConfigFlag<Long> timeoutFlag = AdConfigKeys.TIMED_SIGNAL_TIMEOUT;
    // The timeout is read from FeatureManager on each call, so a changed flag value applies to the
    // next getSignals. longValue unboxes it, so a null flag value throws NullPointerException.
    long timeout = FeatureManager.getInstance().get(timeoutFlag).longValue();
    DelayedFuture timedFuture = new DelayedFuture<>(timedCollector, timeout, timedFutureScheduler);
    Preconditions.checkNotNull(timedFuture, "Cannot return null from a non-@Nullable @Provides method");
    SignalSource timedSource = (SignalSource) timedFuture;

    Beacon collectorBeacon = BeaconFactory.provide();
    Context collectorContext = AppContextModule.provideContext(AppComponent4.contextSourceProvider(module));
    ScheduledExecutorService collectorScheduler =
        (ScheduledExecutorService) AppComponent4.scheduledExecutorProvider(module).get();
    BackgroundExecutor collectorExecutor = BackgroundExecutorFactory.executor();
    // The ad unit count is read from config again for each source that needs it rather than once
    // for all of them.
    int collectorUnitCount = config.getAdUnitCount();
    SignalCollector collector = new SignalCollector(collectorBeacon, collectorContext, collectorScheduler,
        collectorExecutor, collectorUnitCount);
    ScheduledExecutorService collectorFutureScheduler =
        (ScheduledExecutorService) AppComponent4.scheduledExecutorProvider(module).get();
    DelayedFuture collectorFuture = new DelayedFuture<>(collector, 0L, collectorFutureScheduler);
    Preconditions.checkNotNull(collectorFuture, "Cannot return null from a non-@Nullable @Provides method");
    SignalSource collectorSource = (SignalSource) collectorFuture;

    BackgroundExecutor preProcessExecutor = BackgroundExecutorFactory.executor();
    PreProcessProvider preProcess = new PreProcessProvider(preProcessExecutor);
    ScheduledExecutorService preProcessScheduler =
        (ScheduledExecutorService) AppComponent4.scheduledExecutorProvider(module).get();
    DelayedFuture preProcessFuture = new DelayedFuture<>(preProcess, 0L, preProcessScheduler);
    Preconditions.checkNotNull(preProcessFuture, "Cannot return null from a non-@Nullable @Provides method");
    SignalSource preProcessSignal = (SignalSource) preProcessFuture;

    SignalSource defaultSource = DefaultSignalSource.create();
    Preconditions.checkNotNull(defaultSource, "Cannot return null from a non-@Nullable @Provides method");

    Context appInfoContext = AppContextModule.provideContext(AppComponent4.contextSourceProvider(module));
    String appInfoRequestId = RequestIdProvider.request(config);
    BackgroundExecutor appInfoExecutor = BackgroundExecutorFactory.executor();
    // Passed positionally to zzdxg.zza as a concrete AppInfoSource, not through a DelayedFuture.
    AppInfoSource appInfo = new AppInfoSource(null, appInfoContext, appInfoRequestId, appInfoExecutor);

    // Five slots, filled in this order: device signals, ad slots, package info, ad signal
    // collector, then the module's extra source.
    SignalSource[] otherSources = new SignalSource[5];
    DeviceSignalClient deviceClient = DeviceSignalClientFactory.provide();
    BackgroundExecutor deviceExecutor = BackgroundExecutorFactory.executor();
    Context deviceContext = AppContextModule.provideContext(AppComponent4.contextSourceProvider(module));
    otherSources[0] = new DeviceSignalSource(deviceClient, deviceExecutor, deviceContext);
    otherSources[1] = adSlots();
    otherSources[2] = packageInfo();
    Beacon adSignalBeacon = BeaconFactory.provide();
    int adSignalUnitCount = config.getAdUnitCount();
    Context adSignalContext = AppContextModule.provideContext(AppComponent4.contextSourceProvider(module));
    SignalTimer signalTimer = (SignalTimer) AppComponent4.signalTimerProvider(module).get();
    ScheduledExecutorService adSignalScheduler =
        (ScheduledExecutorService) AppComponent4.scheduledExecutorProvider(module).get();
    BackgroundExecutor adSignalExecutor = BackgroundExecutorFactory.executor();
    otherSources[3] = new AdSignalCollector(adSignalBeacon, adSignalUnitCount, adSignalContext, signalTimer,
        adSignalScheduler, adSignalExecutor);
    // The same extra source the module hands to getSignalsFallback, cast to SignalSource.
    otherSources[4] = (SignalSource) AppComponent4.extraSignalSourceProvider(module).get();
    return SignalFutures.create(executor, zzdxg.zza(adUrlSource, timedSource, collectorSource, preProcessSignal,
        defaultSource, appInfo, otherSources));
  }

  /**
   * Passes DoubleCheck.lazy handles over the constructor's providers rather than built instances,
   * together with a fresh URL builder, the module's extra source, and new packageInfo and adSlots
   * sources.
   */
  @Override
  public final SignalFuture<JSONObject> getSignalsFallback() {
    return SignalsFutureFactory.create(
        AdUrlBuilderFactory.provide(),
        (SignalSource) AppComponent4.extraSignalSourceProvider(module).get(),
        packageInfo(),
        adSlots(),
        DoubleCheck.lazy(signalCollectorProvider),
        DoubleCheck.lazy(appInfoSourceProvider),
        DoubleCheck.lazy(adSignalCollectorProvider),
        DoubleCheck.lazy(deviceSignalSourceProvider),
        DoubleCheck.lazy(adUrlProvider),
        DoubleCheck.lazy(timedSignalCollectorProvider),
        DoubleCheck.lazy(preProcessProvider),
        BackgroundExecutorFactory.executor(),
        (ScheduledExecutorService) AppComponent4.scheduledExecutorProvider(module).get());
  }

  @Override
  public final SignalsSource getSignalsProvider() {
    // Delegates to the DoubleCheck-wrapped provider built at the end of the constructor.
    return signalsProvider.get();
  }

  /**
   * Builds a new AdSlotsProvider on every call. checkNotNull throws if config returns a null test
   * device id list, so config must supply a list, which may be empty.
   */
  public final AdSlotsProvider adSlots() {
    AdSlotsHelper helper = new AdSlotsHelper();
    Preconditions.checkNotNull(helper, "Cannot return null from a non-@Nullable @Provides method");
    BackgroundExecutor executor = BackgroundExecutorFactory.executor();
    List<String> testDeviceIds = config.getTestDeviceIds();
    Preconditions.checkNotNull(testDeviceIds, "Cannot return null from a non-@Nullable @Provides method");
    return new AdSlotsProvider(helper, executor, testDeviceIds);
  }

  /**
   * Builds a new PackageInfoProvider on every call. A null app id fails checkNotNull, while the
   * package info is passed on without a null check.
   */
  public final PackageInfoProvider packageInfo() {
    Beacon beacon = BeaconFactory.provide();
    BackgroundExecutor executor = BackgroundExecutorFactory.executor();
    String appId = config.getAppId();
    Preconditions.checkNotNull(appId, "Cannot return null from a non-@Nullable @Provides method");
    PackageInfo info = config.getPackageInfo();
    int adUnitCount = config.getAdUnitCount();
    return new PackageInfoProvider(beacon, executor, appId, info, adUnitCount);
  }
}
