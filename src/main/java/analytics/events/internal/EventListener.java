package analytics.events.internal;

import com.google.android.gms.measurement.internal.standin.zzas;

/** Receives the events the measurement service dispatches for an app. */
public interface EventListener {
    void onEvent(String appId, zzas event);
}
