/*
 * Builds a new BannerAdLoaderImpl on each get() call, taking one value from each of six stored
 * providers and passing them in constructor order. The providers are kept as given and asked
 * afresh on every call, so whether two loaders share a context, executor or config store depends
 * only on what each provider returns.
 */
package app.ads.render;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * A factory for creating {@link BannerAdLoaderImpl} objects.
 */
public final class AdLoaderFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<AdBuilderFactory> builderFactoryProvider;
    public final Provider<AdErrorHandler> errorHandlerProvider;
    public final Provider<ConfigStore> configStoreProvider;
    public final Provider<AdRequest2> adRequestProvider;

    public AdLoaderFactory(
            Provider<Context> contextProvider,
            Provider<Executor> executorProvider,
            Provider<AdBuilderFactory> builderFactoryProvider,
            Provider<AdErrorHandler> errorHandlerProvider,
            Provider<ConfigStore> configStoreProvider,
            Provider<AdRequest2> adRequestProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.builderFactoryProvider = builderFactoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.configStoreProvider = configStoreProvider;
        this.adRequestProvider = adRequestProvider;
    }

    /**
     * Provider values are fetched in argument order (context, executor, builder factory, error
     * handler, config store, ad request) and returned as Object, the type the Factory override
     * declares.
     */
    @Override
    public final Object get() {
        return new BannerAdLoaderImpl(
                contextProvider.get(),
                executorProvider.get(),
                builderFactoryProvider.get(),
                errorHandlerProvider.get(),
                configStoreProvider.get(),
                adRequestProvider.get());
    }
}
