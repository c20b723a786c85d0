/*
 * Holds one DAO per entity for a session. The constructor copies each config from the master's map
 * and gives the copy the requested identity scope. It then builds the DAO on that copy and
 * registers it under its entity class, and the getters hand out those DAOs.
 */
package com.evdabex.project.camerascanner.model;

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

    private final DaoConfig docItemDaoConfig;
    private final DaoConfig ocrItemDaoConfig;
    private final DaoConfig translatorLanItemDaoConfig;

    private final DocItemDao docItemDao;
    private final OcrItemDao ocrItemDao;
    private final TranslatorLanItemDao translatorLanItemDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config and identity scope, so sessions from the same
        // master do not share cached entities. If a DAO class were missing from the map, this line
        // would fail with a NullPointerException.
        docItemDaoConfig = daoConfigMap.get(DocItemDao.class).clone();
        docItemDaoConfig.initIdentityScope(type);

        ocrItemDaoConfig = daoConfigMap.get(OcrItemDao.class).clone();
        ocrItemDaoConfig.initIdentityScope(type);

        translatorLanItemDaoConfig = daoConfigMap.get(TranslatorLanItemDao.class).clone();
        translatorLanItemDaoConfig.initIdentityScope(type);

        docItemDao = new DocItemDao(docItemDaoConfig, this);
        ocrItemDao = new OcrItemDao(ocrItemDaoConfig, this);
        translatorLanItemDao = new TranslatorLanItemDao(translatorLanItemDaoConfig, this);

        // Registering by entity class lets the base session's generic calls, such as
        // insert(entity), find the right DAO.
        registerDao(DocItem.class, docItemDao);
        registerDao(OcrItem.class, ocrItemDao);
        registerDao(TranslatorLanItem.class, translatorLanItemDao);
    }
    
    public DocItemDao getDocItemDao() {
        return docItemDao;
    }

    public OcrItemDao getOcrItemDao() {
        return ocrItemDao;
    }

    public TranslatorLanItemDao getTranslatorLanItemDao() {
        return translatorLanItemDao;
    }

}
