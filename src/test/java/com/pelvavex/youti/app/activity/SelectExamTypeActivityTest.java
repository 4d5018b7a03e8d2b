package com.pelvavex.youti.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

/** The exam choice after a first login: the rural credit cooperatives, then a province. */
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
        user.setExamPostion(-1);
        user.setExamId("");
        user.setExamName("");
        GreenDaoUtil.insertUserData(user);
    }

    @Test
    public void anExamAndAProvinceWithItsSubjectsAreKept() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectExamTypeActivity.class).putExtra("startType", "1");
        SelectExamTypeActivity select = TestServer.open(intent);
        GridView grid = select.findViewById(R.id.listView);
        shadowOf(grid).populateItems();
        grid.performItemClick(grid.getChildAt(1), 1, 1);

        // The list comes from the area.json asset; the server's province list (arealist) replaces
        // its adapter when it arrives. The server answers once its lock is free again.
        SelectCityActivity city;
        RecyclerView.Adapter<?> fromAsset;
        synchronized (TestServer.start()) {
            city = TestServer.open(shadowOf(select).getNextStartedActivity());
            fromAsset = ((RecyclerView) city.findViewById(R.id.recycleView_select_city)).getAdapter();
        }
        RecyclerView provinces = city.findViewById(R.id.recycleView_select_city);
        TestServer.waitFor(() -> provinces.getAdapter() != fromAsset);
        provinces.scrollToPosition(21);
        provinces.measure(0, 0);
        provinces.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder shandong = provinces.findViewHolderForAdapterPosition(21);
        assertEquals("山东", ((TextView) shandong.itemView.findViewById(R.id.cityName)).getText().toString());
        shandong.itemView.findViewById(R.id.cityName).performClick();

        TableOfUserinfoBean user = GreenDaoUtil.getUserData("13900000003");
        assertEquals("1011", user.getExamId());
        assertEquals("农村信用社", user.getExamName());
        assertEquals("山东", user.getCityName());
        assertEquals("1103", user.getSubjectIds());
        assertEquals(MainActivity.class.getName(), shadowOf(city).getNextStartedActivity().getComponent().getClassName());
    }
}
