package app.common.result.tasks;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.util.Clock;

/** The measurement worker: runs posted work on its looper and tells the time. */
public class Executor {
    public final Handler handler;
    private final Clock clock;

    public Executor(Looper looper, Clock clock) {
        this.handler = new Handler(looper);
        this.clock = clock;
    }

    /** Wall-clock time in ms. */
    public long currentTimeMillis() {
        return clock.currentTimeMillis();
    }

    /** Same clock as {@link #currentTimeMillis()}. */
    public long now() {
        return clock.currentTimeMillis();
    }

    public void post(Runnable task) {
        handler.post(task);
    }
}
