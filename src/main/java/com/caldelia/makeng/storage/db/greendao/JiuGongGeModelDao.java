/*
 * Maps JiuGongGeModel objects to rows of the "jiugongge_database" SQLite table for greenDAO's
 * AbstractDao. The table has a key, nine text values plus xishu and ore_id. createTable and
 * dropTable manage the schema. The bindValues overloads copy entity fields into statement
 * parameters, and readEntity turns cursor rows back into models. updateKeyAfterInsert stores the
 * new row id on the model. The Properties ordinals, the CREATE TABLE column order, the bind
 * indexes (ordinal + 1) and the cursor offsets (offset + ordinal) must stay aligned across all
 * methods.
 */
package com.caldelia.makeng.storage.db.greendao;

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
     * The SQL in createTable and dropTable repeats "jiugongge_database" literally, so a rename
     * must touch those strings too.
     */
    public static final String TABLENAME = "jiugongge_database";

    /**
     * Properties of entity JiuGongGeModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The column names in this table match the property names exactly, so queries built from
         * Properties use lowercase names such as "value1".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        /**
         * Value1 is the only text column declared NOT NULL; every other text column accepts NULL.
         */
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
    
    /**
     * DaoSession uses this constructor and passes its cloned, scope-initialised config.
     */
    public JiuGongGeModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the concatenated SQL valid. Without IF NOT EXISTS, creating an
        // existing table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Twelve columns in ordinal order 0 to 11; the id is AUTOINCREMENT, so an insert with no
        // bound id gets a generated key.
        db.execSQL("CREATE TABLE " + constraint + "\"jiugongge_database\" (" + //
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
        // Without IF EXISTS, dropping a missing table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"jiugongge_database\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JiuGongGeModel entity) {
        // Clearing first means every parameter skipped below because its field is null is bound as
        // NULL, not left holding a value from an earlier entity.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite generates the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // value1 is bound without a null check, unlike the other text fields. Android's bindString
        // rejects null with IllegalArgumentException, and the column is NOT NULL, so value1 must
        // be set before insert or update.
        stmt.bindString(2, entity.getValue1());
 
        // Pattern for nullable fields: for example a null value2 is skipped and parameter 3 stays
        // NULL after clearBindings.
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
 
        // ore_id has ordinal 11, so it binds to parameter 12.
        String ore_id = entity.getOre_id();
        if (ore_id != null) {
            stmt.bindString(12, ore_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, JiuGongGeModel entity) {
        // Mirrors the DatabaseStatement overload line for line; the two must be edited together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Same precondition as above: value1 must be non-null here.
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
        // Reads the key at column offset + 0 and returns null for a NULL key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public JiuGongGeModel readEntity(Cursor cursor, int offset) {
        // value1 is read without an isNull check because its column is NOT NULL; every other text
        // column is checked so NULL becomes null. For example, with offset 0, ore_id comes from
        // cursor column 11.
        JiuGongGeModel entity = new JiuGongGeModel( //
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
        // Refills an existing model in place with the same mapping as the constructor-based
        // overload.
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
        // Writes the row id SQLite assigned into the model, so after insert getKey returns it
        // instead of null.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(JiuGongGeModel entity) {
        // A null model yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(JiuGongGeModel entity) {
        // Needs a non-null model, since getId is called without a check.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returns true because JiuGongGeModel has setters, matching the in-place readEntity
        // overload.
        return true;
    }
    
}
