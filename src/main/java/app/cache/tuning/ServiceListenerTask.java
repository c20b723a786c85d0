/*
 * Registers an event listener when run: it goes through the service's oOOO00O0_4 member to
 * getRemoteService and calls registerListener with the stored listener. Nothing is registered
 * until run is invoked.
 */
package app.cache.tuning;

import com.google.android.gms.measurement.internal.standin.AppMeasurementDynamiteService;

import analytics.events.internal.EventListener;

public final class ServiceListenerTask implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final EventListener listener;

    public ServiceListenerTask(final AppMeasurementDynamiteService service, final EventListener listener) {
        super();
        this.service = service;
        this.listener = listener;
    }

    public final void run() {
        service.oOOO00O0_4.getRemoteService().registerListener(listener);
    }
}
