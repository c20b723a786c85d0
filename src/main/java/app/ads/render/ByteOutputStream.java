package app.ads.render;

import com.google.android.gms.internal.ads.zzejr;
import java.io.ByteArrayOutputStream;

/** A byte stream whose bytes are read out as a byte string. */
public class ByteOutputStream extends ByteArrayOutputStream {
    public synchronized zzejr toByteString() {
        return zzejr.zzt(toByteArray());
    }
}
