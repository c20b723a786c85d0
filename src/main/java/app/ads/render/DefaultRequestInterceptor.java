package app.ads.render;

/**
 * The request interceptor of an ad view: the view, its message reader and whether script sources
 * are intercepted.
 */
public class DefaultRequestInterceptor implements RequestInterceptor {
    public final AdViewHost adViewHost;
    public final MessageReader messageReader;
    public final boolean interceptScriptSources;

    public DefaultRequestInterceptor(AdViewHost adViewHost, MessageReader messageReader, boolean interceptScriptSources) {
        this.adViewHost = adViewHost;
        this.messageReader = messageReader;
        this.interceptScriptSources = interceptScriptSources;
    }
}
