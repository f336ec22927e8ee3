/*
 * Builds one DAO per entity type (JiuGongGeModel, OreSitBean, ScanModel, AlarmClockBean, Music)
 * from a shared map of template configs. It gives each DAO a private cloned config with an
 * identity scope of the requested type. It registers every DAO under its entity class with
 * AbstractDaoSession, so generic session calls reach the right DAO. clear() empties all five
 * identity scopes at once.
 */
package com.caldelia.makeng.storage.db.greendao;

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
 * {@link AbstractDaoSession} for an Android SQLite database.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each config is a clone owned by this session, so its identity scope is not shared with the
     * template map or with other sessions.
     */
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

        // Cloning happens before initIdentityScope so the template in daoConfigMap stays
        // unchanged. If the map lacks an entry for a DAO class, get returns null and the clone
        // call throws NullPointerException.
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

        // The DAOs are created only after every config has its identity scope, and each receives
        // this session.
        jiuGongGeModelDao = new JiuGongGeModelDao(jiuGongGeModelDaoConfig, this);
        oreSitBeanDao = new OreSitBeanDao(oreSitBeanDaoConfig, this);
        scanModelDao = new ScanModelDao(scanModelDaoConfig, this);
        alarmClockBeanDao = new AlarmClockBeanDao(alarmClockBeanDaoConfig, this);
        musicDao = new MusicDao(musicDaoConfig, this);

        // Maps each entity class to its DAO, which is how the inherited generic operations find
        // the DAO for an object.
        registerDao(JiuGongGeModel.class, jiuGongGeModelDao);
        registerDao(OreSitBean.class, oreSitBeanDao);
        registerDao(ScanModel.class, scanModelDao);
        registerDao(AlarmClockBean.class, alarmClockBeanDao);
        registerDao(Music.class, musicDao);
    }
    
    /**
     * Discards every cached entity in the five identity scopes, so later loads build fresh objects
     * from the database.
     */
    public void clear() {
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
