/*
 * Rebuilds a zzzi from a safe-parcel: it reads the int in field 2, skips every other field, and
 * checks that the read ended exactly at the object's end. newArray supplies typed arrays.
 */
package app.ads.render;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.ads.zzzi;

public final class IntValueParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // If field 2 is absent the value stays 0, and if it appears twice the last one wins.
        int value = 0;
        int position = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < position) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    value = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, position);
        return new zzzi(value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzzi[size];
    }
}
