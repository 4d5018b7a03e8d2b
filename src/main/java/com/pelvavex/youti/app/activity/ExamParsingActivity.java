/*
 * Shows the answer explanations for a run of questions in a ViewPager, with one fragment per
 * question chosen by its model code. Questions come from a paper's analysis request (or, offline,
 * from a local cache), or page by page from the wrong-question or collected-question lists. Every
 * load goes through getHttpData as WrongTopicBean JSON: the first load builds the adapter, counter
 * and page listener, and later loads (isLoadMore) append to the fragments and dataWrongBeanList
 * lists, which must stay index-aligned with selectPosition. Deleting or un-collecting removes the
 * current entry from both lists, posts an EventBus count and finishes once size reaches zero. When
 * the current page is the last loaded one, collect, remove and next first fetch the next page and
 * then resume the pending action.
 */
package com.pelvavex.youti.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.pelvavex.itc_wx.core.http.NetObserver;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.itc_wx.lib.wiget.MyProgressDialog;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.base.AppBaseFragment;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.DataBeanX;
import com.pelvavex.youti.app.bean.DataWrongBean;
import com.pelvavex.youti.app.bean.DeleteCollectEvent;
import com.pelvavex.youti.app.bean.DeleteErrorEvent;
import com.pelvavex.youti.app.bean.DeleteErrorKnowledgeEvent;
import com.pelvavex.youti.app.bean.MyOrderDeleteBean;
import com.pelvavex.youti.app.bean.WrongTopicBean;
import com.pelvavex.youti.app.fragment.MultipleChoiceParsingFragment;
import com.pelvavex.youti.app.fragment.OpinionParsingFragment;
import com.pelvavex.youti.app.fragment.ShortAnswerParsingFragment;
import com.pelvavex.youti.app.fragment.SingleParsingFragment;
import com.pelvavex.youti.app.http.HttpClientManager;
import com.pelvavex.youti.app.utils.GreenDaoUtil;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.NetMonitorUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

