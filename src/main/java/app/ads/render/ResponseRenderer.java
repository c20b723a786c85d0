package app.ads.render;

import com.google.common.util.concurrent.ListenableFuture;

/** Renders the ads of a response it can render. */
public interface ResponseRenderer<T> {
    boolean canRender(AdRequestParams request, AdConfig adConfig);

    ListenableFuture<T> render(AdRequestParams request, AdConfig adConfig);
}
