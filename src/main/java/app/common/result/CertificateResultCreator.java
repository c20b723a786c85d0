/*
 * Rebuilds a zzj from a safe-parcel. It validates the object header to get the end offset, then
 * reads field headers in a loop until that offset. Each field's id picks which of a string, a
 * binder or two booleans it fills, and the object is built from the four values.
 */
package app.common.result;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.standin.zzj;

public final class CertificateResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Any field absent from the parcel keeps these defaults of null references and false
        // flags.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean firstFlag = false;
        String str = null;
        IBinder iBinder = null;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    iBinder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 3:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Skipping unknown ids lets parcels that carry extra fields still be read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading did not stop exactly on the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzj(str, iBinder, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed array for Parcelable array support; entries start null.
        return new zzj[size];
    }
}
