/*
 * Wraps a host object and hands every Dependencies lookup straight to it, so subclasses reach the
 * executor, context, logger, preferences and lifecycle through one shared host; start and stop
 * forward to the host's lifecycle object.
 */
package app.cache.tuning;

import android.content.Context;

import app.common.result.tasks.Executor;
import com.google.android.gms.common.internal.Preconditions;

import org.checkerframework.dataflow.qual.Pure;

public class DeepLinkComponent implements Dependencies {
    public final Assertions host;

    public DeepLinkComponent(Assertions host) {
        // Preconditions.checkNotNull throws on a null host, so the forwarding methods below never
        // dereference null.
        Preconditions.checkNotNull(host);
        this.host = host;
    }

    public void start() {
        this.host.getLifecycle().start();
    }

    public void stop() {
        this.host.getLifecycle().stop();
    }

    /**
     * Each getter asks the host again on every call instead of caching the result.
     */
    @Override
    public final @Pure AppComponent getLifecycle() {
        return this.host.getLifecycle();
    }

    @Override
    public final @Pure SharedLock getPreferences() {
        return this.host.getPreferences();
    }

    @Override
    public final @Pure Logger getLogger() {
        return this.host.getLogger();
    }

    @Override
    public final @Pure Context getContext() {
        return this.host.getContext();
    }

    @Override
    public final @Pure Executor getExecutor() {
        return this.host.getExecutor();
    }
}
