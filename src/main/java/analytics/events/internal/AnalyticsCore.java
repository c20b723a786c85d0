/*
 * Holds one process-wide measurement client that turns each public call into a task object and
 * hands it to an executor requested with a maximum of one thread. Setters and loggers return right
 * after queuing. Getters queue a task carrying a fresh ResultHolder, then block on it for a fixed
 * number of milliseconds, and substitute defaults such as an empty map, an empty list, 25 or a
 * random id when nothing usable comes back. Construction happens once through getInstance: it
 * picks the two origin strings, may disable measurement outright, queues an InitializeTask and
 * registers an activity lifecycle listener. loadStartupFlags separately fills the static
 * remoteDynamiteAllowed flag once per process.
 */
package analytics.events.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.common.wrappers.Wrappers;
import app.measurement.api.MeasurementApi;
import app.cache.tuning.ResourceLookup;

public final class AnalyticsCore {

    /**
     * Origin label chosen in the constructor: the caller's analyticsOrigin when it is non-null and
     * isFirebaseCompatible holds, otherwise "FA".
     */
    public final String appOrigin;
    public final MeasurementApi listenerRegistry;
    public final Clock clock;
    public final ExecutorService executor;
    /**
     * Second origin label: null when measurement is disabled during construction, the default
     * origin when isFirebaseCompatible holds, otherwise "fa".
     */
    public final String origin;
    /**
     * Volatile so that a service stored through setRemoteService on one thread is visible to
     * readers on other threads, such as the executor's.
     */
    public volatile RemoteService remoteService;
    /**
     * This class only ever moves it from false to true: the constructor sets it, and
     * handleDataCollectionError ORs it in.
     */
    public boolean measurementDisabled;
    /**
     * Bumped on every fallback id in generateEventId and added to the random value.
     */
    public int eventCounter;

    /**
     * Singleton published by getInstance; it is volatile so that the unlocked first null check
     * sees a fully built instance.
     */
    public static volatile AnalyticsCore instance;
    /**
     * Null until loadStartupFlags runs. Every path there assigns a non-null value, and this class
     * never resets it.
     */
    public static Boolean remoteDynamiteAllowed;

    /**
     * The static bridges from here down to getRemoteDynamiteAllowed expose instance state and
     * helpers to callers that hold an AnalyticsCore. setRemoteService returns the stored service
     * so the call can be used inline.
     */
    public static RemoteService setRemoteService(
            AnalyticsCore analytics, RemoteService service) {
        analytics.remoteService = service;
        return service;
    }

    public static RemoteService remoteServiceOf(AnalyticsCore analytics) {
        return analytics.remoteService;
    }

    /**
     * The analytics argument is ignored; the answer depends only on the two strings and on whether
     * FirebaseAnalytics can be loaded.
     */
    public static boolean isValidConfigFor(
            AnalyticsCore analytics, String origin, String appId) {
        return isFirebaseCompatible(origin, appId);
    }

    public static void reportDataCollectionError(
            AnalyticsCore analytics, Exception ex, boolean enabled, boolean force) {
        analytics.handleDataCollectionError(ex, enabled, force);
    }

    public static boolean isMeasurementDisabled(AnalyticsCore analytics) {
        return analytics.measurementDisabled;
    }

    public static void enqueue(AnalyticsCore analytics, FlagKey task) {
        analytics.submitTask(task);
    }

    public static String appOriginOf(AnalyticsCore analytics) {
        return analytics.appOrigin;
    }

    public static Boolean getRemoteDynamiteAllowed() {
        return remoteDynamiteAllowed;
    }

    public final MeasurementApi getListenerRegistry() {
        return listenerRegistry;
    }

    public final String getOrigin() {
        return origin;
    }

    /**
     * Request/reply pattern shared by all getters: queue a task with a fresh ResultHolder, then
     * block up to a per-getter timeout, here 500 ms.
     */
    public final String getAppInstanceId() {
        ResultHolder resultHolder = new ResultHolder();
        submitTask(
                new GetAppInstanceIdTask(this, resultHolder));
        return resultHolder.getString(500L);
    }

