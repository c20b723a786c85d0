/*
 * Deserializes a ConnectionResult from a safe-parcel. It reads id-tagged fields until the end
 * offset taken from the header. It then passes the status code, pending intent and message to the
 * public constructor.
 */
package app.common.result;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults cover fields missing from the parcel, so a parcel with no field 2 yields status
        // code 0.
        int versionCode = 0;
        PendingIntent pendingIntent = null;
        String message = null;
        int statusCode = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    // The nested parcelable is rebuilt through PendingIntent.CREATOR and stays
                    // null when field 3 is absent.
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 4:
                    message = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // An unknown id is skipped by its encoded size, so the loop stays aligned with
                    // the next header.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the read position overshot or fell short of the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Field 1, the version code, is set by the public constructor itself.
        return new ConnectionResult(statusCode, pendingIntent, message);
    }

    @Override
    public final Object[] newArray(int size) {
        // Sized array of nulls for reading Parcelable arrays.
        return new ConnectionResult[size];
    }
}
