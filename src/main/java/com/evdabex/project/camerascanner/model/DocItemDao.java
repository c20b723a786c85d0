/*
 * Maps DocItem objects to rows of the DOC_ITEM SQLite table for greenDAO. The column order set in
 * Properties and createTable is the order bindValues uses for statement parameters 1 to 6, and the
 * order readEntity uses for cursor columns offset + 0 to offset + 5, so all of them must change
 * together. The image list is kept in one TEXT column through StringListConverter, and the
 * selection flag is kept as an INTEGER 0 or 1. The primary key is the autoincrement _id, which is
 * copied back onto the entity after an insert.
 */
package com.evdabex.project.camerascanner.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import java.util.ArrayList;

/** 
 * DAO for table "DOC_ITEM".
*/
public class DocItemDao extends AbstractDao<DocItem, Long> {

    public static final String TABLENAME = "DOC_ITEM";

    /**
     * Properties of entity DocItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal. It must equal the cursor offset used in
         * readEntity and be one less than the bind index in bindValues. Id is the primary-key
         * property and maps to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, long.class, "date", false, "DATE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property ImgList = new Property(3, String.class, "imgList", false, "IMG_LIST");
        public final static Property IsSelected = new Property(4, boolean.class, "isSelected", false, "IS_SELECTED");
        public final static Property GroupId = new Property(5, long.class, "groupId", false, "GROUP_ID");
    }

    /**
     * One converter instance serves both directions for this DAO. A NULL IMG_LIST column is read
     * as a null list, not an empty one, because readEntity checks isNull before it calls the
     * converter.
     */
    private final StringListConverter imgListConverter = new StringListConverter();

    public DocItemDao(DaoConfig config) {
        super(config);
    }
    
    public DocItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, the statement does nothing on a database that already has the table
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DOC_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER NOT NULL ," + // 1: date
                "\"NAME\" TEXT," + // 2: name
                "\"IMG_LIST\" TEXT," + // 3: imgList
                "\"IS_SELECTED\" INTEGER NOT NULL ," + // 4: isSelected
                "\"GROUP_ID\" INTEGER NOT NULL );"); // 5: groupId
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DocItem entity) {
        // Statements are reused across entities. Clearing first means every field skipped below
        // for being null binds as NULL rather than keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving _id unbound (NULL) lets SQLite choose the next autoincrement value on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDate());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        ArrayList<String> imgList = entity.getImgList();
        if (imgList != null) {
            // The list is stored as JSON text. For example, a list of "a.jpg" and "b.jpg" becomes
            // ["a.jpg","b.jpg"], and an empty list becomes "[]" rather than NULL.
            stmt.bindString(4, imgListConverter.convertToDatabaseValue(imgList));
        }
        stmt.bindLong(5, entity.getIsSelected() ? 1L: 0L);
        stmt.bindLong(6, entity.getGroupId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DocItem entity) {
        // Does the same binding as the DatabaseStatement overload, for the platform statement
        // type; both must stay in step with the schema.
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
 
        ArrayList<String> imgList = entity.getImgList();
        if (imgList != null) {
            stmt.bindString(4, imgListConverter.convertToDatabaseValue(imgList));
        }
        stmt.bindLong(5, entity.getIsSelected() ? 1L: 0L);
        stmt.bindLong(6, entity.getGroupId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DocItem readEntity(Cursor cursor, int offset) {
        // The argument order follows the DocItem constructor, which matches the column order.
        DocItem entity = new DocItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // date
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : imgListConverter.convertToEntityProperty(cursor.getString(offset + 3)), // imgList
            cursor.getShort(offset + 4) != 0, // isSelected
            cursor.getLong(offset + 5) // groupId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DocItem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImgList(cursor.isNull(offset + 3) ? null : imgListConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        // Any nonzero stored value reads as selected.
        entity.setIsSelected(cursor.getShort(offset + 4) != 0);
        entity.setGroupId(cursor.getLong(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DocItem entity, long rowId) {
        // The SQLite row id becomes the entity's id, so a later update or delete of the same
        // object reaches the inserted row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DocItem entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DocItem entity) {
        // Unlike getKey, this dereferences entity, so it expects a non-null argument.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write the key back into the entity after insert, which
        // updateKeyAfterInsert does.
        return true;
    }
    
}