    public final Map<String, Object> getUserProperties(
            String origin, String name, boolean includeInternal) {
        ResultHolder resultHolder = new ResultHolder();
        submitTask(
                new GetUserPropertiesTask(
                        this,
                        origin,
                        name,
                        includeInternal,
                        resultHolder));
        // Waits up to 5000 ms. A null or empty bundle yields an immutable empty map rather than
        // null.
        Bundle bundle = resultHolder.getBundle(5000L);
        if (bundle == null || bundle.size() == 0) {
            return Collections.emptyMap();
        } else {
            // Example: a bundle {count=3L, name="a", flag=true} gives {count=3, name=a}; the
            // Boolean is dropped.
            Map<String, Object> map = new HashMap<>(bundle.size());
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Only double, long and string values are returned.
                if (value instanceof Double || value instanceof Long || value instanceof String) {
                    map.put(key, value);
                }
            }

            return map;
        }
    }

    public final void setDefaultEventParameters(Bundle parameters) {
        submitTask(
                new SetDefaultEventParametersTask(this, parameters));
    }

    /**
     * Example: enabled=true disables measurement and returns without logging. enabled=false with
     * force=true leaves the flag unchanged and queues a health message carrying the exception.
     * With both false, nothing happens.
     */
    public final void handleDataCollectionError(Exception ex, boolean enabled, boolean force) {
        this.measurementDisabled |= enabled;
        if (enabled) {
            return;
        }
        if (force) {
            logHealthMessage(5, "Error with data collection. Data lost.", ex, null, null);
        }
    }

    public static final boolean isFirebaseAnalyticsPresent() {
        try {
            // Presence depends on whether the class loads by name; a ClassNotFoundException counts
            // as absent.
            Class<?> analyticsClass = Class.forName("com.google.firebase.analytics.FirebaseAnalytics");
            if (analyticsClass != null) {
                return true;
            } else {
                return false;
            }
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static final boolean isFirebaseCompatible(String origin, String appId) {
        // True only when both strings are non-null and FirebaseAnalytics is absent. Example: ("a",
        // "b") gives true with the class missing and false with it on the classpath.
        return appId != null && origin != null && !isFirebaseAnalyticsPresent();
    }

    public final void logEventInternal(String origin, String eventName, Bundle bundle, boolean event,
                          boolean append, Long timestamp) {
        submitTask(
                new LogEventTask(
                        this,
                        timestamp,
                        origin,
                        eventName,
                        bundle,
                        event,
                        append));
    }

    /**
     * isMain selects PREFER_HIGHEST_OR_LOCAL_VERSION, which lets a newer installed module win over
     * the local one; otherwise PREFER_LOCAL is used. A load failure disables measurement without
     * logging and returns null, so callers must cope with a null service.
     */
    public final RemoteService getRemoteService(Context context, boolean isMain) {
        try {
            return RemoteServiceFactory.asInterface(
                    DynamiteModule.load(
                            context,
                            isMain ? DynamiteModule.PREFER_HIGHEST_OR_LOCAL_VERSION
                                    : DynamiteModule.PREFER_LOCAL,
                            "com.google.android.gms.measurement.dynamite")
                            .instantiate(
                                    "com.google.android.gms.measurement.internal.AppMeasurementDynamiteService"));
        } catch (DynamiteModule.LoadingException e) {
            handleDataCollectionError(e, true, false);
            return null;
        }
    }

    /**
     * Public events pass a null origin and event=false. logInternalEvent differs only by passing
     * an origin and event=true. Both pass append=true and a null timestamp.
     */
    public final void logEvent(@NonNull String name, Bundle params) {
        logEventInternal(null, name, params, false, true, null);
    }

    public final void logInternalEvent(String origin, String name, Bundle params) {
        logEventInternal(origin, name, params, true, true, null);
    }

    public final void setUserProperty(String origin, String name, Object value, boolean includeInternal) {
        submitTask(
                new SetUserPropertyTask(
                        this,
                        origin,
                        name,
                        value,
                        includeInternal));
    }

    public final void clearConditionalUserProperty(String name, String origin, Bundle params) {
        submitTask(
                new ClearConditionalUserPropertyTask(this, name, origin, params));
    }

    public final List<Bundle> getConditionalUserProperties(String origin, String prefix) {
        ResultHolder resultHolder = new ResultHolder();
        submitTask(
                new GetConditionalUserPropertiesTask(
                        this,
                        origin,
                        prefix,
                        resultHolder));
        // Waits up to 5000 ms and unwraps the bundle as a List; a null result becomes an empty
        // list.
        List list = ResultHolder.unwrap(resultHolder.getBundle(5000L), List.class);
        return list == null ? Collections.emptyList() : list;
    }

    public final void setCurrentScreen(Activity activity, String screenName, String screenClass) {
        submitTask(
                new SetCurrentScreenTask(
                        this,
                        activity,
                        screenName,
                        screenClass));
    }

    public final void setMinimumSessionDuration(String origin) {
        submitTask(
                new SetMinimumSessionDurationTask(this, origin));
    }

    public final void setConsent(Bundle consentSettings) {
        submitTask(
                new SetConsentTask(this, consentSettings));
    }

    public final void setUserId(String userId) {
        submitTask(
                new SetUserIdTask(this, userId));
    }

    public final String getCurrentScreenName() {
        ResultHolder resultHolder = new ResultHolder();
        submitTask(
                new GetCurrentScreenNameTask(this, resultHolder));
        return resultHolder.getString(500L);
    }

    public final long generateEventId() {
        ResultHolder resultHolder = new ResultHolder();
        submitTask(
                new GenerateEventIdTask(this, resultHolder));
        // Waits only 500 ms for a service-issued id. The fallback seeds Random with
        // System.nanoTime() XOR the clock's milliseconds and adds the pre-incremented
        // eventCounter, so the second fallback adds 2 rather than 1.
        Long eventId = ResultHolder.unwrap(resultHolder.getBundle(500L), Long.class);
        // Fall back to a locally generated id when the service gives none.
        return eventId == null ? new Random(System.nanoTime() ^ this.clock.currentTimeMillis())
                .nextLong() +
                ++this.eventCounter : eventId.longValue();
    }

    public final String getGmpAppId() {
        ResultHolder resultHolder = new ResultHolder();
        submitTask(
                new GetGmpAppIdTask(this, resultHolder));
        // Uses the shortest wait of any getter, 50 ms.
        return resultHolder.getString(50L);
    }

    public final String getCachedAppInstanceId() {
        ResultHolder resultHolder = new ResultHolder();
        submitTask(
                new GetCachedAppInstanceIdTask(this, resultHolder));
        return resultHolder.getString(500L);
    }

    public final void submitTask(
            FlagKey task) {
        // Every public operation funnels through here into the executor that the constructor
        // requested with a one-thread maximum.
        this.executor.execute(task);
    }

    public final void logHealthMessage(
            int priority, String message, Object p1, Object p2, Object p3) {
        submitTask(
                new LogHealthMessageTask(
                        this,
                        false,
                        5,
                        message,
                        p1,
                        null,
                        null));
    }

    public final Bundle getEventParameters(Bundle bundle, boolean returnResult) {
        ResultHolder resultHolder = new ResultHolder();
        submitTask(
                new GetEventParametersTask(
                        this,
                        bundle,
                        resultHolder));
        // With returnResult false, the task is still queued, but the caller gets null at once
        // instead of waiting up to 5000 ms.
        return returnResult
                ? resultHolder.getBundle(5000L)
                : null;
    }

    public final void setDataCollectionEnabled(boolean enabled) {
        submitTask(
                new SetDataCollectionEnabledTask(this, enabled));
    }

    public final int getMaxUserProperties(String origin) {
        ResultHolder resultHolder = new ResultHolder();
        submitTask(
                new GetMaxUserPropertiesTask(
                        this,
                        origin,
                        resultHolder));
        // Waits up to 10000 ms, the longest of any getter; with no value, the limit defaults to
        // 25.
        Integer maxProperties = ResultHolder.unwrap(resultHolder.getBundle(10000L),
                Integer.class);
        return maxProperties == null ? 25 : maxProperties;
    }

    public static void loadStartupFlags(Context context) {
        // Takes the class-wide lock that getInstance also uses, so the flag is computed once even
        // under concurrent calls. Once the flag is non-null, later calls do nothing.
        synchronized (AnalyticsCore.class) {
            try {
                if (remoteDynamiteAllowed == null) {
                    Preconditions.checkNotEmpty(
                            "app_measurement_internal_disable_startup_flags");

                    checkMetaData:
                    {
                        try {
                            // Reads the application's meta-data. A missing ApplicationInfo,
                            // missing meta-data, a false flag or an unknown package each break out
                            // to the preferences path.
                            ApplicationInfo info = Wrappers.packageManager(
                                            context)
                                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                            if (info == null) {
                                break checkMetaData;
                            }
                            Bundle metaData = info.metaData;
                            if (metaData == null || !metaData.getBoolean(
                                    "app_measurement_internal_disable_startup_flags")) {
                                break checkMetaData;
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            break checkMetaData;
                        }
                        // Startup flags are disabled in the manifest meta-data.
                        remoteDynamiteAllowed = true;
                        return;
                    }
                    // The stored value is read and then removed, so a later process start falls
                    // back to true unless the key is written again. apply() commits the removal
                    // asynchronously.
                    SharedPreferences settings = context.getSharedPreferences(
                            "com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
                    remoteDynamiteAllowed = settings.getBoolean("allow_remote_dynamite",
                            true);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.remove(
                            "allow_remote_dynamite");
                    editor.apply();
                    return;
                }
            } catch (Exception e) {
                // Any exception on either path, such as a failing preferences read, leaves the
                // flag true.
                remoteDynamiteAllowed = true;
            }
        }
    }

    public AnalyticsCore(
            Context context, String analyticsOrigin, String defaultOrigin, String analyticsAppId,
            Bundle params) {
        super();
        // Example: analyticsOrigin "x", defaultOrigin "d", app id "a" and no FirebaseAnalytics
        // class give appOrigin "x"; a null app id gives "FA".
        if (analyticsOrigin != null && isFirebaseCompatible(defaultOrigin, analyticsAppId)) {
            this.appOrigin = analyticsOrigin;
        } else {
            this.appOrigin = "FA";
        }
        this.clock = DefaultClock.getInstance();
        ExecutorProvider executorProvider = ExecutorProviders.getProvider();
        CoreThreadFactory threadFactory = new CoreThreadFactory(this);
        // Requests a maximum of one thread, built by a factory that holds this instance.
        this.executor = executorProvider.newExecutor(threadFactory, 1);
        this.listenerRegistry = new MeasurementApi(this);
        checkAppId:
        {
            String googleAppId;
            try {
                googleAppId = ResourceLookup.getString("google_app_id", context.getResources(),
                        ResourceLookup.resolvePackageName(context));
            } catch (IllegalStateException e) {
                // A failed resource lookup skips the google_app_id check and continues normal
                // setup.
                break checkAppId;
            }
            // A google_app_id without FirebaseAnalytics on the classpath disables measurement.
            if (googleAppId != null && !isFirebaseAnalyticsPresent()) {
                this.origin = null;
                this.measurementDisabled = true;
                // The early return skips both the InitializeTask and the lifecycle listener
                // registration.
                return;
            }
        }
        // Reached when no google_app_id was found or FirebaseAnalytics is present. origin becomes
        // defaultOrigin only when isFirebaseCompatible holds, otherwise "fa".
        if (!isFirebaseCompatible(defaultOrigin, analyticsAppId)) {
            this.origin = "fa";
            if (defaultOrigin == null || analyticsAppId == null) {
                boolean onlyOneMissing = (defaultOrigin == null) ^ (analyticsAppId == null);
            }
        } else {
            this.origin = defaultOrigin;
        }
        // The initialization task receives the raw constructor arguments, including the context
        // and params.
        submitTask(new InitializeTask(this, defaultOrigin, analyticsAppId, context, params));
        // The application context is cast to Application; when it is null, no activity callbacks
        // are registered.
        Application application = (Application) context.getApplicationContext();
        if (application == null) {
            return;
        }
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleListener(this));
    }

    public static AnalyticsCore getInstance(
            Context context,
            String appOrigin,
            String defaultOrigin,
            String analyticsAppId,
            Bundle params) {
        Preconditions.checkNotNull(context);
        // Double-checked locking: only the first call constructs the instance, and the arguments
        // of every later call are ignored.
        if (instance == null) {
            synchronized (AnalyticsCore.class) {
                if (instance == null) {
                    instance = new AnalyticsCore(
                            context,
                            appOrigin,
                            defaultOrigin,
                            analyticsAppId,
                            params);
                }
            }
        }

        return instance;
    }

}
