/*
 * Offers a grid of exam types and rewrites the user's stored record for the chosen one. On a tap,
 * the current record is first saved to SPStaticUtils so SelectCityActivity can restore it on back.
 * A new record is then built with the chosen exam, an empty city and subjects, and VIP or student
 * fields taken from the saved power map. Navigation depends on startType and the tapped position.
 * onResume shows the cancel button only when a record already has an exam id.
 */
package com.pelvavex.youti.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.Gson;
import com.pelvavex.commonsdk.utils.ExamTypeHelper;
import com.pelvavex.commonsdk.utils.UserInfoUtil;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.adapter.SelectExamTypeAdapter;
import com.pelvavex.youti.app.bean.UserInfoBean;
import com.pelvavex.youti.app.db.entity.TableOfUserinfoBean;
import com.pelvavex.youti.app.event.BackDataEvent;
import com.pelvavex.youti.app.utils.GreenDaoUtil;
import com.pelvavex.youti.app.utils.LogUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @PACKAGE_NAME: com.pelvavex.youti.app.activity
 */
public class SelectExamTypeActivity extends AppBaseActivity {
    @BindView(R.id.listView)
    GridView listView;
    @BindView(R.id.cancle_tv)
    TextView cancle_tv;
    private String startType;
    /**
     * Display labels that run in parallel with examIds by index; both hold 12 entries, and the
     * routing below hard-codes positions 0, 1, 2 and 11.
     */
    private String[] types = new String[]{"银行招聘", "农村信用社", "警法考试", "电网招聘", "烟草招聘", "铁路局", "中国邮政", "三大运营商", "其他国企", "PMP", "南方电网", "从业资格证"};
    /**
     * The chosen id becomes the record's exam id and is passed as "examId" to TypeSlectorActivity.
     */
    private String[] examIds = new String[]{"1008", "1011", "25574", "10018", "18814", "21077", "10020", "10019", "21076", "21603", "25570", "1"};
    private SelectExamTypeAdapter adapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_select_exam_type;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        final String phone = UserInfoUtil.getUserName();
        startType = getIntent().getStringExtra("startType");
        adapter = new SelectExamTypeAdapter(this, types);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Saves a snapshot of the current record before it is overwritten;
                // SelectCityActivity.backData writes these keys back, with the exam position
                // stored as a string.
                TableOfUserinfoBean tableOfUserinfoBean = GreenDaoUtil.getUserData(phone);
                int exampostion = tableOfUserinfoBean.getExamPostion();
                String examid = tableOfUserinfoBean.getExamId();
                String examname = tableOfUserinfoBean.getExamName();
                String cityid = tableOfUserinfoBean.getCityId();
                String cityname = tableOfUserinfoBean.getCityName();
                String subjectid = tableOfUserinfoBean.getSubjectIds();
                SPStaticUtils.put("exampostion", exampostion+"");
                SPStaticUtils.put("examid", examid);
                SPStaticUtils.put("examname", examname);
                SPStaticUtils.put("cityid", cityid);
                SPStaticUtils.put("cityname", cityname);
                SPStaticUtils.put("subjectIds", subjectid);


                final String type = examIds[position];
                final String texName = types[position];

                ExamTypeHelper.ExamType examType = ExamTypeHelper.getExamType(type);
                // The parent id is a second match key for VIP access; it is "" when the helper
                // knows no such exam type.
                String examParentId = examType == null ? "" : examType.getParentId();

                // City and subjects are blanked because they belonged to the previously chosen
                // exam type.
                TableOfUserinfoBean tableOfUserinfoBean1 = new TableOfUserinfoBean();
                tableOfUserinfoBean1.setExamPostion(position);
                tableOfUserinfoBean1.setExamId(type);
                tableOfUserinfoBean1.setExamName(texName);
                tableOfUserinfoBean1.setCityName("");
                tableOfUserinfoBean1.setCityId("");
                tableOfUserinfoBean1.setSubjectIds("");


