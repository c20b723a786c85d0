package app.ads.render;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import com.google.android.gms.ads.internal.util.zzaq;

/** Remote listener that receives a streamed ad response. */
public interface StreamingResponseListener extends IInterface {
    void onResponse(ParcelFileDescriptor response);

    void onStatus(zzaq status);
}
