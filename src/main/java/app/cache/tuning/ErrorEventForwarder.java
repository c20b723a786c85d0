/*
 * Logs error events: a callback whose errorId is null or empty passes params to logEvent with
 * origin "auto" and name "_err" on the stored target.
 */
package app.cache.tuning;

import android.os.Bundle;
import android.text.TextUtils;

public final class ErrorEventForwarder implements EventHandler {
    public final AppMeasurementImpl target;

    public ErrorEventForwarder(AppMeasurementImpl target) {

        this.target = target;
    }

    @Override
    public final void onEvent(String errorId, Bundle params) {
        // Any non-empty errorId calls reportFailure and then throws, so it never reaches logEvent.
        if (!TextUtils.isEmpty(errorId)) {
            Assertions.reportFailure();
            throw null;
        }
        target.logEvent("auto", "_err", params);
    }
}
