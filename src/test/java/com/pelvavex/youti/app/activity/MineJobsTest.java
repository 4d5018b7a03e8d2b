package com.pelvavex.youti.app.activity;

import static com.pelvavex.stubserver.TestServer.click;
import static com.pelvavex.stubserver.TestServer.nextStarted;
import static com.pelvavex.stubserver.TestServer.toast;
import static com.pelvavex.stubserver.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import com.pelvavex.stubserver.TestServer;
import com.pelvavex.youti.app.AboutYTActivity;
import com.pelvavex.youti.app.AgreementActivity;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.TransFormBean;
import com.pelvavex.youti.app.db.entity.TableOfUserinfoBean;
import com.pelvavex.youti.app.fragment.MineFragment;
import com.pelvavex.youti.app.utils.GreenDaoUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    /**
     * Starts the local server once; freshInstall resets it before each test.
     */
    @BeforeClass
    public static void server() throws Exception {
        TestServer.start();
    }

    @Before
    public void freshInstall() {
        TestServer.freshInstall();
    }

    @Test
    public void feedbackIsSentWithTheUserNameAsContact() throws Exception {
        TestServer.login("13800000011", "secret1");
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // Empty content gives a toast before anything is sent.
        click(feedback, R.id.sbumitContent);
        assertEquals("请输入反馈内容", toast());
        ((EditText) feedback.findViewById(R.id.feedContent)).setText("解析 很清楚");
        click(feedback, R.id.sbumitContent);
        // The screen finishing is what tells the test the feedback was accepted.
        waitFor(feedback::isFinishing);
        assertEquals("提交成功", toast());
        // The server's output holds the message with the logged-in user name as the contact.
        assertTrue(TestServer.output().contains("Feedback from 13800000011: 解析 很清楚"));
    }

    @Test
    public void helpOpensItsQuestionsAndLeadsToVipAndTheFeatures() throws Exception {
        UsingHelpActivity help = Robolectric.buildActivity(UsingHelpActivity.class).setup().get();
        ListView questions = help.findViewById(R.id.listView);
        waitFor(() -> questions.getAdapter() != null);
        // The list starts with four questions.
        assertEquals(4, questions.getAdapter().getCount());
        // Clicking question 1 inserts its answer as item 2, so there are five items.
        questions.performItemClick(null, 1, 1);
        assertEquals(5, questions.getAdapter().getCount());
        assertEquals("在登录页点击“找回密码”，用手机验证码设置新密码。", ((TransFormBean) questions.getAdapter().getItem(2)).getDesc());
        // Clicking the answer itself leaves the count at five.
        questions.performItemClick(null, 2, 2);
        assertEquals(5, questions.getAdapter().getCount());
        // Clicking question 1 again collapses it back to four.
        questions.performItemClick(null, 1, 1);
        assertEquals(4, questions.getAdapter().getCount());

        click(help, R.id.rl_function);
        assertEquals(FunctionActivity.class.getName(), nextStarted(help).getComponent().getClassName());
        click(help, R.id.rl_vip);
        // VipActivity is built from the intent help started, so it receives that intent's extras.
        VipActivity vip = Robolectric.buildActivity(VipActivity.class, nextStarted(help)).setup().get();
        click(vip, R.id.buyVip);
        assertEquals(OpenVipActivity.class.getName(), nextStarted(vip).getComponent().getClassName());
    }

    @Test
    public void moreAppsAreListedAndADownloadOpensItsPage() throws Exception {
        MoreAppActivity moreApps = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
        ListView list = moreApps.findViewById(R.id.moreAppList);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // getView builds row 0 straight from the adapter without needing the ListView laid out.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("会计题库", ((TextView) row.findViewById(R.id.setting_moreapp_item_name)).getText().toString());
        // The row's download button starts an ACTION_VIEW intent whose data is the app's download
        // address.
        row.findViewById(R.id.setting_moreapp_item_download).performClick();
        Intent download = nextStarted(moreApps);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://apps.portal.example/download/kuaiji.apk", download.getDataString());
    }

    @Test
    public void shareToWechatNeedsItsAppAndCopyLinkFillsTheClipboard() throws Exception {
        ShareAppActivity share = Robolectric.buildActivity(ShareAppActivity.class).setup().get();
        click(share, R.id.immediateInvitation);
        GridView board = share.findViewById(R.id.recycleView);
        // Item 0 needs this package installed; before it is, the toast asks the user to install
        // the software.
        board.performItemClick(null, 0, 0);
        assertEquals("请安装相应的软件", toast());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering a package with that name in the shadow package manager is enough for the
        // same click to report success.
        shadowOf(share.getPackageManager()).installPackage(wechat);
        click(share, R.id.immediateInvitation);
        board.performItemClick(null, 0, 0);
        assertEquals("分享到微信成功", toast());
        // Item 5 copies the share link to the clipboard.
        board.performItemClick(null, 5, 5);
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://www.share-portal.example/app/", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void newsPagesSearchAndOpenAnArticle() throws Exception {
        TestServer.login("13800000012", "secret1");
        // A local user row with exam id 1008 is saved before the news screen is built.
        TableOfUserinfoBean user = new TableOfUserinfoBean();
        user.setPhone("13800000012");
        user.setExamId("1008");
        GreenDaoUtil.insertUserData(user);

        NewsListActivity news = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        RecyclerView list = news.findViewById(R.id.recylerview);
        // The first page has ten rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // at the bottom of the list, a pull up loads the next page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Scrolls far past any content to reach the end of the list.
        list.scrollBy(0, 100000);
        View refresh = news.findViewById(R.id.refresh);
        // Each pair is an action and a y coordinate at x 100: down at 300, moves to 100 and 90, up
        // at 90, a 210-pixel upward drag on the refresh view.
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_MOVE, 90}, {MotionEvent.ACTION_UP, 90}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 100, e[1], 0));
        }
        // The second page adds five rows: 10 becomes 15.
        waitFor(() -> list.getAdapter().getItemCount() == 15);
        EditText search = news.findViewById(R.id.etSearch);
        // Searching with an empty field gives a toast.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入您搜索的内容", toast());
        search.setText("笔试");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching "笔试" replaces the list with three results.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The list is measured and laid out at 480x800 so view holders exist; without them
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // llExamType in the first result starts WebActivity with the article address under
        // web_view_url.
        first.itemView.findViewById(R.id.llExamType).performClick();
        Intent web = nextStarted(news);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.newsportal.example/news/2002.html", web.getStringExtra("web_view_url"));
    }

    @Test
    public void theMineTabOpensItsScreens() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        // commitNow attaches the fragment at once, so its rows exist for the clicks below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        // rows and screens are parallel: row i must start screens[i], so both arrays need the same
        // length and order.
        int[] rows = {R.id.rl_using_help, R.id.rlFeedBack, R.id.rl_more, R.id.rl_about_yt, R.id.rl_agreement, R.id.rl_moreApp, R.id.llOpenVip, R.id.myOrderList};
        Class<?>[] screens = {UsingHelpActivity.class, FeedBackActivity.class, SettingActivity.class, AboutYTActivity.class, AgreementActivity.class, MoreAppActivity.class, OpenVipActivity.class, MyOrderListActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(host, rows[i]);
            // nextStarted is called once per click and takes the intent that click started.
            assertEquals(screens[i].getName(), nextStarted(host).getComponent().getClassName());
        }
    }

    @Test
    public void agreementShowsTheTermsText() {
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        // Only the opening words of the terms text are checked.
        assertTrue(((TextView) agreement.findViewById(R.id.tv_show)).getText().toString().startsWith("有题服务条款"));
    }
}
