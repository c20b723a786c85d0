/*
 * Reads a string from a ParcelReader, trying the primary string first and then the secondary, and
 * returns an empty string when both are null. INSTANCE is one shared reader.
 */
package app.ads.render;

import android.os.RemoteException;

public final class StringValueReader implements ValueReader {
   public static final ValueReader INSTANCE = new StringValueReader();

   @Override
   public final Object readString(ParcelReader reader) throws RemoteException {
      String value = reader.readPrimaryString();
      if (value == null) {
         value = reader.readSecondaryString();
         return value != null ? value : "";
      } else {
         return value;
      }
   }
}
