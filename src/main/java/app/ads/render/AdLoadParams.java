package app.ads.render;

/** Told when an ad's timer runs out. */
public interface AdLoadParams {
    void onTimeout();
}
