package app.ads.render;

/** A loaded ad's response, with the request config its events go to. */
public interface AdResponse {
    AdRequestConfig getRequestConfig();
}
