/*
 * Maps OcrItem objects to rows of the OCR_ITEM SQLite table for greenDAO. The columns are declared
 * in Properties and createTable, bound by position in both bindValues overloads, and read by
 * offset in both readEntity methods. All of these share one order: id, date, name, image path,
 * result text. Every column except DATE may hold NULL, and a null Java field is written as NULL by
 * leaving its parameter unbound. The autoincrement _id is copied back onto the entity after insert
 * and serves as the key.
 */
package com.evdabex.project.camerascanner.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "OCR_ITEM".
*/
public class OcrItemDao extends AbstractDao<OcrItem, Long> {

    public static final String TABLENAME = "OCR_ITEM";

    /**
     * Properties of entity OcrItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 match the cursor offsets in readEntity and the bind indexes 1 to 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, long.class, "date", false, "DATE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property ImgPath = new Property(3, String.class, "imgPath", false, "IMG_PATH");
        public final static Property ResultText = new Property(4, String.class, "resultText", false, "RESULT_TEXT");
    }


    public OcrItemDao(DaoConfig config) {
        super(config);
    }
    
    public OcrItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Apart from the key, DATE is the only NOT NULL column, matching the primitive long field.
        db.execSQL("CREATE TABLE " + constraint + "\"OCR_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER NOT NULL ," + // 1: date
                "\"NAME\" TEXT," + // 2: name
                "\"IMG_PATH\" TEXT," + // 3: imgPath
                "\"RESULT_TEXT\" TEXT);"); // 4: resultText
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OcrItem entity) {
        // Clearing drops values left from the previous entity on this reused statement, so a null
        // field below ends up as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id for SQLite to assign.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDate());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(4, imgPath);
        }
 
        // An empty result text "" is bound as an empty string, which is distinct from NULL.
        String resultText = entity.getResultText();
        if (resultText != null) {
            stmt.bindString(5, resultText);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OcrItem entity) {
        // Mirrors the DatabaseStatement overload for the platform statement type.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDate());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(4, imgPath);
        }
 
        String resultText = entity.getResultText();
        if (resultText != null) {
            stmt.bindString(5, resultText);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OcrItem readEntity(Cursor cursor, int offset) {
        // A NULL IMG_PATH gives a null imgPath here, not the "" default of the no-argument
        // constructor.
        OcrItem entity = new OcrItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // date
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imgPath
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // resultText
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OcrItem entity, int offset) {
        // Overwrites every field of an existing object, refreshing it from the row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImgPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setResultText(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(OcrItem entity, long rowId) {
        // After insert, the generated row id becomes the entity's id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OcrItem entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OcrItem entity) {
        // Requires a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO set the generated key on the entity after insert.
        return true;
    }
    
}
