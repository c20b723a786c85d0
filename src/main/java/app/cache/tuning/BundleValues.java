/*
 * Moves values into and out of an Android Bundle: putValue writes a Double or Long under the key
 * "value" with its own type and anything else as its string form, and getValue reads a key back
 * after checking the stored object's class.
 */
package app.cache.tuning;

import android.os.Bundle;

import androidx.annotation.NonNull;

public final class BundleValues {
    public static void putValue(@NonNull Bundle bundle, @NonNull Object value) {
        if (value instanceof Double) {
            bundle.putDouble("value", ((Double) value).doubleValue());
        } else if (value instanceof Long) {
            bundle.putLong("value", ((Long) value).longValue());
        } else {
            bundle.putString("value", value.toString());
        }
    }

    public static <T> T getValue(@NonNull Bundle bundle, String key, Class<T> valueClass, T defaultValue) {
        Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        }
        // A missing key gives defaultValue, but a Long read with Double.class throws, since
        // isAssignableFrom does not convert numbers.
        if (valueClass.isAssignableFrom(value.getClass())) {
            return (T) value;
        }
        throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", new Object[]{key, valueClass.getCanonicalName(), value.getClass().getCanonicalName()}));
    }
}
