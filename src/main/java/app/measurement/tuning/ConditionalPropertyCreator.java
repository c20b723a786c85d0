package app.measurement.tuning;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.measurement.internal.standin.zzaa;
import com.google.android.gms.measurement.internal.standin.zzas;
import com.google.android.gms.measurement.internal.standin.zzkg;

/**
 * Reads a zzaa from a SafeParcel-encoded Parcel. Fields may arrive in any order, and a missing
 * field keeps its default (null, 0 or false).
 */
public final class ConditionalPropertyCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String firstString = null;
        String secondString = null;
        zzkg property = null;
        long firstLong = 0;
        boolean flag = false;
        String thirdString = null;
        zzas firstEvent = null;
        long secondLong = 0;
        zzas secondEvent = null;
        long thirdLong = 0;
        zzas thirdEvent = null;
        // Loops until the end offset from the object header; a field id seen twice keeps the last
        // value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    firstString = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    secondString = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    property = SafeParcelReader.createParcelable(parcel, header, zzkg.CREATOR);
                    break;
                case 5:
                    firstLong = SafeParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    thirdString = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    firstEvent = SafeParcelReader.createParcelable(parcel, header, zzas.CREATOR);
                    break;
                case 9:
                    secondLong = SafeParcelReader.readLong(parcel, header);
                    break;
                case 10:
                    secondEvent = SafeParcelReader.createParcelable(parcel, header, zzas.CREATOR);
                    break;
                case 11:
                    thirdLong = SafeParcelReader.readLong(parcel, header);
                    break;
                case 12:
                    thirdEvent = SafeParcelReader.createParcelable(parcel, header, zzas.CREATOR);
                    break;
                // Unknown ids, including 1 and anything above 12, are skipped by their encoded
                // length rather than failing.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the end offset, so a malformed length is not
        // accepted.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor argument order must match field ids 2 through 12 in sequence.
        return new zzaa(firstString, secondString, property, firstLong, flag, thirdString, firstEvent, secondLong, secondEvent, thirdLong, thirdEvent);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzaa[size];
    }

}
