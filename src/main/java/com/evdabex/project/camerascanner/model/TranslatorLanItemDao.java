/*
 * Maps TranslatorLanItem objects to the TRANSLATOR_LAN_ITEM table for greenDAO, using a TEXT
 * primary key. The key is not a stored field of the entity; getId computes it from languageCode
 * and code. bindValues writes the key to column ID, and readEntity skips that column because the
 * entity recomputes it from the other two. An item with the same languageCode and code as an
 * existing row therefore has that row's key. The entity's selection flag has no column and is not
 * persisted.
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
 * DAO for table "TRANSLATOR_LAN_ITEM".
*/
public class TranslatorLanItemDao extends AbstractDao<TranslatorLanItem, String> {

    public static final String TABLENAME = "TRANSLATOR_LAN_ITEM";

    /**
     * Properties of entity TranslatorLanItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Holds languageCode + "_" + code. For example, languageCode "en" and code "fr" give
         * "en_fr".
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property LanguageCode = new Property(3, String.class, "languageCode", false, "LANGUAGE_CODE");
    }


    public TranslatorLanItemDao(DaoConfig config) {
        super(config);
    }
    
    public TranslatorLanItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TRANSLATOR_LAN_ITEM\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"CODE\" TEXT," + // 1: code
                "\"NAME\" TEXT," + // 2: name
                "\"LANGUAGE_CODE\" TEXT);"); // 3: languageCode
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TranslatorLanItem entity) {
        stmt.clearBindings();
        // No null check is needed here. String concatenation in getId turns a null part into
        // "null", so the key is never null.
        stmt.bindString(1, entity.getId());
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String languageCode = entity.getLanguageCode();
        if (languageCode != null) {
            stmt.bindString(4, languageCode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TranslatorLanItem entity) {
        stmt.clearBindings();
        stmt.bindString(1, entity.getId());
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String languageCode = entity.getLanguageCode();
        if (languageCode != null) {
            stmt.bindString(4, languageCode);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The ID column is NOT NULL, so it is read without an isNull check.
        return cursor.getString(offset + 0);
    }    

    @Override
    public TranslatorLanItem readEntity(Cursor cursor, int offset) {
        // Column 0 is not read because getId rebuilds the key from code and languageCode. Both
        // must round-trip unchanged for the key to match the row.
        TranslatorLanItem entity = new TranslatorLanItem( //
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // languageCode
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TranslatorLanItem entity, int offset) {
        // The ID column is not copied for the same reason; the key follows from these setters.
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLanguageCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final String updateKeyAfterInsert(TranslatorLanItem entity, long rowId) {
        // rowId is ignored because the key is the string from getId, not the SQLite row id.
        return entity.getId();
    }
    
    @Override
    public String getKey(TranslatorLanItem entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TranslatorLanItem entity) {
        // getId never returns null, so this is true for any non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO treat the entity as updatable after insert; updateKeyAfterInsert only
        // returns the computed key.
        return true;
    }
    
}
