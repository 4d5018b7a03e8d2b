/*
 * Shared base for the app's screens. On create it applies status bar flags, sets the layout from
 * getContentViewId, binds views, then calls initView and loadData in that order. It reports resume
 * and pause to MobclickAgent. Each instance registers a connectivity broadcast receiver and an
 * EventBus subscriber on create and removes both on destroy. When a network change event reports a
 * connection, the first such event handled posts each locally stored unuploaded answer to the
 * server, and marks a row complete in the local database once the server accepts it.
 */
package com.pelvavex.youti.app;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pelvavex.youti.app.app.MyApplication;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.SubmitExamBean;
import com.pelvavex.youti.app.bean.TableOfMyAnswerBean;
import com.pelvavex.youti.app.control.GreenDaoManager;
import com.pelvavex.youti.app.event.NetworkChangeEvent;
import com.pelvavex.youti.app.greendao.TableOfMyAnswerBeanDao;
import com.pelvavex.youti.app.receiver.NetConnectionChangeReceiver;
import com.pelvavex.youti.app.utils.GreenDaoUtil;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.OkhttpUtil;
import com.pelvavex.youti.app.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set only on Lollipop and above, so subclasses that use it need the same version check.
     */
    public View decorView;
    private NetConnectionChangeReceiver myReceiver;

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //每一个Activity都加上普通场景类型
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        LogUtil.e("activityName","========"+this.getClass().getSimpleName());
        // These flags are applied before super.onCreate and the layout, which lets content draw
        // under a light status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        super.onCreate(savedInstanceState);
        // Views must be bound before initView and loadData run, because subclasses use the bound
        // fields in both.
        setContentView(getContentViewId());
        ButterKnife.bind(this);

        initView( savedInstanceState);

        loadData();

        // A new instance always has a null receiver here, so each activity registers its own and
        // unregisters it in onDestroy.
        if(myReceiver==null){
            //动态注册获取网络状态的广播
            myReceiver = new NetConnectionChangeReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            registerReceiver(myReceiver, filter);
            LogUtil.e("myReceiver","====="+myReceiver.getResultData());
        }else {
            LogUtil.e("myReceiver","====="+myReceiver.hashCode());
        }

        EventBus.getDefault().register(this);
    }

    protected void loadData() {

    }

    protected abstract int getContentViewId();

    protected abstract void initView( Bundle savedInstanceState);

//    异步订阅
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(NetworkChangeEvent networkChangeEvent) {
        // Runs on a background thread, so the database read and the upload loop below stay off the
        // main thread.
        final boolean networkConnected = networkChangeEvent.isNetworkConnected();
        if(networkConnected){
            // MyApplication.flag is reached through the class and so is shared by every activity;
            // after one connected event it becomes 1, and later connections skip the upload pass.
            if(MyApplication.flag==0){
                final List<TableOfMyAnswerBean> listunuploadanswer = GreenDaoUtil.getAllUnUploadToServerMyAnswers();
                for (int i = 0; i < listunuploadanswer.size(); i++) {
                    TableOfMyAnswerBean tableanswerbean = listunuploadanswer.get(i);
                    FormBody.Builder builder_submit=new FormBody.Builder();
                    // The form carries the same fields the answer sheet sends when it submits
                    // online, taken from the stored row.
                    builder_submit.add("exampaper_id",tableanswerbean.getExampaper_id());
                    builder_submit.add("parameters",tableanswerbean.getParameters());
                    builder_submit.add("status",tableanswerbean.getStatus());
                    builder_submit.add("answerid",tableanswerbean.getAnswer_id());
                    builder_submit.add("paper_type",tableanswerbean.getPaper_type());
                    builder_submit.add("starttime",tableanswerbean.getStarttime());
                    // The callback runs after the loop has moved on, so the index is copied to
                    // reach the matching row later.
                    final int finalI = i;
                    OkhttpUtil.postDataHttp(builder_submit, "https://m.tiku.example/problemsApp/SubmitAnswer", this, new BaseIF() {
                        @Override
                        public void getHttpData(String responseResult) {
                            LogUtil.e("DailySubmitrResponseResult",responseResult);
                            Gson gson=new Gson();
                            SubmitExamBean submitExamBean = gson.fromJson(responseResult, SubmitExamBean.class);

                            // Only a flag of 1 counts as accepted; the row then gets the server's
                            // answer id and commit_complete 1 before it is written back.
                            if(submitExamBean.getFlag().equals("1")) {
                                submitExamBean.getData();
                                TableOfMyAnswerBeanDao myAnswerBeanDao = GreenDaoManager.getInstance().getSession()
                                        .getTableOfMyAnswerBeanDao();
                                listunuploadanswer.get(finalI).setAnswer_id(""+submitExamBean.getData().getAnswerid());
                                listunuploadanswer.get(finalI).setCommit_complete("1");
                                myAnswerBeanDao.update(listunuploadanswer.get(finalI));
                            }else {
                                ToastUtil toastUtil=new ToastUtil(MyApplication.getContext(),"交卷失败");
                            }

                        }

                        @Override
                        public void requestError() {
                            ToastUtil toastUtil=new ToastUtil(MyApplication.getContext(),"交卷失败,清先连接网络");
                        }

                        @Override
                        public void nologin(String s) {
                            // Login is opened from the application context rather than from the
                            // activity that received the event.
                            Intent intent=new Intent(MyApplication.getContext(), LoginActivity.class);
                            startActivity(intent);
                        }
                    });
                }
            }
            MyApplication.flag=1;
        }
    }

    @Override
    protected void onDestroy() {
        LogUtil.e("BaseActivity","===="+this.getClass().getSimpleName());
        // Undoes the registration made in onCreate. Removing sticky events clears them for every
        // subscriber of the default bus, not just for this screen.
        unregisterReceiver(myReceiver);
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
