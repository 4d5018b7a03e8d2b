/*
 * Drives the wrong-question book and the collection screens end to end under Robolectric, against
 * a stub server started once for the class. Each test logs in its own phone number and seeds the
 * server, either with a handed-in paper or with collected questions. It then opens the subject
 * list, the knowledge-point tree of the first subject and the parsing pager, checking counts at
 * each step. The helpers subjects, points and parsing must run in that order, because each one
 * takes the activity the previous screen started. A fresh install is made before and after every
 * test.
 */
package com.pelvavex.youti.app.activity;

import static com.pelvavex.stubserver.QuestionBankState.click;
import static com.pelvavex.stubserver.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvavex.stubserver.LocalServer;
import com.pelvavex.stubserver.QuestionBankState;
import com.pelvavex.stubserver.TestServer;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.adapter.SpecialPracticeAdapter;
import com.pelvavex.youti.app.http.HttpClientManager;

import okhttp3.FormBody;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The wrong-question book and the collected questions: subjects, their points, practising, browsing, removing. */
@RunWith(RobolectricTestRunner.class)
public class MyWrongSubjectActivityTest {
    /**
     * Kept so tests can ask the server what it recorded, as QuestionBankState.collected(server,
     * phone) does.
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

    private static String text(View v, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // row lacks it.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Subject rows of a book screen: 会计基础, then 经济法律. */
    private static RecyclerView subjects(android.app.Activity book) throws Exception {
        RecyclerView list = book.findViewById(R.id.recycleView);
        // Both subject rows are laid out even when a subject has no questions; the empty-book test
        // reads 共0道 from row 0.
        waitFor(() -> list.getChildCount() == 2);
        return list;
    }

