/*
 * Describes a chained builder: each setter returns a builder. build turns the request config,
 * loader config, listener, placement, metadata and container into an AdLoaderResult.
 */
package app.ads.render;

/** Collects the parts of one load and builds it. */
public interface AdLoaderBuilder2 {
    AdLoaderBuilder2 setRequestConfig(AdRequestConfig config);

    AdLoaderBuilder2 setLoaderConfig(AdLoaderConfig config);

    AdLoaderBuilder2 setListener(AdListenerWrapper listener);

    AdLoaderBuilder2 setPlacement(AdPlacementWrapper placement);

    AdLoaderBuilder2 setMetadata(AdMetadataWrapper metadata);

    AdLoaderBuilder2 setContainer(AdContainerWrapper container);

    AdLoaderResult build();
}
