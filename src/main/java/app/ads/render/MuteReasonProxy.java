/*
 * Client-side binder proxy for the IMuteThisAdReason interface. Each getter sends a request from
 * obtainRequest under its own transaction code (1 for the response id, 2 for the mediation adapter
 * id), reads one string from the reply and recycles the reply parcel.
 */
package app.ads.render;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MuteReasonProxy extends BinderProxyBase implements AdResponseIdentity {

  public MuteReasonProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.ads.internal.client.IMuteThisAdReason");
  }

  @Override
  public final String getResponseId() throws RemoteException {
    Parcel parcel = transactForReply(1, obtainRequest());
    String responseId = parcel.readString();
    // The string has already been read out, so the parcel can be recycled before returning.
    parcel.recycle();
    return responseId;
  }

  @Override
  public final String getMediationAdapterId() throws RemoteException {
    Parcel parcel = transactForReply(2, obtainRequest());
    String mediationAdapterId = parcel.readString();
    parcel.recycle();
    return mediationAdapterId;
  }
}
