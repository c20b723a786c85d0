/*
 * A thin measurement facade. Every instance method forwards its arguments to one shared
 * AnalyticsCore and returns the core's result unchanged, so behaviour and validation live in the
 * core. Instances come from getInstance, which fetches the core for the context and setup
 * arguments and asks it for its MeasurementApi, or from the constructor, given a core directly.
 * Methods marked WorkerThread carry that mark so tooling can flag calls made from the main thread.
 */
package app.measurement.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;
import androidx.annotation.RequiresPermission;
import androidx.annotation.Size;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.ShowFirstParty;

import java.util.List;
import java.util.Map;

import analytics.events.internal.AnalyticsCore;

@KeepForSdk
@ShowFirstParty
public class MeasurementApi {
    /**
     * The one delegate for every call. Being final, a facade always talks to the core it was built
     * with.
     */
    public final AnalyticsCore manager;

    @KeepForSdk
    @RequiresPermission(allOf = {"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE", "android.permission.WAKE_LOCK"})
    @RecentlyNonNull
    public static MeasurementApi getInstance(@RecentlyNonNull Context context, @RecentlyNonNull String origin, @RecentlyNonNull String name, @Nullable String option, @RecentlyNonNull Bundle params) {
        // Returns the object the core's getListenerRegistry yields rather than building a new
        // facade. RequiresPermission lists the manifest permissions callers must hold.
        return AnalyticsCore.getInstance(context, origin, name, option, params).getListenerRegistry();
    }

    public final void setDataCollectionEnabled(boolean enabled) {
        this.manager.setDataCollectionEnabled(enabled);
    }

    @KeepForSdk
    @RecentlyNonNull
    public String getDefaultOrigin() {
        return this.manager.getOrigin();
    }

    @KeepForSdk
    public void logInternalEvent(@RecentlyNonNull String origin, @RecentlyNonNull String name,@RecentlyNonNull Bundle params) {
        this.manager.logInternalEvent(origin, name, params);
    }

    @KeepForSdk
    public void setUserId(@RecentlyNonNull @Size(min = 1) String userId) {
        this.manager.setUserId(userId);
    }

    /**
     * Size bounds here and below are lint hints only. Nothing in this class checks lengths at
     * runtime, so out-of-range names reach the core as given.
     */
    @KeepForSdk
    public void clearConditionalUserProperty(@RecentlyNonNull @Size(max = 24, min = 1) String name, @Nullable String origin, @Nullable Bundle params) {
        this.manager.clearConditionalUserProperty(name, origin, params);
    }

    @WorkerThread
    @KeepForSdk
    @RecentlyNonNull
    public List<Bundle> getConditionalUserProperties(@Nullable String origin, @Nullable @Size(max = 23, min = 1) String name) {
        return this.manager.getConditionalUserProperties(origin, name);
    }

    @WorkerThread
    @KeepForSdk
    @RecentlyNonNull
    public Map<String, Object> getUserProperties(@Nullable String origin, @Nullable @Size(max = 24, min = 1) String name, boolean includeInternal) {
        return this.manager.getUserProperties(origin, name, includeInternal);
    }

    @RecentlyNullable
    @KeepForSdk
    public String getCachedAppInstanceId() {
        return this.manager.getCachedAppInstanceId();
    }

    @RecentlyNullable
    @KeepForSdk
    public String getAppInstanceId() {
        return this.manager.getAppInstanceId();
    }

    @RecentlyNullable
    @KeepForSdk
    public String getGmpAppId() {
        return this.manager.getGmpAppId();
    }

    @RecentlyNullable
    @KeepForSdk
    public String getCurrentScreenName() {
        return this.manager.getCurrentScreenName();
    }

    @KeepForSdk
    public void setCurrentScreen(@RecentlyNonNull Activity activity, @Nullable @Size(max = 36, min = 1) String screenName, @Nullable @Size(max = 36, min = 1) String screenClassName) {
        this.manager.setCurrentScreen(activity, screenName, screenClassName);
    }

    @KeepForSdk
    public void setDefaultEventParameters(@RecentlyNonNull Bundle params) {
        this.manager.setDefaultEventParameters(params);
    }

    @KeepForSdk
    public void setConsent(@RecentlyNonNull Bundle params) {
        this.manager.setConsent(params);
    }

    @WorkerThread
    @KeepForSdk
    public int getMaxUserProperties(@RecentlyNonNull @Size(min = 1) String origin) {
        return this.manager.getMaxUserProperties(origin);
    }

    @KeepForSdk
    public void setMinimumSessionDuration(@RecentlyNonNull @Size(min = 1) String origin) {
        this.manager.setMinimumSessionDuration(origin);
    }

    @KeepForSdk
    @RecentlyNonNull
    public Bundle getEventParameters(@RecentlyNonNull Bundle bundle) {
        // Passes true to the core's getEventParameters and hands back the Bundle it returns.
        return this.manager.getEventParameters(bundle, true);
    }

    @KeepForSdk
    public void getEventParametersRaw(@RecentlyNonNull Bundle params) {
        // Makes the same core call with false and drops the returned Bundle, so the call matters
        // only for what the core does with params or its own state.
        this.manager.getEventParameters(params, false);
    }

    @KeepForSdk
    public void setUserProperty(@RecentlyNonNull String origin, @RecentlyNonNull String name, @RecentlyNonNull Object value) {
        // Always passes true as the fourth argument, so callers cannot choose the other value
        // through this facade.
        this.manager.setUserProperty(origin, name, value, true);
    }

    @KeepForSdk
    public long generateEventId() {
        return this.manager.generateEventId();
    }

    /**
     * Wraps an existing core with no setup of its own, unlike getInstance, which goes through
     * AnalyticsCore.getInstance.
     */
    public MeasurementApi(AnalyticsCore analyticsCore) {
        this.manager = analyticsCore;
    }
}
