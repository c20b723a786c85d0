/*
 * Holds the mutable state of one app, identified by a non-empty appId and tied to an owning
 * Assertions object. Every getter and setter first calls owner.getLifecycle().assertMainThread(),
 * so each access goes through that lifecycle check. Setters compare the new value with the stored
 * one and OR the result into the changed flag. Once set, the flag stays set until clearChanges(),
 * and hasChanges() reports it. String setters compare with Objects.equal so nulls compare safely,
 * and three of them turn empty strings into null first.
 */
package app.cache.tuning;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are public, so writing one directly skips both the thread check and the changed flag;
 * only the setter methods keep them.
 */
public final class AppSessionState {
    public final Assertions owner;
    public final String appId;

    public String appName;

    @Nullable
    public String appInstallSource;

    @Nullable
    public String installReferrer;

    @Nullable
    public String appInstanceId;

    @Nullable
    public String pendingAppVersion;

    public String userId;

    public String appVersion;

    /**
     * Null means no list; setBlacklistedEvents stores its own copy here.
     */
    @Nullable
    public List<String> blacklistedEvents;

    public String userProperty;
    public long installTime;
    public long firstOpenTime;
    public long lastAdIdTime;

    public String appStore;
    public long lastLaunchTime;
    public long eventCount;
    public long firstEventTime;
    public long lastEventTime;
    public long bundleIndex;
    public long deferredBundleId;
    public long lastActivityTime;
    public long sessionStartTime;
    public long realtimeOffset;

    /**
     * Null means no value has been set; setConsentFlag treats null as a value distinct from TRUE
     * and FALSE.
     */
    public Boolean consentFlag;
    public boolean measurementEnabled;
    public long lastBundleTime;
    public long configVersion;
    public long deferredTime;
    public boolean analyticsStorageEnabled;
    public long sampleRate;
    // Set by every setter that changes a value; reset by clearChanges().
    public boolean changed;

    /**
     * All long fields start at 0, booleans false, and object fields null until their setters run;
     * changed starts false.
     */
    @WorkerThread
    public AppSessionState(Assertions owner, String appId) {
        Preconditions.checkNotNull(owner);
        // A null or empty appId throws IllegalArgumentException before any field is assigned.
        Preconditions.checkNotEmpty(appId);
        this.owner = owner;
        this.appId = appId;
        // Unlike the accessors, the constructor validates its arguments before asserting the
        // thread, using the owner just stored.
        owner.getLifecycle().assertMainThread();
    }

    @WorkerThread
    public final void setLastActivityTime(long time) {
        this.owner.getLifecycle().assertMainThread();
        // Using |= means an unchanged value never clears an earlier change: with changed already
        // true, setting 5 over 5 leaves it true.
        this.changed |= this.lastActivityTime != time;
        this.lastActivityTime = time;
    }

    @WorkerThread
    public final long getDeferredBundleId() {
        this.owner.getLifecycle().assertMainThread();
        return this.deferredBundleId;
    }

    @WorkerThread
    public final long getBundleIndex() {
        this.owner.getLifecycle().assertMainThread();
        return this.bundleIndex;
    }

    @WorkerThread
    public final void setBundleIndex(long value) {
        // Negative values throw IllegalArgumentException, and this check runs before the thread
        // assertion.
        Preconditions.checkArgument(value >= 0L);
        this.owner.getLifecycle().assertMainThread();
        this.changed |= this.bundleIndex != value;
        this.bundleIndex = value;
    }

    @WorkerThread
    public final void setEventCount(long value) {
        this.owner.getLifecycle().assertMainThread();
        this.changed |= this.eventCount != value;
        this.eventCount = value;
    }

    @WorkerThread
    public final long getLastEventTime() {
        this.owner.getLifecycle().assertMainThread();
        return this.lastEventTime;
    }

    /**
     * Reads without clearing; consumePendingAppVersion reads and clears.
     */
    @Nullable
    @WorkerThread
    public final String getPendingAppVersion() {
        this.owner.getLifecycle().assertMainThread();
        return this.pendingAppVersion;
    }

    @WorkerThread
    public final void setConfigVersion(long value) {
        this.owner.getLifecycle().assertMainThread();
        this.changed |= this.configVersion != value;
        this.configVersion = value;
    }

