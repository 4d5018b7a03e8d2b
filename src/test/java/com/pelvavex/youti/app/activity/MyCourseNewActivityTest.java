/*
 * Tests the three tabs of MyCourseNewActivity against a different server user in each test. tab
 * finds a tab's fragment by class; list waits for that fragment's RecyclerView to show a given
 * number of rows and lays it out, so that clickIn can reach a row's views by adapter position.
 * Each test logs in, builds the activity and acts on one tab: deleting a course, taking out a
 * favourite or opening a member course.
 */
package com.pelvavex.youti.app.activity;

import static com.pelvavex.stubserver.TestServer.toast;
import static com.pelvavex.stubserver.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.course_details.activity.CourseDetailActivity;
import com.pelvavex.stubserver.TestServer;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.fragment.CourseCollectFragment;
import com.pelvavex.youti.app.fragment.MyCourseFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * My courses (MyCourseNewActivity): my courses, member courses and favourites, each tab with what
 * the server holds for the user; a free course is removed, a favourite taken out, a member course
 * opened.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCourseNewActivityTest {

    /**
     * Starts the local server once for the class.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Before
    public void setUp() {
        // Resets the server before each test, which then logs in its own user.
        TestServer.freshInstall();
    }

    private static View tab(MyCourseNewActivity activity, Class<?> tab) {
        // Takes the first attached fragment of the given class; get() throws
        // NoSuchElementException if there is none.
        return activity.getSupportFragmentManager().getFragments().stream().filter(tab::isInstance).findFirst().get().getView();
    }

    /** The list of the tab's fragment, once it shows `rows` rows. */
    private static RecyclerView list(MyCourseNewActivity activity, Class<?> tab, int rows) throws Exception {
        RecyclerView lv = tab(activity, tab).findViewById(R.id.lv);
        // The waitFor doubles as a check, since a list that never reaches the count fails the test
        // here.
        waitFor(() -> lv.getAdapter().getItemCount() == rows);
        // Measuring with spec 0 (unspecified) and laying out at 1000x2000 creates view holders,
        // which clickIn needs.
        lv.measure(0, 0);
        lv.layout(0, 0, 1000, 2000);
        return lv;
    }

    private static void clickIn(RecyclerView lv, int position, int id) {
        // Throws NullPointerException if the position has no bound view holder, so it is used only
        // on lists returned by list.
        lv.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    @Test
    public void aFreeCourseIsRemovedAPaidOneIsNot() throws Exception {
        TestServer.login("13800000201", "secret1");
        MyCourseNewActivity activity = Robolectric.buildActivity(MyCourseNewActivity.class).setup().get();
        RecyclerView mine = list(activity, MyCourseFragment.class, 2);
        // Row 1 is the paid course: its delete is refused with a toast and opens no dialog.
        clickIn(mine, 1, R.id.delete);
        assertEquals("付费课程禁止删除", toast());
        clickIn(mine, 0, R.id.delete);
        // Row 0's delete asks first; textSure in the dialog confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.textSure).performClick();
        // The deletion takes the list from two rows to one.
        waitFor(() -> mine.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", toast());
        // The other tabs keep their rows.
        list(activity, StudentVipFragment.class, 1);
        list(activity, CourseCollectFragment.class, 1);
    }

    @Test
    public void aFavouriteIsTakenOut() throws Exception {
        TestServer.login("13800000202", "secret1");
        MyCourseNewActivity activity = Robolectric.buildActivity(MyCourseNewActivity.class).setup().get();
        RecyclerView favourites = list(activity, CourseCollectFragment.class, 1);
        clickIn(favourites, 0, R.id.delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.textSure).performClick();
        // The only favourite is gone, leaving zero rows.
        waitFor(() -> favourites.getAdapter().getItemCount() == 0);
        assertEquals("取消成功", toast());
        // My courses keep theirs, and the server no longer lists it.
        list(activity, MyCourseFragment.class, 2);
        // A second activity loads from the server again, so the empty view shows the removal was
        // saved there, not only in the adapter.
        MyCourseNewActivity again = Robolectric.buildActivity(MyCourseNewActivity.class).setup().get();
        View noData = tab(again, CourseCollectFragment.class).findViewById(R.id.llNoData);
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aMemberOpensAMemberCourse() throws Exception {
        TestServer.login("13800000203", "secret1");
        // Membership is given on the server before the activity is built, so the member tab loads
        // one course.
        TestServer.member("13800000203", "1000");
        MyCourseNewActivity activity = Robolectric.buildActivity(MyCourseNewActivity.class).setup().get();
        RecyclerView svip = list(activity, StudentVipFragment.class, 1);
        // Clicking R.id.item in the row opens the course, not its delete button.
        clickIn(svip, 0, R.id.item);
        assertEquals(CourseDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
