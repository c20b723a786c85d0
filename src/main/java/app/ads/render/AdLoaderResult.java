package app.ads.render;

/** What a load builder builds: the load task, and the component of a created ad. */
public interface AdLoaderResult {
    AdLoadTask<BannerAd> getLoadTask();

    BaseComponent createComponent(AdLoadRequest request, ServiceLocator services);
}
