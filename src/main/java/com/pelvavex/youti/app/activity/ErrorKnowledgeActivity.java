/*
 * Shows a wrong-question list or a favourites list for one subject as a tree of chapters and
 * papers, and launches practice or paper review when an entry is tapped. initData reads pid_id,
 * from and name from the intent, then calls showError when from is "1" or showCollect when from is
 * "2". Either response is packed into an ErrorKnowledgeListBean, turned into JSON and handed to
 * getHttpData, which parses it back and builds the adapter. Deletion events later patch question
 * counts in the adapter's visible nodes, so they rely on getHttpData having run first.
 */
package com.pelvavex.youti.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.pelvavex.itc_wx.core.http.NetObserver;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.itc_wx.lib.wiget.MyProgressDialog;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.adapter.SpecialPracticeAdapter;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.DataOutSpecialBean;
import com.pelvavex.youti.app.bean.DataSpecialBean;
import com.pelvavex.youti.app.bean.DeleteErrorKnowledgeEvent;
import com.pelvavex.youti.app.bean.ErrorKnowledgeListBean;
import com.pelvavex.youti.app.bean.Node;
import com.pelvavex.youti.app.http.HttpClientManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的错题收藏页面
 * */
public class ErrorKnowledgeActivity extends AppBaseActivity implements BaseIF {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;


    /**
     * Subject id sent with the list request and passed on to the practice screens.
     */
    private String pid_id;
    private List<DataSpecialBean> datas;
    private  SpecialPracticeAdapter adapter;
    private MyProgressDialog dialog;

    //1是错题库 2是收藏库
    private String from;
    @BindView(R.id.iv_head_submit_error)
    ImageView ivHeadSubmitError;

    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;//标题
    private String name;//名字



  @Override
  public void initData(Bundle savedInstanceState) {
    // The dialog is shown before the request, and every result path (response, server error,
    // network failure) dismisses it.
    dialog = new MyProgressDialog(this);


    ivHeadSubmitError.setVisibility(View.GONE);
    Intent intent = getIntent();
    pid_id = intent.getStringExtra("pid_id");
    from = intent.getStringExtra("from");
    name = intent.getStringExtra("name");
    tvHeadTitle.setText(name);

    dialog.showDialog();
    // Only "1" and "2" send a request; any other value leaves the list unloaded.
    if(from.equals("1")){
      // Bound to the activity lifecycle so the callbacks stop once the page is destroyed.
      HttpClientManager.showError(this,pid_id).compose(RxLifecycleUtils.bindToLifecycle(this))
          .subscribe(new NetObserver<DataOutSpecialBean>() {
            @Override
            public void onResponse(String msg, DataOutSpecialBean data) {
              super.onResponse(msg, data);
              //数据装入对象
              ErrorKnowledgeListBean listBean = new ErrorKnowledgeListBean();
              listBean.setData(data);
              // The flag is always set to "1" here, so getHttpData's success branch runs for every
              // response from this request.
              listBean.setFlag("1");
              listBean.setMsg(msg);
              // Serialising here and parsing again in getHttpData lets both requests share the
              // BaseIF callback, which works from a JSON string.
              String s = GsonUtils.toJson(listBean);
              getHttpData(s);
            }

            @Override
            public void onError(int errCode, String errMsg) {

              // A server error closes the dialog and shows the server's message; the list stays
              // empty.
              dialog.dismissDialog();
              ToastUtils.showShort(errMsg);
            }

            @Override
            public void onNetError() {
              // Network failures go through requestError, which shows a connect prompt as well as
              // closing the dialog.
              requestError();
            }
          });
    }else if(from.equals("2")){
      HttpClientManager.showCollect(this,pid_id).compose(RxLifecycleUtils.bindToLifecycle(this))
          .subscribe(new NetObserver<DataOutSpecialBean>() {
            @Override
            public void onResponse(String msg, DataOutSpecialBean data) {
              super.onResponse(msg, data);
              //数据装入对象
              ErrorKnowledgeListBean listBean = new ErrorKnowledgeListBean();
              listBean.setData(data);
              listBean.setFlag("1");
              listBean.setMsg(msg);
              String s = GsonUtils.toJson(listBean);
              getHttpData(s);
            }

            @Override
            public void onError(int errCode, String errMsg) {

              dialog.dismissDialog();
              ToastUtils.showShort(errMsg);
            }

            @Override
            public void onNetError() {
              requestError();
            }
          });
    }
  }


    @Override
    public void getHttpData(String responseResult) {
        Gson gson = new Gson();
        //解析
        ErrorKnowledgeListBean bean = gson.fromJson(responseResult, ErrorKnowledgeListBean.class);
        if (bean.getFlag().equals("1")) {
            //成功
            //装入列表
            DataOutSpecialBean data = bean.getData();
            datas = data.getData();
            // from is "1" or "2" here, since only those values send a request, and it becomes the
            // adapter's int mode through parseInt.
            adapter = new SpecialPracticeAdapter(this,datas,Integer.parseInt(from));
            recycleView.setAdapter(adapter);
            recycleView.setLayoutManager(new LinearLayoutManager(this));
            // position is the value the adapter reports for the tapped node; 2 selects whole-paper
            // review, anything else chapter practice.
            adapter.setOnAnswerClickListener((node, position) -> {
              if(node.getTotal().equals("0")){
                //如果数量是0就提示
                ToastUtils.showShort("当前科目没有试题");
              }else {
                if (position == 2) {//考卷
                  ExamParsingActivity.actionECParse(this, 4,
                      node.getPid_id(), "0", node.getName());
                } else {//单章节
                  //单个按章节处理
                  String total = node.getTotal();
                  //最多抽取十五道题
                  if (Integer.parseInt(total) > 15) {
                    // The count is capped as a string: a total of "40" is sent as "15", while "8"
                    // stays "8".
                    total = "15";
                  }
                  // Passes 1 and the tag "error" together with the node's id, pid_id, capped count
                  // and name.
                  DailyPracticeActivity.
                      actionStartChouti(this, 1, node.getId(),
                          node.getPid_id(), "error", total, node.getName());
                }
              }
            });
        }
        // Runs whatever the flag, so the dialog also closes when parsing yields a non-success
        // flag.
        dialog.dismissDialog();
    }

    @Override
    public void requestError() {
        ToastUtils.showShort("请连接网络");
        dialog.dismissDialog();
    }

    @Override
    public void nologin(String loginMessage) {
        // Not-logged-in only closes the dialog and prompts; the page stays open.
        dialog.dismissDialog();
        ToastUtils.showShort("请先登录");
    }

    @OnClick(R.id.iv_head_back)
    public void onClick() {
        // The back arrow simply closes this page.
        finish();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_error_knowledge;
    }

  /**
   * 删除以后会发生的事件
   * */
  @Subscribe(threadMode = ThreadMode.POSTING)
  public void onDeleteKnowledgeEvent(DeleteErrorKnowledgeEvent event){
    // Walks only the nodes the adapter currently shows; each node whose pid_id matches the event
    // gets the new count, and the list redraws once per match.
    List<Node> nodes = adapter.getmVisableNodes();
    for(Node node : nodes) {
      if(node.getPid_id().equals(event.getPid_id())){
        //换数量
        node.setTotal(event.getNum());
        adapter.notifyDataSetChanged();
      }
    }
  }
}
