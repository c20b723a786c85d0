/*
 * Subclasses the Play services ad request and its builder so that build() returns an
 * AdRequestImpl; the two-argument constructor ignores its extras and defers to the one-argument
 * form.
 */
package app.ads.request;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.common.util.VisibleForTesting;

import app.ads.render.RequestConfig;

@VisibleForTesting
public final class AdRequestImpl extends AdRequest {

    @VisibleForTesting
    public static final class Builder extends AdRequest.Builder {
        @Override
        public final AdRequestImpl build() {
            return new AdRequestImpl(this, null);
        }
    }

    public AdRequestImpl(Builder builder) {
        super(builder);
    }

    public AdRequestImpl(Builder builder, RequestExtras extras) {
        this(builder);
    }

    @Override
    public final RequestConfig OOOO00() {
        return OOOO00;
    }
}
