package app.cache.tuning;

public final class InactivityTimeoutTask extends ComponentTask {
    public InactivityTimeoutTask(ServiceManager service, Dependencies componentHost) {
        super(componentHost);
        this.owner = service;
    }

    @Override
    public final void onTimeout() {
        ServiceManager service = owner;
        service.assertMainThread();
        if (false == service.isConnected()) {
            return;
        }
        service.host.getLogger().getInfo().log("Inactivity, disconnecting from the service");
        service.disconnect();
    }

    public final ServiceManager owner;
}
