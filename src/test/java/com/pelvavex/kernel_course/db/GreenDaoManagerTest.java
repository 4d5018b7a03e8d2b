/*
 * Stores three download rows in greenDAO and checks that the query keeps only the two whose status
 * is not "complete". It also checks they come back ordered by timestamp, with their fields read
 * back as written.
 */
package com.pelvavex.kernel_course.db;

import static org.junit.Assert.assertEquals;

import com.pelvavex.kernel_course.db.entity.DownEntityGen;
import com.pelvavex.kernel_course.db.greendao.DownEntityGenDao;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GreenDaoManagerTest {

    /** The query of DownloadingActivity: unfinished downloads, oldest first, read back from the file. */
    @Test
    public void listsTheUnfinishedDownloadsOldestFirst() {
        GreenDaoManager.init();
        DownEntityGenDao dao = GreenDaoManager.getDataDaoSession().getDownEntityGenDao();
        dao.insert(new DownEntityGen("l2", "c1", "第二课", "http://h/2.mp4", null, 100, 40, 40, "pause", "false", 2));
        dao.insert(new DownEntityGen("l1", "c1", "第一课", "http://h/1.mp4", null, 0, 0, 0, "fail", "false", 1));
        dao.insert(new DownEntityGen("l3", "c1", "第三课", "http://h/3.mp4", "/f/3.mp4", 9, 9, 100, "complete", "false", 0));
        // Clearing the session's identity cache makes the query build new entities from the
        // database rather than return the inserted instances.
        GreenDaoManager.getDataDaoSession().clear();

        List<DownEntityGen> rows = dao.queryBuilder()
                .where(DownEntityGenDao.Properties.Download_status.notEq("complete"))
                .orderAsc(DownEntityGenDao.Properties.Timestamp)
                .build().list();
        // l3 is excluded as "complete"; l1 sorts before l2 by timestamp (1 before 2), though it
        // was inserted after.
        assertEquals(2, rows.size());
        assertEquals("l1", rows.get(0).getId());
        assertEquals("l2", rows.get(1).getId());
        assertEquals(40, rows.get(1).getDownSize());
        assertEquals(100, rows.get(1).getSize());
        assertEquals("第二课", rows.get(1).getTitle());
    }
}
