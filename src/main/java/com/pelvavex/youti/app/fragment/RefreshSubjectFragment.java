/*
 * Shows the user's practice summary: accuracy, rank, total answered, the daily paper's name and
 * answer count, and a list of special topics. onResume copies the exam and subject ids from the
 * stored user record into shared preferences. On the first visit per process, or when those ids
 * changed, it shows a progress dialog and starts a RefreshSubjectControl with this fragment as its
 * callback. Results arrive in setRefreshSubjectData, or in requestError, which falls back to the
 * summary cached in the database for the phone number. Button taps open related screens, most of
 * them only when a network is available.
 */
package com.pelvavex.youti.app.fragment;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.youti.app.AnswerRecordActivity;
import com.pelvavex.youti.app.DailyPracticeActivity;
import com.pelvavex.youti.app.app.MyApplication;
import com.pelvavex.youti.app.MyCollectionSubjectActivity;
import com.pelvavex.youti.app.MyWrongSubjectActivity;
import com.pelvavex.youti.app.NoviceGuideActivity;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.SelectExamTypeActivity;
import com.pelvavex.youti.app.adapter.RefreshSubjectAdapter;
import com.pelvavex.youti.app.base.BaseFragment;
import com.pelvavex.youti.app.bean.RefreshSubjectBean;
import com.pelvavex.youti.app.bean.RefreshSubjectCommonBean;
import com.pelvavex.youti.app.bean.RefreshSubjectDataBean;
import com.pelvavex.youti.app.bean.RefreshSubjectSpecialBean;
import com.pelvavex.youti.app.bean.RefreshsubjectDailypaperBean;
import com.pelvavex.youti.app.db.entity.TableOfRefreshBean;
import com.pelvavex.youti.app.bean.TableOfUserinfoBean;
import com.pelvavex.youti.app.control.RefreshSubjectControl;
import com.pelvavex.youti.app.interfaces.RefreshSubjectIF;
import com.pelvavex.youti.app.utils.GreenDaoUtil;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.NetMonitorUtil;
import com.pelvavex.youti.app.utils.SpUtil;
import com.pelvavex.youti.app.utils.ToastUtil;
import com.pelvavex.youti.app.utils.UserDataUtil;
import com.pelvavex.youti.app.view.CircleProgress;
import com.pelvavex.youti.app.view.MyProgressDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RefreshSubjectFragment extends BaseFragment implements RefreshSubjectIF {

    @BindView(R.id.special)
    TextView special;
    @BindView(R.id.circleprogress)
    CircleProgress mCircleProgress1;
    @BindView(R.id.correctRate)
    TextView correctRate;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.ranking)
    TextView ranking;
    @BindView(R.id.cumulativeAnswer)
    TextView cumulativeAnswer;
    @BindView(R.id.updateTime)
    TextView updateTime;
    @BindView(R.id.answerNum)
    TextView answerNum;
    @BindView(R.id.examType)
    TextView examType;
    private RefreshSubjectAdapter refreshSubjectAdapter;
    private MyProgressDialog mDialog;
    /**
     * Read from preferences at the start of onResume, before they are overwritten, so they hold
     * the values stored on the previous visit.
     */
    private String spExamTypeName;
    private String spExamTypeId;
    private String subjectId;
    /**
     * Current exam and comma-separated subject ids from the user record. They keep their previous
     * values, or empty strings, when no record is found.
     */
    String examId = "";
    String examName = "";
    private String subjectIds = "";


    @Override
    protected View initView() {
        getAndroidSDKVersion();
        View view = View.inflate(mActivity, R.layout.fragment_refresh_subject, null);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The previous values are read first so the comparisons below can see whether the user
        // record changed since they were last saved.
        spExamTypeName = (String) SpUtil.get(mActivity, "exam_type_name", "");
        spExamTypeId = (String) SpUtil.get(mActivity, "exam_type_id", "");
        subjectId = (String) SpUtil.get(mActivity, "subject_id", "");
        // The user record is looked up by the stored phone number. When it exists, its exam and
        // subject ids replace the preference values and the exam name is shown.
        TableOfUserinfoBean userData = GreenDaoUtil.getUserData(UserDataUtil.getPhone(mActivity));
        if (userData != null) {
            subjectIds = userData.getSubjectIds();
            LogUtil.e("RegreshFragment", "===" + subjectIds);
            examId = userData.getExamId();
            LogUtil.e("examId", "==" + examId);
            examName = userData.getExamName();
            SpUtil.put(mActivity, "exam_type_name", examName);
            SpUtil.put(mActivity, "exam_type_id", examId);
            SpUtil.put(mActivity, "subject_id", subjectIds);
            examType.setText(examName);
        }
        LogUtil.e("spExamTypeId", "==" + spExamTypeId);
        // MyApplication.refreshFragmentFirst is a static flag shared across the process, so the
        // first resume after the app starts always loads, whatever the stored ids are.
        if (MyApplication.refreshFragmentFirst == 0) {
            mDialog = new MyProgressDialog(mActivity);
            mDialog.showDialog();
            new RefreshSubjectControl(mActivity, RefreshSubjectFragment.this, "");
            MyApplication.refreshFragmentFirst = 1;
        } else {
            // For exam "1011" a change of exam or of the subject list triggers a reload; for every
            // other exam only the exam id matters.
            if (TextUtils.equals("1011", examId)) {
                // Example: a stored subject_id of "3,7" and a record holding "3,7,9" differ, so a
                // reload starts even though the exam is unchanged.
                if (!TextUtils.equals(subjectId, subjectIds) || !TextUtils.equals(examId, spExamTypeId)) {
                    LogUtil.e("MyApplication", "====ifif");
                    mDialog = new MyProgressDialog(mActivity);
                    mDialog.showDialog();
                    new RefreshSubjectControl(mActivity, RefreshSubjectFragment.this, "");
                }
            } else {
                if (!TextUtils.equals(examId, spExamTypeId)) {
                    LogUtil.e("MyApplication", "====elseelse");
                    mDialog = new MyProgressDialog(mActivity);
                    mDialog.showDialog();
                    new RefreshSubjectControl(mActivity, RefreshSubjectFragment.this, "");
                }
            }

        }
    }

    @Override
    public void loadData() {
    }

    /**
     * One handler serves all five ids. Every destination except the exam-type picker needs a
     * network connection; without one, a toast is shown and nothing opens.
     */
    @OnClick({R.id.dayExercise, R.id.myError, R.id.myCollection, R.id.historyRecord, R.id.examType})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.examType:
                intent.setClass(mActivity, SelectExamTypeActivity.class);
                startActivity(intent);
                break;
            case R.id.myError:
                if (NetMonitorUtil.isNetworkConnected(mActivity)) {
                    intent.setClass(mActivity, MyWrongSubjectActivity.class);
                    startActivity(intent);
                } else {
                    new ToastUtil(mActivity, "请检查网络设置");
                }
                break;
            case R.id.historyRecord:
                if (NetMonitorUtil.isNetworkConnected(mActivity)) {
                    intent.setClass(mActivity, AnswerRecordActivity.class);
                    startActivity(intent);
                } else {
                    new ToastUtil(mActivity, "请检查网络设置");
                }
                break;
            case R.id.myCollection:
                if (NetMonitorUtil.isNetworkConnected(mActivity)) {
                    intent.setClass(mActivity, MyCollectionSubjectActivity.class);
                    startActivity(intent);
                } else {
                    new ToastUtil(mActivity, "请检查网络设置");
                }
                break;
            case R.id.dayExercise:
                if (NetMonitorUtil.isNetworkConnected(mActivity)) {
                    // The is_first_daily preference defaults to "-1". Until another value is
                    // stored, daily practice opens the novice guide with isDaily set instead of
                    // the practice screen.
                    if (SpUtil.get(mActivity, "is_first_daily", "-1").equals("-1")) {
                        Intent intent1 = new Intent(mActivity, NoviceGuideActivity.class);
                        intent1.putExtra("isDaily", "true");
                        startActivity(intent1);
                    } else {
                        DailyPracticeActivity.actionStart(mActivity, 2, "", "", "每日一练");
                    }
                } else {
                    new ToastUtil(mActivity, "请检查网络设置");
                }
                break;
        }
    }


    /**
     * Returns the running API level: each case assigns the level it matches and the default copies
     * it, so SDK 23, for example, returns 23.
     */
    public int getAndroidSDKVersion() {
        int versionCode = 0;
        int SDKVersion = Integer.valueOf(android.os.Build.VERSION.SDK_INT);
        switch (SDKVersion) {
            case 16:
                versionCode = 16;
                break;
            case 17:
                versionCode = 17;
                break;
            case 18:
                versionCode = 18;
                break;
            case 19:
                versionCode = 19;
                break;
            default:
                versionCode = SDKVersion;
                break;
        }
        return versionCode;
    }

    @Override
    public void requestError() {
        // This is the failure callback. The dialog is dismissed first; the cached path below calls
        // setRefreshSubjectData, which dismisses it once more.
        mDialog.dismissDialog();
        // Falls back to the JSON cached for this phone number. If it parses to a bean, it is shown
        // as a normal result, and setRefreshSubjectData then decides the list's visibility.
        TableOfRefreshBean refreshData = GreenDaoUtil.getRefreshData(UserDataUtil.getPhone(mActivity));
        if (refreshData != null) {
            Gson gson = new Gson();
            RefreshSubjectBean refreshSubjectBean = gson.fromJson(refreshData.getData(), RefreshSubjectBean.class);
            if (refreshSubjectBean != null) {
                special.setVisibility(View.VISIBLE);
                setRefreshSubjectData(refreshSubjectBean);
            } else {
                special.setVisibility(View.GONE);
            }
        } else {
            // With no cache, the update label shows today's date. Calendar.MONTH counts from 0,
            // hence the +1, so the third month shows as 3.
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DATE);
            updateTime.setText(year + "年" + month + "月" + day + "日更新");
            special.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRefreshSubjectData(RefreshSubjectBean refreshSubjectBean) {
        LogUtil.e("flagflag", "=====" + refreshSubjectBean.getFlag());
        mDialog.dismissDialog();
        // Only a flag of "1" counts as success. Any other flag shows today's date, hides the list
        // and shows a failure toast.
        if (TextUtils.equals("1", refreshSubjectBean.getFlag())) {
            RefreshSubjectCommonBean refreshSubjectCommonBean = refreshSubjectBean.getData();
            RefreshSubjectDataBean refreshSubjectDataBean = refreshSubjectCommonBean.getData();

            // Accuracy arrives as a percentage string: "87.6" is shown as a bold 88%. The ring is
            // set to 100 - 87.6 = 12.4, the remaining share.
            int roundData = Math.round(Float.parseFloat(refreshSubjectDataBean.getAccuracy()));
            correctRate.setText(Html.fromHtml("<b>" + roundData + "</b>%"));
            mCircleProgress1.setValue(100 - Float.parseFloat(refreshSubjectDataBean.getAccuracy()));
            ranking.setText("总排名:" + refreshSubjectDataBean.getRank());
            cumulativeAnswer.setText("累计答题" + refreshSubjectDataBean.getTotal() + "道");

            // The daily paper's name replaces the update label that the failure paths fill with
            // today's date.
            RefreshsubjectDailypaperBean refreshsubjectDailypaperBean = refreshSubjectCommonBean.getDailypaper();
            updateTime.setText(refreshsubjectDailypaperBean.getRname());
            answerNum.setText("已有" + refreshsubjectDailypaperBean.getTotal() + "个小伙伴作答");
            List<RefreshSubjectSpecialBean> specialBeans = refreshSubjectCommonBean.getSpecial();
            LogUtil.e("specialBeans", "=======" + specialBeans);
            // A missing or empty special list hides the whole section.
            if (specialBeans != null && specialBeans.size() != 0) {
                if (TextUtils.equals("1011", examId)) {
                    if (!TextUtils.isEmpty(subjectIds)) {
                        List<RefreshSubjectSpecialBean> refreshSubjectSpecialBeans = new ArrayList<>();
                        LogUtil.e(getClass().getSimpleName(), "===ififif");
                        // For exam "1011" with chosen subjects, only specials whose id appears in
                        // subjectIds are kept, ordered as in subjectIds. For example, "7,3" over
                        // specials 3, 5, 7 yields 7 then 3. Unknown ids are skipped, and a
                        // repeated id adds its special again, because break only ends the inner
                        // search.
                        String[] split = subjectIds.split(",");
                        for (int i = 0; i < split.length; i++) {
                            LogUtil.e("split", "===" + split[i]);
                            for (int j = 0; j < specialBeans.size(); j++) {
                                LogUtil.e("specialBeans", "===" + specialBeans.get(j).toString());
                                if (TextUtils.equals(split[i], specialBeans.get(j).getId())) {
                                    LogUtil.e("RefreshSubjectSpecialBean", "====" + specialBeans.get(j).toString());
                                    refreshSubjectSpecialBeans.add(specialBeans.get(j));
                                    break;
                                }
                            }
                        }
                        // A new adapter is built on every load rather than updating the existing
                        // one, so the list always reflects the latest response.
                        refreshSubjectAdapter = new RefreshSubjectAdapter(mActivity, refreshSubjectSpecialBeans);
                            listView.setAdapter(refreshSubjectAdapter);
                            refreshSubjectAdapter.notifyDataSetChanged();
                    } else {
                        LogUtil.e(getClass().getSimpleName(), "===elseelse");
                        refreshSubjectAdapter = new RefreshSubjectAdapter(mActivity, specialBeans);
                        listView.setAdapter(refreshSubjectAdapter);
                    }
                } else {
                    refreshSubjectAdapter = new RefreshSubjectAdapter(mActivity, specialBeans);
                    listView.setAdapter(refreshSubjectAdapter);
                }
                // The layout manager is set on every successful load, after the adapter, and is
                // shared by all three adapter branches.
                listView.setLayoutManager(new LinearLayoutManager(mActivity));
                special.setVisibility(View.VISIBLE);
            } else {
                special.setVisibility(View.GONE);
            }
        } else {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DATE);
            updateTime.setText(year + "年" + month + "月" + day + "日更新");
            special.setVisibility(View.GONE);
            new ToastUtil(mActivity, "数据请求失败");
        }
    }

}
