package analytics.events.internal;

import android.os.RemoteException;

/**
 * A task of the measurement client, stamped with the time it was made. It runs on the client's executor
 * and is skipped once measurement is disabled; a failure is reported (and logged when {@code reportFailure}).
 */
public abstract class FlagKey implements Runnable {
    public final AnalyticsCore core;
    public final long timestamp;
    public final boolean reportFailure;

    public FlagKey(AnalyticsCore core, boolean reportFailure) {
        this.core = core;
        this.timestamp = core.clock.currentTimeMillis();
        this.reportFailure = reportFailure;
    }

    public abstract void execute() throws RemoteException;

    @Override
    public final void run() {
        if (AnalyticsCore.isMeasurementDisabled(core)) {
            return;
        }
        try {
            execute();
        } catch (Exception e) {
            AnalyticsCore.reportDataCollectionError(core, e, false, reportFailure);
        }
    }
}
