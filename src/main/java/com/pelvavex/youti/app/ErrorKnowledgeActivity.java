/*
 * Shows a list of knowledge points, either those with wrong answers or those bookmarked, fetched
 * once in loadData according to the "from" extra. The shared HTTP helper calls back into
 * getHttpData, requestError or nologin, and each of these closes the progress dialog opened before
 * the request. getHttpData parses the reply with Gson, builds the adapter and handles taps: flag 2
 * opens the parsing screen, and any other flag starts a practice draw of at most 15 questions. A
 * DeleteErrorKnowledgeEvent later rewrites the question count on matching visible nodes, which
 * relies on the adapter built by a successful reply.
 */
package com.pelvavex.youti.app;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.youti.app.adapter.SpecialPracticeAdapter;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.DataSpecialBean;
import com.pelvavex.youti.app.bean.DeleteErrorKnowledgeEvent;
import com.pelvavex.youti.app.bean.ErrorKnowledgeListBean;
import com.pelvavex.youti.app.bean.Node;
import com.pelvavex.youti.app.utils.OkhttpUtil;
import com.pelvavex.youti.app.utils.ToastUtil;
import com.pelvavex.youti.app.view.MyProgressDialog;

import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ErrorKnowledgeActivity extends BaseActivity implements BaseIF {

    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.iv_head_submit_error)
    ImageView ivHeadSubmitError;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    /**
     * Parent id taken from the intent and posted as the only form field of either request.
     */
    private String pid_id;
    /**
     * Besides choosing the request, this string is parsed to an int and handed to the adapter, so
     * it must be numeric once a reply arrives.
     */
    private String from;
    private String name;
    /**
     * Stays null until a reply with flag "1" arrives; onDeleteKnowledgeEvent reads it without a
     * check.
     */
    private SpecialPracticeAdapter adapter;
    private List<DataSpecialBean> datas;
    /**
     * Created in loadData and dismissed by whichever of the three callbacks ends the request.
     */
    private MyProgressDialog dialog;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_error_knowledge;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //状态栏文字和图标显示为深色
        if (Build.VERSION.SDK_INT >= 21) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void loadData() {
        // Base class work runs first, before the views bound by this class are used.
        super.loadData();

        dialog = new MyProgressDialog(this);
        ivHeadSubmitError.setVisibility(View.GONE);
        //获取intent
        Intent intent = getIntent();

        pid_id = intent.getStringExtra("pid_id");
        from = intent.getStringExtra("from");
        name = intent.getStringExtra("name");
        tvHeadTitle.setText(name);

        // Shown before the branch, so it is also shown when "from" is neither "1" nor "2" and no
        // request is sent.
        dialog.showDialog();
        //    1错题知识点2收藏知识点
        if (from.equals("1")) {
            //请求错题知识点列表
            FormBody.Builder body = new FormBody.Builder();
            //传入参数
            body.add("pid_id", pid_id);
            //请求数据
            OkhttpUtil.postDataHttp(body, "http://m.quizbank.example/problemsApp/showError", this, this);
        } else if (from.equals("2")) {
            //请求收藏知识点列表
            FormBody.Builder body = new FormBody.Builder();
            //传入参数
            body.add("pid_id", pid_id);
            //请求数据
            OkhttpUtil.postDataHttp(body, "http://m.quizbank.example/problemsApp/showCollect", this, this);
        }
    }

    @OnClick(R.id.iv_head_back)
    public void onClick() {
        finish();
    }

    /**
     * Receives the raw response body; only flag "1" fills the list, and any other flag leaves it
     * empty.
     */
    @Override
    public void getHttpData(String s) {
        //请求成功，返回数据，解析，并显示到界面上
        Gson gson = new Gson();
        ErrorKnowledgeListBean bean = gson.fromJson(s, ErrorKnowledgeListBean.class);
        if (bean.getFlag().equals("1")) {
            datas = bean.getData().getData();
            // Each successful reply builds a new adapter, replacing any earlier one and its
            // listener.
            adapter = new SpecialPracticeAdapter(this, datas, Integer.parseInt(from));
            recycleView.setAdapter(adapter);
            recycleView.setLayoutManager(new LinearLayoutManager(this));
            adapter.setOnAnswerClickListener(new SpecialPracticeAdapter.OnAnswerClickListener() {
                @Override
                public void setAnswerClick(Node node, int flag) {
                    //根据答题数量,进行相应的操作
                    if (node.getTotal().equals("0")) {
                        //没有试题
                        new ToastUtil(ErrorKnowledgeActivity.this,"当前科目没有试题");
                    } else {
                        // Flag 2 opens the parsing screen in mode 4 for the node's parent id with
                        // "0" as the third argument, instead of starting a practice draw.
                        if (flag == 2) {

                            ExamParsingActivity.actionECParse(ErrorKnowledgeActivity.this, 4, node.getPid_id(), "0", node.getName());
                        } else {
                            //名字
                            String name = node.getName();
                            //节点id
                            String id = node.getId();
                            //父id
                            String pid_id = node.getPid_id();
                            // Total must be a numeric string; for example "23" becomes total_num
                            // "15" and "8" stays "8".
                            String total = node.getTotal();
                            String total_num;
                            //最多抽取15道题
                            if (Integer.parseInt(total) <= 15) {
                                total_num = total;
                            } else {
                                total_num = "15";
                            }

                            // Starts a draw in mode 1 tagged "error", using the node's own id and
                            // its parent id.
                            DailyPracticeActivity.actionStartChouti(ErrorKnowledgeActivity.this, 1, id, pid_id, "error", total_num, name);

                        }
                    }
                }
            });
        }
        // Runs whether or not the flag was "1", so the dialog always closes once a reply is
        // parsed.
        dialog.dismissDialog();
    }

    @Override
    public void requestError() {
        new ToastUtil(this, "请连接网络");
        dialog.dismissDialog();
    }

    @Override
    public void nologin(String s) {
        dialog.dismissDialog();
        new ToastUtil(this, "请先登录");
    }

    /**
     * POSTING runs this on the thread that posted the event, and notifyDataSetChanged touches the
     * RecyclerView, so the event has to be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onDeleteKnowledgeEvent(DeleteErrorKnowledgeEvent event) {
        List<Node> mVisableNodes = adapter.getmVisableNodes();
        // Nodes are matched by parent id, not by their own id; every match gets the event's count,
        // and the adapter is refreshed once per match.
        for (Node node : mVisableNodes) {
            if (node.getPid_id().equals(event.getPid_id())) {
                node.setTotal(event.getNum());
                adapter.notifyDataSetChanged();
            }
        }

    }
}