    /** The points of the subject's first row, opened from it. */
    private static RecyclerView points(android.app.Activity book, RecyclerView subjects) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // taken only once.
        click(subjects.getChildAt(0).findViewById(R.id.rl_intent));
        ErrorKnowledgeActivity points = TestServer.open(shadowOf(book).getNextStartedActivity());
        RecyclerView tree = points.findViewById(R.id.recycleView);
        // The tree must have two laid-out rows before tests read rows 0 and 1.
        waitFor(() -> tree.getChildCount() == 2);
        return tree;
    }

    private static ExamParsingActivity parsing(android.app.Activity from) throws Exception {
        ExamParsingActivity parsing = TestServer.open(shadowOf(from).getNextStartedActivity());
        // The pager's adapter is set only once the questions have loaded, so reading the page
        // counter earlier would see an empty screen.
        waitFor(() -> ((ViewPager) parsing.findViewById(R.id.viewpager)).getAdapter() != null);
        return parsing;
    }

    @Test
    public void wrongQuestionsArePractisedAgainBrowsedAndRemoved() throws Exception {
        // each case has its own user, as the server keeps the sheets
        QuestionBankState.loggedIn("13800007801");
        // Paper 101: question 1 right, 2 and 3 (both of 会计概述) wrong, the others left empty.
        QuestionBankState.submit("101", "0", "{\"1011_1_1_1\":\"2\",\"1011_1_2_2\":\"1\",\"1012_2_3_3\":\"1\"}");
        // Starting from MainActivity also checks that tv_exercises_error leads to the
        // wrong-question book.
        MainActivity main = TestServer.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main.findViewById(R.id.tv_exercises_error));
        MyWrongSubjectActivity book = TestServer.open(shadowOf(main).getNextStartedActivity());
        RecyclerView subjects = subjects(book);
        // Questions 2 and 3 are the two wrong answers, and both belong to the first subject; the
        // second subject has none.
        assertEquals("共2道", text(subjects.getChildAt(0), R.id.tv_questionNum));
        assertEquals("共0道", text(subjects.getChildAt(1), R.id.tv_questionNum));

        // ll_reset practises the subject's wrong questions again; "1/2" is the first of those two.
        click(subjects.getChildAt(0).findViewById(R.id.ll_reset));
        DailyPracticeActivity again = DailyPracticeActivityTest.open(shadowOf(book).getNextStartedActivity());
        assertEquals("1/2", text(again.getWindow().getDecorView(), R.id.tv_exampaper_num));

        RecyclerView tree = points(book, subjects);
        // Both wrong questions sit under the first point, 会计概述, and the second point has none.
        assertEquals("2题", text(tree.getChildAt(0), R.id.tv_total));
        assertEquals("0题", text(tree.getChildAt(1), R.id.tv_total));
        click(tree.getChildAt(0).findViewById(R.id.iv_error_look));
        // The tree's context is the ErrorKnowledgeActivity that started the parsing screen, so the
        // intent is read from its shadow.
        ExamParsingActivity parsing = parsing((android.app.Activity) tree.getContext());
        assertEquals("1/2", text(parsing.getWindow().getDecorView(), R.id.tv_exampaper_num));
        // Removes the question on the current page; after the toast, the first point's total drops
        // from "2" to "1" in the same adapter, without reopening the tree.
        click(parsing.findViewById(R.id.iv_remove));
        waitFor(() -> "删除成功".equals(TestServer.toast()));
        assertEquals("1", ((SpecialPracticeAdapter) tree.getAdapter()).getmVisableNodes().get(0).getTotal());
        // Only question 3 is left to draw.
        click(subjects.getChildAt(0).findViewById(R.id.ll_reset));
        // After the removal, practising again draws a single question, hence "1/1".
        assertEquals("1/1", text(DailyPracticeActivityTest.open(shadowOf(book).getNextStartedActivity()).getWindow().getDecorView(), R.id.tv_exampaper_num));
    }

    @Test
    public void collectedQuestionsAreBrowsedAndUncollected() throws Exception {
        QuestionBankState.loggedIn("13800007802");
        for (String q : new String[]{"2", "3"}) {
            // blockingFirst waits for each reply, so the server holds both questions before the
            // screen asks for them.
            HttpClientManager.collect(RuntimeEnvironment.getApplication(), new FormBody.Builder().add("question_id", q).add("answer", "1").add("is_type", "1")).blockingFirst();
        }
        MyCollectionSubjectActivity book = TestServer.open(new Intent(RuntimeEnvironment.getApplication(), MyCollectionSubjectActivity.class));
        RecyclerView subjects = subjects(book);
        assertEquals("共2道", text(subjects.getChildAt(0), R.id.tv_questionNum));
        RecyclerView tree = points(book, subjects);
        // In the collection tree the parsing is opened through ll_answer rather than
        // iv_error_look.
        click(tree.getChildAt(0).findViewById(R.id.ll_answer));
        ExamParsingActivity parsing = parsing((android.app.Activity) tree.getContext());
        assertEquals("1/2", text(parsing.getWindow().getDecorView(), R.id.tv_exampaper_num));
        // Uncollects the question on the first page; the point's total is polled because the tree
        // updates after the request, and the server then keeps only question 3.
        click(parsing.findViewById(R.id.iv_collect));
        waitFor(() -> "1".equals(((SpecialPracticeAdapter) tree.getAdapter()).getmVisableNodes().get(0).getTotal()));
        assertEquals("[3]", QuestionBankState.collected(server, "13800007802"));
    }

    @Test
    public void anEmptyBookOpensNothing() throws Exception {
        QuestionBankState.loggedIn("13800007803");
        MyWrongSubjectActivity book = TestServer.open(new Intent(RuntimeEnvironment.getApplication(), MyWrongSubjectActivity.class));
        RecyclerView subjects = subjects(book);
        assertEquals("共0道", text(subjects.getChildAt(0), R.id.tv_questionNum));
        // None of the three controls of an empty row starts a screen, so the shadow has no started
        // intent and returns null.
        for (int id : new int[]{R.id.rl_intent, R.id.ll_look, R.id.ll_reset}) click(subjects.getChildAt(0).findViewById(id));
        assertNull(shadowOf(book).getNextStartedActivity());
    }

    @Test
    public void aWrongQuestionsErrorReportNamesItsPaper() throws Exception {
        QuestionBankState.loggedIn("13800007804");
        // Paper 101: question 2, of its part 1011, answered wrong.
        QuestionBankState.submit("101", "0", "{\"1011_1_1_1\":\"2\",\"1011_1_2_2\":\"1\"}");
        MyWrongSubjectActivity book = TestServer.open(new Intent(RuntimeEnvironment.getApplication(), MyWrongSubjectActivity.class));
        RecyclerView tree = points(book, subjects(book));
        click(tree.getChildAt(0).findViewById(R.id.iv_error_look));
        ExamParsingActivity parsing = parsing((android.app.Activity) tree.getContext());
        // The error report carries the question id, and exampaper_id is the part id 1011 rather
        // than the paper id 101.
        click(parsing.findViewById(R.id.iv_head_submit_error));
        Intent report = shadowOf(parsing).getNextStartedActivity();
        assertEquals(TestErrorActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("2", report.getStringExtra("question_id"));
        assertEquals("1011", report.getStringExtra("exampaper_id"));
    }
}
