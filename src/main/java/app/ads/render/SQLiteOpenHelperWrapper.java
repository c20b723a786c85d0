package app.ads.render;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Opens the offline signal database; its tables are made by the statements run on it. */
public class SQLiteOpenHelperWrapper extends SQLiteOpenHelper {
    public SQLiteOpenHelperWrapper(Context context) {
        super(context, "offline_signals.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
