/*
 * Interface producing a ProtoResult from a zzatq key template and an integer key ID.
 */
package app.ads.render;

import com.google.android.gms.internal.ads.zzatq;

public interface ProtoFactory {

  ProtoResult createPrimitive(
      zzatq keyTemplate, int keyId);
}
