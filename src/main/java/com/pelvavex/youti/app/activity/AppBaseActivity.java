/*
 * Base for the app's activities: on create each one builds a progress dialog and registers a
 * connectivity receiver, which it unregisters on destroy. When a connected NetworkChangeEvent
 * arrives while the application-wide flag is still 0, every locally stored answer sheet not yet
 * uploaded is submitted, one request per row. Each successful response rewrites its row with the
 * server's answer id and a completed mark. The flag is set to 1 as the uploads start and back to 0
 * when a request fails, so later connect events in any activity skip the upload unless one failed.
 * Subclasses supply their layout and data setup through initView and
 * initData.
 */
package com.pelvavex.youti.app.activity;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.pelvavex.itc_wx.core.http.NetObserver;
import com.pelvavex.itc_wx.coreframework.base.BaseActivity;
import com.pelvavex.itc_wx.coreframework.di.component.AppComponent;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.itc_wx.lib.wiget.MyProgressDialog;
import com.pelvavex.youti.app.app.MyApplication;
import com.pelvavex.youti.app.bean.SubmitDataBean;
import com.pelvavex.youti.app.db.GreenDaoManager;
import com.pelvavex.youti.app.db.entity.TableOfMyAnswerBean;
import com.pelvavex.youti.app.db.greendao.TableOfMyAnswerBeanDao;
import com.pelvavex.youti.app.event.NetworkChangeEvent;
import com.pelvavex.youti.app.http.HttpClientManager;
import com.pelvavex.youti.app.receiver.NetConnectionChangeReceiver;
import com.pelvavex.youti.app.utils.GreenDaoUtil;
import com.pelvavex.youti.app.utils.LogUtil;

import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公共的Activity
 * 主要用来继承并管理所有的Activity
 */
public abstract class AppBaseActivity extends BaseActivity {

    /**
     * Created in onCreate, so subclasses can use it for loading indicators.
     */
    protected MyProgressDialog mLoadDialog;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The dialog and the receiver are both set up before super.onCreate, so they already exist
        // when the base class's creation work runs.
        mLoadDialog = new MyProgressDialog(this);
        // myReceiver is a per-instance field, so each activity registers its own receiver and
        // unregisters that same one in onDestroy.
        if(myReceiver==null){
            myReceiver = new NetConnectionChangeReceiver();
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(myReceiver,filter);
        }else {
            LogUtil.e("myReceiver", "====="+myReceiver.hashCode());
        }

        super.onCreate(savedInstanceState);


    }


    /**
     * Delivered off the main thread, so the database read and request setup here do not block the
     * UI.
     */
    @Subscribe( threadMode = ThreadMode.BACKGROUND)
    public void onEvent( NetworkChangeEvent networkChangeEvent ){

        if(networkChangeEvent.isNetworkConnected()){
            if(MyApplication.flag==0){
                // Set before the requests are started; a failed request sets it back to 0 so a
                // later connect event resubmits.
                MyApplication.flag = 1;
                // One request per row; a row whose request fails keeps its stored values, and the
                // error callbacks clear the flag.
                List<TableOfMyAnswerBean> listunuploadanswer = GreenDaoUtil.getAllUnUploadToServerMyAnswers();
                for(int i=0;i<listunuploadanswer.size();i++){
                    TableOfMyAnswerBean bean = listunuploadanswer.get(i);
                    FormBody.Builder params = new FormBody.Builder();
                    params.add("exampaper_id", bean.getExampaper_id());//试卷id
                    params.add("parameters", bean.getParameters());//答案
                    params.add("status", bean.getStatus());//答题状态
                    params.add("answerid", bean.getAnswer_id());//答卷id
                    params.add("paper_type", bean.getPaper_type());//试卷类型
                    params.add("starttime", bean.getStarttime());//开始答题时间

                    // Copied into a final local so the callback updates the same list entry the
                    // request was built from.
                    final int finalI = i;
                    HttpClientManager.submitAnswer(AppBaseActivity.this,params)
                            .compose((RxLifecycleUtils.bindToLifecycle(AppBaseActivity.this)))
                            .subscribe(new NetObserver<SubmitDataBean>() {

                                @Override
                                public void onResponse(String returnCode, SubmitDataBean data) {
                                    super.onResponse(returnCode, data);

                                    TableOfMyAnswerBeanDao tableOfMyAnswerBeanDao = GreenDaoManager.getDataDaoSession().getTableOfMyAnswerBeanDao();
                                    // The answer id returned by the server replaces the stored one
                                    // before the row is written back.
                                    listunuploadanswer.get(finalI).setAnswer_id(data.getAnswerid()+"");
                                    listunuploadanswer.get(finalI).setCommit_complete("1");
                                    tableOfMyAnswerBeanDao.update(listunuploadanswer.get(finalI));
                                }

                                @Override
                                public void onError(int code, String msg) {
                                    MyApplication.flag = 0;
                                }

                                @Override
                                public void onNetError() {
                                    MyApplication.flag = 0;
                                }
                            });
                }
            }

        }
    }

    private NetConnectionChangeReceiver myReceiver;

    @Override
    protected void onDestroy() {
        LogUtil.e("BaseActivity", "===="+this.getClass().getSimpleName());
        unregisterReceiver(myReceiver);
        super.onDestroy();
    }

    @Override
    public abstract int initView(Bundle savedInstanceState);

    @Override
    public abstract void initData(Bundle savedInstanceState);


}
