package app.cache.tuning;

import android.content.Context;
import android.content.res.Resources;

public final class ResourceLookup {
    private ResourceLookup() {}

    /** The package whose resources hold the app's settings. */
    public static String resolvePackageName(Context context) {
        return context.getPackageName();
    }

    /** The string resource {@code name} of {@code packageName}, or null when it has none. */
    public static String getString(String name, Resources resources, String packageName) {
        int id = resources.getIdentifier(name, "string", packageName);
        if (id == 0) {
            return null;
        }
        try {
            return resources.getString(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
