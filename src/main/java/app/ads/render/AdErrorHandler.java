package app.ads.render;

/** Takes the errors and events of an ad load. */
public interface AdErrorHandler {
    void onError(com.google.android.gms.internal.ads.zzvg error);
}
