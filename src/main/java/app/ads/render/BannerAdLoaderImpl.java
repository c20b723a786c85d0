/*
 * Gathers the six collaborators a banner load needs into final public fields. It runs no logic, so
 * whoever builds it supplies each one and readers take the fields they use.
 */
package app.ads.render;

import android.content.Context;
import java.util.concurrent.Executor;

/** The loader AdLoaderFactory makes from its providers. */
public class BannerAdLoaderImpl {
    public final Context context;
    public final Executor executor;
    public final AdBuilderFactory builderFactory;
    public final AdErrorHandler errorHandler;
    public final ConfigStore configStore;
    public final AdRequest2 adRequest;

    /**
     * No argument is checked for null.
     */
    public BannerAdLoaderImpl(Context context, Executor executor, AdBuilderFactory builderFactory, AdErrorHandler errorHandler, ConfigStore configStore, AdRequest2 adRequest) {
        this.context = context;
        this.executor = executor;
        this.builderFactory = builderFactory;
        this.errorHandler = errorHandler;
        this.configStore = configStore;
        this.adRequest = adRequest;
    }
}
