/*
 * Robolectric tests that open SelectExamTypeActivity for a logged-in user whose stored row has no
 * exam, tap a grid cell and check what the GreenDao user row and AccountUtil.getCtype then hold.
 * Before each test the install is reset, the user logs in through TestServer and the user row is
 * inserted. tap opens the picker and clicks a cell. The tests then follow the started intent onto
 * the next screen. dailyPaper counts the daily practice pages, so a test can see that the chosen
 * exam changes what the server serves.
 */
package com.pelvavex.youti.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvavex.itc_wx.core.account.AccountUtil;
import com.pelvavex.stubserver.TestServer;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.db.entity.TableOfUserinfoBean;
import com.pelvavex.youti.app.utils.GreenDaoUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The exam choice after a first login (an exam, then a province or a sub-type), and the exam that the requests then ask for. */
@RunWith(RobolectricTestRunner.class)
public class SelectExamTypeActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestServer.start();
    }

    @Before
    public void loggedInWithoutAnExam() throws Exception {
        TestServer.freshInstall();
        TestServer.login("13900000003", "secret3");
        TableOfUserinfoBean user = new TableOfUserinfoBean();
        user.setPhone("13900000003");
        // A position of -1 with an empty exam id and name is the row of a user who has chosen no
        // exam yet.
        user.setExamPostion(-1);
        user.setExamId("");
        user.setExamName("");
        GreenDaoUtil.insertUserData(user);
    }

    @Test
    public void anExamAndAProvinceWithItsSubjectsAreKept() throws Exception {
        // The assertions below expect grid position 1 to be the exam stored as 1011.
        SelectExamTypeActivity select = tap(1);

        // The list comes from the area.json asset; the server's province list (arealist) replaces
        // its adapter when it arrives. The server answers once its lock is free again.
        SelectCityActivity city;
        RecyclerView.Adapter<?> fromAsset;
        // Holding the server's monitor keeps the arealist reply from landing before the asset
        // adapter is captured. Without it, fromAsset could already be the server's adapter, and
        // the wait below would never end.
        synchronized (TestServer.start()) {
            city = TestServer.open(shadowOf(select).getNextStartedActivity());
            fromAsset = ((RecyclerView) city.findViewById(R.id.recycleView_select_city)).getAdapter();
        }
        RecyclerView provinces = city.findViewById(R.id.recycleView_select_city);
        // This waits for the adapter object itself to be replaced, not for its contents to change.
        TestServer.waitFor(() -> provinces.getAdapter() != fromAsset);
        // Scrolling alone lays out no rows here. The measure and the layout at 1080x1920 are what
        // make a holder exist for position 21, so that the lookup below doesn't return null.
        provinces.scrollToPosition(21);
        provinces.measure(0, 0);
        provinces.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder shandong = provinces.findViewHolderForAdapterPosition(21);
        assertEquals("山东", ((TextView) shandong.itemView.findViewById(R.id.cityName)).getText().toString());
        shandong.itemView.findViewById(R.id.cityName).performClick();

        // The test expects the province tap to store the exam, the province and its subject ids on
        // the user row, and then to start MainActivity.
        TableOfUserinfoBean user = GreenDaoUtil.getUserData("13900000003");
        assertEquals("1011", user.getExamId());
        assertEquals("农村信用社", user.getExamName());
        assertEquals("山东", user.getCityName());
        assertEquals("1103", user.getSubjectIds());
        assertEquals(MainActivity.class.getName(), shadowOf(city).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * This opens the picker with startType "1" and clicks the cell at position exam, which is also
     * passed as the id. populateItems is needed because the GridView has no child views until its
     * adapter items are laid out, so getChildAt would give null. It returns the picker so the
     * caller can read the activity it started.
     */
    private SelectExamTypeActivity tap(int exam) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectExamTypeActivity.class).putExtra("startType", "1");
        SelectExamTypeActivity select = TestServer.open(intent);
        GridView grid = select.findViewById(R.id.listView);
        shadowOf(grid).populateItems();
        grid.performItemClick(grid.getChildAt(exam), exam, exam);
        return select;
    }

    /** The daily practice that the home opens: how many questions its paper holds. */
    private static int dailyPaper() throws InterruptedException {
        // Paper type 2, empty answer and paper ids and the title open the daily practice. The
        // ViewPager's page count is the number of questions served for the current ctype.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyPracticeActivity.class)
                .putExtra("intent_papertype", 2).putExtra("answerid", "").putExtra("exampaper_id", "").putExtra("exampapername", "每日一练");
        return ((ViewPager) DailyPracticeActivityTest.open(intent).findViewById(R.id.viewpager)).getAdapter().getCount();
    }

    @Test
    public void aBankSubTypeIsChosenAndServedTheBanksDailyPaper() throws Exception {
        // Grid position 0 starts TypeSlectorActivity for choosing a sub-type, not the province
        // list.
        TypeSlectorActivity types = TestServer.open(shadowOf(tap(0)).getNextStartedActivity());
        ListView list = types.findViewById(R.id.type_slector_listview);
        shadowOf(list).populateItems();
        assertEquals("国有银行", ((TextView) list.getChildAt(0).findViewById(R.id.type_item_name)).getText().toString());
        list.performItemClick(list.getChildAt(0), 0, 0);

        assertEquals("100801", GreenDaoUtil.getUserData("13900000003").getExamId());
        // Requests report the sub-type's id rather than the grid exam's. The daily paper of 3
        // questions, against 2 in the next test, shows that the server answered for that id.
        assertEquals("100801", AccountUtil.getCtype());
        assertEquals(3, dailyPaper());
    }

    @Test
    public void anExamOfTheGridIsTheOneThatTheRequestsAskFor() throws Exception {
        // The tap alone sets the exam. The ctype is read straight after it, and a paper of 2
        // questions tells this exam apart from the bank sub-type's 3.
        tap(3);
        assertEquals("10018", AccountUtil.getCtype());
        assertEquals(2, dailyPaper());
    }
}
