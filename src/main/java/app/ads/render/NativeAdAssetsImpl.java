/*
 * Immutable holder for what a native ad's assets are loaded with: config, session, network,
 * request and store clients, two executors and a processor, each set once in the constructor.
 */
package app.ads.render;

import ads.webview.util.SignalConfig;
import java.util.concurrent.Executor;

/** A native ad's assets with what loads them, as NativeAdAssetsFactory makes them. */
public class NativeAdAssetsImpl {
    public final SignalConfig config;
    public final SessionManager session;
    public final NetworkClient network;
    public final NativeAdAssets assets;
    public final RequestClient requestClient;
    public final StoreClient storeClient;
    public final Executor executor;
    public final Executor executor2;
    public final ConfiguredProcessor processor;

    /**
     * Arguments are stored as given without null checks, so a null here only shows up where that
     * field is later used.
     */
    public NativeAdAssetsImpl(SignalConfig config, SessionManager session, NetworkClient network, NativeAdAssets assets, RequestClient requestClient, StoreClient storeClient, Executor executor, Executor executor2, ConfiguredProcessor processor) {
        this.config = config;
        this.session = session;
        this.network = network;
        this.assets = assets;
        this.requestClient = requestClient;
        this.storeClient = storeClient;
        this.executor = executor;
        this.executor2 = executor2;
        this.processor = processor;
    }
}
