package app.common.packages;

import android.content.Context;

/** The package facts of an app, reached through its context. */
public final class AppPackageInfo {
    private final Context context;

    public AppPackageInfo(Context context) {
        this.context = context;
    }

    public static AppPackageInfo getInstance(Context context) {
        return new AppPackageInfo(context);
    }

    /** The app's package name. */
    public String getPackageId() {
        return context.getPackageName();
    }
}
