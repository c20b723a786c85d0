package app.ads.render;

import com.google.android.gms.internal.ads.zzvl;
import com.google.android.gms.internal.ads.zzvs;

/** The request a loader fills in (unit, size, request parcel) and builds into a session. */
public class AdRequest2 {
    public String adUnitId;
    public zzvs adSize;
    public zzvl requestParcel;

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(zzvs adSize) {
        this.adSize = adSize;
    }

    public zzvs getAdSize() {
        return adSize;
    }

    public void setRequestParcel(zzvl requestParcel) {
        this.requestParcel = requestParcel;
    }

    public SessionManager build() {
        return new SessionManager();
    }
}
