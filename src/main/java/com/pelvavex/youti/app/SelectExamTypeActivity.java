/*
 * Shows five exam categories and stores the chosen one on the signed-in user's local record, then
 * moves to the next screen. On a tap, the exam id and name at the tapped index are copied into a
 * new TableOfUserinfoBean. The cached user info JSON is then scanned for entitlements on that
 * exam, and the record is written through GreenDaoUtil under the current phone. The "startType"
 * extra, together with whether the second entry was picked, decides between opening
 * SelectCityActivity, opening MainActivity, or just closing.
 */
package com.pelvavex.youti.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.youti.app.adapter.SelectExamTypeAdapter;
import com.pelvavex.youti.app.bean.TableOfUserinfoBean;
import com.pelvavex.youti.app.bean.UserInfoBean;
import com.pelvavex.youti.app.utils.ActivityCollector;
import com.pelvavex.youti.app.utils.GreenDaoUtil;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.SpUtil;
import com.pelvavex.youti.app.utils.UserDataUtil;

import java.util.HashMap;
import java.util.Iterator;

public class SelectExamTypeActivity extends BaseActivity {

    @BindView(R.id.headBack)
    ImageView headBack;
    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.headView)
    View headView;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    private SelectExamTypeAdapter adapter;

    private String startType;
    /**
     * Display names, matched to examIds by index. Both arrays must stay the same length and in the
     * same order, since a list position indexes both.
     */
    private String[] types = new String[]{
            "银行招聘考试", "农村信用社", "基金从业",
            "证券从业", "银行从业"};
    private String[] examIds = new String[]{
            "1008", "1011", "17680",
            "1010", "1009"};

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_exam_type;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Joins the same examCityActivities list as SelectCityActivity, so the two can be closed
        // together.
        ActivityCollector.examCityActivities.add(this);
        headTitle.setText("选择考试类别");
        // 0x00000000 is fully transparent ARGB, so whatever lies behind the activity shows
        // through.
        rlAll.setBackgroundColor(0x00000000);
        headView.setVisibility(View.GONE);
        headBack.setImageResource(R.drawable.guanbikaoshileibie);

    }

    @Override
    protected void loadData() {
        final String phone = UserDataUtil.getPhone(this);
        startType = getIntent().getStringExtra("startType");
        adapter = new SelectExamTypeAdapter(this, types);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position comes straight from the adapter, so it must stay within the five array
                // entries.
                String examId = examIds[position];
                String examName = types[position];
                TableOfUserinfoBean tableOfUserinfoBean = new TableOfUserinfoBean();
                tableOfUserinfoBean.setExamPostion(position);
                tableOfUserinfoBean.setExamId(examId);
                tableOfUserinfoBean.setExamName(examName);
                // Entitlements only come from the "user_info_data" preference. With none cached,
                // the VIP and student fields are never set on the new record.
                String user_info_data = (String) SpUtil.get(SelectExamTypeActivity.this, "user_info_data", "");
                if (!TextUtils.isEmpty(user_info_data)) {
                    Gson gson = new Gson();
                    UserInfoBean userInfoBean = gson.fromJson(user_info_data, UserInfoBean.class);
                    // Outer keys are user identities; each maps exam ids to a validity string.
                    // Example: {"2": {"1011": "v"}} with the second entry tapped ("1011") sets VIP
                    // type "1011" and validity "v".
                    HashMap<String, HashMap<String, String>> powr = userInfoBean.getPower();
                    if (powr != null) {
                        Iterator<String> iterator = powr.keySet().iterator();
                        while (iterator.hasNext()) {
                            String userIdentity = iterator.next();
                            LogUtil.e("userIdentity", "======" + userIdentity);
                            HashMap<String, String> stringStringHashMap = powr.get(userIdentity);
                            Iterator<String> iterator1 = stringStringHashMap.keySet().iterator();
                            while (iterator1.hasNext()) {
                                String userType = iterator1.next();
                                LogUtil.e("userType  while", "=====" + examId);
                                String userValidaty = stringStringHashMap.get(userType);
                                if (TextUtils.equals("2", userIdentity)) {
                                    LogUtil.e("userType", "=====22222");
                                    // A match ends the scan of this identity's inner map, so a
                                    // later non-matching key cannot clear it. Each earlier
                                    // non-matching key blanks the pair first.
                                    if (TextUtils.equals(userType, examId)) {
                                        LogUtil.e("userType  if", "=====" + examId);
                                        tableOfUserinfoBean.setVipType(userType);
                                        tableOfUserinfoBean.setVipValidaty(userValidaty);
                                        break;
                                    } else {
                                        LogUtil.e("userType  else", "=====" + examId);
                                        tableOfUserinfoBean.setVipType("");
                                        tableOfUserinfoBean.setVipValidaty("");
                                    }
                                } else if (TextUtils.equals("3", userIdentity)) {
                                    LogUtil.e("userType", "=====333333");
                                    if (TextUtils.equals(userType, examId)) {
                                        tableOfUserinfoBean.setStudentType(userType);
                                        tableOfUserinfoBean.setStudentValidaty(userValidaty);
                                        break;
                                    } else {
                                        tableOfUserinfoBean.setStudentType("");
                                        tableOfUserinfoBean.setStudentValidaty("");
                                    }
                                } else {
                                    LogUtil.e("userType", "=====44444");
                                    tableOfUserinfoBean.setVipType("");
                                    tableOfUserinfoBean.setVipValidaty("");
                                    tableOfUserinfoBean.setStudentType("");
                                    tableOfUserinfoBean.setStudentValidaty("");
                                }

                            }
                        }
                    }
                }
                // The new record carries only the fields set above, and is saved whether or not
                // any entitlement was found.
                GreenDaoUtil.updataUserData(phone, tableOfUserinfoBean);
                if (TextUtils.equals("1", startType)) {
                    Intent intent = new Intent();
                    // Index 1 leads to city selection, and this screen stays open underneath. With
                    // startType "1" the flag is passed on.
                    if (position == 1) {
                        adapter.setPosition(1);
                        intent.putExtra("startType", "1");
                        intent.setClass(SelectExamTypeActivity.this, SelectCityActivity.class);
                        startActivity(intent);
                    } else {
                        // Other entries with startType "1" go straight to the main screen and
                        // close this one.
                        intent.setClass(SelectExamTypeActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    if (position == 1) {
                        adapter.setPosition(1);
                        Intent intent = new Intent();
                        intent.setClass(SelectExamTypeActivity.this, SelectCityActivity.class);
                        startActivity(intent);
                    } else {
                        finish();
                    }
                }


            }
        });
    }


    @OnClick(R.id.headBack)
    public void onClick() {
        // Back closes the screen whatever startType is.
        if (TextUtils.equals("1", startType)) {

        }
        finish();
    }
}
