package app.ads.render;

import android.view.View;

import com.google.android.gms.internal.ads.zzawu;

import java.util.Map;

/** Collects what an ad's web view loads and sends it as a SafeBrowsing report. */
public interface SafeBrowsingApi {
    zzawu getConfig();

    boolean canCaptureScreenshot();

    void captureWebViewScreenshot(View view);

    void sendReport();

    void setClickUrl(String clickUrl);

    void addResource(String resourceUrl, Map<String, String> requestHeaders, int resourceType);

    void onReset();
}
