/*
 * Runs SqlStatements one at a time through a TransactionRunner on the database from
 * SQLiteOpenHelperWrapper, then counts the rows with a direct query.
 */
package app.ads.render;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransactionRunnerTest {
    @Test
    public void runsStatementsOnTheOfflineDatabase() {
        SQLiteOpenHelperWrapper helper = new SQLiteOpenHelperWrapper(RuntimeEnvironment.getApplication());
        // The count is read right after the last call without waiting, so the test relies on this
        // executor having run every statement before runTransaction returns.
        TransactionRunner runner = new TransactionRunner(helper, new DirectExecutorService(DirectExecutor.INSTANCE));
        DatabaseHelper databaseHelper = new DatabaseHelper();
        runner.runTransaction(new SqlStatement(databaseHelper, "CREATE TABLE signals (value TEXT)"));
        runner.runTransaction(new SqlStatement(databaseHelper, "INSERT INTO signals VALUES ('a')"));
        // A failing statement is logged, not thrown, and later ones still run.
        runner.runTransaction(new SqlStatement(databaseHelper, "INSERT INTO missing VALUES ('b')"));
        runner.runTransaction(new SqlStatement(databaseHelper, "INSERT INTO signals VALUES ('c')"));

        SQLiteDatabase db = helper.getReadableDatabase();
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM signals", null)) {
            cursor.moveToFirst();
            // Rows 'a' and 'c' count; the insert into the table that does not exist adds none.
            assertEquals(2, cursor.getInt(0));
        }
    }
}
