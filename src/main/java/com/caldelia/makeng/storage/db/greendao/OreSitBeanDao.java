/*
 * Maps OreSitBean objects to rows of the "oresit_database" SQLite table for greenDAO's AbstractDao.
 */
package com.caldelia.makeng.storage.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caldelia.entity.OreSitBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "oresit_database".
*/
public class OreSitBeanDao extends AbstractDao<OreSitBean, Long> {

    /**
     * DaoConfig looks up this name by reflection, so it must stay equal to the quoted name in the
     * CREATE and DROP statements.
     */
    public static final String TABLENAME = "oresit_database";

    /**
     * Properties of entity OreSitBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals 0 to 2 are the column positions: ore_id is ordinal 1, bound at index 2 and
         * read at cursor column offset + 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Ore_id = new Property(1, String.class, "ore_id", false, "ore_id");
        public final static Property Name = new Property(2, String.class, "name", false, "name");
    }


    public OreSitBeanDao(DaoConfig config) {
        super(config);
    }
    
    public OreSitBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The empty constraint gives a plain CREATE, which fails if the table exists;
        // DevOpenHelper uses it only on a new database.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"oresit_database\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ore_id\" TEXT," + // 1: ore_id
                "\"name\" TEXT);"); // 2: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The IF EXISTS form lets an upgrade drop a table that is missing without an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"oresit_database\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OreSitBean entity) {
        // The reused statement would otherwise keep bindings from the previous entity, because
        // null fields below are skipped rather than bound.
        stmt.clearBindings();
 
        // An unset id is left as NULL so that SQLite's AUTOINCREMENT assigns one; a set id is
        // written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // ore_id and name are stored as text; a null value leaves its parameter cleared, so the
        // column gets NULL.
        String ore_id = entity.getOre_id();
        if (ore_id != null) {
            stmt.bindString(2, ore_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; any column change must
     * be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OreSitBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ore_id = entity.getOre_id();
        if (ore_id != null) {
            stmt.bindString(2, ore_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at offset, returning null for a NULL id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OreSitBean readEntity(Cursor cursor, int offset) {
        // Builds a new OreSitBean from three consecutive columns starting at offset; for example,
        // a row of 3, "A1" and "North" at offset 0 gives id 3, ore_id "A1" and name "North".
        OreSitBean entity = new OreSitBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ore_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OreSitBean entity, int offset) {
        // Overwrites all three fields of an existing object, including setting any to null where
        // the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOre_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(OreSitBean entity, long rowId) {
        // After an insert, the row id SQLite chose becomes the entity's id and is returned as the
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OreSitBean entity) {
        // Returns null for a null entity rather than failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OreSitBean entity) {
        // Expects a non-null entity; a non-null id counts as already stored.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Tells greenDAO the entity may be changed in place, as updateKeyAfterInsert and the
        // refilling readEntity do.
        return true;
    }
    
}
