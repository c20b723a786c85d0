package mediation.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;

import mediation.ads.AdError;
import mediation.ads.FullScreenContentCallback;

/**
 * A loaded full-screen ad. load is a plain stand-in of the ad service (no ad service is here): a
 * blank ad loads for any ad unit id, an empty id fails; the callback comes on the main thread.
 */
public class LoadedAd {
    public String adUnitId;
    public FullScreenContentCallback fullScreenContentCallback;

    public static void load(Context context, String adUnitId, AdRequest request, MediationAdapterHolder callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                callback.onAdFailedToLoad(new AdError(1, "Invalid ad unit id"));
            } else {
                LoadedAd ad = new LoadedAd();
                ad.adUnitId = adUnitId;
                callback.onAdLoaded(ad);
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }
}
