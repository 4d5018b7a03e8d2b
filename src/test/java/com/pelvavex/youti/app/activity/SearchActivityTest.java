/*
 * Tests paper search: a keyword search, the VIP filter, opening a VIP paper without and then with
 * VIP, and the kept search history. results() waits until the adapter's count and the laid-out
 * rows both equal the expected count, so titles can be read by child index. The VIP is granted on
 * the server and written into the local user row before the paper is opened again.
 */
package com.pelvavex.youti.app.activity;

import static com.pelvavex.stubserver.QuestionBankState.click;
import static com.pelvavex.stubserver.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.stubserver.LocalServer;
import com.pelvavex.stubserver.QuestionBankState;
import com.pelvavex.stubserver.TestServer;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.db.entity.TableOfUserinfoBean;
import com.pelvavex.youti.app.utils.GreenDaoUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private static final String PHONE = "13800007201";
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

    private static RecyclerView results(SearchActivity a, int count) throws InterruptedException {
        RecyclerView list = a.findViewById(R.id.rvSearch);
        // The adapter can report its items before its rows are laid out, so both counts are
        // checked.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        return list;
    }

    private static String title(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.paperTitle)).getText().toString();
    }

    @Test
    public void papersAreFoundByNameAndKindAndAVipPaperOpensOnlyWithVip() throws Exception {
        TestServer.login(PHONE, "secret1");
        QuestionBankState.examChosen(PHONE);
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText box = a.findViewById(R.id.etSearch);
        box.setText("模拟");
        // The search runs on the keyboard's search action, not on each text change.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = results(a, 3);
        assertEquals("银行招聘 会计基础模拟卷一", title(list, 0));
        // With 模拟 typed, the VIP filter finds nothing and the empty view llWu is shown.
        click(a.findViewById(R.id.seekvip));
        waitFor(() -> a.findViewById(R.id.llWu).getVisibility() == View.VISIBLE);
        // An empty keyword with the VIP filter lists the two VIP papers.
        box.setText("");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        click(a.findViewById(R.id.seekvip));
        list = results(a, 2);
        assertEquals("银行招聘 会计基础VIP押题卷", title(list, 0));

        // Without VIP the paper's info page shows the VIP offer instead of the start button.
        click(list.getChildAt(0).findViewById(R.id.rlData));
        Intent locked = shadowOf(a).getNextStartedActivity();
        // Without VIP the info screen is started with startType "1".
        assertEquals("1", locked.getStringExtra("startType"));
        ExamPaperInfoActivity info = Robolectric.buildActivity(ExamPaperInfoActivity.class, locked).setup().get();
        // linearLayout1 is shown and linearLayout3 hidden, and paperBtn leads to OpenVipActivity.
        assertEquals(View.VISIBLE, info.findViewById(R.id.linearLayout1).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.linearLayout3).getVisibility());
        click(info.findViewById(R.id.paperBtn));
        assertEquals(OpenVipActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());

        // The server grant and the local row get the same expiry, so the VIP is known both to the
        // server and on the device.
        QuestionBankState.grant(server, PHONE, "2", "2099-12-31");
        TableOfUserinfoBean row = new TableOfUserinfoBean();
        row.setVipValidaty("2099-12-31");
        row.setExamPostion(-1);
        GreenDaoUtil.updataUserData(PHONE, row);
        // The same row is tapped again; this time the info screen's startAnswer opens the paper's
        // two questions.
        click(list.getChildAt(0).findViewById(R.id.rlData));
        info = Robolectric.buildActivity(ExamPaperInfoActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        click(info.findViewById(R.id.startAnswer));
        DailyPracticeActivity practice = DailyPracticeActivityTest.open(shadowOf(info).getNextStartedActivity());
        assertEquals("1/2", ((TextView) practice.findViewById(R.id.tv_exampaper_num)).getText().toString());

        // The keyword is kept: a new search screen lists it, and a tap searches it again.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView history = again.findViewById(R.id.rvHistory);
        // Two searches were run, the second with an empty box, yet the history has one row;
        // tapping it repeats the 模拟 search with its three results.
        waitFor(() -> history.getChildCount() == 1);
        click(history.getChildAt(0));
        assertEquals("银行招聘 会计基础模拟卷一", title(results(again, 3), 0));
    }
}