public class ExamParsingActivity extends AppBaseActivity implements BaseIF {
    @BindView(R.id.iv_submit_exam)
    ImageView ivSubmitExam;//答题卡
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;//标题
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_exampaper_num)
    TextView tvExampaperNum;//题目数量
    @BindView(R.id.iv_head_submit_error)
    ImageView ivHeadSubmitError;
    @BindView(R.id.iv_remove)
    ImageView ivRemove;//删除
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Pages of the pager, one per question, in the same order as dataWrongBeanList, so one pager
     * position indexes both lists.
     */
    private ArrayList<AppBaseFragment> fragments;
    private MyViewPagerAdapter viewPagerAdapter;
    /**
     * Total question count, used as the counter's denominator: the list length for paper parsing,
     * the server total otherwise; lowered by one on each successful delete or un-collect.
     */
    private int size;
    private MyProgressDialog dialog;
    /**
     * Latest DataBeanX handed to getHttpData; each load-more replaces it with just that page's
     * data.
     */
    private DataBeanX data;//数据源
    /**
     * Set on the first load and in onPageSelected, and read in onPageScrolled to spot a drag past
     * the last loaded page.
     */
    private boolean isLastPage = false;
    private boolean isFirstPage = false;
    /**
     * True only while the pager reports the dragging scroll state.
     */
    private boolean isDragPage = false;
    private boolean canJumpPage = true;
    /**
     * Set just before a follow-up page request, so getHttpData appends instead of rebuilding; it
     * also stops onPageScrolled from firing a second request while one is pending.
     */
    private boolean isLoadMore = false;
    private List<DataWrongBean> dataWrongBeanList;
    /**
     * 0 selects the online paper branch in initData, which falls back to the local cache without a
     * network; actionECParse never sets it, so it stays -1 there.
     */
    private int paperType = -1;
    private String times;
    /**
     * Question id to itself while collected, to "" after un-collecting; a non-empty value means
     * collected and drives the star icon.
     */
    private HashMap<String, String> hash_collects = new HashMap<>();
    /**
     * 0 selects paper analysis; 4 is handled together with 2 as a collection list and 3 together
     * with 1 as a wrong-question list.
     */
    private int parse_from;
    /**
     * Group id sent with every page request and carried in the count events posted after deletes
     * and un-collects.
     */
    private String pid_id;
    /**
     * Current pager position, set in onPageSelected; it indexes fragments and dataWrongBeanList
     * alike, so both must hold at least selectPosition + 1 entries before any action uses it.
     */
    private int selectPosition;


    /**
     * Opens the paper analysis view; initData reads the paper extras only when parse_from is 0,
     * and times is shown in tvTime.
     */
    public static void actionReportParse(Context context, int paperType, int parse_from, String answerid, String exampaper_id
            , String exampaper_type, String times, String title_name) {
        Intent intent = new Intent(context, ExamParsingActivity.class);
        intent.putExtra("intent_papertype", paperType);
        intent.putExtra("intent_parse_from", parse_from);
        intent.putExtra("answerid", answerid);
        intent.putExtra("exampaper_id", exampaper_id);
        intent.putExtra("exampaper_type", exampaper_type);
        intent.putExtra("times", times);
        intent.putExtra("title_name", title_name);
        context.startActivity(intent);
    }

    /**
     * Opens a wrong-question or collection list; p is the page value sent with the first browse
     * request.
     */
    public static void actionECParse(Context context, int parse_from, String pid_id, String p, String title_name) {
        Intent intent = new Intent(context, ExamParsingActivity.class);
        intent.putExtra("intent_parse_from", parse_from);
        intent.putExtra("pid_id", pid_id);
        intent.putExtra("p", p);
        intent.putExtra("title_name", title_name);
        context.startActivity(intent);
    }


    /**
     * The progress dialog is shown before any request; each path dismisses it in getHttpData or an
     * error callback.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        fragments = new ArrayList<>();
        dialog = new MyProgressDialog(this, "正在加载中...");
        dataWrongBeanList = new ArrayList<>();
        Intent intent = getIntent();
        paperType = intent.getIntExtra("intent_papertype", -1);
        parse_from = intent.getIntExtra("intent_parse_from", -1);//1:错题本进入  2:收藏 3、错题本知识点进入
        String title_name = intent.getStringExtra("title_name");
        tvHeadTitle.setText(title_name);//标题
        // Paper analysis branch: the paper id, answer id and type come from actionReportParse.
        if (parse_from == 0) {//试卷解析
            String exampaper_id = intent.getStringExtra("exampaper_id");
            String answerid = intent.getStringExtra("answerid");
            String exampaper_type = intent.getStringExtra("exampaper_type");
            times = intent.getStringExtra("times");
            tvTime.setText(times);
            dialog.showDialog();//显示
            if (paperType == 0) {
                //在线
                if (NetMonitorUtil.isNetworkConnected(this)) {
                    showAnalysis(exampaper_id, answerid, exampaper_type);
                } else {
                    //离线
                    String analysisData;
                    // The cache lookup is keyed by "1" for paper type 1 and by "2" for every other
                    // type.
                    if (TextUtils.equals("1", exampaper_type)) {
                        analysisData = GreenDaoUtil.getWrongParseResult("1", exampaper_id, answerid);
                    } else {
                        analysisData = GreenDaoUtil.getWrongParseResult("2", exampaper_id, answerid);
                    }
                    // The cached string is passed straight to getHttpData, which parses it as
                    // WrongTopicBean JSON.
                    if (!TextUtils.isEmpty(analysisData))
                        getHttpData(analysisData);
                    else
                        dialog.dismissDialog();
                }
            } else {
                showAnalysis(exampaper_id, answerid, exampaper_type);
            }

        } else {
            dialog.showDialog();
            // List modes show no timer and no answer-sheet button.
            tvTime.setVisibility(View.GONE);
            ivSubmitExam.setVisibility(View.GONE);
            pid_id = intent.getStringExtra("pid_id");
            String p = intent.getStringExtra("p");
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("pid_id", pid_id);
            builder.add("p", p);
            // The remove button is made visible only for the wrong-question lists (1 and 3).
            if (parse_from == 1 || parse_from == 3) {
                browseError(builder);
                ivRemove.setVisibility(View.VISIBLE);
            } else if (parse_from == 2 || parse_from == 4) {
                browseCollect(builder);
            }
        }
    }

    /**
     * Fetches a page of the wrong-question list. The reply is wrapped in a WrongTopicBean with
     * flag "1" and turned back into JSON, so network and cache results share one parsing path in
     * getHttpData.
     */
    private void browseError(FormBody.Builder builder) {
        HttpClientManager.browseError(this, builder).compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new NetObserver<DataBeanX>() {
                    @Override
                    public void onResponse(String msg, DataBeanX response) {
                        super.onResponse(msg, response);
                        WrongTopicBean wrongTopicBean = new WrongTopicBean();
                        wrongTopicBean.setData(response);
                        wrongTopicBean.setFlag("1");
                        wrongTopicBean.setMsg(msg);
                        getHttpData(GsonUtils.toJson(wrongTopicBean));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        clearPendingLoad();
                        dialog.dismissDialog();
                    }

                    @Override
                    public void onNetError() {
                        clearPendingLoad();
                        requestError();
                    }
                });
    }

    /**
     * Same wrapping as browseError, for a page of the collected-question list.
     */
    private void browseCollect(FormBody.Builder builder) {
        HttpClientManager.browseCollect(this, builder).compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new NetObserver<DataBeanX>() {
                    @Override
                    public void onResponse(String msg, DataBeanX response) {
                        super.onResponse(msg, response);
                        WrongTopicBean wrongTopicBean = new WrongTopicBean();
                        wrongTopicBean.setData(response);
                        wrongTopicBean.setFlag("1");
                        wrongTopicBean.setMsg(msg);
                        getHttpData(GsonUtils.toJson(wrongTopicBean));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        clearPendingLoad();
                        dialog.dismissDialog();
                    }

                    @Override
                    public void onNetError() {
                        clearPendingLoad();
                        requestError();
                    }
                });
    }

    /**
     * Fetches the whole analysis of one answered paper and wraps it the same way as the list
     * requests.
     */
    private void showAnalysis(String exampaper_id, String answerid, String exampaper_type) {
        HttpClientManager.showAnalysis(this, exampaper_id, answerid, exampaper_type).compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new NetObserver<DataBeanX>() {
                    @Override
                    public void onResponse(String msg, DataBeanX response) {
                        super.onResponse(msg, response);
                        WrongTopicBean wrongTopicBean = new WrongTopicBean();
                        wrongTopicBean.setData(response);
                        wrongTopicBean.setFlag("1");
                        wrongTopicBean.setMsg(msg);
                        getHttpData(GsonUtils.toJson(wrongTopicBean));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        dialog.dismissDialog();
                    }

                    @Override
                    public void onNetError() {
                        requestError();
                    }
                });
    }

    /**
     * 删除试题
     */
    public void deleteWrongTopic(List<DataWrongBean> dataWrongBeans) {
        // Precondition: selectPosition must be below dataWrongBeans.size(), since get throws
        // otherwise; the remove click loads the next page first when the current question is the
        // last one loaded.
        FormBody.Builder builder = new FormBody.Builder();
        DataWrongBean bean = dataWrongBeans.get(selectPosition);
        String questionid = bean.getWrongtopic_questionid();
        builder.add("id", questionid);
        HttpClientManager.delError(this, builder).compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new NetObserver<MyOrderDeleteBean.DataBean>() {
                    @Override
                    public void onResponse(String msg, MyOrderDeleteBean.DataBean response) {
                        super.onResponse(msg, response);
                        // size is lowered inside the post and only while positive, so the event
                        // carries the new count; for example size 5 posts "4" with pid_id.
                        if (parse_from == 1) {
                            if (size > 0)
                                EventBus.getDefault().post(new DeleteErrorEvent(String.valueOf(--size), pid_id));
                        } else if (parse_from == 3) {
                            if (size > 0)
                                EventBus.getDefault().post(new DeleteErrorKnowledgeEvent(String.valueOf(--size), pid_id));
                        }
                        // At zero nothing is left to show, so the activity closes and a toast
                        // explains why.
                        if (size == 0) {
                            finish();
                            if (parse_from == 1 || parse_from == 3) {
                                ToastUtils.showShort("当前科目已无错题");
                            } else if (parse_from == 2 || parse_from == 4) {
                                ToastUtils.showShort("当前科目没有试题");
                            }
                        } else {
                            if (dataWrongBeanList.size() == 0) {
                                ToastUtils.showShort("???");
                            } else {
                                ToastUtils.showShort("删除成功");
                                String string;
                                // After removal the next question slides into selectPosition, so
                                // the label keeps position + 1 unless that passes the new size;
                                // for example position 1 and size 4 give "2/4", and position 4 and
                                // size 4 give "4/4".
                                if (selectPosition <= (size - 1)) {
                                    string = (selectPosition + 1) + "/" + size;
                                } else {
                                    string = size + "/" + size;
                                }

                                int index = string.indexOf("/");
                                SpannableStringBuilder builder = new SpannableStringBuilder(string);
                                // Colours only the numerator: the span runs from 0 up to the index
                                // of "/".
                                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f94f4f)), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvExampaperNum.setText(builder);
                                // Both lists are cut at the same index to keep them aligned; the
                                // adapter's POSITION_NONE makes notifyDataSetChanged rebuild every
                                // page afterwards.
                                dataWrongBeanList.remove(selectPosition);
                                fragments.remove(selectPosition);
                                viewPagerAdapter.notifyDataSetChanged();
                            }
                        }
                        dialog.dismissDialog();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showShort("删除失败");
                        dialog.dismissDialog();
                    }

                    @Override
                    public void onNetError() {
                        dialog.dismissDialog();
                    }
                });
    }


    /**
     * 收藏或取消收藏试题
     */
    public void commonCollect(final List<DataWrongBean> dataWrongBeans) {
        // Returns before any request or dialog when there is no question at selectPosition.
        if (dataWrongBeans == null || dataWrongBeans.size() <= 0 || dataWrongBeans.size() <= selectPosition)
            return;
        FormBody.Builder builder = new FormBody.Builder();
        final String questionid = dataWrongBeans.get(selectPosition).getWrongtopic_questionid();
        builder.add("question_id", questionid);
        if (dataWrongBeans != null && dataWrongBeans.size() != 0) {
            builder.add("answer", dataWrongBeans.get(selectPosition).getUser_correctanswer());
        }
        // Paper and wrong-question modes toggle: the map is changed before the request is sent, so
        // the response handler can read the new state. For example, an absent id "q" sends is_type
        // 1 and stores q→q, and the next click sends is_type 2 and stores q→"". Collection lists
        // always send is_type 2 (remove).
        if (parse_from == 0 || parse_from == 1 || parse_from == 3){
            if (!TextUtils.isEmpty(hash_collects.get(questionid))) {
                //删除收藏
                builder.add("is_type", "2");
                hash_collects.put(questionid, "");
            } else {
                //添加
                builder.add("is_type", "1");
                hash_collects.put(questionid, questionid);
            }
            dialog.setMsg("请稍候...");
            dialog.showDialog();
        }else {
            builder.add("is_type", "2");
        }
        HttpClientManager.collect(this, builder).compose(RxLifecycleUtils.bindToLifecycle(this)).subscribe(new NetObserver<Object>() {
            @Override
            public void onResponse(String msg, Object response) {
                super.onResponse(msg, response);

                // In toggle modes the icon is redrawn from the map; in collection modes an
                // un-collect is treated like a delete, lowering size, posting the count and
                // removing the current page.
                if (parse_from == 0 || parse_from == 1 || parse_from == 3) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.showShort(msg);
                    }
                    if (!TextUtils.isEmpty(hash_collects.get(questionid))) {
                        ivCollect.setImageResource(R.drawable.shoucangshiti_xuanzhong);
                    } else {
                        ivCollect.setImageResource(R.drawable.shoucangshiti);
                    }
                } else {
                    if (parse_from == 2) {
                        if (size > 0)
                            EventBus.getDefault().post(new DeleteCollectEvent(String.valueOf(--size), pid_id));
                    } else if (parse_from == 4) {
                        if (size > 0)
                            EventBus.getDefault().post(new DeleteErrorKnowledgeEvent(String.valueOf(--size), pid_id));
                    }
                    if (size == 0) {
                        finish();
                        if (parse_from == 1 || parse_from == 3) {
                            ToastUtils.showShort("当前科目已无错题");
                        } else if (parse_from == 2 || parse_from == 4) {
                            ToastUtils.showShort("当前科目没有试题");
                        }
                    } else {
                        dataWrongBeans.remove(selectPosition);
                        fragments.remove(selectPosition);
                        viewPagerAdapter.notifyDataSetChanged();
                        String string;
                        // For example, position 3 with size 4 after removal gives 3 + 1 >= 4, so
                        // the label reads "4/4".
                        if (selectPosition + 1 >= size) {
                            string = size + "/" + size;
                        } else {
                            string = selectPosition + 1 + "/" + size;
                        }
                        int index = string.indexOf("/");
                        SpannableStringBuilder builder = new SpannableStringBuilder(string);
                        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f94f4f)), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvExampaperNum.setText(builder);
                    }
                }
                dialog.dismissDialog();
            }

            @Override
            public void onError(int code, String msg) {
                revertCollect(questionid);
                dialog.dismissDialog();
                ToastUtils.showShort("取消收藏失败");
            }

            @Override
            public void onNetError() {
                revertCollect(questionid);
                ToastUtils.showShort("请检查网络");
                dialog.dismissDialog();
            }
        });
    }

    @OnClick({2131296980, 2131296959, 2131296960, 2131296938, 2131296996, 2131296975, 2131298026, 2131298163,
            2131298027, 2131298184})
    public void onClick(View view) {
        // Dispatches on the id of the clicked bound view.
        switch (view.getId()) {
            case R.id.iv_head_submit_error://去纠错
                // Guards against a pager index beyond the loaded questions, which would make every
                // get(selectPosition) below throw.
                if (dataWrongBeanList.size() <= selectPosition) {
                    ToastUtils.showBottomShort("未知错误，请重试");
                    finish();
                } else {
                    Intent intent = new Intent(this, TestErrorActivity.class);
                    intent.putExtra("question_id", dataWrongBeanList.get(selectPosition).getWrongtopic_questionid());
                    intent.putExtra("exampaper_id", dataWrongBeanList.get(selectPosition).getWrongtopic_paperid());
                    startActivity(intent);
                }
                break;
            case R.id.iv_collect:
                if (parse_from == 0 || parse_from == 1 || parse_from == 3 || parse_from == 2 || parse_from == 4) {
                    // Enters when the current page is the last loaded one (or size is 0). Toggle
                    // modes act at once. A collection list with more questions on the server first
                    // loads the next page with isMoreCollectClick set, so getHttpData calls
                    // commonCollect after the append and removing the page cannot empty the pager.
                    if (size == 0 || selectPosition >= (dataWrongBeanList.size() - 1)) {
                        if (parse_from == 0 || parse_from == 1 || parse_from == 3) {
                            commonCollect(dataWrongBeanList);
                        } else if (selectPosition >= (size - 1)) {
                            commonCollect(dataWrongBeanList);
                        } else {
                            dialog.showDialog();
                            FormBody.Builder builder = new FormBody.Builder();
                            builder.add("pid_id", pid_id);
                            if (parse_from == 1 || parse_from == 3) {
                                // The page requested is selectPosition + 1, the same rule used by
                                // next, remove and the drag listener.
                                builder.add("p", "" + (selectPosition + 1));
                                browseError(builder);
                                ivRemove.setVisibility(View.VISIBLE);
                                isLoadMore = true;
                                isMoreCollectClick = true;
                            } else if (parse_from == 2 || parse_from == 4) {
                                builder.add("p", "" + (selectPosition + 1));
                                browseCollect(builder);
                                isLoadMore = true;
                                isMoreCollectClick = true;
                            }
                        }
                    } else {
                        commonCollect(dataWrongBeanList);
                    }
                }
                break;
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.iv_submit_exam:
                // Opens the answer sheet with the answers map and the loaded questions; request
                // code 1500 is matched in onActivityResult to jump to the chosen question.
                Intent intent = new Intent(this, DailyAnswerSheetActivity.class);
                intent.putExtra("hash_select_answers", hash_select_answers);
                intent.putExtra("examname", tvHeadTitle.getText().toString());
                intent.putExtra("size", dataWrongBeanList.size());
                intent.putExtra("intent_papertype", -2);
                intent.putExtra("data", (Serializable) dataWrongBeanList);
                startActivityForResult(intent, 1500);
                break;
            case R.id.iv_remove://删除
                // Same pattern as collect. Paper analysis just closes, the last question on the
                // server is deleted at once, and otherwise the next page is loaded with
                // isMoreDeleteClick so getHttpData deletes after the append.
                if (size == 0 || selectPosition >= (dataWrongBeanList.size() - 1)) {
                    dialog.showDialog();
                    if (parse_from == 0) {
                        finish();
                        dialog.dismissDialog();
                    } else {
                        if (selectPosition >= (size - 1)) {
                            deleteWrongTopic(dataWrongBeanList);
                        } else {
                            FormBody.Builder builder = new FormBody.Builder()
                                    .add("pid_id", String.valueOf(pid_id))
                                    .add("p", String.valueOf(selectPosition + 1));
                            if (parse_from == 1 || parse_from == 3) {
                                browseError(builder);
                                ivRemove.setVisibility(View.VISIBLE);
                                isLoadMore = true;
                                isMoreDeleteClick = true;
                            } else if (parse_from == 2 || parse_from == 4) {
                                browseCollect(builder);
                                isLoadMore = true;
                                isMoreDeleteClick = true;
                            }
                        }
                    }
                } else {
                    // Pages remain after the current one, so the delete can run at once.
                    dialog.showDialog();
                    deleteWrongTopic(dataWrongBeanList);
                }
                break;
            case R.id.iv_next:
                int fragmentSize = fragments.size();
                LogUtil.e("selectPosition", selectPosition + "????" + size + "????" + fragments.size());
                // On the last loaded fragment, next either reports the end (no more on the server)
                // or requests the next page. The pager is not advanced after the append, so the
                // new questions are reached by swiping or pressing next again.
                if (selectPosition == (fragmentSize - 1)) {
                    if (selectPosition >= (size - 1)) {
                        ToastUtils.showShort("这已经是最后一题了");
                    } else {
                        dialog.showDialog();
                        FormBody.Builder builder = new FormBody.Builder();
                        builder.add("pid_id", pid_id);
                        builder.add("p", "" + (selectPosition + 1));
                        if (parse_from == 1 || parse_from == 3) {
                            browseError(builder);
                            ivRemove.setVisibility(View.VISIBLE);
                            isLoadMore = true;
                        } else if (parse_from == 2 || parse_from == 4) {
                            browseCollect(builder);
                            isLoadMore = true;
                        }
                    }
                } else {
                    viewpager.setCurrentItem(selectPosition + 1);
                }
                break;
        }
    }


    /**
     * Only flag "1", which all three network wrappers set, is treated as data; any other flag just
     * closes the dialog.
     */
    @Override
    public void getHttpData(String response) {
        Gson gson = new Gson();
        WrongTopicBean wrongTopicBean = gson.fromJson(response, WrongTopicBean.class);
        String flag = wrongTopicBean.getFlag();
        if (flag.equals("1")) {
            //加载更多
            if (isLoadMore) {
                isLoadMore = false;
                DataBeanX dataBeanX = wrongTopicBean.getData();
                data = dataBeanX;
                // This local list shadows the data field for the rest of the block.
                List<DataWrongBean> data = dataBeanX.getData();
                dataWrongBeanList.addAll(data);
                LogUtil.e("isLoadMore", isLoadMore + "????");
                for (int i = 0; i < data.size(); i++) {
                    DataWrongBean dataWrongBean = data.get(i);
                    String wrongtopic_model = data.get(i).getWrongtopic_model();
                    // Model codes map to pages: "1" single choice, "2" multiple choice, "4"
                    // opinion, "6" short answer; no page is added for any other code.
                    if (wrongtopic_model.equals("1")) {//单选
                        fragments.add(SingleParsingFragment.newInstance(dataWrongBean));
                    } else if (wrongtopic_model.equals("2")) {//多选
                        fragments.add(MultipleChoiceParsingFragment.newInstance(dataWrongBean));
                    } else if (wrongtopic_model.equals("4")) {
                        fragments.add(OpinionParsingFragment.newInstance(dataWrongBean));
                    } else if (wrongtopic_model.equals("6")) {//简答
                        fragments.add(ShortAnswerParsingFragment.newInstance(dataWrongBean));
                    }
                }
                LogUtil.e("dataWrongBeanList", data.size() + "???????" + dataWrongBeanList.size() + "???" + fragments.size());
                viewPagerAdapter.notifyDataSetChanged();
                // A delete or collect that waited for this page resumes now; each of those
                // dismisses the dialog in its own callbacks.
                if (isMoreDeleteClick) {
                    isMoreDeleteClick = false;
                    deleteWrongTopic(dataWrongBeanList);
                } else if (isMoreCollectClick) {
                    isMoreCollectClick = false;
                    commonCollect(dataWrongBeanList);
                } else
                    dialog.dismissDialog();
            } else {
                //第一次加载
                DataBeanX dataBeanX = wrongTopicBean.getData();
                data = dataBeanX;
                data.getPart();
                dataWrongBeanList.clear();
                dataWrongBeanList.addAll(data.getData());

                for (int i = 0; i < dataWrongBeanList.size(); i++) {
                    DataWrongBean bean = dataWrongBeanList.get(i);
                    String answer = bean.getUser_correctanswer();
                    String paperId = bean.getWrongtopic_paperid();
                    String model = bean.getWrongtopic_model();
                    String questionid = bean.getWrongtopic_questionid();
                    String index = bean.getWrongtopic_currentnum();
                    LogUtil.e("answer", answer + "???");
                    // The key is paperId_model_questionid_currentnum and the value is the user's
                    // answer, or "" when empty; the answer sheet receives this map.
                    if (TextUtils.isEmpty(answer)) {
                        hash_select_answers.put(paperId + "_" + model + "_" + questionid + "_" + index, "");
                    } else {
                        hash_select_answers.put(paperId + "_" + model + "_" + questionid + "_" + index, answer);
                    }
                    if (model.equals("1")) {//单选
                        fragments.add(SingleParsingFragment.newInstance(bean));
                    } else if (model.equals("2")) {//多选
                        fragments.add(MultipleChoiceParsingFragment.newInstance(bean));
                    } else if (model.equals("4")) {
                        fragments.add(OpinionParsingFragment.newInstance(bean));
                    } else if (model.equals("6")) {//简答
                        fragments.add(ShortAnswerParsingFragment.newInstance(bean));
                    }
                }
                // The adapter is created only on the first load; later appends rely on it, so a
                // load-more must never run before this.
                viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
                viewpager.setAdapter(viewPagerAdapter);
                isLastPage = (fragments.size() == 1);
                // Paper analysis counts what it received, since everything arrives at once; lists
                // use the server total, so the counter covers pages not yet loaded.
                if (parse_from == 0) {
                    size = dataWrongBeanList.size();
                } else {
                    size = Integer.parseInt(data.getTotal());
                }
                // For example size 12 gives "1/12", with only the "1" coloured.
                String string = "1/" + size;
                int index = string.indexOf("/");
                SpannableStringBuilder builder = new SpannableStringBuilder(string);
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f94f4f)), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvExampaperNum.setText(builder);

                // Every question in a collection list is collected, so the star is filled; other
                // modes seed hash_collects from getCollected and set the star for the first
                // question.
                if (parse_from == 2 || parse_from == 4) {//收藏列表默认收藏状态
                    ivCollect.setImageResource(R.drawable.shoucangshiti_xuanzhong);
                } else {
                    List<String> collectList = data.getCollected();
                    for (String id : collectList) {
                        hash_collects.put(id, id);
                    }
                    String questionid = dataWrongBeanList.get(0).getWrongtopic_questionid();
                    if (!TextUtils.isEmpty(hash_collects.get(questionid))) {
                        ivCollect.setImageResource(R.drawable.shoucangshiti_xuanzhong);
                    } else {
                        ivCollect.setImageResource(R.drawable.shoucangshiti);
                    }
                }
                // Registered on each first load; the callbacks keep the paging flags and counter
                // in step with the pager.
                viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        LogUtil.e("count", viewPagerAdapter.getCount() + "????" + size + "?????" + data.getTotal());
                        //在最后一页继续拖动时加载下一页
                        if (isLastPage && isDragPage && positionOffsetPixels == 0 && !isLoadMore) {
                            if (canJumpPage) {
                                if (selectPosition < (size - 1)) {
                                    FormBody.Builder builder = new FormBody.Builder()
                                            .add("pid_id", String.valueOf(pid_id))
                                            .add("p", String.valueOf(selectPosition + 1));
                                    dialog.showDialog();
                                    if (parse_from == 1 || parse_from == 3) {
                                        browseError(builder);
                                        ivRemove.setVisibility(View.VISIBLE);
                                        isLoadMore = true;
                                    } else if (parse_from == 2 || parse_from == 4) {
                                        browseCollect(builder);
                                        isLoadMore = true;
                                    }
                                } else {
                                    ToastUtils.showShort("这已经是最后一题了");
                                }
                            }
                        } else if (isFirstPage && isDragPage && positionOffsetPixels == 0) {
                            ToastUtils.showShort("这已经是第一题了");
                        }
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Keeps selectPosition in step with the pager before the counter and star
                        // use it.
                        selectPosition = position;
                        String string1 = (position + 1) + "/" + size;
                        int index = string1.indexOf("/");
                        SpannableStringBuilder builder = new SpannableStringBuilder(string1);
                        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f94f4f))
                                , 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvExampaperNum.setText(builder);

                        // The star is refreshed only in toggle modes, where the map holds
                        // per-question state, and only when the map has entries and the position
                        // is loaded.
                        if (parse_from == 0 || parse_from == 1 || parse_from == 3) {
                            try {
                                if (hash_collects.size() > 0) {
                                    if (dataWrongBeanList.size() > position) {
                                        String questionid = dataWrongBeanList.get(position).getWrongtopic_questionid();
                                        if (!TextUtils.isEmpty(hash_collects.get(questionid))) {
                                            ivCollect.setImageResource(R.drawable.shoucangshiti_xuanzhong);
                                        } else {
                                            ivCollect.setImageResource(R.drawable.shoucangshiti);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Compared with fragments.size(), the loaded pages, not size, so "last
                        // page" means the last one loaded.
                        isLastPage = (position == fragments.size() - 1);
                        isFirstPage = (position == 0);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        // State 1 is ViewPager's dragging state; any other state clears the flag.
                        if (state == 1) {//拖动中
                            isDragPage = true;
                        } else {
                            isDragPage = false;
                        }
                    }
                });
                dialog.dismissDialog();
            }
        } else {
            dialog.dismissDialog();
        }
    }


    /**
     * Set by the collect and remove clicks when they must wait for the next page, and read once in
     * getHttpData's load-more branch.
     */
    private boolean isMoreDeleteClick = false;//是否删除操作加载更多
    private boolean isMoreCollectClick = false;//是否收藏操作加载更多

    private void clearPendingLoad() {
        isLoadMore = false;
        isMoreDeleteClick = false;
        isMoreCollectClick = false;
    }

    private void revertCollect(String questionid) {
        if (parse_from == 0 || parse_from == 1 || parse_from == 3)
            hash_collects.put(questionid, TextUtils.isEmpty(hash_collects.get(questionid)) ? questionid : "");
    }

    @Override
    public void requestError() {
        dialog.dismissDialog();
    }

    @Override
    public void nologin(String code) {
        dialog.dismissDialog();
    }

    @Override
    protected void onDestroy() {
        // parse_from 3 posts the String "true" and 4 posts the Boolean true; EventBus delivers by
        // event type, so each reaches only subscribers of that type.
        super.onDestroy();
        if (parse_from == 3) {
            EventBus.getDefault().post("true");
        } else if (parse_from == 4) {
            EventBus.getDefault().post(true);
        }
        if (fragments != null)
            fragments.clear();
        if (dataWrongBeanList != null)
            dataWrongBeanList.clear();
        if (dialog != null)
            dialog.dismissDialog();
    }

    /**
     * Serves pages straight from the fragments list.
     */
    class MyViewPagerAdapter extends FragmentStatePagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the adapter drop and recreate every page on
            // notifyDataSetChanged, which a removal needs because later indices shift.
            return POSITION_NONE;
        }
    }

    /**
     * Filled on the first load and passed to the answer sheet.
     */
    private HashMap<String, String> hash_select_answers = new HashMap<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only answer-sheet results with a clickPosition move the pager; -1 means no choice was
        // made.
        if (data != null && requestCode == 1500) {
            int clickPosition = data.getIntExtra("clickPosition", -1);
            if (clickPosition != -1)
                viewpager.setCurrentItem(clickPosition);
        }
    }

    /**
     * Returns the most recent DataBeanX, which is null before the first load and holds only the
     * last appended page after a load-more.
     */
    public DataBeanX getTotalWorngData() {
        return data;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_exam_parsing;
    }
}
