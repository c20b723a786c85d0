package app.ads.render;

/**
 * Receives the parsed response of a network request.
 */
public interface ResponseListener {
    void onResponse(Object response);
}
