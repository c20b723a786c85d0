// Stand-in for the Google Mobile Ads SDK: a banner view. loadAd fills it with a blank ad of its size
// and reports onAdLoaded; an empty unit id reports onAdFailedToLoad. Shown on screen it reports an
// impression once; a tap reports a click and the ad opening.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private boolean loaded;
    private boolean impressionRecorded;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(AdRequest request) {
        // With no unit id set, this stub reports onAdFailedToLoad, while the real AdView throws
        // IllegalStateException when the ad size or unit id is unset before loadAd.
        final LoadAdError error = AdLoad.errorFor(adUnitId);
        AdLoad.post(() -> {
            if (error != null) {
                if (adListener != null) adListener.onAdFailedToLoad(error);
                return;
            }
            showBlankAd();
            loaded = true;
            if (adListener != null) adListener.onAdLoaded();
            if (isAttachedToWindow()) recordImpression();
        });
    }

    private void showBlankAd() {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        // With no size set, this stub falls back to BANNER.
        AdSize size = adSize != null ? adSize : AdSize.BANNER;
        View blank = new View(getContext());
        blank.setBackgroundColor(Color.LTGRAY);
        blank.setOnClickListener(v -> {
            if (adListener != null) {
                adListener.onAdClicked();
                adListener.onAdOpened();
            }
        });
        addView(blank, new LayoutParams((int) (size.getWidth() * density), (int) (size.getHeight() * density)));
    }

    private void recordImpression() {
        if (loaded && !impressionRecorded) {
            impressionRecorded = true;
            if (adListener != null) adListener.onAdImpression();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        recordImpression();
    }
}
