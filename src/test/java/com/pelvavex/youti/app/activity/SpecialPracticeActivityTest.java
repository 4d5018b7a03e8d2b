/*
 * Robolectric tests of special practice: the subject list for the user's chosen exam, a subject's
 * tree of chapters and knowledge points, and the paper that a point or the whole subject opens.
 * Each test logs a new user in through TestServer, marks an exam as chosen with QuestionBankState,
 * and builds each screen directly with Robolectric from the intent the previous screen started.
 * The install is reset both before and after each test, so no test sees another's user rows or
 * leaves its own behind. Short looper idles and waitFor calls let the screens' requests finish
 * before rows are counted.
 */
package com.pelvavex.youti.app.activity;

import static com.pelvavex.stubserver.QuestionBankState.click;
import static com.pelvavex.stubserver.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.stubserver.LocalServer;
import com.pelvavex.stubserver.QuestionBankState;
import com.pelvavex.stubserver.TestServer;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.db.entity.TableOfUserinfoBean;
import com.pelvavex.youti.app.utils.GreenDaoUtil;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SpecialPracticeActivityTest {
    private static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Before
    public void freshInstall() {
        TestServer.freshInstall();
    }

    @After
    public void leaveAFreshInstall() {
        TestServer.freshInstall();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aSubjectsKnowledgePointGivesAPaperOfItsQuestions() throws Exception {
        TestServer.login("13800007301", "secret1");
        QuestionBankState.examChosen("13800007301");
        SpecialPracticeListActivity list = Robolectric.buildActivity(SpecialPracticeListActivity.class).setup().get();
        // This runs main-looper tasks posted within 10 ms of setup, so work the list posts there
        // starts before the wait for its rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        RecyclerView subjects = list.findViewById(R.id.recylerview);
        // The chosen exam has two subjects, giving two rows.
        waitFor(() -> subjects.getChildCount() == 2);
        click(subjects.getChildAt(0).findViewById(R.id.specialPratice));
        // The first subject's special-practice button starts SpecialPracticeActivity with that
        // subject in its intent.
        Intent subject = shadowOf(list).getNextStartedActivity();

        SpecialPracticeActivity special = Robolectric.buildActivity(SpecialPracticeActivity.class, subject).setup().get();
        RecyclerView tree = special.findViewById(R.id.recycleView);
        waitFor(() -> tree.getChildCount() == 2);
        // The header counts all nine of the subject's questions, none of them answered yet.
        assertEquals("已答0题/共9题", text(special, R.id.tv_questionNum));
        // The first chapter opens onto its two points; the second point (会计等式) has three questions.
        click(tree.getChildAt(0).findViewById(R.id.rl_expand));
        // The rows are now chapter, point, point, chapter, so child 2 is the first chapter's
        // second point.
        waitFor(() -> tree.getChildCount() == 4);
        click(tree.getChildAt(2).findViewById(R.id.ll_answer));
        DailyPracticeActivity drawn = DailyPracticeActivityTest.open(shadowOf(special).getNextStartedActivity());
        assertEquals("会计等式", text(drawn, R.id.tv_head_title));
        // The paper is 1/3 because it is drawn from that point's three questions alone.
        assertEquals("1/3", text(drawn, R.id.tv_exampaper_num));

        // The whole subject: all nine of its questions (fewer than the ten drawn by default).
        click(special.findViewById(R.id.llSelectQuestion));
        assertEquals("1/9", text(DailyPracticeActivityTest.open(shadowOf(special).getNextStartedActivity()), R.id.tv_exampaper_num));
    }

    @Test
    public void anotherExamChosenMeanwhileShowsItsSubjectsOnReturn() throws Exception {
        TestServer.login("13800007302", "secret1");
        QuestionBankState.examChosen("13800007302");
        ActivityController<SpecialPracticeListActivity> screen = Robolectric.buildActivity(SpecialPracticeListActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        RecyclerView subjects = screen.get().findViewById(R.id.recylerview);
        waitFor(() -> subjects.getChildCount() == 2);

        // Only the exam id and position are set on the row given to updataUserData, which switches
        // the stored exam to 10018.
        TableOfUserinfoBean row = new TableOfUserinfoBean();
        row.setExamId("10018");
        row.setExamPostion(-1);
        GreenDaoUtil.updataUserData("13800007302", row);
        // The test expects the screen to read the stored exam again on resume, so pausing and then
        // resuming stands for coming back to it.
        screen.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        // Exam 10018 has a single subject.
        waitFor(() -> subjects.getChildCount() == 1);
        assertEquals("电路基础", ((TextView) subjects.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }
}
