/*
 * Shows the user's collected items in a RecyclerView. initData shows a progress dialog and starts
 * MyCollectionListControl, which answers through setMyCollectionData or requestError; both close
 * the dialog. After that, two event-bus handlers keep the list current: a DeleteCollectEvent
 * changes the count of matching entries in place, and a true boolean event repeats the whole load.
 */
package com.pelvavex.youti.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.pelvavex.youti.app.bean.DeleteCollectEvent;
import com.pelvavex.youti.app.control.MyCollectionListControl;
import com.pelvavex.youti.app.interfaces.MyCollectionListIF;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCollectionSubjectActivity extends AppBaseActivity implements MyCollectionListIF {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    private MyProgressDialog mDialog;
    private WrongSubjectAdapter adapter;
    private List<CollectionListDataBean> datas;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_wrong_subject;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        headTitle.setText("我的收藏");
        mDialog = new MyProgressDialog(this);
        mDialog.showDialog();
        // The control object is not kept; its results come back to this activity through the
        // MyCollectionListIF methods.
        new MyCollectionListControl(this, this, "2");
    }

    @OnClick({R.id.headBack})
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void requestError() {
        mDialog.dismissDialog();
        ToastUtils.showShort("请连接网络");
    }

    @Override
    public void setMyCollectionData(CollectionListBean collectionListBean) {
        mDialog.dismissDialog();
        // For any flag other than "1", the dialog closes and the list keeps whatever adapter it
        // already had.
        if (TextUtils.equals("1", collectionListBean.getFlag())) {
            datas = collectionListBean.getData().getData();
            // Each successful load builds a new adapter over the returned list, so datas is the
            // same list the adapter shows and onDeleteCollect edits.
            adapter = new WrongSubjectAdapter(this, datas, "2");
            recycleView.setLayoutManager(new LinearLayoutManager(this));
            recycleView.setAdapter(adapter);
        }
    }

    /**
     * POSTING runs the handler on the posting thread, so the event has to be posted from the main
     * thread for notifyDataSetChanged to be valid.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onDeleteCollect(DeleteCollectEvent deleteCollectEvent) {
        // Every entry whose pid_id matches gets the new total, and the adapter is refreshed once
        // for each match.
        for (CollectionListDataBean b : datas) {
            if (b.getPid_id().equals(deleteCollectEvent.getPid_id())) {
                b.setTotal(deleteCollectEvent.getNum());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onChange(boolean isfresh) {
        // A false value is ignored, and a reload does not show the progress dialog again.
        if (isfresh) {
            new MyCollectionListControl(this, this, "2");
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onChange(Boolean isfresh) {
        // Posted boolean values arrive boxed; hand them to the primitive handler.
        onChange(isfresh.booleanValue());
    }
}
