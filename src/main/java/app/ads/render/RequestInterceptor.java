package app.ads.render;

/**
 * Watches the requests an ad view makes.
 */
public interface RequestInterceptor {
}
