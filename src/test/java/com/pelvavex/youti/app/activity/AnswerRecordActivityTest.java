/*
 * Robolectric tests of the answer-history screen against the stub server. Each case seeds a user's
 * sheets through QuestionBankState, opens the screen, and waits for the sheet list and the 30-day
 * line chart to fill. It then checks the values and which screen each row's tap starts. The server
 * is started once for the class, and freshInstall runs both before and after every test.
 */
package com.pelvavex.youti.app.activity;

import static com.pelvavex.stubserver.QuestionBankState.click;
import static com.pelvavex.stubserver.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.pelvavex.stubserver.QuestionBankState;
import com.pelvavex.stubserver.TestServer;
import com.pelvavex.youti.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The answer history: today's counts on the chart, and the sheets, which reopen their paper or report. */
@RunWith(RobolectricTestRunner.class)
public class AnswerRecordActivityTest {

    /**
     * Runs once for the class, so both tests share one server and its stored sheets.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Before
    public void freshInstall() {
        TestServer.freshInstall();
    }

    @After
    public void leaveAFreshInstall() {
        // Resetting after each test as well as before means the state a test leaves behind does
        // not carry into whatever runs next.
        TestServer.freshInstall();
    }

    /**
     * Builds and binds a new holder for the position straight through the adapter instead of
     * reading laid-out children, so a row can be checked even if it is not attached. Each call
     * makes a fresh view, so checking a row's text and tapping it use two different holders.
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, position);
        return row.itemView;
    }

    @Test
    public void todaysAnswersAreChartedAndTheSheetsReopen() throws Exception {
        // each case has its own user, as the server keeps the sheets
        QuestionBankState.loggedIn("13800007901");
        // Paper 101 handed in with one of three answers right, then paper 104 saved.
        QuestionBankState.submit("101", "0", "{\"1011_1_1_1\":\"2\",\"1011_1_2_2\":\"1\",\"1012_2_3_3\":\"1\"}");
        // The second argument differs from paper 101's, which is why one row reads as not handed
        // in and the other opens a report.
        QuestionBankState.submit("104", "1", "{\"1041_1_10_1\":\"2\"}");
        MainActivity main = TestServer.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main.findViewById(R.id.tv_exercises_history));
        AnswerRecordActivity history = TestServer.open(shadowOf(main).getNextStartedActivity());
        RecyclerView sheets = history.findViewById(R.id.listView);
        // The adapter can be null until the first reply, so both conditions are needed before
        // counting the two seeded sheets.
        waitFor(() -> sheets.getAdapter() != null && sheets.getAdapter().getItemCount() == 2);
        LineChart chart = history.findViewById(R.id.answer_record_linechart);
        waitFor(() -> chart.getData() != null);
        // The last of 30 days is today: 3 answered, 33% right.
        assertEquals(3f, ((LineDataSet) chart.getData().getDataSetByIndex(1)).getValues().get(29).getY(), 0);
        // With 1 of 3 right the share is 33.3…, and the zero delta means the chart must hold
        // exactly 33.
        assertEquals(33f, ((LineDataSet) chart.getData().getDataSetByIndex(0)).getValues().get(29).getY(), 0);

        // Row 0 is the saved paper 104, labelled as not submitted, and its tap resumes practice.
        // Row 1 is the handed-in paper 101, whose tap opens its report with the paper id.
        assertEquals("未提交", ((TextView) row(sheets, 0).findViewById(R.id.prectice_record_zhengquelv)).getText().toString());
        click(row(sheets, 0).findViewById(R.id.llData));
        assertEquals(DailyPracticeActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
        click(row(sheets, 1).findViewById(R.id.llData));
        Intent report = shadowOf(history).getNextStartedActivity();
        assertEquals(ReportCardActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("101", report.getStringExtra("exampaper_id"));
    }

    @Test
    public void noSheetsShowTheEmptyView() throws Exception {
        QuestionBankState.loggedIn("13800007902");
        // A new user with no sheets, opened directly; the wait for the empty view is the whole
        // check.
        AnswerRecordActivity history = TestServer.open(new Intent(RuntimeEnvironment.getApplication(), AnswerRecordActivity.class));
        View empty = history.findViewById(R.id.llNoData);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
    }
}
