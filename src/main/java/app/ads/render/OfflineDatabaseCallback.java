/*
 * Callback for an offline signal database request: a failure is logged with its message, and a
 * success casts the result to SQLiteDatabase and passes it to the stored function, logging any
 * exception from the cast or the function instead of rethrowing it.
 */
package app.ads.render;

import com.google.common.base.Function;
import android.database.sqlite.SQLiteDatabase;

public final
class OfflineDatabaseCallback implements ResultCallback {

    public final Function delegate;

    public
    OfflineDatabaseCallback(TransactionRunner runner, Function function) {
        this.delegate = function;
    }

    @Override
    public final
    void onFailure(Throwable throwable) {
        // String.valueOf turns a null message into the text "null", so a null message is still
        // appended after the prefix.
        String message = String.valueOf(throwable.getMessage());

        AdLog.error(message.length() != 0 ? "Failed to get offline signal database: ".concat(message) : new String("Failed to get offline signal database: "));
    }

    @Override
    public final
    void onSuccess(Object result) {
        try {
            this.delegate.apply((SQLiteDatabase) result);
        } catch (Exception e) {
            String message = String.valueOf(e.getMessage());

            AdLog.error(message.length() != 0 ? "Error executing function on offline signal database: ".concat(message) : new String("Error executing function on offline signal database: "));
        }
    }

}
