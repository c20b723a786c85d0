package app.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.evdabex.project.camerascanner.model.DaoMaster

/**
 * The open helper AppDatabase opens its database with: creates the tables on first open
 * (schema version 1 is the only one, so there is nothing to upgrade yet).
 */
class DatabaseHelper(context: Context, name: String, factory: SQLiteDatabase.CursorFactory?) :
    DaoMaster.OpenHelper(context, name, factory)
