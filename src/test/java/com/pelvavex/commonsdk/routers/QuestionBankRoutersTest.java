package com.pelvavex.commonsdk.routers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvavex.youti.app.activity.DailyPracticeActivity;
import com.pelvavex.youti.app.activity.ReportCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The paths /yt_app/DailyPracticeActivity and /yt_app/ReportCardActivity open their screens with
 * the extras the routers put. (The routers navigate from ARouter's application, which in a test run
 * is the first test's; here the same navigation starts from this test's activity.)
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankRoutersTest {

    @Test
    public void theCoursePathsOpenPracticeAndTheReport() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/yt_app/DailyPracticeActivity").withInt("intent_papertype", 3)
                .withString("exampaper_id", "104").withString("lessonid", "34").navigation(from);
        Intent practice = shadowOf(from).getNextStartedActivity();
        assertEquals(DailyPracticeActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals(3, practice.getIntExtra("intent_papertype", -1));
        assertEquals("104", practice.getStringExtra("exampaper_id"));

        ARouter.getInstance().build("/yt_app/ReportCardActivity").withString("answerid", "7").navigation(from);
        Intent report = shadowOf(from).getNextStartedActivity();
        assertEquals(ReportCardActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("7", report.getStringExtra("answerid"));
    }
}
