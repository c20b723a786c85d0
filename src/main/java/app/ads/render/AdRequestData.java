package app.ads.render;

import android.os.Bundle;

/** A client's ad request: the extras it carries. */
public class AdRequestData {
    public final Bundle requestExtras;

    public AdRequestData(Bundle requestExtras) {
        this.requestExtras = requestExtras;
    }

    public Bundle getRequestExtras() {
        return requestExtras;
    }
}
