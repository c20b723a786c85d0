/*
 * Builds and owns the measurement components on one context and hands them out through getters,
 * several of which return the same object under different names. Construction order matters,
 * because components built later, such as AppMeasurementImpl, read earlier ones from the root
 * while they are being built. The constructor ends by storing the root in SharedHandleHolder,
 * which the static reportFailure reads so it can log without a reference. The enabled flag is the
 * switch AppMeasurementImpl checks before recording events.
 */
package app.cache.tuning;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.util.DefaultClock;

import app.common.result.tasks.Executor;
import app.measurement.tuning.MeasurementHost;

/**
 * The measurement root: holds the components the measurement classes reach through it (logger, stored state,
 * settings, worker, screen tracker, event logger, session tracker and the service client).
 */
public class Assertions implements Dependencies {
    private final Context context;
    private final Executor executor;
    /**
     * One logger with the FA tag serves both getLogger and logger.
     */
    private final Logger logger = new Logger("FA");
    private final AppComponent lifecycle = new AppComponent();
    private final SharedLock storage;
    private final Config config;
    private final AppSessionState appInfo;
    private final EventBundleUtils screens;
    private final ServiceManager remoteService;
    private final AppMeasurementImpl events;
    private final MeasurementHost sessions;
    /**
     * Starts true; AppMeasurementImpl.setEnabledFlag writes it, and logEventInternal reads it
     * through isEnabled.
     */
    public boolean enabled = true;

    public Assertions(Context context) {
        // Defaults to an executor on the main looper with the clock from DefaultClock.
        this(context, new Executor(Looper.getMainLooper(), DefaultClock.getInstance()));
    }

    public Assertions(Context context, Executor executor) {
        // Prefers the application context, so a short-lived context is not kept; falls back to the
        // given context when getApplicationContext returns null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.executor = executor;
        this.storage = new SharedLock(this.context);
        this.config = new Config(this.context);
        this.appInfo = new AppSessionState(this, this.context.getPackageName());
        this.screens = new EventBundleUtils(this);
        // The service client must exist before AppMeasurementImpl, whose constructor reads it
        // through getRemoteService.
        this.remoteService = new ServiceManager(this);
        this.events = new AppMeasurementImpl(this);
        this.sessions = new MeasurementHost(this);
        // Set last, once every component exists; a later root replaces an earlier one in the
        // holder.
        SharedHandleHolder.handle = this;
    }

    @Override
    public Executor getExecutor() { return executor; }

    public Executor scheduler() { return executor; }

    @Override
    public Context getContext() { return context; }

    @Override
    public Logger getLogger() { return logger; }

    public Logger logger() { return logger; }

    @Override
    public SharedLock getPreferences() { return storage; }

    public SharedLock prefs() { return storage; }

    public SharedLock getStorage() { return storage; }

    public SharedLock getStoredState() { return storage; }

    @Override
    public AppComponent getLifecycle() { return lifecycle; }

    public Config flags() { return config; }

    public Config config() { return config; }

    public Config getConfig() { return config; }

    public AppSessionState getAppInfo() { return appInfo; }

    public EventBundleUtils screenTracker() { return screens; }

    public EventBundleUtils getAnalytics() { return screens; }

    public ServiceManager getRemoteService() { return remoteService; }

    public AppMeasurementImpl events() { return events; }

    public AppMeasurementImpl getEvents() { return events; }

    public MeasurementHost getSessionTracker() { return sessions; }

    /** Whether measurement collects data. */
    public boolean isEnabled() { return enabled; }

    public void registerComponent() { }

    public void onComponentInitialized() { }

    public void onDeepLinkAttempt() { }

    /** Asks for the deferred deep link; no referrer service answers here, so the request is only logged. */
    public void fetchDeferredDeepLink() {
        logger.info().log("Deferred Deep Link requested");
    }

    /** An internal check failed. */
    public static void reportFailure() {
        // Before any root is constructed the holder is null, and the failure is dropped without
        // logging.
        Assertions root = SharedHandleHolder.handle;
        if (root != null) {
            root.logger.error().log("Measurement assertion failed");
        }
    }
}
