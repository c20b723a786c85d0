package app.ads.render;

/**
 * Receives the error of a failed network request.
 */
public interface ErrorListener {
    void onErrorResponse(Exception error);
}
