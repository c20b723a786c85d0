package app.ads.sdk.lib.api.admanager;

/** Told when an ad's metadata changes. */
public interface AdMetadataCallback {
    void onAdMetadataChanged();
}
