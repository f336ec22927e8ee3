/*
 * Maps Music objects to rows of the "music_database" SQLite table for greenDAO's AbstractDao.
 */
package com.caldelia.makeng.storage.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caldelia.music.model.Music;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "music_database".
*/
public class MusicDao extends AbstractDao<Music, Long> {

    /**
     * greenDAO's DaoConfig reads this constant by reflection to get the table name, so it must
     * match the name used in createTable and dropTable.
     */
    public static final String TABLENAME = "music_database";

    /**
     * Properties of entity Music.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, field name, primary-key flag and column
         * name; the ordinal is also the column's position in the CREATE statement, the bind index
         * minus one, and the cursor offset, so all three must change together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Title = new Property(1, String.class, "title", false, "title");
        public final static Property Path = new Property(2, String.class, "path", false, "path");
    }


    public MusicDao(DaoConfig config) {
        super(config);
    }
    
    public MusicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, CREATE is a no-op on a database that already has the table;
        // DevOpenHelper.onCreate passes false because the database is new there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"music_database\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"title\" TEXT," + // 1: title
                "\"path\" TEXT);"); // 2: path
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // dropAllTables passes ifExists true during an upgrade, so a table that was never created
        // does not make the DROP fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"music_database\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Music entity) {
        // The statement is reused from one entity to the next, and a null field is simply not
        // bound, so without this clear a null title or path would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id stays unbound and is inserted as NULL, which lets the AUTOINCREMENT column
        // assign the next row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
    }

    /**
     * The same binding as above, for Android's own SQLiteStatement; the two overloads must bind
     * the same columns at the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Music entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column at offset; a NULL id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Music readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order: a row whose columns are 7, "Intro" and
        // NULL gives a Music with id 7, title "Intro" and a null path.
        Music entity = new Music( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // path
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Music entity, int offset) {
        // Refills an existing object in place, reading the same column positions as the
        // constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Music entity, long rowId) {
        // Writes SQLite's new row id into the entity after an insert, so an entity saved without
        // an id holds its key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Music entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Music entity) {
        // Unlike getKey, this needs a non-null entity; greenDAO treats a non-null id as a row that
        // already exists.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Marks Music as mutable, which the setter-based readEntity and updateKeyAfterInsert
        // depend on.
        return true;
    }
    
}
