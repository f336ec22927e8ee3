/*
 * Maps AlarmClockBean objects to rows of the AlarmClock table through greenDAO. createTable and
 * dropTable manage the schema, the two bindValues methods copy an entity's fields into a prepared
 * insert or update statement, and readEntity and readKey turn a cursor row back into an entity or
 * its id. Every member relies on one fixed column order, id through minuter, which must match
 * across the Properties ordinals, the CREATE TABLE text, the 1-based bind indices and the 0-based
 * cursor offsets. After an insert, updateKeyAfterInsert writes the generated row id back into the
 * entity so later updates and deletes can find its row.
 */
package com.caldelia.smartbox.storage.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caldelia.location.bean.AlarmClockBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AlarmClock".
 */
public class AlarmClockBeanDao extends AbstractDao<AlarmClockBean, Long> {

    public static final String TABLENAME = "AlarmClock";

    /**
     * Properties of entity AlarmClockBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name; only Id is the key, and its ordinal is the cursor offset readKey uses.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property PlayPath = new Property(2, String.class, "playPath", false, "PLAY_PATH");
        public final static Property Time = new Property(3, long.class, "time", false, "TIME");
        public final static Property StartTime = new Property(4, long.class, "startTime", false, "START_TIME");
        public final static Property Repetition = new Property(5, String.class, "repetition", false, "REPETITION");
        public final static Property IsRemindLater = new Property(6, boolean.class, "isRemindLater", false, "IS_REMIND_LATER");
        public final static Property IsOpen = new Property(7, boolean.class, "isOpen", false, "IS_OPEN");
        public final static Property Hours = new Property(8, int.class, "hours", false, "HOURS");
        public final static Property Minuter = new Property(9, int.class, "minuter", false, "MINUTER");
    }


    public AlarmClockBeanDao(DaoConfig config) {
        super(config);
    }
    
    public AlarmClockBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AlarmClock\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" TEXT," + // 1: type
                "\"PLAY_PATH\" TEXT," + // 2: playPath
                "\"TIME\" INTEGER NOT NULL ," + // 3: time
                "\"START_TIME\" INTEGER NOT NULL ," + // 4: startTime
                "\"REPETITION\" TEXT," + // 5: repetition
                "\"IS_REMIND_LATER\" INTEGER NOT NULL ," + // 6: isRemindLater
                "\"IS_OPEN\" INTEGER NOT NULL ," + // 7: isOpen
                "\"HOURS\" INTEGER NOT NULL ," + // 8: hours
                "\"MINUTER\" INTEGER NOT NULL );"); // 9: minuter
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AlarmClock\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AlarmClockBean entity) {
        // Statements are reused between entities, so bindings are cleared first; otherwise a null
        // field skipped below would keep the previous entity's value instead of binding NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so the AUTOINCREMENT key column receives NULL and SQLite
        // assigns the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String playPath = entity.getPlayPath();
        if (playPath != null) {
            stmt.bindString(3, playPath);
        }
        // time and startTime are primitives and their columns are NOT NULL, so they are always
        // bound.
        stmt.bindLong(4, entity.getTime());
        stmt.bindLong(5, entity.getStartTime());
 
        String repetition = entity.getRepetition();
        if (repetition != null) {
            stmt.bindString(6, repetition);
        }
        // Booleans are stored as 1 or 0, and readEntity turns them back with a non-zero test.
        stmt.bindLong(7, entity.getIsRemindLater() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsOpen() ? 1L: 0L);
        stmt.bindLong(9, entity.getHours());
        stmt.bindLong(10, entity.getMinuter());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AlarmClockBean entity) {
        // Same binding as the DatabaseStatement overload, for the plain Android statement type;
        // the two must keep identical indices and null handling.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String playPath = entity.getPlayPath();
        if (playPath != null) {
            stmt.bindString(3, playPath);
        }
        stmt.bindLong(4, entity.getTime());
        stmt.bindLong(5, entity.getStartTime());
 
        String repetition = entity.getRepetition();
        if (repetition != null) {
            stmt.bindString(6, repetition);
        }
        stmt.bindLong(7, entity.getIsRemindLater() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsOpen() ? 1L: 0L);
        stmt.bindLong(9, entity.getHours());
        stmt.bindLong(10, entity.getMinuter());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset + 0, and a NULL there yields a null Long rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AlarmClockBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the same code reads a
        // plain query at offset 0 or columns placed after another table's in a joined row.
        // Nullable columns map to null, and NOT NULL ones are read directly.
        AlarmClockBean entity = new AlarmClockBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // playPath
            cursor.getLong(offset + 3), // time
            cursor.getLong(offset + 4), // startTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // repetition
            cursor.getShort(offset + 6) != 0, // isRemindLater
            cursor.getShort(offset + 7) != 0, // isOpen
            cursor.getInt(offset + 8), // hours
            cursor.getInt(offset + 9) // minuter
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AlarmClockBean entity, int offset) {
        // Fills an existing instance in place with the same column mapping as the constructor
        // form, as needed when an entity is refreshed from the database.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPlayPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.getLong(offset + 3));
        entity.setStartTime(cursor.getLong(offset + 4));
        entity.setRepetition(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsRemindLater(cursor.getShort(offset + 6) != 0);
        entity.setIsOpen(cursor.getShort(offset + 7) != 0);
        entity.setHours(cursor.getInt(offset + 8));
        entity.setMinuter(cursor.getInt(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AlarmClockBean entity, long rowId) {
        // rowId is the value SQLite assigned during the insert; storing it makes hasKey true, so
        // the entity can then be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AlarmClockBean entity) {
        // A null entity yields a null key here, whereas hasKey requires a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AlarmClockBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO's update methods write changes to existing AlarmClock rows.
        return true;
    }
    
}
