/*
 * Defers opening the writable database until call runs, so getWritableDatabase executes on
 * whatever thread runs the Callable. create is a factory shorthand for the constructor.
 */
package app.ads.render;

import java.util.concurrent.Callable;

public final class WritableDatabaseCallable implements Callable {
    public final SQLiteOpenHelperWrapper database;

    public WritableDatabaseCallable(SQLiteOpenHelperWrapper sQLiteOpenHelperWrapper) {
        this.database = sQLiteOpenHelperWrapper;
    }

    @Override
    public final Object call() {
        return database.getWritableDatabase();
    }

    public static Callable create(SQLiteOpenHelperWrapper sQLiteOpenHelperWrapper) {
        return new WritableDatabaseCallable(sQLiteOpenHelperWrapper);
    }
}
