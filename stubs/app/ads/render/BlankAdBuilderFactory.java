// Stand-in for the ads SDK's generated DI graph (AppComponent4, left out) in its AdBuilderFactory role:
// every banner load it builds completes at once with a blank banner view.
package app.ads.render;

import android.content.Context;
import android.view.View;

public final class BlankAdBuilderFactory implements AdBuilderFactory {
    private final Context context;

    public BlankAdBuilderFactory(Context context) {
        this.context = context;
    }

    @Override
    public AdTimer createTimer() {
        return new AdTimer();
    }

    @Override
    public AdLoaderBuilder2 newBannerBuilder() {
        return new Builder();
    }

    private final class Builder implements AdLoaderBuilder2 {
        @Override
        public AdLoaderBuilder2 setRequestConfig(AdRequestConfig config) {
            return this;
        }

        @Override
        public AdLoaderBuilder2 setLoaderConfig(AdLoaderConfig config) {
            return this;
        }

        @Override
        public AdLoaderBuilder2 setListener(AdListenerWrapper listener) {
            return this;
        }

        @Override
        public AdLoaderBuilder2 setPlacement(AdPlacementWrapper placement) {
            return this;
        }

        @Override
        public AdLoaderBuilder2 setMetadata(AdMetadataWrapper metadata) {
            return this;
        }

        @Override
        public AdLoaderBuilder2 setContainer(AdContainerWrapper container) {
            return this;
        }

        @Override
        public AdLoaderResult build() {
            final View blank = new View(context);
            return new AdLoaderResult() {
                @Override
                public AdLoadTask<BannerAd> getLoadTask() {
                    return () -> Futures.<BannerAd>immediateFuture(() -> blank);
                }

                @Override
                public BaseComponent createComponent(AdLoadRequest request, ServiceLocator services) {
                    throw new UnsupportedOperationException("banner loads create no mediation component");
                }
            };
        }
    }
}
