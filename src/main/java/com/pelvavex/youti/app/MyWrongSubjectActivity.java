/*
 * Shows the user's wrong-answer list in a RecyclerView. loadData starts MyCollectionListControl
 * with type "1", and setMyCollectionData builds a WrongSubjectAdapter from the returned list. Two
 * EventBus subscriber methods handle later changes: a DeleteErrorEvent updates one entry's total
 * in place, and a posted "true" string requests the whole list again.
 */
package com.pelvavex.youti.app;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.youti.app.adapter.WrongSubjectAdapter;
import com.pelvavex.youti.app.bean.CollectionListBean;
import com.pelvavex.youti.app.bean.CollectionListCommonBean;
import com.pelvavex.youti.app.bean.CollectionListDataBean;
import com.pelvavex.youti.app.bean.DeleteErrorEvent;
import com.pelvavex.youti.app.control.MyCollectionListControl;
import com.pelvavex.youti.app.interfaces.MyCollectionListIF;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.ToastUtil;
import com.pelvavex.youti.app.view.MyProgressDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
* 我的错题
* */
public class MyWrongSubjectActivity extends BaseActivity implements MyCollectionListIF {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    private MyProgressDialog mDialog;
    /**
     * Set by setMyCollectionData; onDeleteChange expects it to be set.
     */
    private List<CollectionListDataBean> datas;
    private WrongSubjectAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_wrong_subject;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headTitle.setText("我的错题");
    }

    @Override
    protected void loadData() {
        mDialog = new MyProgressDialog(MyWrongSubjectActivity.this);
        mDialog.showDialog();
        // "1" selects wrong answers in the collection control; the same value is passed to the
        // adapter.
        new MyCollectionListControl(MyWrongSubjectActivity.this, this, "1");//错题
    }

    @Override
    public void requestError() {
        mDialog.dismissDialog();
        new ToastUtil(MyWrongSubjectActivity.this, "请连接网络");
    }

    @Override
    public void setMyCollectionData(CollectionListBean collectionListBean) {
        LogUtil.e("CollectionListBean",collectionListBean.toString());
        mDialog.dismissDialog();
        String flag = collectionListBean.getFlag();
        // Only flag "1" replaces the list and adapter; other flags keep the previous list on
        // screen.
        if (TextUtils.equals("1", flag)) {
            CollectionListCommonBean data = collectionListBean.getData();
            datas = data.getData();
            adapter = new WrongSubjectAdapter(MyWrongSubjectActivity.this, datas,"1");
            recycleView.setLayoutManager(new LinearLayoutManager(MyWrongSubjectActivity.this));
            recycleView.setAdapter(adapter);
        }
    }


    /**
     * POSTING runs this on the posting thread, so the adapter is notified on the main thread only
     * when the event is posted there.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onDeleteChange(DeleteErrorEvent deleteErrorEvent){
        // Matches entries by pid_id and copies the event's count into total; every match triggers
        // a full notifyDataSetChanged.
        for (CollectionListDataBean data :datas){
            if(data.getPid_id().equals(deleteErrorEvent.getPid_id())){
                data.setTotal(deleteErrorEvent.getNum());
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Receives every String posted on the bus this object is registered with; only the exact text
     * "true" reloads, which replaces the adapter.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onChange(String isTrue){
        if(isTrue.equals("true")){
            new MyCollectionListControl(MyWrongSubjectActivity.this, this, "1");//错题
        }
    }

    @OnClick(R.id.headBack)
    public void onClick() {
        finish();
    }
}
