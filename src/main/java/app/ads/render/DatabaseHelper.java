package app.ads.render;

import android.database.sqlite.SQLiteDatabase;

/** Runs statements on the offline signal database. */
public class DatabaseHelper {
    public static void execSql(SQLiteDatabase db, String sql) {
        db.execSQL(sql);
    }
}
