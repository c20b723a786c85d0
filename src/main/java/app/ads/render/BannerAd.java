package app.ads.render;

import android.view.View;

/** A loaded banner. */
public interface BannerAd {
    View getView();
}
