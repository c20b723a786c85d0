/*
 * Timed task that, when run, asserts the thread and disconnects the owning ServiceManager if it is
 * still connected, logging an inactivity message; an already disconnected manager is left alone.
 */
package app.cache.tuning;

import app.measurement.tuning.TimedTask;

public final class InactivityTimeoutTask extends TimedTask {
    public InactivityTimeoutTask(ServiceManager service, Dependencies componentHost) {
        super(componentHost);
        this.owner = service;
    }

    @Override
    public final void run() {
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
