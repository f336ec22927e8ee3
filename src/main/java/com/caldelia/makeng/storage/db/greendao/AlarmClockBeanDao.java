/*
 * Maps AlarmClockBean objects to rows of the "AlarmClock" SQLite table for greenDAO's AbstractDao.
 * createTable and dropTable manage the schema. The bindValues overloads write an entity's fields
 * into statement parameters for insert and update. readKey and readEntity rebuild keys and beans
 * from cursor rows, and updateKeyAfterInsert stores the generated row id back on the bean. Four
 * places must use the same column order: the Properties ordinals, the CREATE TABLE column list,
 * the bind indexes (ordinal + 1) and the cursor offsets (offset + ordinal), so reordering or
 * adding a column means editing all four together.
 */
package com.caldelia.makeng.storage.db.greendao;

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

    /**
     * The SQL in createTable and dropTable spells out "AlarmClock" instead of using this constant,
     * so renaming the table means changing all three strings.
     */
    public static final String TABLENAME = "AlarmClock";

    /**
     * Properties of entity AlarmClockBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is both the cursor offset of the key and, plus one, its bind index; the flag
         * true marks it as the primary key, and its column name is lowercase "id" unlike the
         * upper-case names of the other columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property PlayPath = new Property(2, String.class, "playPath", false, "PLAY_PATH");
        /**
         * Time and StartTime use primitive long, so they can never be null and map to NOT NULL
         * INTEGER columns.
         */
        public final static Property Time = new Property(3, long.class, "time", false, "TIME");
        public final static Property StartTime = new Property(4, long.class, "startTime", false, "START_TIME");
        public final static Property Repetition = new Property(5, String.class, "repetition", false, "REPETITION");
        /**
         * The two boolean properties are stored as INTEGER 0 or 1, because SQLite has no boolean
         * type.
         */
        public final static Property IsRemindLater = new Property(6, boolean.class, "isRemindLater", false, "IS_REMIND_LATER");
        public final static Property IsOpen = new Property(7, boolean.class, "isOpen", false, "IS_OPEN");
        public final static Property Hours = new Property(8, int.class, "hours", false, "HOURS");
        public final static Property Minuter = new Property(9, int.class, "minuter", false, "MINUTER");
    }


    public AlarmClockBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession uses this constructor, passing its own cloned config so the DAO shares the
     * session's identity scope.
     */
    public AlarmClockBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the concatenated SQL valid, giving "CREATE TABLE IF NOT EXISTS
        // \"AlarmClock\" (...". With false, plain CREATE TABLE fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Object-typed fields become nullable TEXT columns and primitive fields become INTEGER NOT
        // NULL columns; AUTOINCREMENT lets SQLite pick the id when none is bound.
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
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AlarmClock\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AlarmClockBean entity) {
        // The statement is reused across entities and null fields are skipped rather than bound,
        // so without clearing, a slot could keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound (NULL), so on insert SQLite assigns the next
        // AUTOINCREMENT key.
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
        // Booleans are written as 1L or 0L; for example isOpen true binds 1 to parameter 8.
        stmt.bindLong(7, entity.getIsRemindLater() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsOpen() ? 1L: 0L);
        stmt.bindLong(9, entity.getHours());
        stmt.bindLong(10, entity.getMinuter());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AlarmClockBean entity) {
        // Same mapping as the DatabaseStatement overload above; both must change together or the
        // two statement paths will store different rows.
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
        // The offset lets the key be read when this entity's columns do not start at cursor column
        // 0; a NULL key is returned as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AlarmClockBean readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first so they come back as null, while NOT NULL
        // columns are read directly. A boolean is read as getShort(...) != 0, so any nonzero
        // stored value, such as 1, becomes true.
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
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AlarmClockBean entity, int offset) {
        // Refills an existing bean in place with the same column mapping as the constructor-based
        // overload.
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
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AlarmClockBean entity, long rowId) {
        // After an insert, the SQLite row id is written into the bean, so a bean inserted with a
        // null id holds its new key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AlarmClockBean entity) {
        // A null entity yields a null key here.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AlarmClockBean entity) {
        // Unlike getKey, this dereferences entity directly, so callers must pass a non-null bean.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returns true because AlarmClockBean has setters, matching the in-place readEntity
        // overload.
        return true;
    }
    
}
