/*
 * Master of the app's greenDAO schema: creates and drops the five tables, and opens sessions over
 * one database with a config for each DAO.
 */
package com.caldelia.makeng.storage.db.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        JiuGongGeModelDao.createTable(db, ifNotExists);
        OreSitBeanDao.createTable(db, ifNotExists);
        ScanModelDao.createTable(db, ifNotExists);
        AlarmClockBeanDao.createTable(db, ifNotExists);
        MusicDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        JiuGongGeModelDao.dropTable(db, ifExists);
        OreSitBeanDao.dropTable(db, ifExists);
        ScanModelDao.dropTable(db, ifExists);
        AlarmClockBeanDao.dropTable(db, ifExists);
        MusicDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(JiuGongGeModelDao.class);
        registerDaoClass(OreSitBeanDao.class);
        registerDaoClass(ScanModelDao.class);
        registerDaoClass(AlarmClockBeanDao.class);
        registerDaoClass(MusicDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables on a new database; an upgrade drops and recreates them. */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
