package app.ads.render;

/** Makes the builders and the timer of ad loads. */
public interface AdBuilderFactory {
    AdTimer createTimer();

    AdLoaderBuilder2 newBannerBuilder();
}