                //设置用户身份信息 赋值
                String userInfoData = SPStaticUtils.getString("user_info_data", "");
                // The power map is keyed by identity, then by exam type id, with a validity string
                // as the value. Identity "2" sets the VIP fields when a key equals the chosen id
                // or its parent; "3" sets the student fields only on an exact id. A match ends the
                // inner loop, but the outer loop continues, and HashMap iteration order is
                // unspecified. Example: {"2": {"1008": "x"}} with position 0 gives vipType "1008"
                // and validity "x".
                if (!TextUtils.isEmpty(userInfoData)) {
                    UserInfoBean userInfoBean = new Gson().fromJson(userInfoData, UserInfoBean.class);
                    HashMap<String, HashMap<String, String>> power = userInfoBean.getPower();

                    if (power != null) {
                        for (String userIdentity : power.keySet()) {
                            LogUtil.e("userIdentity","======"+userIdentity);
                            HashMap<String, String> userType = power.get(userIdentity);
                            for (String Type : userType.keySet()) {
                                LogUtil.e("userType  while","====="+type);
                                final String validaty = userType.get(Type);
                                if (TextUtils.equals("2", userIdentity)) {
                                    LogUtil.e("userType","=====22222");
                                    if (TextUtils.equals(Type, type) || TextUtils.equals(Type, examParentId)) {
                                        LogUtil.e("userType  if","====="+type);
                                        tableOfUserinfoBean1.setVipType(Type);
                                        tableOfUserinfoBean1.setVipValidaty(validaty);
                                        break;
                                    } else {
                                        LogUtil.e("userType  else","====="+type);
                                        tableOfUserinfoBean1.setVipType("");
                                        tableOfUserinfoBean1.setVipValidaty("");
                                    }
                                } else if (TextUtils.equals("3", userIdentity)) {
                                    LogUtil.e("userType","=====333333");
                                    if (TextUtils.equals(Type, type)) {
                                        tableOfUserinfoBean1.setStudentType(Type);
                                        tableOfUserinfoBean1.setStudentValidaty(validaty);
                                        break;
                                    } else {
                                        tableOfUserinfoBean1.setStudentType("");
                                        tableOfUserinfoBean1.setStudentValidaty("");
                                    }
                                } else {
                                    LogUtil.e("userType","=====44444");
                                    tableOfUserinfoBean1.setVipType("");
                                    tableOfUserinfoBean1.setVipValidaty("");
                                    tableOfUserinfoBean1.setStudentType("");
                                    tableOfUserinfoBean1.setStudentValidaty("");
                                }
                            }
                        }
                    }
                }

                // The record is written before navigating, so the next screen reads the new exam
                // type.
                GreenDaoUtil.updataUserData(phone, tableOfUserinfoBean1);
                // Positions 0, 1, 2 and 11 open a follow-up screen and keep this grid on the
                // stack, which SelectCityActivity later unwinds to. Other positions go to
                // MainActivity for startType "1", or just close for any other value.
                if (TextUtils.equals("1", startType)) {
                    Intent mIntent = new Intent();
                    if (position == 1) {
                        mIntent.putExtra("startType", "1");
                        mIntent.setClass(SelectExamTypeActivity.this, SelectCityActivity.class);
                        startActivity(mIntent);
                    } else if (position == 0 || position == 2 || position == 11) {
                        mIntent.putExtra("startType", "1");
                        mIntent.putExtra("examId", examIds[position]);
                        mIntent.setClass(SelectExamTypeActivity.this, TypeSlectorActivity.class);
                        startActivity(mIntent);
                    } else {
                        mIntent.setClass(SelectExamTypeActivity.this, MainActivity.class);
                        startActivity(mIntent);
                        finish();
                    }
                } else {
                    if (position == 1) {
                        Intent mIntent = new Intent();
                        mIntent.putExtra("startType", "2");
                        mIntent.setClass(SelectExamTypeActivity.this, SelectCityActivity.class);
                        startActivity(mIntent);
                    } else if (position == 0 || position == 2 || position == 11) {
                        Intent mIntent = new Intent();
                        mIntent.putExtra("startType", "2");
                        mIntent.putExtra("examId", examIds[position]);
                        mIntent.setClass(SelectExamTypeActivity.this, TypeSlectorActivity.class);
                        startActivity(mIntent);
                    } else {
                        finish();
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cancel is hidden until an exam type has been stored, so first-time setup offers no
        // cancel button.
        String examId = GreenDaoUtil.getUserData(UserInfoUtil.getUserName()).getExamId();
        if (examId != null && !examId.isEmpty()) {
            cancle_tv.setVisibility(View.VISIBLE);
        } else {
            cancle_tv.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread because it touches the adapter; SelectCityActivity.backData posts
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackDataEvent(BackDataEvent s) {
        adapter.setPosition();
    }

    @OnClick({R.id.cancle_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle_tv:
                // Closes without touching the user's stored record.
                finish();
                break;
        }
    }
}
