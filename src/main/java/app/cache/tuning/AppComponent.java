package app.cache.tuning;

import android.os.Looper;

/** Lifecycle of the measurement components: started/stopped count and the thread check. */
public final class AppComponent {
    public int started;

    public void start() {
        started++;
    }

    public void stop() {
        started--;
    }

    public void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from the main thread");
        }
    }
}
