/*
 * Robolectric tests of the practice screen against the stub server. open builds the activity and
 * waits for its pager's adapter, page returns the view of the question currently shown, and
 * answers are given by tapping option views on that page. The recorded sheets are read from the
 * server as strings, or from the local GreenDao store when offline. The cases cover home's daily
 * practice through the guide to grading, every question model with timer, material, answer sheet,
 * save and resume, enlarging a question's image, and an offline hand-in with only the last
 * question answered.
 */
package com.pelvavex.youti.app.activity;

import static com.pelvavex.stubserver.QuestionBankState.click;
import static com.pelvavex.stubserver.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvavex.stubserver.LocalServer;
import com.pelvavex.stubserver.QuestionBankState;
import com.pelvavex.stubserver.TestServer;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.utils.GreenDaoUtil;
import com.pelvavex.youti.app.view.ClickSpan;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DailyPracticeActivityTest {
    /**
     * Kept so tests can read recorded sheets and build the expected image URL.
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

    /** The page the pager shows. */
    static View page(DailyPracticeActivity a) {
        // The first fragment that is marked user-visible and has a view is taken as the shown
        // page; if none qualifies the test fails with an AssertionError instead of a null view.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) return f.getView();
        }
        throw new AssertionError("no page");
    }

    /**
     * The paper arrives asynchronously, so the pager has no adapter and no pages until the wait
     * ends.
     */
    static DailyPracticeActivity open(Intent intent) throws InterruptedException {
        DailyPracticeActivity a = Robolectric.buildActivity(DailyPracticeActivity.class, intent).setup().get();
        ViewPager pager = a.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null);
        return a;
    }

    @Test
    public void homesDailyPracticeOpensTheGuideThenPracticeWhoseAnswersAreHandedInAndGraded() throws Exception {
        TestServer.login("13800007001", "secret1");
        QuestionBankState.examChosen("13800007001");
        MainActivity main = TestServer.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main.findViewById(R.id.tv_exercises_oneday));
        NoviceGuideActivity guide = TestServer.open(shadowOf(main).getNextStartedActivity());
        ViewPager guidePages = guide.findViewById(R.id.viewpaper);
        // Jumps to the third guide page, whose tap starts practice.
        guidePages.setCurrentItem(2);
        click(guidePages.getChildAt(guidePages.getChildCount() - 1));
        DailyPracticeActivity a = open(shadowOf(guide).getNextStartedActivity());

        // Daily paper 105: single choice (2 is right), judgement (right is right), single choice (2 is right).
        click(((ViewGroup) page(a).findViewById(R.id.ll_choice)).getChildAt(1));
        click(page(a).findViewById(R.id.ll_choice_error));
        click(((ViewGroup) page(a).findViewById(R.id.ll_choice)).getChildAt(0));
        // After the third answer the submit bar appears. Each single-choice or judgement tap moves
        // the pager on, since three taps on the shown page answer three different questions.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlSubmit).getVisibility());
        click(a.findViewById(R.id.tv_submit));

        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent report = shadowOf(a).getNextStartedActivity();
        assertEquals(ReportCardActivity.class.getName(), report.getComponent().getClassName());
        // Option index i gives answer i+1 and the error choice gives "2", as in the stored map.
        // The "0 1" after the paper id matches a handed-in sheet, where the saved one below has "1
        // 0".
        assertEquals("105 0 1 {1051_1_1_1=2, 1051_4_4_2=2, 1051_1_10_3=1}", QuestionBankState.sheets(server, "13800007001"));
        assertEquals("105", report.getStringExtra("exampaper_id"));
    }

    @Test
    public void everyModelIsAnsweredWithTimerMaterialAndSheetThenSavedAndResumed() throws Exception {
        TestServer.login("13800007002", "secret1");
        QuestionBankState.examChosen("13800007002");
        Intent start = new Intent().putExtra("intent_papertype", 0).putExtra("examFrom", "examadapter")
                .putExtra("answerid", "0").putExtra("exampaperid", "101").putExtra("exampapername", "模拟卷一");
        DailyPracticeActivity a = open(start);
        ViewPager pager = a.findViewById(R.id.viewpager);
        // Index 1 answers the first question with "2".
        click(((ViewGroup) page(a).findViewById(R.id.ll_choice)).getChildAt(1));
        // A material question: its material opens on a tap.
        click(page(a).findViewById(R.id.ll_open_close_material));
        assertEquals(View.VISIBLE, page(a).findViewById(R.id.ll_material_content).getVisibility());
        click(((ViewGroup) page(a).findViewById(R.id.ll_choice)).getChildAt(0));
        // A multiple choice does not move on after a tap, so the page is looked up once. Taps on
        // options 4, 1 and 2 are stored sorted as "1,2,4", and iv_next is needed to leave the
        // question.
        ViewGroup options = page(a).findViewById(R.id.ll_choice);
        for (int i : new int[]{3, 0, 1}) click(options.getChildAt(i));
        click(a.findViewById(R.id.iv_next));
        // The right and error choices store "1" and "2" on two separate judgement questions.
        click(page(a).findViewById(R.id.ll_choice_right));
        click(page(a).findViewById(R.id.ll_choice_error));
        ((EditText) page(a).findViewById(R.id.et_describe)).setText("核算和监督");
        // Advancing the fake clock by 3 seconds is the only time that passes, giving 00:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:03", ((TextView) a.findViewById(R.id.tv_time)).getText().toString());

        // The answer sheet shows the six questions; a tap on the first goes back to it.
        click(a.findViewById(R.id.iv_submit_exam));
        // The typed answer shows up in getSelectAnswers only after the tap, so it is waited for
        // before reading the sheet intent.
        waitFor(() -> "核算和监督".equals(a.getSelectAnswers().get("1014_6_6_6")));
        Intent sheetIntent = shadowOf(a).getNextStartedActivity();
        DailyAnswerSheetActivity sheet = Robolectric.buildActivity(DailyAnswerSheetActivity.class, sheetIntent).setup().get();
        RecyclerView grid = sheet.findViewById(R.id.recycleView);
        assertEquals(6, grid.getAdapter().getItemCount());
        click(grid.getChildAt(0).findViewById(R.id.tv_report));
        // The sheet's result is delivered back by hand with code 2000. The tap on the first cell
        // sends the pager back to item 0.
        shadowOf(a).receiveResult(sheetIntent, 2000, shadowOf(sheet).getResultIntent());
        assertEquals(0, pager.getCurrentItem());

        // Save and quit keeps the answers and the time on the server.
        a.onBackPressed();
        // Back press brings up the quit prompt, where tv_quiet saves and closes the screen.
        click(a.findViewById(R.id.tv_quiet));
        waitFor(a::isFinishing);
        assertEquals("101 1 0 {1011_1_1_1=2, 1011_1_2_2=1, 1012_2_3_3=1,2,4, 1013_4_4_4=1, 1013_4_5_5=2, 1014_6_6_6=核算和监督}",
                QuestionBankState.sheets(server, "13800007002"));

        // putExtra changes the same start intent, so the reopen differs only by the saved sheet's
        // id.
        DailyPracticeActivity resumed = open(start.putExtra("answerid", QuestionBankState.lastSheet(server, "13800007002")));
        assertEquals(a.getSelectAnswers(), resumed.getSelectAnswers());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The 3 saved seconds plus one more gives 00:04, showing the timer resumes from the saved
        // time.
        assertEquals("00:04", ((TextView) resumed.findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void theQuestionsImageOpensEnlarged() throws Exception {
        // Only logged in, with no exam chosen through QuestionBankState.examChosen.
        QuestionBankState.loggedIn("13800007003");
        // as the guide starts daily practice: paper 105, whose first question shows an image
        DailyPracticeActivity a = open(new Intent(RuntimeEnvironment.getApplication(), DailyPracticeActivity.class)
                .putExtra("intent_papertype", 2).putExtra("answerid", "").putExtra("exampaperid", "").putExtra("exampapername", "每日一练"));
        TextView title = page(a).findViewById(R.id.tv_question_title);
        // The title becomes spannable only once the question loads. Exactly one ClickSpan is
        // waited for and then clicked directly.
        waitFor(() -> ((Spanned) title.getText()).getSpans(0, title.length(), ClickSpan.class).length == 1);
        ((Spanned) title.getText()).getSpans(0, title.length(), ClickSpan.class)[0].onClick(title);
        Intent image = shadowOf(a).getNextStartedActivity();
        // The image address is the stub server's URL plus the image path.
        assertEquals(server.url() + "/question_img/qb_image.png", image.getStringExtra("src"));
        ImageView enlarged = TestServer.open(image).findViewById(R.id.img);
        // The wait ends only when the served image is decoded, with an intrinsic width of 160.
        waitFor(() -> enlarged.getDrawable() != null && enlarged.getDrawable().getIntrinsicWidth() == 160);
    }

    @Test
    public void aPaperHandedInOfflineWithOnlyItsLastQuestionAnsweredKeepsThatAnswer() throws Exception {
        TestServer.login("13800007004", "secret1");
        QuestionBankState.examChosen("13800007004");
        // Paper 201: a single choice, then a judgement whose right answer is "right".
        DailyPracticeActivity a = open(new Intent().putExtra("intent_papertype", 0).putExtra("examFrom", "examadapter")
                .putExtra("answerid", "0").putExtra("exampaperid", "201").putExtra("exampapername", "电工类模拟卷"));
        // The answer sheet leads straight to question 2, whose answer opens the hand-in prompt.
        click(a.findViewById(R.id.iv_submit_exam));
        Intent sheetIntent = shadowOf(a).getNextStartedActivity();
        DailyAnswerSheetActivity sheet = Robolectric.buildActivity(DailyAnswerSheetActivity.class, sheetIntent).setup().get();
        // Grid child 1 is question 2; feeding the sheet's result back moves the pager there.
        click(((RecyclerView) sheet.findViewById(R.id.recycleView)).getChildAt(1).findViewById(R.id.tv_report));
        shadowOf(a).receiveResult(sheetIntent, 2000, shadowOf(sheet).getResultIntent());
        click(page(a).findViewById(R.id.ll_choice_right));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlSubmit).getVisibility());

        ConnectivityManager network = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the hand-in produces a local report instead of a server one.
        shadowOf(network).setActiveNetworkInfo(null);
        click(a.findViewById(R.id.tv_submit));
        ReportCardActivity report = TestServer.open(shadowOf(a).getNextStartedActivity());
        assertEquals("共2题  正确1题   用时00:00", ((TextView) report.findViewById(R.id.tv_report_content)).getText().toString());
        // The first locally stored record keeps the unanswered question as an empty string and the
        // judgement as "1".
        assertEquals("{\"2011_1_201_1\":\"\",\"2012_4_202_2\":\"1\"}", GreenDaoUtil.getAllMyAnswers().get(0).getParameters());
    }
}
