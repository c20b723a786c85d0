/*
 * Deprecated builder whose constructor only creates an InterstitialAdController and checks the
 * context.
 */
package ads.nativead.listener;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import app.ads.render.InterstitialAdController;

@Deprecated
public final class AdLoaderBuilder {

    public AdLoaderBuilder(Context context) {
        new InterstitialAdController(context, this);
        // Throws when the context is null.
        Preconditions.checkNotNull(context, "Context cannot be null");
    }

}
