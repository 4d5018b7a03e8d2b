/*
 * Tests the report card shown after a paper is handed in, and the screens it leads to. The first
 * test submits paper 104 straight through HttpClientManager and builds the report from the answer
 * id the server returns. It then checks the summary, collecting and uncollecting in the
 * wrong-answer parsing, and continuing practice. The second test answers paper 106 on the practice
 * screen, hands it in offline, and checks the multiple-choice answer shown in the parsing. A fresh
 * install runs before and after each test.
 */
package com.pelvavex.youti.app.activity;

import static com.pelvavex.stubserver.QuestionBankState.click;
import static com.pelvavex.stubserver.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelvavex.stubserver.LocalServer;
import com.pelvavex.stubserver.QuestionBankState;
import com.pelvavex.stubserver.TestServer;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.http.HttpClientManager;

import okhttp3.FormBody;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReportCardActivityTest {
    private static final String PHONE = "13800007101";
    /**
     * Used to ask the server which questions the phone has collected.
     */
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
    public void theReportOfAHandedInPaperLeadsToItsWrongAnswersWhichAreCollectedAndUncollected() throws Exception {
        TestServer.login(PHONE, "secret1");
        QuestionBankState.examChosen(PHONE);
        // Paper 104 handed in: single choice right, judgement wrong, short answer left empty.
        int answerid = HttpClientManager.submitAnswer(RuntimeEnvironment.getApplication(), new FormBody.Builder()
                .add("exampaper_id", "104").add("times", "95").add("status", "0").add("answerid", "").add("paper_type", "0")
                .add("parameters", "{\"1041_1_10_1\":\"2\",\"1042_4_11_2\":\"2\",\"1043_6_12_3\":\"\"}")).blockingFirst().getData().getAnswerid();
        // The report reads the paper type, the answer id as a string, the paper id and its name
        // from these extras.
        Intent intent = new Intent().putExtra("intent_papertype", 0).putExtra("answerid", String.valueOf(answerid))
                .putExtra("exampaper_id", "104").putExtra("examname", "经济法基础模拟卷一");
        ReportCardActivity report = Robolectric.buildActivity(ReportCardActivity.class, intent).setup().get();
        TextView content = report.findViewById(R.id.tv_report_content);
        waitFor(() -> content.getText().length() > 0);
        // Three questions, one right: the single choice.
        assertEquals("共3题  正确1题   用时01:35", content.getText().toString());
        // 1 of 3 is shown as 33%.
        assertEquals("33%", ((TextView) report.findViewById(R.id.correctRate)).getText().toString());
        assertEquals(6, ((LinearLayout) report.findViewById(R.id.ll_add)).getChildCount());

        click(report.findViewById(R.id.ll_error_parse));
        ExamParsingActivity parsing = Robolectric.buildActivity(ExamParsingActivity.class, shadowOf(report).getNextStartedActivity()).setup().get();
        waitFor(() -> ((ViewPager) parsing.findViewById(R.id.viewpager)).getAdapter() != null);
        // The judgement answered wrong and the short answer left empty both count as wrong, giving
        // two pages.
        assertEquals("1/2", ((TextView) parsing.findViewById(R.id.tv_exampaper_num)).getText().toString());
        click(parsing.findViewById(R.id.iv_collect));
        waitFor(() -> "收藏成功".equals(TestServer.toast()));
        // The first page is question 11, the judgement question; collecting it and then tapping
        // again leaves the server's list empty.
        assertEquals("[11]", QuestionBankState.collected(server, PHONE));
        click(parsing.findViewById(R.id.iv_collect));
        waitFor(() -> "取消收藏成功".equals(TestServer.toast()));
        assertEquals("[]", QuestionBankState.collected(server, PHONE));

        // Continue practice: the same paper again.
        click(report.findViewById(R.id.ll_reset));
        Intent again = shadowOf(report).getNextStartedActivity();
        assertEquals(DailyPracticeActivity.class.getName(), again.getComponent().getClassName());
        // Continuing practice passes the paper under the extra "exampaperid", not "exampaper_id".
        assertEquals("104", again.getStringExtra("exampaperid"));
    }

    @Test
    public void aPaperHandedInOfflineShowsItsMultipleChoiceAnswerInTheWrongAnswersParsing() throws Exception {
        TestServer.login("13800007102", "secret1");
        QuestionBankState.examChosen("13800007102");
        // Paper 106: a multiple choice (1,2,4 is right), answered 1,3; a short answer, answered with a comma.
        DailyPracticeActivity practice = DailyPracticeActivityTest.open(new Intent().putExtra("intent_papertype", 0)
                .putExtra("examFrom", "examadapter").putExtra("answerid", "0").putExtra("exampaperid", "106").putExtra("exampapername", "会计基础模拟卷二"));
        ViewGroup options = DailyPracticeActivityTest.page(practice).findViewById(R.id.ll_choice);
        // Options 0 and 2 are the first and third, so the answer is 1,3 against the right 1,2,4.
        click(options.getChildAt(0));
        click(options.getChildAt(2));
        click(practice.findViewById(R.id.iv_next));
        ((EditText) DailyPracticeActivityTest.page(practice).findViewById(R.id.et_describe)).setText("核算,监督");

        // The offline hand-in yields the report screen that the parsing is opened from.
        ReportCardActivity report = DailyAnswerSheetActivityTest.handInOffline(practice);
        click(report.findViewById(R.id.ll_error_parse));
        ExamParsingActivity parsing = Robolectric.buildActivity(ExamParsingActivity.class, shadowOf(report).getNextStartedActivity()).setup().get();
        waitFor(() -> ((ViewPager) parsing.findViewById(R.id.viewpager)).getAdapter() != null);
        // Only the multiple choice is listed as wrong; the short answer with a comma is not.
        assertEquals("1/1", ((TextView) parsing.findViewById(R.id.tv_exampaper_num)).getText().toString());
        // Options 1 and 3 are shown as the letters A and C.
        assertEquals("AC", ((TextView) parsing.findViewById(R.id.tv_current_answer)).getText().toString());
    }
}
