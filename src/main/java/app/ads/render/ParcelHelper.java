/*
 * Keeps a binder parcel's layout: each parcelable is preceded by an int flag, 0 for null and 1 for
 * present, and booleans travel as ints. Reads must mirror writes exactly, or every later field is
 * misread.
 */
package app.ads.render;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads and writes parcel values as the binder interfaces send them: a flag before each parcelable. */
public final class ParcelHelper {
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // Any nonzero flag counts as present; the creator then reads the body that follows it.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void writeInterface(Parcel parcel, android.os.IInterface value) {
        // A null interface is written as a null binder.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}
