package app.ads.render;

import com.google.android.gms.internal.ads.zzcva;
import com.google.android.gms.internal.ads.zzdnt;

/** Renders a mediation ad, then creates the ad object. */
public interface AdRenderer {
    Object createAd(AdRequestParams request, AdConfig adConfig, AdHolder holder) throws zzdnt, zzcva;

    void renderAd(AdRequestParams request, AdConfig adConfig, AdHolder holder) throws zzdnt;
}
