/*
 * Lists the services a component obtains from its host: executor, context, logger, preferences and
 * lifecycle.
 */
package app.cache.tuning;

import android.content.Context;

import app.common.result.tasks.Executor;

public interface Dependencies {
    Executor getExecutor();

    Context getContext();

    Logger getLogger();

    SharedLock getPreferences();

    AppComponent getLifecycle();
}
