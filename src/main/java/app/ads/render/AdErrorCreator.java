package app.ads.render;

import com.google.android.gms.internal.ads.zzdom;
import com.google.android.gms.internal.ads.zzvg;

/** Makes the error parcel of an error reason. */
public final class AdErrorCreator {
    /** The reason's code, with the message given or else the reason's own. */
    public static zzvg create(zzdom reason, String message, Object details) {
        return new zzvg(reason.code, message != null ? message : reason.message);
    }
}
