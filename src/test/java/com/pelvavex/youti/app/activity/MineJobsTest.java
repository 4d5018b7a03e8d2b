package com.pelvavex.youti.app.activity;

import static com.pelvavex.stubserver.AppTestServer.latestToast;
import static com.pelvavex.stubserver.AppTestServer.waitUntil;
import static com.pelvavex.stubserver.AppTestServer.click;
import static com.pelvavex.stubserver.AppTestServer.nextStarted;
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

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import com.pelvavex.stubserver.AppTestServer;
import com.pelvavex.youti.app.AgreementActivity;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.db.entity.TableOfUserinfoBean;
import com.pelvavex.youti.app.utils.GreenDaoUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    private static AppTestServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = AppTestServer.start();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void feedbackIsSentWithTheUserNameAsContact() throws Exception {
        server.logIn(RuntimeEnvironment.getApplication(), "13800000011", "secret1");
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        click(feedback, R.id.sbumitContent);
        assertEquals("请输入反馈内容", latestToast());
        ((EditText) feedback.findViewById(R.id.feedContent)).setText("解析 很清楚");
        click(feedback, R.id.sbumitContent);
        waitUntil(feedback::isFinishing);
        assertEquals("提交成功", latestToast());
        assertTrue(server.printed().contains("Feedback from 13800000011: 解析 很清楚"));
    }

    @Test
    public void moreAppsAreListedAndADownloadOpensItsPage() {
        MoreAppActivity moreApps = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
        ListView list = moreApps.findViewById(R.id.moreAppList);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("会计题库", ((TextView) row.findViewById(R.id.setting_moreapp_item_name)).getText().toString());
        row.findViewById(R.id.setting_moreapp_item_download).performClick();
        Intent download = nextStarted(moreApps);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://apps.portal.example/download/kuaiji.apk", download.getDataString());
    }

    @Test
    public void shareToWechatNeedsItsAppAndCopyLinkFillsTheClipboard() {
        ShareAppActivity share = Robolectric.buildActivity(ShareAppActivity.class).setup().get();
        click(share, R.id.immediateInvitation);
        GridView board = share.findViewById(R.id.recycleView);
        board.performItemClick(null, 0, 0);
        assertEquals("请安装相应的软件", latestToast());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(share.getPackageManager()).installPackage(wechat);
        click(share, R.id.immediateInvitation);
        board.performItemClick(null, 0, 0);
        assertEquals("分享到微信成功", latestToast());
        board.performItemClick(null, 5, 5);
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://www.share-portal.example/app/", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void newsPagesSearchAndOpenAnArticle() throws Exception {
        server.logIn(RuntimeEnvironment.getApplication(), "13800000012", "secret1");
        TableOfUserinfoBean user = new TableOfUserinfoBean();
        user.setPhone("13800000012");
        GreenDaoUtil.insertUserData(user);

        // TODO until the start path declares WebActivity in the manifest
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(
                new android.content.ComponentName(RuntimeEnvironment.getApplication(), WebActivity.class));
        NewsListActivity news = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        RecyclerView list = news.findViewById(R.id.recylerview);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // at the bottom of the list, a pull up loads the next page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.scrollBy(0, 100000);
        View refresh = news.findViewById(R.id.refresh);
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_MOVE, 90}, {MotionEvent.ACTION_UP, 90}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 100, e[1], 0));
        }
        waitUntil(() -> list.getAdapter().getItemCount() == 14);
        EditText search = news.findViewById(R.id.etSearch);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入您搜索的内容", latestToast());
        search.setText("初级会计");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        first.itemView.findViewById(R.id.llExamType).performClick();
        Intent web = nextStarted(news);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://news.portal.example/zixun/1.html", web.getStringExtra("web_view_url"));
    }

    @Test
    public void agreementShowsTheTermsText() {
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        assertTrue(((TextView) agreement.findViewById(R.id.tv_show)).getText().toString().startsWith("有题服务条款"));
    }
}
