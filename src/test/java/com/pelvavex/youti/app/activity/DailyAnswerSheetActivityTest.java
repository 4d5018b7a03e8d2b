/*
 * Robolectric test of handing in a paper while offline. It answers one question of paper 104, cuts
 * the network, and hands the paper in through the answer sheet. It then checks the locally made
 * report and that the server has no sheet. Finally it restores the network, broadcasts the
 * connectivity change, and waits for the stored answers to reach the server. handInOffline is a
 * package-private static helper that does the cut, hand-in and report opening.
 */
package com.pelvavex.youti.app.activity;

import static com.pelvavex.stubserver.QuestionBankState.click;
import static com.pelvavex.stubserver.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvavex.stubserver.LocalServer;
import com.pelvavex.stubserver.QuestionBankState;
import com.pelvavex.stubserver.TestServer;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.app.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class DailyAnswerSheetActivityTest {
    private static final String PHONE = "13800007501";
    /**
     * Kept from start so the test can read the sheets the server has recorded.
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
    public void answersHandedInOfflineGetALocalReportAndAreSentWhenTheNetworkIsBack() throws Exception {
        TestServer.login(PHONE, "secret1");
        QuestionBankState.examChosen(PHONE);
        DailyPracticeActivity practice = DailyPracticeActivityTest.open(new Intent().putExtra("intent_papertype", 0)
                .putExtra("examFrom", "examadapter").putExtra("answerid", "0").putExtra("exampaperid", "104").putExtra("exampapername", "经济法基础模拟卷一"));
        // The second option gives answer "2" for the first question, as the expected upload shows.
        click(((ViewGroup) DailyPracticeActivityTest.page(practice).findViewById(R.id.ll_choice)).getChildAt(1));

        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved before handInOffline clears it, so it can be put back for
        // the upload.
        NetworkInfo wifi = network.getActiveNetworkInfo();
        ReportCardActivity report = handInOffline(practice);
        // 3 questions with only the answered one right, and 00:00 because the clock was never
        // advanced.
        assertEquals("共3题  正确1题   用时00:00", ((TextView) report.findViewById(R.id.tv_report_content)).getText().toString());
        // An empty string means the server holds no sheet for this user yet.
        assertEquals("", QuestionBankState.sheets(server, PHONE));

        // The flag is put back to 0 before the connectivity broadcast that is followed by the
        // upload.
        MyApplication.flag = 0;
        shadowOf(network).setActiveNetworkInfo(wifi);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The uploaded sheet keeps the one answer and sends the two unanswered questions as empty
        // values.
        waitFor(() -> QuestionBankState.sheets(server, PHONE).contains("104 0 1 {1041_1_10_1=2, 1042_4_11_2=, 1043_6_12_3=}"));
    }

    /** Cuts the network, hands the open paper in through its answer sheet and opens the report. */
    static ReportCardActivity handInOffline(DailyPracticeActivity practice) {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow reports no connection.
        shadowOf(network).setActiveNetworkInfo(null);
        click(practice.findViewById(R.id.iv_submit_exam));
        DailyAnswerSheetActivity sheet = Robolectric.buildActivity(DailyAnswerSheetActivity.class, shadowOf(practice).getNextStartedActivity()).setup().get();
        // The header's right button and then tv_submit hand the paper in. The report is built from
        // the intent the sheet started.
        click(sheet.findViewById(R.id.headRight));
        click(sheet.findViewById(R.id.tv_submit));
        return Robolectric.buildActivity(ReportCardActivity.class, shadowOf(sheet).getNextStartedActivity()).setup().get();
    }
}
