package app.cache.tuning;

import android.os.Bundle;

import androidx.annotation.WorkerThread;

/**
 * Listener for one event, carrying package name, event name, parameter Bundle and timestamp,
 * marked for worker-thread use.
 */
public interface ServiceEventListener {
    @WorkerThread
    void onEvent(String packageName, String event, Bundle data, long timestamp);
}