    @WorkerThread
    public final long getFirstEventTime() {
        this.owner.getLifecycle().assertMainThread();
        return this.firstEventTime;
    }

    @WorkerThread
    public final void setFirstEventTime(long value) {
        this.owner.getLifecycle().assertMainThread();
        this.changed |= this.firstEventTime != value;
        this.firstEventTime = value;
    }

    @WorkerThread
    public final long getSessionStartTime() {
        this.owner.getLifecycle().assertMainThread();
        return this.sessionStartTime;
    }

    @WorkerThread
    public final long getDeferredTime() {
        this.owner.getLifecycle().assertMainThread();
        return this.deferredTime;
    }

    @WorkerThread
    public final void setSessionStartTime(long value) {
        this.owner.getLifecycle().assertMainThread();
        this.changed |= this.sessionStartTime != value;
        this.sessionStartTime = value;
    }

    @WorkerThread
    public final void setDeferredTime(long value) {
        this.owner.getLifecycle().assertMainThread();
        this.changed |= this.deferredTime != value;
        this.deferredTime = value;
    }

    /**
     * True if any setter stored a differing value, or advanceBundleIndex ran, since construction
     * or the last clearChanges().
     */
    @WorkerThread
    public final boolean hasChanges() {
        this.owner.getLifecycle().assertMainThread();
        return this.changed;
    }

    @Nullable
    @WorkerThread
    public final String consumePendingAppVersion() {
        this.owner.getLifecycle().assertMainThread();
        // Reads, then clears: with "2.0" pending it returns "2.0", leaves null and sets changed; a
        // second call returns null and leaves the flag as it was.
        String version = this.pendingAppVersion;
        // Goes through the setter so that clearing a pending value counts as a change.
        this.setPendingAppVersion(null);

        return version;
    }

    @WorkerThread
    public final void setPendingAppVersion(@Nullable String version) {
        this.owner.getLifecycle().assertMainThread();
        // Objects.equal treats two nulls as equal, so setting null over null marks no change.
        this.changed |= false == Objects.equal(this.pendingAppVersion, version);
        this.pendingAppVersion = version;
    }

    @WorkerThread
    public final long getLastBundleTime() {
        this.owner.getLifecycle().assertMainThread();
        return this.lastBundleTime;
    }

    @WorkerThread
    public final boolean isMeasurementEnabled() {
        this.owner.getLifecycle().assertMainThread();
        return this.measurementEnabled;
    }

    @WorkerThread
    public final void setLastBundleTime(long time) {
        this.owner.getLifecycle().assertMainThread();
        this.changed |= this.lastBundleTime != time;
        this.lastBundleTime = time;
    }

    @WorkerThread
    public final void setMeasurementEnabled(boolean enabled) {
        this.owner.getLifecycle().assertMainThread();
        this.changed |= this.measurementEnabled != enabled;
        this.measurementEnabled = enabled;
    }

    @WorkerThread
    public final Boolean getConsentFlag() {
        this.owner.getLifecycle().assertMainThread();
        return this.consentFlag;
    }

    @Nullable
    @WorkerThread
    public final List<String> getBlacklistedEvents() {
        // Returns the stored list itself, so edits made through it bypass the changed flag.
        this.owner.getLifecycle().assertMainThread();
        return this.blacklistedEvents;
    }

    @WorkerThread
    public final void setConsentFlag(Boolean consent) {
        this.owner.getLifecycle().assertMainThread();
        // Null-safe comparison: both null counts as equal, a null old value against a non-null new
        // one counts as changed, and otherwise Boolean.equals decides; null to FALSE marks a
        // change, TRUE to TRUE doesn't.
        this.changed |= 
            false == (this.consentFlag == null && consent == null ? true : (this.consentFlag == null ? false : this.consentFlag.equals(consent)));
        this.consentFlag = consent;
    }

    @WorkerThread
    public final void setBlacklistedEvents(@Nullable List<String> events) {
        this.owner.getLifecycle().assertMainThread();
        // Returns early when the lists are equal, element by element in order, or both null; a
        // null old value with a non-null new one, or the reverse, falls through.
        if (false != (this.blacklistedEvents != null ? this.blacklistedEvents.equals(events) : (this.blacklistedEvents == null && events == null))) {
            return;
        }

        // Assigned directly rather than OR'd, since reaching this line already means the value
        // differs.
        this.changed = true;
        // Stores a copy, so later changes to the caller's list don't alter this state.
        this.blacklistedEvents = events != null ? new ArrayList<String>(events) : null;
    }

