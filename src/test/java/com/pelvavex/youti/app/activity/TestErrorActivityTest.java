/*
 * Robolectric tests of reporting an error in a question. The daily practice's report button starts
 * TestErrorActivity, which sends only when a problem is ticked. Each test logs a new user in,
 * marks an exam as chosen, opens practice with paper type 2, and builds the report screen from the
 * intent that practice started. TestServer.toast gives the latest toast text, and
 * QuestionBankState.feedbacks gives the feedback the server has recorded.
 */
package com.pelvavex.youti.app.activity;

import static com.pelvavex.stubserver.QuestionBankState.click;
import static com.pelvavex.stubserver.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.pelvavex.stubserver.LocalServer;
import com.pelvavex.stubserver.QuestionBankState;
import com.pelvavex.stubserver.TestServer;
import com.pelvavex.youti.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestErrorActivityTest {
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

    @Test
    public void anErrorInTheShownQuestionIsReported() throws Exception {
        TestServer.login("13800007401", "secret1");
        QuestionBankState.examChosen("13800007401");
        // The report is expected to name the first question shown, id 1 in paper 1051.
        DailyPracticeActivity practice = DailyPracticeActivityTest.open(new Intent().putExtra("intent_papertype", 2));
        click(practice.findViewById(R.id.iv_head_submit_error));
        TestErrorActivity report = Robolectric.buildActivity(TestErrorActivity.class, shadowOf(practice).getNextStartedActivity()).setup().get();
        click(report.findViewById(R.id.tv_head_submit));
        // Submitting with nothing ticked is refused with a prompt.
        assertEquals("请先选择遇到的问题", TestServer.toast());

        // The recorded feedtype below shows that ll_error1 is the wrong-answer problem type.
        click(report.findViewById(R.id.ll_error1));
        ((EditText) report.findViewById(R.id.et_describe)).setText("答案应为B");
        click(report.findViewById(R.id.tv_head_submit));
        // The screen finishes only after the submission completes, so waiting on isFinishing waits
        // for the request.
        waitFor(report::isFinishing);
        assertEquals("提交成功，感谢您的反馈", TestServer.toast());
        // The server holds one record with the question, paper, problem type, typed text and the
        // user's phone.
        assertEquals("[{question_id=1, exampaper_id=1051, feedtype=答案有误, content=答案应为B, user=13800007401}]", QuestionBankState.feedbacks(server));
    }

    @Test
    public void aProblemTickedThenUntickedIsNotSent() throws Exception {
        TestServer.login("13800007402", "secret1");
        QuestionBankState.examChosen("13800007402");
        DailyPracticeActivity practice = DailyPracticeActivityTest.open(new Intent().putExtra("intent_papertype", 2));
        click(practice.findViewById(R.id.iv_head_submit_error));
        TestErrorActivity report = Robolectric.buildActivity(TestErrorActivity.class, shadowOf(practice).getNextStartedActivity()).setup().get();
        click(report.findViewById(R.id.ll_error1));
        // A second tap on the same row unticks it.
        click(report.findViewById(R.id.ll_error1));
        ((EditText) report.findViewById(R.id.et_describe)).setText("答案应为B");
        click(report.findViewById(R.id.tv_head_submit));
        assertEquals("请先选择遇到的问题", TestServer.toast());
        assertFalse(report.isFinishing());
        // The check is limited to this user's phone, so feedback recorded for other users doesn't
        // count.
        assertFalse(QuestionBankState.feedbacks(server).contains("user=13800007402"));
    }
}
