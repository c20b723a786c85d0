// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served): an ad request, with the
// builder and the members the app's code calls.
package com.google.android.gms.ads;

import app.ads.render.RequestConfig;

public class AdRequest {

    /** What the builder collected. */
    protected final RequestConfig OOOO00;

    protected AdRequest(Builder builder) {
        this.OOOO00 = new RequestConfig(builder.httpTimeoutMillis);
    }

    public RequestConfig OOOO00() {
        return OOOO00;
    }

    public static class Builder {
        int httpTimeoutMillis = RequestConfig.DEFAULT_HTTP_TIMEOUT_MILLIS;

        public Builder setHttpTimeoutMillis(int millis) {
            this.httpTimeoutMillis = millis;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
