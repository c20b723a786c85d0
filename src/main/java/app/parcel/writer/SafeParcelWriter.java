/*
 * Writes values into a Parcel in the safe-parcel layout, where each field is an int header holding
 * a 16-bit field id in the low half and the payload size in the high half, followed by the
 * payload. Fixed-size values (int, long, float, double, boolean) write a complete header up front
 * through writeSmallHeader. Variable-size values are bracketed by beginVariableHeader, which
 * reserves a size word, and completeVariableHeader, which goes back and fills it in once the
 * payload is written. beginHeader and finishHeader bracket a whole object the same way. Nullable
 * writers omit a null field entirely unless writeNull is set, in which case they write a header
 * with size 0.
 */
package app.parcel.writer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SafeParcelWriter {
    /**
     * Opens the enclosing object through the variable-size path with a fixed id; the returned
     * start must be passed to finishHeader after every field is written.
     */
    public static int beginHeader(Parcel parcel) {
        return beginVariableHeader(parcel, 20293);
    }

    public static void finishHeader(Parcel parcel, int start) {
        completeVariableHeader(parcel, start);
    }

    public static void writeFloatObject(Parcel parcel, int id, Float f, boolean writeNull) {
        if (f == null) {
            if (writeNull) {
                writeSmallHeader(parcel, id, 0);
            }
            return;
        }
        writeSmallHeader(parcel, id, 4);
        parcel.writeFloat(f.floatValue());
    }

    public static void writeFloat(Parcel parcel, int id, float f) {
        writeSmallHeader(parcel, id, 4);
        parcel.writeFloat(f);
    }

    public static void writeString(Parcel parcel, int id, String str, boolean writeNull) {
        if (str == null) {
            if (writeNull) {
                writeSmallHeader(parcel, id, 0);
            }
            return;
        }
        int beginVariableHeader = beginVariableHeader(parcel, id);
        parcel.writeString(str);
        completeVariableHeader(parcel, beginVariableHeader);
    }

    public static void writeStringArray(Parcel parcel, int id, String[] strings, boolean writeNull) {
        if (strings == null) {
            if (writeNull) {
                writeSmallHeader(parcel, id, 0);
            }
            return;
        }
        int beginVariableHeader = beginVariableHeader(parcel, id);
        parcel.writeStringArray(strings);
        completeVariableHeader(parcel, beginVariableHeader);
    }

    // Writes a header with a placeholder size and returns the position where the payload starts.
    public static int beginVariableHeader(Parcel parcel, int id) {
        // -65536 sets the whole upper half to 0xFFFF, the marker meaning the size follows in its
        // own int, here a 0 placeholder.
        parcel.writeInt(id | -65536);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    // Sizes that don't fit in the upper 16 bits get a separate length word.
    public static void writeSmallHeader(Parcel parcel, int id, int size) {
        // Below 65535 the size is packed as size << 16 | id, so id 2 with size 8 gives 0x00080002.
        // 65535 is the marker value, so it and anything larger take the two-int form. The id must
        // fit in 16 bits, or it spills into the size bits.
        if (size >= 65535) {
            parcel.writeInt(id | -65536);
            parcel.writeInt(size);
            return;
        }
        parcel.writeInt(id | (size << 16));
    }

    public static <T extends Parcelable> void writeParcelableWithLength(Parcel parcel, T t, int flags) {
        // Writes a length word and then the object; the 1 is a placeholder overwritten once the
        // payload size is known. If the object writes 12 bytes, the word becomes 12 and the
        // position returns to just after the payload.
        int dataPosition = parcel.dataPosition();
        parcel.writeInt(1);
        int dataPosition2 = parcel.dataPosition();
        t.writeToParcel(parcel, flags);
        int dataPosition3 = parcel.dataPosition();
        parcel.setDataPosition(dataPosition);
        parcel.writeInt(dataPosition3 - dataPosition2);
        parcel.setDataPosition(dataPosition3);
    }

    // Fills in the payload size left open by beginVariableHeader.
    public static void completeVariableHeader(Parcel parcel, int start) {
        int dataPosition = parcel.dataPosition();
        // start - 4 is the size word beginVariableHeader left as 0. With start 8 and the payload
        // ending at 20, 12 is written there and the position returns to 20 so writing continues
        // after the payload. Pairs may nest because each keeps its own start.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(dataPosition - start);
        parcel.setDataPosition(dataPosition);
    }

    public static void writeIntegerList(Parcel parcel, int id, List<Integer> list, boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                writeSmallHeader(parcel, id, 0);
                return;
            }
            return;
        }
        int beginVariableHeader = beginVariableHeader(parcel, id);
        // The count precedes the values so a reader knows how many ints follow; each element is
        // unboxed, so the list must hold no null.
        int size = list.size();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            parcel.writeInt(list.get(index).intValue());
        }
        completeVariableHeader(parcel, beginVariableHeader);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable parcelable, int flags, boolean writeNull) {
        if (parcelable == null) {
            if (writeNull) {
                writeSmallHeader(parcel, id, 0);
                return;
            }
            return;
        }
        int beginVariableHeader = beginVariableHeader(parcel, id);
        // The nested object's bytes become this field's payload, and their size is measured
        // afterwards rather than known in advance.
        parcelable.writeToParcel(parcel, flags);
        completeVariableHeader(parcel, beginVariableHeader);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeSmallHeader(parcel, id, 4);
        // A boolean occupies a full 4-byte int, 1 for true and 0 for false.
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeBooleanObject(Parcel parcel, int id, Boolean bool, boolean writeNull) {
        if (bool == null) {
            if (writeNull) {
                writeSmallHeader(parcel, id, 0);
            }
            return;
        }
        writeSmallHeader(parcel, id, 4);
        parcel.writeInt(bool.booleanValue() ? 1 : 0);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] bytes, boolean writeNull) {
        if (bytes == null) {
            if (writeNull) {
                writeSmallHeader(parcel, id, 0);
            }
            return;
        }
        int beginVariableHeader = beginVariableHeader(parcel, id);
        parcel.writeByteArray(bytes);
        completeVariableHeader(parcel, beginVariableHeader);
    }

    public static void writeDoubleObject(Parcel parcel, int id, Double d, boolean writeNull) {
        if (d == null) {
            if (writeNull) {
                writeSmallHeader(parcel, id, 0);
            }
            return;
        }
        writeSmallHeader(parcel, id, 8);
        parcel.writeDouble(d.doubleValue());
    }

    public static void writeIBinder(Parcel parcel, int id, IBinder iBinder, boolean writeNull) {
        if (iBinder == null) {
            if (writeNull) {
                writeSmallHeader(parcel, id, 0);
            }
            return;
        }
        int beginVariableHeader = beginVariableHeader(parcel, id);
        parcel.writeStrongBinder(iBinder);
        completeVariableHeader(parcel, beginVariableHeader);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        writeSmallHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        writeSmallHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeStringList(Parcel parcel, int id, List<String> list, boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                writeSmallHeader(parcel, id, 0);
                return;
            }
            return;
        }
        int beginVariableHeader = beginVariableHeader(parcel, id);
        parcel.writeStringList(list);
        completeVariableHeader(parcel, beginVariableHeader);
    }

    public static <T extends Parcelable> void writeParcelableArray(Parcel parcel, int id, T[] array, int flags, boolean writeNull) {
        if (array == null) {
            if (writeNull) {
                writeSmallHeader(parcel, id, 0);
                return;
            }
            return;
        }
        int beginVariableHeader = beginVariableHeader(parcel, id);
        int length = array.length;
        // The element count comes first, then each element starts with its own length word, with 0
        // standing for a null element, so a reader can step over elements one at a time.
        parcel.writeInt(length);
        for (int index = 0; index < length; index++) {
            T t = array[index];
            if (t == null) {
                parcel.writeInt(0);
            } else {
                writeParcelableWithLength(parcel, t, flags);
            }
        }
        completeVariableHeader(parcel, beginVariableHeader);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle bundle, boolean writeNull) {
        if (bundle == null) {
            if (writeNull) {
                writeSmallHeader(parcel, id, 0);
            }
        } else {
            int beginVariableHeader = beginVariableHeader(parcel, id);
            parcel.writeBundle(bundle);
            completeVariableHeader(parcel, beginVariableHeader);
        }
    }

    public static void writeLongObject(Parcel parcel, int id, Long l, boolean writeNull) {
        if (l == null) {
            if (writeNull) {
                writeSmallHeader(parcel, id, 0);
            }
            return;
        }
        // A Long always takes 8 bytes, so the fixed-size header is enough and no back-patching is
        // needed.
        writeSmallHeader(parcel, id, 8);
        parcel.writeLong(l.longValue());
    }
}
