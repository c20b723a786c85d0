package app.ads.render;

import com.google.common.util.concurrent.ListenableFuture;

/** Drops a report's timeout future from the pending reports once the report is sent or failed. */
public final class ReportFutureCallback implements ResultCallback<Void> {
    public final SafeBrowsingReporter reporter;
    public final ListenableFuture<Void> timeout;

    public ReportFutureCallback(SafeBrowsingReporter reporter, ListenableFuture<Void> timeout) {
        this.reporter = reporter;
        this.timeout = timeout;
    }

    @Override
    public void onFailure(Throwable throwable) {
        SafeBrowsingReporter.getPendingReports().remove(timeout);
    }

    @Override
    public void onSuccess(Void v) {
        SafeBrowsingReporter.getPendingReports().remove(timeout);
    }
}
