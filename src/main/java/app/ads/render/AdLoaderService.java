/*
 * Bundles a loader service's context, version info, session manager, executor, error reporter and
 * view factory into one holder. The constructor stores each argument as given, with no checks, so
 * nulls pass through into the final fields.
 */
package app.ads.render;

import android.content.Context;
import com.google.android.gms.internal.ads.zzazn;
import java.util.concurrent.Executor;

/** The loader service, made from what ServiceFactory provides. */
public class AdLoaderService {
    public final Context context;
    public final zzazn versionInfo;
    public final SessionManager sessionManager;
    public final Executor executor;
    public final ErrorReporter errorReporter;
    public final ViewFactory viewFactory;

    public AdLoaderService(Context context, zzazn versionInfo, SessionManager sessionManager, Executor executor, ErrorReporter errorReporter, ViewFactory viewFactory) {
        this.context = context;
        this.versionInfo = versionInfo;
        this.sessionManager = sessionManager;
        this.executor = executor;
        this.errorReporter = errorReporter;
        this.viewFactory = viewFactory;
    }
}
