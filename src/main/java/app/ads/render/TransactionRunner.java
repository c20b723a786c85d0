/*
 * Runs a function against a writable SQLite database without blocking the caller. One task on the
 * executor opens the database, and a callback then receives it along with the function.
 */
package app.ads.render;

import com.google.common.base.Function;
import android.database.sqlite.SQLiteDatabase;

public final class TransactionRunner {
    public final SQLiteOpenHelperWrapper helper;
    public final Executor2 executor;

    public TransactionRunner(SQLiteOpenHelperWrapper helper, Executor2 executor) {
        this.helper = helper;
        this.executor = executor;
    }

    public final void runTransaction(Function<SQLiteDatabase, Void> function) {
        // The open task and the callback both use the same executor, and runTransaction returns
        // without waiting for either.
        Futures.addCallback(this.executor.submit(WritableDatabaseCallable.create(this.helper)), new OfflineDatabaseCallback(this, function), this.executor);
    }
}
