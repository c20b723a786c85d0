/*
 * Checks that both options creators read a safe-parcel object by field id rather than by position.
 * The fields are written out of order with an unknown field id 7 between them, and the one parcel
 * is decoded twice.
 */
package ads.nativead.formats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdViewOptionsCreatorTest {

    @Test
    public void optionsAreReadBackByFieldIdAndUnknownFieldsSkipped() {
        IBinder binder = new Binder();
        IBinder second = new Binder();
        Parcel parcel = Parcel.obtain();
        // The header records the object's total length, which lets the reader find where the
        // object ends.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeIBinder(parcel, 2, binder, false);
        // Field id 7 is unknown to both creators and must be skipped without disturbing the fields
        // after it.
        SafeParcelWriter.writeString(parcel, 7, "unknown", false);
        SafeParcelWriter.writeIBinder(parcel, 3, second, false);
        // This field is written last although its id is 1, so reading by position would fail.
        SafeParcelWriter.writeBoolean(parcel, 1, true);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);

        AdManagerAdViewOptions options = (AdManagerAdViewOptions) new AdManagerAdViewOptionsCreator().createFromParcel(parcel);

        assertTrue(options.manualImpressionsEnabled);
        assertSame(binder, options.binder);
        // The reader stopped exactly at the end of the data, so the unknown field was skipped in
        // full.
        assertEquals(parcel.dataSize(), parcel.dataPosition());

        // The same bytes are rewound and decoded by the second creator.
        parcel.setDataPosition(0);
        PublisherAdViewOptions publisher = (PublisherAdViewOptions) new PublisherAdViewOptionsCreator().createFromParcel(parcel);

        assertTrue(publisher.manualImpressionsEnabled);
        assertSame(binder, publisher.firstBinder);
        // Field 3 must reach the second binder, which the first creator's checks do not cover.
        assertSame(second, publisher.secondBinder);
        parcel.recycle();
    }
}
