/*
 * Wraps one SQL string as a Guava Function. Applying it to an SQLiteDatabase executes the
 * statement through DatabaseHelper and yields null.
 */
package app.ads.render;

import com.google.common.base.Function;
import android.database.sqlite.SQLiteDatabase;

public final class SqlStatement implements Function {
    public final String sql;

    @Override
    public final Object apply(Object database) {
        DatabaseHelper.execSql((SQLiteDatabase) database, this.sql);
        return null;
    }

    public SqlStatement(DatabaseHelper databaseHelper, String sql) {
        this.sql = sql;
    }
}
