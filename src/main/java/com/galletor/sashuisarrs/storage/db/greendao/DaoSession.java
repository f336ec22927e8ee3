/*
 * Builds one session over a database that owns a DAO for each of five entity types, each with its
 * own per-session identity cache. The constructor copies each DAO's configuration from the
 * supplied map and sets up its cache according to the scope type. It then creates the DAO bound to
 * this session and registers it under its entity class. Getters hand out those DAOs, and clear
 * empties every cache at once.
 */
package com.galletor.sashuisarrs.storage.db.greendao;

import com.caldelia.entity.JiuGongGeModel;
import com.caldelia.entity.OreSitBean;
import com.caldelia.entity.ScanModel;
import com.caldelia.location.bean.AlarmClockBean;
import com.caldelia.music.model.Music;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig jiuGongGeModelDaoConfig;
    private final DaoConfig oreSitBeanDaoConfig;
    private final DaoConfig scanModelDaoConfig;
    private final DaoConfig alarmClockBeanDaoConfig;
    private final DaoConfig musicDaoConfig;

    private final JiuGongGeModelDao jiuGongGeModelDao;
    private final OreSitBeanDao oreSitBeanDao;
    private final ScanModelDao scanModelDao;
    private final AlarmClockBeanDao alarmClockBeanDao;
    private final MusicDao musicDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config and identity scope, so entities cached here
        // are not shared with other sessions built from the same map. All five DAO classes must be
        // in the map, since a missing entry makes get return null and the clone call throw.
        jiuGongGeModelDaoConfig = daoConfigMap.get(JiuGongGeModelDao.class).clone();
        jiuGongGeModelDaoConfig.initIdentityScope(type);

        oreSitBeanDaoConfig = daoConfigMap.get(OreSitBeanDao.class).clone();
        oreSitBeanDaoConfig.initIdentityScope(type);

        scanModelDaoConfig = daoConfigMap.get(ScanModelDao.class).clone();
        scanModelDaoConfig.initIdentityScope(type);

        alarmClockBeanDaoConfig = daoConfigMap.get(AlarmClockBeanDao.class).clone();
        alarmClockBeanDaoConfig.initIdentityScope(type);

        musicDaoConfig = daoConfigMap.get(MusicDao.class).clone();
        musicDaoConfig.initIdentityScope(type);

        jiuGongGeModelDao = new JiuGongGeModelDao(jiuGongGeModelDaoConfig, this);
        oreSitBeanDao = new OreSitBeanDao(oreSitBeanDaoConfig, this);
        scanModelDao = new ScanModelDao(scanModelDaoConfig, this);
        alarmClockBeanDao = new AlarmClockBeanDao(alarmClockBeanDaoConfig, this);
        musicDao = new MusicDao(musicDaoConfig, this);

        // Registration maps each entity class to its DAO, and the base session's generic insert,
        // load and delete calls use that mapping to route an entity object.
        registerDao(JiuGongGeModel.class, jiuGongGeModelDao);
        registerDao(OreSitBean.class, oreSitBeanDao);
        registerDao(ScanModel.class, scanModelDao);
        registerDao(AlarmClockBean.class, alarmClockBeanDao);
        registerDao(Music.class, musicDao);
    }
    
    public void clear() {
        // Only the in-memory caches are emptied; database rows are untouched, and the next load
        // builds fresh objects from the table.
        jiuGongGeModelDaoConfig.clearIdentityScope();
        oreSitBeanDaoConfig.clearIdentityScope();
        scanModelDaoConfig.clearIdentityScope();
        alarmClockBeanDaoConfig.clearIdentityScope();
        musicDaoConfig.clearIdentityScope();
    }

    public JiuGongGeModelDao getJiuGongGeModelDao() {
        return jiuGongGeModelDao;
    }

    public OreSitBeanDao getOreSitBeanDao() {
        return oreSitBeanDao;
    }

    public ScanModelDao getScanModelDao() {
        return scanModelDao;
    }

    public AlarmClockBeanDao getAlarmClockBeanDao() {
        return alarmClockBeanDao;
    }

    public MusicDao getMusicDao() {
        return musicDao;
    }

}
