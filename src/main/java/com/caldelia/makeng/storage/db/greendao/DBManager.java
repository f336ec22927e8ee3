/*
 * Holds the app's one greenDAO session over its SQLite database, opened on first use.
 */
package com.caldelia.makeng.storage.db.greendao;

import com.caldelia.location.base.BaseApplication;

public class DBManager {
    public static final String DB_NAME = "caldelia.db";
    private static DaoSession daoSession;

    public static synchronized DaoSession get() {
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(BaseApplication.getInstance(), DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }
}
