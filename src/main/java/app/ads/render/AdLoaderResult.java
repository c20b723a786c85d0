package app.ads.render;

/** What a load builder builds: the load task. */
public interface AdLoaderResult {
    AdLoadTask<BannerAd> getLoadTask();
}
