/*
 * Reads the "google_app_id" string resource, either through StringResourceValueReader or through
 * ResourceLookup for a given package. It also looks up a value by key across two parallel string
 * arrays. Every method is static and keeps no state between calls.
 */
package app.cache.tuning;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.StringResourceValueReader;

public final class AppIdUtils {
    @Deprecated
    public static String readGoogleAppId(Context context, String value) {
        try {
            // A missing resource raises Resources.NotFoundException, which becomes a null return
            // instead of reaching the caller.
            return new StringResourceValueReader(context).getString("google_app_id");
        } catch (Resources.NotFoundException unused) {
            return null;
        }
    }

    public static String resolveAppId(Context context, String gmpAppId, String packageName) {
        Preconditions.checkNotNull(context);
        Resources resources = context.getResources();
        // A null or empty packageName is replaced by ResourceLookup.resolvePackageName before
        // the lookup.
        if (TextUtils.isEmpty(packageName)) {
            packageName = ResourceLookup.resolvePackageName(context);
        }
        return ResourceLookup.getString("google_app_id", resources, packageName);
    }

    // Returns the value paired with the first key equal to targetKey (null matches null).
    public static String lookupMappedValue(String targetKey, String[] keysArray, String[] valuesArray) {
        Preconditions.checkNotNull(keysArray);
        Preconditions.checkNotNull(valuesArray);
        // Only indexes present in both arrays are scanned, so surplus keys or values are ignored.
        // For example, with keys {"a","b"} and values {"1"}, looking up "b" returns null.
        int limit = Math.min(keysArray.length, valuesArray.length);
        for (int index = 0; index < limit; index++) {
            String mappedKey = keysArray[index];
            if ((targetKey == null && mappedKey == null) || (targetKey != null && targetKey.equals(mappedKey))) {
                return valuesArray[index];
            }
        }
        return null;
    }
}