    @Nullable
    @WorkerThread
    public final String getAppInstallSource() {
        this.owner.getLifecycle().assertMainThread();
        return this.appInstallSource;
    }

    @Nullable
    @WorkerThread
    public final String getAppId() {
        // appId is final and was checked non-empty in the constructor, so this never returns null
        // despite the annotation.
        this.owner.getLifecycle().assertMainThread();
        return this.appId;
    }

    /**
     * Only this method and the constructor's default leave the flag false; after it, the next
     * differing setter call sets it again.
     */
    @WorkerThread
    public final void clearChanges() {
        this.owner.getLifecycle().assertMainThread();
        this.changed = false;
    }

    @WorkerThread
    public final String getAppName() {
        this.owner.getLifecycle().assertMainThread();
        return this.appName;
    }

    @WorkerThread
    public final void setAppName(String name) {
        this.owner.getLifecycle().assertMainThread();
        this.changed |= false == Objects.equal(this.appName, name);
        this.appName = name;
    }

    @Nullable
    @WorkerThread
    public final String getInstallReferrer() {
        this.owner.getLifecycle().assertMainThread();
        return this.installReferrer;
    }

    @WorkerThread
    public final void setAppInstallSource(@Nullable String source) {
        this.owner.getLifecycle().assertMainThread();
        // Empty and null are stored alike as null, so setting "" over a null source marks no
        // change; setInstallReferrer and setAppInstanceId follow the same rule.
        if (true == TextUtils.isEmpty(source)) {
            source = null;
        }

        this.changed |= false == Objects.equal(this.appInstallSource, source);
        this.appInstallSource = source;
    }

    @WorkerThread
    public final void setInstallReferrer(@Nullable String referrer) {
        this.owner.getLifecycle().assertMainThread();
        if (true == TextUtils.isEmpty(referrer)) {
            referrer = null;
        }

        this.changed |= false == Objects.equal(this.installReferrer, referrer);
        this.installReferrer = referrer;
    }

    @WorkerThread
    public final void setAppInstanceId(@Nullable String instanceId) {
        this.owner.getLifecycle().assertMainThread();
        if (true == TextUtils.isEmpty(instanceId)) {
            instanceId = null;
        }

        this.changed |= false == Objects.equal(this.appInstanceId, instanceId);
        this.appInstanceId = instanceId;
    }

    @Nullable
    @WorkerThread
    public final String getAppInstanceId() {
        this.owner.getLifecycle().assertMainThread();
        return this.appInstanceId;
    }

    @WorkerThread
    public final String getUserId() {
        this.owner.getLifecycle().assertMainThread();
        return this.userId;
    }

    @WorkerThread
    public final void setUserId(String userId) {
        this.owner.getLifecycle().assertMainThread();
        this.changed |= false == Objects.equal(this.userId, userId);
        this.userId = userId;
    }

    @WorkerThread
    public final String getAppVersion() {
        this.owner.getLifecycle().assertMainThread();
        return this.appVersion;
    }

    @WorkerThread
    public final void setInstallTime(long time) {
        this.owner.getLifecycle().assertMainThread();
        this.changed |= this.installTime != time;
        this.installTime = time;
    }

    @WorkerThread
    public final String getUserProperty() {
        this.owner.getLifecycle().assertMainThread();
        return this.userProperty;
    }

    @WorkerThread
    public final void setUserProperty(String property) {
        this.owner.getLifecycle().assertMainThread();
        this.changed |= false == Objects.equal(this.userProperty, property);
        this.userProperty = property;
    }

    @WorkerThread
    public final long getInstallTime() {
        this.owner.getLifecycle().assertMainThread();
        return this.installTime;
    }

    @WorkerThread
    public final long getFirstOpenTime() {
        this.owner.getLifecycle().assertMainThread();
        return this.firstOpenTime;
    }

    @WorkerThread
    public final void setFirstOpenTime(long time) {
        this.owner.getLifecycle().assertMainThread();
        this.changed |= this.firstOpenTime != time;
        this.firstOpenTime = time;
    }

