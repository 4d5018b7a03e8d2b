/*
 * Robolectric tests that the app's start-up wires in its modules: the course plugin runs, the exam
 * types are loaded, and ARouter can hand out the course SDK service.
 */
package com.pelvavex.youti.app.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvavex.commonservice.service.ISDKService;
import com.pelvavex.commonsdk.utils.ExamTypeHelper;
import com.pelvavex.sdk19.service.SDK19ServiceImp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    /**
     * No setup is needed, because Robolectric creates the Application and runs its onCreate before
     * each test.
     */
    @Test
    public void startRunsTheCourseModuleAndLoadsTheExamTypes() {
        // AppLifecycleImpl.onCreate starts PluginCourse, which logs it.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("PluginCourse : onCreate")));
        assertFalse(ExamTypeHelper.getTopParentExamTypes().isEmpty());
    }

    @Test
    public void aRouterFindsTheCourseService() {
        // Navigating by interface type returns the registered implementation, which is expected to
        // be SDK19ServiceImp.
        assertTrue(ARouter.getInstance().navigation(ISDKService.class) instanceof SDK19ServiceImp);
    }
}
