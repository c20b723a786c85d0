/*
 * Dependency-injection factory for AdLoaderService. It holds six providers and, on each get, pulls
 * one value from each and passes them to the AdLoaderService constructor in the same order.
 * Nothing is cached here, so every get yields a new service, and any scoping comes from the
 * providers themselves.
 */
package app.ads.render;

import android.content.Context;

import com.google.android.gms.internal.ads.zzazn;

import java.util.concurrent.Executor;

public final class ServiceFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<zzazn> configProvider;
    public final Provider<SessionManager> storageProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<ErrorReporter> clockProvider;
    public final Provider<ViewFactory> signalsProvider;

    public ServiceFactory(Provider<Context> contextProvider, Provider<zzazn> configProvider, Provider<SessionManager> storageProvider, Provider<Executor> executorProvider, Provider<ErrorReporter> clockProvider, Provider<ViewFactory> signalsProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
        this.executorProvider = executorProvider;
        this.clockProvider = clockProvider;
        this.signalsProvider = signalsProvider;
    }

    @Override
    public final Object get() {
        // The six values are read in the order the constructor takes them, and a provider that
        // throws stops the build before the service is created.
        Context context = this.contextProvider.get();
        zzazn universalErrorHandler = this.configProvider.get();
        SessionManager storageHelper = this.storageProvider.get();
        Executor backgroundExecutor = this.executorProvider.get();
        ErrorReporter clock = this.clockProvider.get();
        ViewFactory adShieldSignals = this.signalsProvider.get();
        return new AdLoaderService(context, universalErrorHandler, storageHelper, backgroundExecutor, clock, adShieldSignals);
    }
}
