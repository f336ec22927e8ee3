/*
 * Maps AlarmClockBean objects to rows of the AlarmClock SQLite table through greenDAO's
 * AbstractDao, keyed by a Long id. Static createTable and dropTable manage the schema. The
 * overridden hooks move data between the entity and a statement or cursor in one fixed column
 * order: id, type, playPath, time, startTime, repetition, isRemindLater, isOpen, hours, minuter.
 * Properties, the CREATE TABLE text, the bind indexes and the cursor offsets all share that order,
 * so a column change must be made in each. After an insert the generated id is copied back into
 * the entity.
 */
package com.galletor.sashuisarrs.storage.db.greendao;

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
     * createTable and dropTable spell this name out literally, so a rename must change all three.
     */
    public static final String TABLENAME = "AlarmClock";

    /**
     * Properties of entity AlarmClockBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which equals the cursor offset and is one less
         * than the bind index. Only Id is the primary key, and its SQL column is lowercase "id"
         * while the others are uppercase.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property PlayPath = new Property(2, String.class, "playPath", false, "PLAY_PATH");
        /**
         * Long.TYPE, Boolean.TYPE and Integer.TYPE mark primitive fields; these map to NOT NULL
         * columns and are bound and read without null checks.
         */
        public final static Property Time = new Property(3, Long.TYPE, "time", false, "TIME");
        public final static Property StartTime = new Property(4, Long.TYPE, "startTime", false, "START_TIME");
        public final static Property Repetition = new Property(5, String.class, "repetition", false, "REPETITION");
        public final static Property IsRemindLater = new Property(6, Boolean.TYPE, "isRemindLater", false, "IS_REMIND_LATER");
        public final static Property IsOpen = new Property(7, Boolean.TYPE, "isOpen", false, "IS_OPEN");
        public final static Property Hours = new Property(8, Integer.TYPE, "hours", false, "HOURS");
        public final static Property Minuter = new Property(9, Integer.TYPE, "minuter", false, "MINUTER");
    }


    public AlarmClockBeanDao(DaoConfig config) {
        super(config);
    }

    public AlarmClockBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"AlarmClock\" (" +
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

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AlarmClock\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AlarmClockBean entity) {
        // The statement is reused across entities and null fields are simply not bound, so without
        // this clear a null type, playPath or repetition would inherit the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so the AUTOINCREMENT key assigns a new id, which
        // updateKeyAfterInsert then writes back.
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
        // true binds 1 and false binds 0; reading treats any non-zero value as true.
        stmt.bindLong(7, entity.getIsRemindLater() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsOpen() ? 1L: 0L);
        stmt.bindLong(9, entity.getHours());
        stmt.bindLong(10, entity.getMinuter());
    }

    /**
     * Same bindings as the DatabaseStatement overload, but for Android's SQLiteStatement; keep the
     * two identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AlarmClockBean entity) {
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
        // offset is where this entity's columns start in the cursor. With offset 0 the id is
        // column 0 and minuter is column 9, and a NULL id yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public AlarmClockBean readEntity(Cursor cursor, int offset) {
        // Only the id and the three text columns are null-checked. The NOT NULL primitive columns
        // are read directly, and booleans come back from 0 or 1.
        AlarmClockBean entity = new AlarmClockBean(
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

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, AlarmClockBean entity, int offset) {
        // Refreshes an existing instance in place with the same column mapping as the constructor
        // form, so the two must change together.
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

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(AlarmClockBean entity, long rowId) {
        // For a table with an INTEGER PRIMARY KEY the SQLite row id is the id value, so this keeps
        // the entity matched to its new row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(AlarmClockBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(AlarmClockBean entity) {
        // Unlike getKey, this dereferences the entity, so it needs a non-null argument; false
        // means no id is set yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh entities of this type.
        return true;
    }

}
