package ads.nativead.formats;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
    public void adManagerOptionsAreReadBackAndUnknownFieldsSkipped() {
        IBinder binder = new Binder();
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeIBinder(parcel, 2, binder, false);
        SafeParcelWriter.writeString(parcel, 7, "unknown", false);
        SafeParcelWriter.writeBoolean(parcel, 1, true);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);

        AdManagerAdViewOptions options = (AdManagerAdViewOptions) new AdManagerAdViewOptionsCreator().createFromParcel(parcel);

        assertTrue(options.manualImpressionsEnabled);
        assertSame(binder, options.binder);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        assertArrayEquals(new AdManagerAdViewOptions[3], new AdManagerAdViewOptionsCreator().newArray(3));
        parcel.recycle();
    }

    @Test
    public void publisherOptionsKeepFieldOrderAndDefaults() {
        IBinder second = new Binder();
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeIBinder(parcel, 3, second, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);

        PublisherAdViewOptions options = (PublisherAdViewOptions) new PublisherAdViewOptionsCreator().createFromParcel(parcel);

        assertEquals(false, options.manualImpressionsEnabled);
        assertNull(options.firstBinder);
        assertSame(second, options.secondBinder);
        assertEquals(PublisherAdViewOptions[].class, new PublisherAdViewOptionsCreator().newArray(1).getClass());
        parcel.recycle();
    }
}
