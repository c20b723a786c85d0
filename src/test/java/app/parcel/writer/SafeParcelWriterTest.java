/*
 * Writes two parcels field by field with SafeParcelWriter and reads them back with the matching
 * creators. Each parcel is framed by beginHeader, which returns a start position, and by
 * finishHeader given that same position. The data position is reset to 0 before reading. The first
 * parcel also carries an int as field 40, which no asserted property uses.
 */
package app.parcel.writer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.measurement.internal.standin.zzaa;

import app.common.result.ConnectionResultCreator;
import app.measurement.tuning.ConditionalPropertyCreator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SafeParcelWriterTest {

    @Test
    public void writtenFieldsAreReadBackByTheCreatorsAndUnknownOnesSkipped() {
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, "app", false);
        SafeParcelWriter.writeString(parcel, 3, "origin", false);
        SafeParcelWriter.writeLong(parcel, 5, 77L);
        SafeParcelWriter.writeBoolean(parcel, 6, true);
        // Field 40 sits between fields 6 and 11, so the creator has to step over it and still read
        // timeToLive as 99.
        SafeParcelWriter.writeInt(parcel, 40, 1);
        SafeParcelWriter.writeLong(parcel, 11, 99L);
        SafeParcelWriter.finishHeader(parcel, start);
        // Without this reset, reading would begin at the end of the written data.
        parcel.setDataPosition(0);
        zzaa property = (zzaa) new ConditionalPropertyCreator().createFromParcel(parcel);
        assertEquals("app", property.appId);
        assertEquals("origin", property.origin);
        assertEquals(77L, property.creationTimestamp);
        assertTrue(property.active);
        assertEquals(99L, property.timeToLive);

        parcel = Parcel.obtain();
        start = SafeParcelWriter.beginHeader(parcel);
        // Fields 1, 2 and 4 are written and field 3 is left out; the error code and the message
        // must still come back.
        SafeParcelWriter.writeInt(parcel, 1, 1);
        SafeParcelWriter.writeInt(parcel, 2, ConnectionResult.SERVICE_UPDATING);
        SafeParcelWriter.writeString(parcel, 4, "updating", false);
        SafeParcelWriter.finishHeader(parcel, start);
        parcel.setDataPosition(0);
        ConnectionResult result = (ConnectionResult) new ConnectionResultCreator().createFromParcel(parcel);
        assertEquals(ConnectionResult.SERVICE_UPDATING, result.getErrorCode());
        assertEquals("updating", result.getErrorMessage());
    }
}
