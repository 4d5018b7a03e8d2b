/*
 * One Robolectric test of the greenDAO cache of offline answers. It inserts a row marked unsent,
 * queries it back by that mark, and updates it with a new answer id and the sent mark. It then
 * reconnects before the last read, so the values checked come from the database through a new
 * session rather than from the entity held by the first one.
 */
package com.pelvavex.youti.app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.Utils;
import com.pelvavex.youti.app.db.entity.TableOfMyAnswerBean;
import com.pelvavex.youti.app.db.greendao.TableOfMyAnswerBeanDao;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GreenDaoManagerTest {

    /** The offline answer cache: stored unsent, found and marked sent as AppBaseActivity does, read back from the file. */
    @Test
    public void keepsAnOfflineAnswerUntilItIsMarkedSent() {
        GreenDaoManager.init();
        // The manager is made once per JVM, which runs many tests' applications: use this one's database.
        GreenDaoManager.connectToDataDb();
        TableOfMyAnswerBeanDao dao = GreenDaoManager.getDataDaoSession().getTableOfMyAnswerBeanDao();
        TableOfMyAnswerBean bean = new TableOfMyAnswerBean();
        bean.setExampaper_id("164");
        bean.setParameters("{\"08_14_164_1\":\"A\"}");
        bean.setAnswer_id("answerid1");
        // The string "0" marks the row unsent, and the query below selects on that exact string.
        bean.setCommit_complete("0");
        dao.insert(bean);

        List<TableOfMyAnswerBean> unsent = dao.queryBuilder().where(TableOfMyAnswerBeanDao.Properties.Commit_complete.eq("0")).list();
        assertEquals(1, unsent.size());
        // The new answer id stands for the one received once the answer is sent.
        unsent.get(0).setAnswer_id("9");
        unsent.get(0).setCommit_complete("1");
        dao.update(unsent.get(0));

        GreenDaoManager.connectToDataDb();
        TableOfMyAnswerBean stored = GreenDaoManager.getDataDaoSession().getTableOfMyAnswerBeanDao().loadAll().get(0);
        assertEquals("9", stored.getAnswer_id());
        assertEquals("1", stored.getCommit_complete());
        assertEquals("{\"08_14_164_1\":\"A\"}", stored.getParameters());
        // Usetime was never set, so "00:00" is the default that the row is stored with.
        assertEquals("00:00", stored.getUsetime());
        // The data database is the file db/pelvavex_tiku under the app's files directory, and it
        // is non-empty once written.
        assertTrue(new File(Utils.getApp().getFilesDir(), "db/pelvavex_tiku").length() > 0);
    }
}
