package com.pelvavex.youti.app.activity;

import static com.pelvavex.stubserver.TestLogin.click;
import static com.pelvavex.stubserver.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvavex.stubserver.LocalServer;
import com.pelvavex.stubserver.TestLogin;
import com.pelvavex.youti.app.R;

import java.time.Duration;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DailyPracticeActivityTest {
    private static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestLogin.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestLogin.stop(server);
    }

    @After
    public void clearAppData() {
        TestLogin.clearAppData();
    }

    /** The page the pager shows. */
    static View page(DailyPracticeActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) return f.getView();
        }
        throw new AssertionError("no page");
    }

    static DailyPracticeActivity open(Intent intent) throws InterruptedException {
        DailyPracticeActivity a = Robolectric.buildActivity(DailyPracticeActivity.class, intent).setup().get();
        ViewPager pager = a.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null);
        return a;
    }

    @Test
    public void theGuideOpensDailyPracticeWhoseAnswersAreHandedInAndGraded() throws Exception {
        TestLogin.logIn(server, "13800007001");
        NoviceGuideActivity guide = Robolectric.buildActivity(NoviceGuideActivity.class, new Intent().putExtra("isDaily", "true")).setup().get();
        ViewPager guidePages = guide.findViewById(R.id.viewpaper);
        guidePages.setCurrentItem(2);
        click(guidePages.getChildAt(guidePages.getChildCount() - 1));
        DailyPracticeActivity a = open(shadowOf(guide).getNextStartedActivity());

        // Daily paper 105: single choice (2 is right), judgement (right is right), single choice (2 is right).
        click(((ViewGroup) page(a).findViewById(R.id.ll_choice)).getChildAt(1));
        click(page(a).findViewById(R.id.ll_choice_error));
        click(((ViewGroup) page(a).findViewById(R.id.ll_choice)).getChildAt(0));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlSubmit).getVisibility());
        click(a.findViewById(R.id.tv_submit));

        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent report = shadowOf(a).getNextStartedActivity();
        assertEquals(ReportCardActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("105 0 1 {1051_1_1_1=2, 1051_4_4_2=2, 1051_1_10_3=1}", TestLogin.sheets(server, "13800007001"));
        assertEquals("105", report.getStringExtra("exampaper_id"));
    }

    @Test
    public void everyModelIsAnsweredWithTimerMaterialAndSheetThenSavedAndResumed() throws Exception {
        TestLogin.logIn(server, "13800007002");
        Intent start = new Intent().putExtra("intent_papertype", 0).putExtra("examFrom", "examadapter")
                .putExtra("answerid", "0").putExtra("exampaperid", "101").putExtra("exampapername", "模拟卷一");
        DailyPracticeActivity a = open(start);
        ViewPager pager = a.findViewById(R.id.viewpager);
        click(((ViewGroup) page(a).findViewById(R.id.ll_choice)).getChildAt(1));
        // A material question: its material opens on a tap.
        click(page(a).findViewById(R.id.ll_open_close_material));
        assertEquals(View.VISIBLE, page(a).findViewById(R.id.ll_material_content).getVisibility());
        click(((ViewGroup) page(a).findViewById(R.id.ll_choice)).getChildAt(0));
        ViewGroup options = page(a).findViewById(R.id.ll_choice);
        for (int i : new int[]{3, 0, 1}) click(options.getChildAt(i));
        click(a.findViewById(R.id.iv_next));
        click(page(a).findViewById(R.id.ll_choice_right));
        click(page(a).findViewById(R.id.ll_choice_error));
        ((EditText) page(a).findViewById(R.id.et_describe)).setText("核算和监督");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:03", ((TextView) a.findViewById(R.id.tv_time)).getText().toString());

        // The answer sheet shows the six questions; a tap on the first goes back to it.
        click(a.findViewById(R.id.iv_submit_exam));
        waitFor(() -> "核算和监督".equals(a.getSelectAnswers().get("1014_6_6_6")));
        Intent sheetIntent = shadowOf(a).getNextStartedActivity();
        DailyAnswerSheetActivity sheet = Robolectric.buildActivity(DailyAnswerSheetActivity.class, sheetIntent).setup().get();
        RecyclerView grid = sheet.findViewById(R.id.recycleView);
        assertEquals(6, grid.getAdapter().getItemCount());
        click(grid.getChildAt(0).findViewById(R.id.tv_report));
        shadowOf(a).receiveResult(sheetIntent, 2000, shadowOf(sheet).getResultIntent());
        assertEquals(0, pager.getCurrentItem());

        // Save and quit keeps the answers and the time on the server.
        a.onBackPressed();
        click(a.findViewById(R.id.tv_quiet));
        waitFor(a::isFinishing);
        assertEquals("101 1 0 {1011_1_1_1=2, 1011_1_2_2=1, 1012_2_3_3=1,2,4, 1013_4_4_4=1, 1013_4_5_5=2, 1014_6_6_6=核算和监督}",
                TestLogin.sheets(server, "13800007002"));

        DailyPracticeActivity resumed = open(start.putExtra("answerid", TestLogin.lastSheet(server, "13800007002")));
        assertEquals(a.getSelectAnswers(), resumed.getSelectAnswers());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:04", ((TextView) resumed.findViewById(R.id.tv_time)).getText().toString());
    }
}
