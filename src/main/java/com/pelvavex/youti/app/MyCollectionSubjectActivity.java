/*
 * Shows the user's collected questions, reusing the wrong-question layout and WrongSubjectAdapter
 * with the "2" argument. loadData shows a progress dialog and asks MyCollectionListControl for the
 * list; a flag of "1" in the answer rebuilds the RecyclerView adapter. Two EventBus handlers keep
 * the screen current: one updates a single item's count in place, the other re-requests the whole
 * list.
 */
package com.pelvavex.youti.app;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.youti.app.adapter.WrongSubjectAdapter;
import com.pelvavex.youti.app.bean.CollectionListBean;
import com.pelvavex.youti.app.bean.CollectionListDataBean;
import com.pelvavex.youti.app.bean.DeleteCollectEvent;
import com.pelvavex.youti.app.control.MyCollectionListControl;
import com.pelvavex.youti.app.interfaces.MyCollectionListIF;
import com.pelvavex.youti.app.utils.ToastUtil;
import com.pelvavex.youti.app.view.MyProgressDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Schedule:我的收藏页面 Activity
 */
public class MyCollectionSubjectActivity extends BaseActivity implements MyCollectionListIF {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    private MyProgressDialog mDialog;
    private WrongSubjectAdapter adapter;
    /**
     * Set only when a response with flag "1" arrives; the delete handler walks this list.
     */
    private List<CollectionListDataBean> datas;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_wrong_subject;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headTitle.setText("我的收藏");
    }

    @Override
    protected void loadData() {
        mDialog = new MyProgressDialog(this);
        mDialog.showDialog();
       // The activity is both context and MyCollectionListIF listener; the answer arrives in
       // setMyCollectionData or requestError.
       new MyCollectionListControl(this,this,"2");
    }

    @OnClick({R.id.headBack})
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void requestError() {
        mDialog.dismissDialog();
        new ToastUtil(this, "请连接网络");
    }

    @Override
    public void setMyCollectionData(CollectionListBean beans) {
        mDialog.dismissDialog();
        // Any other flag only closes the dialog and leaves the list as it was.
        if (TextUtils.equals("1", beans.getFlag())) {
            datas = beans.getData().getData();
            adapter = new WrongSubjectAdapter(this, datas, "2");
            recycleView.setLayoutManager(new LinearLayoutManager(this));
            recycleView.setAdapter(adapter);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onDeleteCollect(DeleteCollectEvent event) {

        // Every item with a matching pid_id takes the event's count, and the adapter is refreshed
        // after each match.
        for (CollectionListDataBean b : datas) {
            if (b.getPid_id().equals(event.getPid_id())) {
                b.setTotal(event.getNum());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onChange(Boolean isRefresh) {
        // Only true triggers a reload, which rebuilds the adapter when the answer comes back.
        if (isRefresh){
            new MyCollectionListControl(this,this,"2");
        }
    }
}
