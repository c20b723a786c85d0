package ads.nativead.listener;

import android.content.Context;

import lib.sdk.mobile.services.common.util.NameChecks;
import app.ads.render.InterstitialAdController;

@Deprecated
public final class AdLoaderBuilder {

    public AdLoaderBuilder(Context context) {
        // This builder keeps no reference to the controller it constructs here.
        new InterstitialAdController(context, this);
        NameChecks.checkNotNull(context, "Context cannot be null");
    }

}
