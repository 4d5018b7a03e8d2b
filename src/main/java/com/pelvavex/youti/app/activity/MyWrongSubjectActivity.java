/*
 * Loads a list through MyCollectionListControl with type "1" and shows it in a RecyclerView.
 * initData opens a progress dialog and starts the control. The activity, as MyCollectionListIF,
 * then receives either requestError or setMyCollectionData, and both of these close the dialog.
 * Two EventBus subscribers keep the list current: one updates the count of matching entries, and
 * the other reloads everything.
 */
package com.pelvavex.youti.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.itc_wx.lib.wiget.MyProgressDialog;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.adapter.WrongSubjectAdapter;
import com.pelvavex.youti.app.bean.CollectionListBean;
import com.pelvavex.youti.app.bean.CollectionListDataBean;
import com.pelvavex.youti.app.bean.DeleteErrorEvent;
import com.pelvavex.youti.app.control.MyCollectionListControl;
import com.pelvavex.youti.app.interfaces.MyCollectionListIF;
import com.pelvavex.youti.app.utils.LogUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyWrongSubjectActivity extends AppBaseActivity implements MyCollectionListIF {


    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    private MyProgressDialog mDialog;
    /**
     * Filled by setMyCollectionData and shared with the adapter, so changes to its items appear
     * after notifyDataSetChanged.
     */
    private List<CollectionListDataBean> datas;
    private WrongSubjectAdapter adapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_wrong_subject;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        headTitle.setText("我的错题");
        mDialog = new MyProgressDialog(this);
        mDialog.showDialog();
        new MyCollectionListControl(this, MyWrongSubjectActivity.this, "1");
    }

    @Override
    public void requestError() {
        mDialog.dismissDialog();
        ToastUtils.showShort("请连接网络");
    }

    @Override
    public void setMyCollectionData(CollectionListBean collectionListBean) {
        LogUtil.e("CollectionListBean", collectionListBean.toString());
        mDialog.dismissDialog();
        // Only flag "1" fills the list; with any other flag the screen stays as it was once the
        // dialog closes. Each successful load builds a new adapter and layout manager that replace
        // the previous ones.
        if (TextUtils.equals("1", collectionListBean.getFlag())) {
            datas = collectionListBean.getData().getData();
            adapter = new WrongSubjectAdapter(MyWrongSubjectActivity.this, datas, "1");
            recycleView.setLayoutManager(new LinearLayoutManager(MyWrongSubjectActivity.this));
            recycleView.setAdapter(adapter);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onDeleteChange(DeleteErrorEvent deleteErrorEvent) {
        // Every entry whose pid_id matches gets the event's count. The loop does not stop at the
        // first match, and the adapter is redrawn once per match.
        for (CollectionListDataBean datum : datas) {
            if (datum.getPid_id().equals(deleteErrorEvent.getPid_id())) {
                datum.setTotal(deleteErrorEvent.getNum());
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * ThreadMode.POSTING runs this on the posting thread. A String event equal to "true" refetches
     * the whole list with the same type; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onChange(String isTrue) {
        if (isTrue.equals("true")) {
            new MyCollectionListControl(this, MyWrongSubjectActivity.this, "1");
        }
    }

    @OnClick(R.id.headBack)
    public void onClick() {
        finish();
    }
}
