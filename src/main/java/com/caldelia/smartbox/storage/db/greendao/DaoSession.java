/*
 * Holds one DAO for each of the two entity types, AlarmClockBean and Music, built from shared
 * per-DAO configs, and registers them so the session's generic entity methods route each class to
 * its DAO.
 */
package com.caldelia.smartbox.storage.db.greendao;

import com.caldelia.location.bean.AlarmClockBean;
import com.caldelia.music.model.Music;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig alarmClockBeanDaoConfig;
    private final DaoConfig musicDaoConfig;

    private final AlarmClockBeanDao alarmClockBeanDao;
    private final MusicDao musicDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The shared config is cloned so this session gets its own identity scope, and type
        // decides whether loaded entities are cached per session or not at all.
        alarmClockBeanDaoConfig = daoConfigMap.get(AlarmClockBeanDao.class).clone();
        alarmClockBeanDaoConfig.initIdentityScope(type);

        musicDaoConfig = daoConfigMap.get(MusicDao.class).clone();
        musicDaoConfig.initIdentityScope(type);

        alarmClockBeanDao = new AlarmClockBeanDao(alarmClockBeanDaoConfig, this);
        musicDao = new MusicDao(musicDaoConfig, this);

        registerDao(AlarmClockBean.class, alarmClockBeanDao);
        registerDao(Music.class, musicDao);
    }
    
    public void clear() {
        // Empties both identity-scope caches so later loads read the rows again from the database.
        alarmClockBeanDaoConfig.clearIdentityScope();
        musicDaoConfig.clearIdentityScope();
    }

    public AlarmClockBeanDao getAlarmClockBeanDao() {
        return alarmClockBeanDao;
    }

    public MusicDao getMusicDao() {
        return musicDao;
    }

}
