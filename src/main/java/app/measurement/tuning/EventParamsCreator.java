/*
 * Rebuilds a zzaq from a SafeParcel-encoded Parcel, keeping only field id 2 as a Bundle and
 * skipping every other field.
 */
package app.measurement.tuning;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.measurement.internal.standin.zzaq;

public final class EventParamsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // If field 2 is absent, bundle stays null and is passed to zzaq as is. If it repeats,
            // the last value wins.
            if (SafeParcelReader.getFieldId(header) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                bundle = SafeParcelReader.createBundle(parcel, header);
            }
        }
        // Throws if reading did not end exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzaq(bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzaq[size];
    }

}
