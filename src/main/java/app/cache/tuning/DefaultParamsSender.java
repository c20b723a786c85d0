package app.cache.tuning;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.standin.zzp;

import com.google.android.gms.common.internal.Preconditions;

public final class DefaultParamsSender
  implements Runnable
{
  public final Bundle defaultParams;
  public final zzp requestParams;
  public final ServiceManager serviceHelper;
  
  public DefaultParamsSender(ServiceManager manager, zzp params, Bundle bundle)
  {
    this.serviceHelper = manager;
    this.requestParams = params;
    this.defaultParams = bundle;
  }
  
  @Override
  public final void run()
  {
    // If no service is available, the parameters are logged as failed and dropped. Nothing here
    // retries them.
    PendingUserProperty service = ServiceManager.ensureServiceBound(serviceHelper);
    if (service == null)
    {
      serviceHelper.host.getLogger().getError().log("Failed to send default event parameters to service");
      return;
    }
    try
    {
      Preconditions.checkNotNull(requestParams);
      service.sendDefaultParams(defaultParams, requestParams);
      return;
    }
    catch (RemoteException e)
    {
      serviceHelper.host.getLogger().getError().log("Failed to send default event parameters to service", e);
    }
  }
}
