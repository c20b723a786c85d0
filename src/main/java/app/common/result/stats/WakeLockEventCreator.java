/*
 * Rebuilds a WakeLockEvent from a Parcel in the safe-parcel layout: an object header gives the end
 * offset, then fields arrive as id-tagged entries in any order. createFromParcel walks those
 * entries up to the end offset and stores each known id into a local. It skips the rest, checks
 * that reading stopped exactly at the end, and hands all locals to WakeLockEventAccess.create.
 * newArray supplies the typed array that the Parcelable machinery needs for arrays of events.
 */
package app.common.result.stats;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.stats.WakeLockEvent;
import com.google.android.gms.common.stats.WakeLockEventAccess;

import java.util.ArrayList;

public final class WakeLockEventCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new WakeLockEvent[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the absolute position where this object's fields
        // end; the loop stops there so data after this object is never consumed.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Each local keeps its default (0, null, false or 0.0f) when the parcel has no entry for
        // that field, which is how a field the writer left out decodes.
        long timeMillis = 0;
        long elapsedRealtime = 0;
        String wakeLockName = null;
        String hostPackage = null;
        String codePackage = null;
        String secondaryWakeLockName = null;
        String eventKey = null;
        ArrayList<String> callingPackages = null;
        int eventType = 0;
        int deviceState = 0;
        int wakeLockType = 0;
        int versionCode = 0;
        long timeout = 0;
        boolean isWakeLockWithNoTimeout = false;
        float beginPowerPercentage = 0.0f;
        while (parcel.dataPosition() < end) {
            // Each header packs the field id with its size; the id picks the target local and the
            // same header tells the read call how many bytes to take. For example, a header with
            // id 5 is read as an int into wakeLockType.
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    timeMillis = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    wakeLockName = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    wakeLockType = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    callingPackages = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 8:
                    elapsedRealtime = SafeParcelReader.readLong(parcel, header);
                    break;
                case 10:
                    secondaryWakeLockName = SafeParcelReader.createString(parcel, header);
                    break;
                case 11:
                    eventType = SafeParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    eventKey = SafeParcelReader.createString(parcel, header);
                    break;
                case 13:
                    hostPackage = SafeParcelReader.createString(parcel, header);
                    break;
                case 14:
                    deviceState = SafeParcelReader.readInt(parcel, header);
                    break;
                case 15:
                    beginPowerPercentage = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 16:
                    timeout = SafeParcelReader.readLong(parcel, header);
                    break;
                case 17:
                    codePackage = SafeParcelReader.createString(parcel, header);
                    break;
                case 18:
                    isWakeLockWithNoTimeout = SafeParcelReader.readBoolean(parcel, header);
                    break;
                // Ids with no case here, such as 3, 7 and 9, are stepped over by their recorded
                // size so the following fields stay aligned.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that the read position landed exactly on end, so a field that consumed more or
        // fewer bytes than its header declared is caught here instead of shifting later data.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The argument order must match the parameters of create, which differs from the field-id
        // order used above.
        return WakeLockEventAccess.create(versionCode, timeMillis, eventType, wakeLockName, wakeLockType, callingPackages, eventKey, elapsedRealtime, deviceState, secondaryWakeLockName, hostPackage, beginPowerPercentage, timeout, codePackage, isWakeLockWithNoTimeout);
    }
}
