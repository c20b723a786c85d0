/*
 * Runs a one-shot countdown on the main thread. start posts a callback to a main-looper Handler,
 * and when the callback fires, each listener's onTimeout is handed to that listener's own
 * executor.
 */
package app.ads.render;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/** Counts down a number of seconds, then tells its listeners, each on its executor. */
public class AdTimer {
    private final CopyOnWriteArrayList<ListenerWithExecutor<AdLoadParams>> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void addListener(AdLoadParams listener, Executor executor) {
        listeners.add(new ListenerWithExecutor<>(listener, executor));
    }

    /**
     * The long multiply keeps large counts from overflowing int; for example, start(5) waits 5000
     * ms. Each call to start posts its own callback.
     */
    public void start(int seconds) {
        handler.postDelayed(() -> {
            // The list is read when the callback fires, so a listener added after start but before
            // then is told too.
            for (ListenerWithExecutor<AdLoadParams> entry : listeners) {
                entry.executor.execute(entry.listener::onTimeout);
            }
        }, seconds * 1000L);
    }
}
