package app.ads.render;

/** Renders the ads of a response it can render. */
public interface ResponseRenderer<T> {
    boolean canRender(AdRequestParams request, AdConfig adConfig);

    ListenableFuture<T> render(AdRequestParams request, AdConfig adConfig);
}