    @WorkerThread
    public final long getLastAdIdTime() {
        this.owner.getLifecycle().assertMainThread();
        return this.lastAdIdTime;
    }

    @WorkerThread
    public final void setAppStore(String store) {
        this.owner.getLifecycle().assertMainThread();
        this.changed |= false == Objects.equal(this.appStore, store);
        this.appStore = store;
    }

    @WorkerThread
    public final String getAppStore() {
        this.owner.getLifecycle().assertMainThread();
        return this.appStore;
    }

    @WorkerThread
    public final long getLastLaunchTime() {
        this.owner.getLifecycle().assertMainThread();
        return this.lastLaunchTime;
    }

    @WorkerThread
    public final void setLastLaunchTime(long time) {
        this.owner.getLifecycle().assertMainThread();
        this.changed |= this.lastLaunchTime != time;
        this.lastLaunchTime = time;
    }

    @WorkerThread
    public final long getLastActivityTime() {
        this.owner.getLifecycle().assertMainThread();
        return this.lastActivityTime;
    }

    @WorkerThread
    public final void setAppVersion(String version) {
        this.owner.getLifecycle().assertMainThread();
        this.changed |= false == Objects.equal(this.appVersion, version);
        this.appVersion = version;
    }

    @WorkerThread
    public final long getEventCount() {
        this.owner.getLifecycle().assertMainThread();
        return this.eventCount;
    }

    @WorkerThread
    public final void setDeferredBundleId(long id) {
        this.owner.getLifecycle().assertMainThread();
        this.changed |= this.deferredBundleId != id;
        this.deferredBundleId = id;
    }

    @WorkerThread
    public final long getSampleRate() {
        this.owner.getLifecycle().assertMainThread();
        return this.sampleRate;
    }

    @WorkerThread
    public final boolean isAnalyticsStorageEnabled() {
        this.owner.getLifecycle().assertMainThread();
        return this.analyticsStorageEnabled;
    }

    @WorkerThread
    public final void setAnalyticsStorageEnabled(boolean enabled) {
        this.owner.getLifecycle().assertMainThread();
        this.changed |= this.analyticsStorageEnabled != enabled;
        this.analyticsStorageEnabled = enabled;
    }

    @WorkerThread
    public final long getRealtimeOffset() {
        this.owner.getLifecycle().assertMainThread();
        return this.realtimeOffset;
    }

    @WorkerThread
    public final void setRealtimeOffset(long offset) {
        this.owner.getLifecycle().assertMainThread();
        this.changed |= this.realtimeOffset != offset;
        this.realtimeOffset = offset;
    }

    @WorkerThread
    public final void setLastAdIdTime(long time) {
        this.owner.getLifecycle().assertMainThread();
        this.changed |= this.lastAdIdTime != time;
        this.lastAdIdTime = time;
    }

    @WorkerThread
    public final void setLastEventTime(long time) {
        this.owner.getLifecycle().assertMainThread();
        this.changed |= this.lastEventTime != time;
        this.lastEventTime = time;
    }

    @WorkerThread
    public final long getConfigVersion() {
        this.owner.getLifecycle().assertMainThread();
        return this.configVersion;
    }

    @WorkerThread
    public final void setSampleRate(long rate) {
        this.owner.getLifecycle().assertMainThread();
        this.changed |= this.sampleRate != rate;
        this.sampleRate = rate;
    }

    /**
     * Moves the index forward by one, wrapping to 0 past Integer.MAX_VALUE; unlike setBundleIndex,
     * it always marks the state changed.
     */
    @WorkerThread
    public final void advanceBundleIndex() {
        this.owner.getLifecycle().assertMainThread();
        // Computed as a long so the check below can see a value beyond the int range before it is
        // stored.
        long next = this.bundleIndex + 1L;
        // The index must fit in an int; wrap around to 0 when it no longer does.
        if (next > Integer.MAX_VALUE) {
            // For example, index 2147483647 gives next 2147483648, which logs this warning and
            // resets the index to 0.
            this.owner.getLogger().getWarning().log("Bundle index overflow. appId", MessageFormatter.formatAppId(this.appId));
            next = 0L;
        }

        // Setting the flag unconditionally matches the data, since the new index always differs:
        // it is either one higher or 0 after a value of at least Integer.MAX_VALUE.
        this.changed = true;
        this.bundleIndex = next;
    }
}
