/*
 * Maps JiuGongGeModel objects to rows of the jiugongge_database table through greenDAO's
 * AbstractDao, keyed by a Long id. The table has an autoincrement id, a required text column
 * value1 and ten optional text columns (value2 to value9, xishu and ore_id), all stored under
 * their own field names. Static createTable and dropTable manage the schema, and the bind
 * overloads write an entity into an insert or update statement. The readEntity forms rebuild an
 * entity from a cursor row, and updateKeyAfterInsert copies the generated id back. For every
 * field, the column ordinal, the cursor offset and the bind index minus one are the same number.
 */
package com.galletor.sashuisarrs.storage.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caldelia.entity.JiuGongGeModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "jiugongge_database".
*/
public class JiuGongGeModelDao extends AbstractDao<JiuGongGeModel, Long> {

    /**
     * The SQL in createTable and dropTable repeats this name literally, so a rename must touch all
     * three.
     */
    public static final String TABLENAME = "jiugongge_database";

    /**
     * Properties of entity JiuGongGeModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Column names equal the property names here, so "value1" is both the Java field and the
         * SQL column. Ordinals run from 0 to 11 and must match the CREATE TABLE order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Value1 = new Property(1, String.class, "value1", false, "value1");
        public final static Property Value2 = new Property(2, String.class, "value2", false, "value2");
        public final static Property Value3 = new Property(3, String.class, "value3", false, "value3");
        public final static Property Value4 = new Property(4, String.class, "value4", false, "value4");
        public final static Property Value5 = new Property(5, String.class, "value5", false, "value5");
        public final static Property Value6 = new Property(6, String.class, "value6", false, "value6");
        public final static Property Value7 = new Property(7, String.class, "value7", false, "value7");
        public final static Property Value8 = new Property(8, String.class, "value8", false, "value8");
        public final static Property Value9 = new Property(9, String.class, "value9", false, "value9");
        public final static Property Xishu = new Property(10, String.class, "xishu", false, "xishu");
        public final static Property Ore_id = new Property(11, String.class, "ore_id", false, "ore_id");
    }


    public JiuGongGeModelDao(DaoConfig config) {
        super(config);
    }
    
    public JiuGongGeModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is false, creating over an existing table raises an SQL error instead
        // of being skipped.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // value1 is the only text column declared NOT NULL; every other text column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"jiugongge_database\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"value1\" TEXT NOT NULL ," + // 1: value1
                "\"value2\" TEXT," + // 2: value2
                "\"value3\" TEXT," + // 3: value3
                "\"value4\" TEXT," + // 4: value4
                "\"value5\" TEXT," + // 5: value5
                "\"value6\" TEXT," + // 6: value6
                "\"value7\" TEXT," + // 7: value7
                "\"value8\" TEXT," + // 8: value8
                "\"value9\" TEXT," + // 9: value9
                "\"xishu\" TEXT," + // 10: xishu
                "\"ore_id\" TEXT);"); // 11: ore_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"jiugongge_database\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JiuGongGeModel entity) {
        // Clearing drops the previous entity's bindings; without it, a null optional field, which
        // is skipped below, would reuse the last value written to that index.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // With no id, parameter 1 stays NULL and SQLite generates the key through AUTOINCREMENT.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // value1 is bound without a null check, matching its NOT NULL column, so it must be set
        // before the entity is inserted or updated.
        stmt.bindString(2, entity.getValue1());
 
        String value2 = entity.getValue2();
        if (value2 != null) {
            stmt.bindString(3, value2);
        }
 
        String value3 = entity.getValue3();
        if (value3 != null) {
            stmt.bindString(4, value3);
        }
 
        String value4 = entity.getValue4();
        if (value4 != null) {
            stmt.bindString(5, value4);
        }
 
        String value5 = entity.getValue5();
        if (value5 != null) {
            stmt.bindString(6, value5);
        }
 
        String value6 = entity.getValue6();
        if (value6 != null) {
            stmt.bindString(7, value6);
        }
 
        String value7 = entity.getValue7();
        if (value7 != null) {
            stmt.bindString(8, value7);
        }
 
        String value8 = entity.getValue8();
        if (value8 != null) {
            stmt.bindString(9, value8);
        }
 
        String value9 = entity.getValue9();
        if (value9 != null) {
            stmt.bindString(10, value9);
        }
 
        // Optional fields all follow one pattern: the field with ordinal n is bound at index n + 1
        // only when non-null. For example, xishu has ordinal 10 and goes to index 11.
        String xishu = entity.getXishu();
        if (xishu != null) {
            stmt.bindString(11, xishu);
        }
 
        String ore_id = entity.getOre_id();
        if (ore_id != null) {
            stmt.bindString(12, ore_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, JiuGongGeModel entity) {
        // Mirror of the DatabaseStatement overload for Android's SQLiteStatement; any column
        // change must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getValue1());
 
        String value2 = entity.getValue2();
        if (value2 != null) {
            stmt.bindString(3, value2);
        }
 
        String value3 = entity.getValue3();
        if (value3 != null) {
            stmt.bindString(4, value3);
        }
 
        String value4 = entity.getValue4();
        if (value4 != null) {
            stmt.bindString(5, value4);
        }
 
        String value5 = entity.getValue5();
        if (value5 != null) {
            stmt.bindString(6, value5);
        }
 
        String value6 = entity.getValue6();
        if (value6 != null) {
            stmt.bindString(7, value6);
        }
 
        String value7 = entity.getValue7();
        if (value7 != null) {
            stmt.bindString(8, value7);
        }
 
        String value8 = entity.getValue8();
        if (value8 != null) {
            stmt.bindString(9, value8);
        }
 
        String value9 = entity.getValue9();
        if (value9 != null) {
            stmt.bindString(10, value9);
        }
 
        String xishu = entity.getXishu();
        if (xishu != null) {
            stmt.bindString(11, xishu);
        }
 
        String ore_id = entity.getOre_id();
        if (ore_id != null) {
            stmt.bindString(12, ore_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the position of this entity's first column in the cursor, so with offset 0 the
        // key is column 0; a NULL there returns null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public JiuGongGeModel readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset + 11 in constructor order. value1 is read without a null
        // check because its column is NOT NULL, while the others map SQL NULL to Java null.
        JiuGongGeModel entity = new JiuGongGeModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // value1
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // value2
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // value3
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // value4
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // value5
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // value6
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // value7
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // value8
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // value9
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // xishu
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // ore_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, JiuGongGeModel entity, int offset) {
        // Overwrites every field of an existing instance from the row, using the same offsets as
        // the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setValue1(cursor.getString(offset + 1));
        entity.setValue2(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setValue3(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setValue4(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setValue5(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setValue6(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setValue7(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setValue8(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setValue9(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setXishu(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOre_id(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(JiuGongGeModel entity, long rowId) {
        // The row id SQLite returns for the insert is the value of the INTEGER PRIMARY KEY, so the
        // entity learns its generated id here.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(JiuGongGeModel entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(JiuGongGeModel entity) {
        // Needs a non-null entity; returns false until an id has been assigned or set.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO issue updates and refreshes for this entity type.
        return true;
    }
    
}
