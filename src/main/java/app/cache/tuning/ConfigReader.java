package app.cache.tuning;

import android.os.Bundle;

/** Settings (consent and storage switches) handed to AppMeasurementImpl.applyConfig. */
public final class ConfigReader {
    public final Bundle values;

    public ConfigReader(Bundle values) {
        this.values = values;
    }
}
