/*
 * Maps ScanModel objects to rows of the "scan_database" SQLite table for greenDAO's AbstractDao: one
 * saved host-binding form per site (host code, card number, chosen sensor ids and names) keyed by ore_id.
 */
package com.caldelia.makeng.storage.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caldelia.entity.ScanModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "scan_database".
*/
public class ScanModelDao extends AbstractDao<ScanModel, Long> {

    /**
     * Must equal the table name in the SQL below, because DaoConfig reads it by reflection.
     */
    public static final String TABLENAME = "scan_database";

    /**
     * Properties of entity ScanModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal of each Property is its column's position: ordinal k is bound at index k + 1
         * and read from cursor column offset + k, so Allname (ordinal 5) is bound at 6 and read at
         * offset + 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        /**
         * The only column the table makes a key is id; ore_id and the other five are plain TEXT
         * with no uniqueness rule of their own.
         */
        public final static Property Ore_id = new Property(1, String.class, "ore_id", false, "ore_id");
        public final static Property Device_id = new Property(2, String.class, "device_id", false, "device_id");
        public final static Property Wulian_id = new Property(3, String.class, "wulian_id", false, "wulian_id");
        public final static Property Sensor_list = new Property(4, String.class, "sensor_list", false, "sensor_list");
        public final static Property Allname = new Property(5, String.class, "allname", false, "allname");
    }


    public ScanModelDao(DaoConfig config) {
        super(config);
    }
    
    public ScanModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing false gives a plain CREATE that fails on an existing table, which is why
        // DevOpenHelper uses it only for a new database.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes the positions used by bindValues, readKey and both
        // readEntity methods; inserting a column in the middle shifts every later index.
        db.execSQL("CREATE TABLE " + constraint + "\"scan_database\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ore_id\" TEXT," + // 1: ore_id
                "\"device_id\" TEXT," + // 2: device_id
                "\"wulian_id\" TEXT," + // 3: wulian_id
                "\"sensor_list\" TEXT," + // 4: sensor_list
                "\"allname\" TEXT);"); // 5: allname
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // dropAllTables calls this with ifExists true during an upgrade, so a missing table is
        // skipped instead of raising an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"scan_database\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ScanModel entity) {
        // Bindings survive between executions of a reused statement, and null fields below are
        // never bound, so this clear is what turns a null field into NULL instead of the previous
        // entity's value.
        stmt.clearBindings();
 
        // A null id stays NULL so that AUTOINCREMENT assigns the next row id; a non-null id is
        // written as is.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ore_id = entity.getOre_id();
        if (ore_id != null) {
            stmt.bindString(2, ore_id);
        }
 
        // Each text field is bound only when set; for example, an entity with only ore_id and
        // device_id set binds indexes 2 and 3, and indexes 4 to 6 insert as NULL.
        String device_id = entity.getDevice_id();
        if (device_id != null) {
            stmt.bindString(3, device_id);
        }
 
        String wulian_id = entity.getWulian_id();
        if (wulian_id != null) {
            stmt.bindString(4, wulian_id);
        }
 
        // sensor_list is stored as one text value; any structure inside it is left to the callers
        // that build and read it.
        String sensor_list = entity.getSensor_list();
        if (sensor_list != null) {
            stmt.bindString(5, sensor_list);
        }
 
        String allname = entity.getAllname();
        if (allname != null) {
            stmt.bindString(6, allname);
        }
    }

    /**
     * The same six bindings for Android's SQLiteStatement; both overloads must list the same
     * columns at the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ScanModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ore_id = entity.getOre_id();
        if (ore_id != null) {
            stmt.bindString(2, ore_id);
        }
 
        String device_id = entity.getDevice_id();
        if (device_id != null) {
            stmt.bindString(3, device_id);
        }
 
        String wulian_id = entity.getWulian_id();
        if (wulian_id != null) {
            stmt.bindString(4, wulian_id);
        }
 
        String sensor_list = entity.getSensor_list();
        if (sensor_list != null) {
            stmt.bindString(5, sensor_list);
        }
 
        String allname = entity.getAllname();
        if (allname != null) {
            stmt.bindString(6, allname);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the id column at offset, or null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ScanModel readEntity(Cursor cursor, int offset) {
        // Six constructor arguments in column order, each null where its column is NULL; the
        // offset lets the row start after other columns in the cursor.
        ScanModel entity = new ScanModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ore_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // device_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // wulian_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sensor_list
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // allname
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ScanModel entity, int offset) {
        // Refreshes an existing object field by field from the same six positions, so stale values
        // are replaced, including with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOre_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDevice_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWulian_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSensor_list(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAllname(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ScanModel entity, long rowId) {
        // Puts the row id SQLite assigned on insert into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ScanModel entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ScanModel entity) {
        // Needs a non-null entity, unlike getKey; greenDAO reads a non-null id as a row that is
        // already stored.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Declares ScanModel mutable, which the setter-based readEntity and updateKeyAfterInsert
        // require.
        return true;
    }
    
}
