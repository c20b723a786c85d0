/*
 * Builds an immutable-context snapshot of app settings. The constructor requires a non-null
 * context and a non-null application context, and stores the application context. When a zzy
 * remote config is given, it copies that object's id, name, instance id, data-collection flag,
 * version and install source into the public fields. With no remote config, the fields keep their
 * defaults: dataCollectionEnabled true, configVersion 0, and everything else null.
 */
package app.cache.tuning;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.measurement.standin.zzy;

import com.google.android.gms.common.internal.Preconditions;

@VisibleForTesting
public final class AppConfigSnapshot {
    public final Context appContext;
    public final @Nullable Long creationTime;
    @Nullable public zzy remoteConfig;
    @Nullable public String appId;
    @Nullable public String appName;
    @Nullable public String appInstanceId;
    @Nullable public Boolean defaultDataCollection;
    public long configVersion;
    /**
     * Stays true unless a remote config supplies its own value.
     */
    public boolean dataCollectionEnabled = true;
    @Nullable public String installSource;

    @VisibleForTesting
    public AppConfigSnapshot(Context appContext, @Nullable zzy remoteConfig, @Nullable Long creationTime) {
        Preconditions.checkNotNull(appContext);
        // Keeps the application-level context rather than whichever component context was passed
        // in.
        Context applicationContext = appContext.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        this.appContext = applicationContext;
        this.creationTime = creationTime;

        if (remoteConfig != null) {
            this.remoteConfig = remoteConfig;
            this.appId = remoteConfig.oOOO0O0O;
            this.appName = remoteConfig.oOOO0O00;
            this.appInstanceId = remoteConfig.OOOO0O0;
            this.dataCollectionEnabled = remoteConfig.OOOO0o;
            this.configVersion = remoteConfig.oOOO00OO;
            this.installSource = remoteConfig.oOOO0Oo0;
            Bundle bundle = remoteConfig.Oooo0Oo;
            // defaultDataCollection stays null when the config has no bundle; a bundle without the
            // key yields true through getBoolean's default.
            if (bundle != null) {
                this.defaultDataCollection = bundle.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
