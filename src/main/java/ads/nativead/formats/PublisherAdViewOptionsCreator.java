/*
 * Rebuilds PublisherAdViewOptions from a safe-parcel encoded Parcel: the header gives the end
 * offset, and each field is read and sorted by id until that offset. The boolean and the two
 * binders then go to the constructor in that order.
 */
package ads.nativead.formats;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PublisherAdViewOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder firstBinder = null;
        IBinder secondBinder = null;
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            // Field 1 is the boolean, field 2 the first binder and field 3 the second; other ids
            // are skipped, and absent fields keep false or null.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        secondBinder = SafeParcelReader.readIBinder(parcel, readHeader);
                    }
                } else {
                    firstBinder = SafeParcelReader.readIBinder(parcel, readHeader);
                }
            } else {
                flag = SafeParcelReader.readBoolean(parcel, readHeader);
            }
        }
        // Confirms the loop consumed exactly this object's bytes.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PublisherAdViewOptions(flag, firstBinder, secondBinder);
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed array, required by Parcelable.Creator.
        return new PublisherAdViewOptions[size];
    }
}
