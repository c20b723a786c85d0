/*
 * Rebuilds AdManagerAdViewOptions from a safe-parcel encoded Parcel: it reads the object header
 * for the end offset, reads each field header in turn up to that offset, and passes the collected
 * values to the constructor.
 */
package ads.nativead.formats;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdManagerAdViewOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder binder = null;
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            // Field 1 holds the boolean and field 2 the binder; other ids are skipped, so extra
            // fields still parse and absent ones stay false or null.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                } else {
                    binder = SafeParcelReader.readIBinder(parcel, readHeader);
                }
            } else {
                flag = SafeParcelReader.readBoolean(parcel, readHeader);
            }
        }
        // Confirms reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AdManagerAdViewOptions(flag, binder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdManagerAdViewOptions[size];
    }
}
