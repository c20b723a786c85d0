/*
 * Rebuilds a zzaa from a SafeParcel-encoded Parcel. It validates the object header to learn where
 * the object ends, then reads field headers in a loop, storing ids 2 to 12 in locals passed to the
 * zzaa constructor in that order. Other ids are skipped, so unknown fields are tolerated. Fields
 * absent from the parcel keep null, 0 or false, and a repeated id keeps its last value.
 */
package app.measurement.tuning;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.measurement.internal.standin.zzaa;
import com.google.android.gms.measurement.internal.standin.zzas;
import com.google.android.gms.measurement.internal.standin.zzkg;

public final class ConditionalPropertyCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the absolute position just past this object's payload. ensureAtEnd below throws
        // if reading does not stop exactly there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String appId = null;
        String origin = null;
        zzkg property = null;
        long creationTimestamp = 0;
        boolean active = false;
        String triggerEventName = null;
        zzas timedOutEvent = null;
        long triggerTimeout = 0;
        zzas triggeredEvent = null;
        long timeToLive = 0;
        zzas expiredEvent = null;
        while (parcel.dataPosition() < end) {
            // Each header packs a field id and a payload size, which the typed readers use to
            // consume exactly that field.
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    appId = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    origin = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    // Nested objects are built by the given CREATOR: zzkg's here and zzas's for
                    // ids 8, 10 and 12.
                    property = SafeParcelReader.createParcelable(parcel, header, zzkg.CREATOR);
                    break;
                case 5:
                    creationTimestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    active = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    triggerEventName = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    timedOutEvent = SafeParcelReader.createParcelable(parcel, header, zzas.CREATOR);
                    break;
                case 9:
                    triggerTimeout = SafeParcelReader.readLong(parcel, header);
                    break;
                case 10:
                    triggeredEvent = SafeParcelReader.createParcelable(parcel, header, zzas.CREATOR);
                    break;
                case 11:
                    timeToLive = SafeParcelReader.readLong(parcel, header);
                    break;
                case 12:
                    expiredEvent = SafeParcelReader.createParcelable(parcel, header, zzas.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzaa(appId, origin, property, creationTimestamp, active, triggerEventName, timedOutEvent, triggerTimeout, triggeredEvent, timeToLive, expiredEvent);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzaa[size];
    }

}
