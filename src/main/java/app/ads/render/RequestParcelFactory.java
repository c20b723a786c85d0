package app.ads.render;

import android.content.Context;
import android.os.Bundle;
import com.google.android.gms.internal.ads.zzvl;

/** Turns a client's ad request into the request parcel sent to the ad manager. */
public class RequestParcelFactory {
    public static final RequestParcelFactory INSTANCE = new RequestParcelFactory();

    public static zzvl toParcel(Context context, AdRequestData request) {
        Bundle extras = request.getRequestExtras();
        return new zzvl(extras != null ? new Bundle(extras) : new Bundle());
    }
}
