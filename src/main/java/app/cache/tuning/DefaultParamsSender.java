/*
 * Runnable that hands a Bundle of default event parameters and a zzp metadata object to the
 * service returned by ServiceManager.ensureServiceBound. When no service is returned, or the
 * remote call throws RemoteException, it logs an error and ends without retrying.
 */
package app.cache.tuning;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.standin.zzp;

import com.google.android.gms.common.internal.Preconditions;

public final class DefaultParamsSender
  implements Runnable
{
  public final Bundle defaultParams;
  public final zzp appMetadata;
  public final ServiceManager manager;
  
  public DefaultParamsSender(ServiceManager manager, zzp appMetadata, Bundle defaultParams)
  {
    this.manager = manager;
    this.appMetadata = appMetadata;
    this.defaultParams = defaultParams;
  }
  
  @Override
  public final void run()
  {
    PendingUserProperty service = ServiceManager.ensureServiceBound(manager);
    if (service == null)
    {
      manager.host.getLogger().getError().log("Failed to send default event parameters to service");
      return;
    }
    try
    {
      // A null metadata throws NullPointerException here, which the RemoteException catch below
      // does not handle.
      Preconditions.checkNotNull(appMetadata);
      service.sendDefaultParams(defaultParams, appMetadata);
      return;
    }
    catch (RemoteException e)
    {
      manager.host.getLogger().getError().log("Failed to send default event parameters to service", e);
    }
  }
}
