/*
 * Runnable that, while holding the ServiceConnectionHelper's lock, clears its connecting flag. If
 * the manager is not yet connected, it logs and passes the new connection to onServiceConnected;
 * otherwise the connection is not passed on.
 */
package app.cache.tuning;

public final class ServiceConnectedTask
  implements Runnable
{
  public final PendingUserProperty connection;
  public final ServiceConnectionHelper serviceHelper;
  
  public ServiceConnectedTask(ServiceConnectionHelper helper, PendingUserProperty connection)
  {
    this.serviceHelper = helper;
    this.connection = connection;
  }
  
  @Override
  public final void run()
  {
    synchronized (serviceHelper)
    {
      ServiceConnectionHelper.setConnecting(serviceHelper, false);
      if (!serviceHelper.manager.isConnected())
      {
        serviceHelper.manager.host.getLogger().getInfo().log("Connected to service");
        serviceHelper.manager.onServiceConnected(connection);
      }
      return;
    }
  }
}
