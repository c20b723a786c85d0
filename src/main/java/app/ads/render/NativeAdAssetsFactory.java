/*
 * Supplies a new NativeAdAssetsImpl on each call to get, built from nine injected providers. Each
 * call pulls one value from every provider and passes the values to the constructor in the order
 * the providers are declared. Whether those values are new or shared objects depends on the
 * providers, not on this class.
 */
package app.ads.render;

import ads.webview.util.SignalConfig;

import java.util.concurrent.Executor;

public final class NativeAdAssetsFactory implements Provider {
    public final Provider2<SignalConfig> configProvider;
    public final Provider2<SessionManager> sessionProvider;
    public final Provider2<NetworkClient> networkProvider;
    public final Provider2<NativeAdAssets> assetsProvider;
    public final Provider2<RequestClient> requestProvider;
    public final Provider2<StoreClient> storeProvider;
    /**
     * Two separate executor providers. Their positions in the constructor call decide which
     * executor NativeAdAssetsImpl receives in each slot.
     */
    public final Provider2<Executor> executorProvider;
    public final Provider2<Executor> executorProvider2;
    public final Provider2<ConfiguredProcessor> signalProvider;

    public NativeAdAssetsFactory(Provider2<SignalConfig> configProvider, Provider2<SessionManager> sessionProvider, Provider2<NetworkClient> networkProvider, Provider2<NativeAdAssets> assetsProvider, Provider2<RequestClient> requestProvider, Provider2<StoreClient> storeProvider, Provider2<Executor> executorProvider, Provider2<Executor> executorProvider2, Provider2<ConfiguredProcessor> signalProvider) {
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
        this.networkProvider = networkProvider;
        this.assetsProvider = assetsProvider;
        this.requestProvider = requestProvider;
        this.storeProvider = storeProvider;
        this.executorProvider = executorProvider;
        this.executorProvider2 = executorProvider2;
        this.signalProvider = signalProvider;
    }

    @Override
    public final Object get() {
        // The providers are queried when get runs, not at construction, so every get call makes
        // all nine calls again.
        SignalConfig config = this.configProvider.get();
        SessionManager session = this.sessionProvider.get();
        NetworkClient network = this.networkProvider.get();
        NativeAdAssets assets = this.assetsProvider.get();
        RequestClient requestClient = this.requestProvider.get();
        StoreClient storeClient = this.storeProvider.get();
        Executor executor = this.executorProvider.get();
        Executor executor2 = this.executorProvider2.get();
        ConfiguredProcessor integrator = this.signalProvider.get();
        // The declared return type is Object, so callers cast the result.
        return new NativeAdAssetsImpl(config, session, network, assets, requestClient, storeClient, executor, executor2, integrator);
    }

    /**
     * Works the same as the constructor. The arguments are stored without null checks, so a null
     * provider fails only when get runs.
     */
    public static NativeAdAssetsFactory create(Provider2<SignalConfig> configProvider, Provider2<SessionManager> sessionProvider, Provider2<NetworkClient> networkProvider, Provider2<NativeAdAssets> assetsProvider, Provider2<RequestClient> requestProvider, Provider2<StoreClient> storeProvider, Provider2<Executor> executorProvider, Provider2<Executor> executorProvider2, Provider2<ConfiguredProcessor> signalProvider) {
        return new NativeAdAssetsFactory(configProvider, sessionProvider, networkProvider, assetsProvider, requestProvider, storeProvider, executorProvider, executorProvider2, signalProvider);
    }
}
