/*
 * Shows the sub exam types under the exam type named by the intent extra "examId". A tap stores
 * the chosen type in the user's local record, together with the matching VIP and student
 * entitlements, and then returns to SelectExamTypeActivity. The entitlements come from the JSON
 * cached under "user_info_data", whose power map uses key "2" for VIP grants and "3" for student
 * grants. Backing out instead rebuilds the record from the previously saved preference values,
 * posts a BackDataEvent and finishes. The tap handler and backData both use phone, which initData
 * sets.
 */
package com.pelvavex.youti.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.Gson;
import com.pelvavex.commonsdk.utils.ExamTypeHelper;
import com.pelvavex.commonsdk.utils.UserInfoUtil;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.adapter.TypeSelectAdapter;
import com.pelvavex.youti.app.bean.UserInfoBean;
import com.pelvavex.youti.app.db.entity.TableOfUserinfoBean;
import com.pelvavex.youti.app.event.BackDataEvent;
import com.pelvavex.youti.app.utils.GreenDaoUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择类型页面
 */
public class TypeSlectorActivity extends AppBaseActivity {

    @BindView(R.id.type_slector_listview)
    ListView type_slector_listview;
    @BindView(R.id.headBack)
    ImageView headBack;
    @BindView(R.id.headTitle)
    TextView headTitle;

    private TypeSelectAdapter mTypeAdapter;
    private ExamTypeHelper.ExamType mExamType;
    private List<ExamTypeHelper.ExamType> mSubExamTypes;
    /**
     * Replaced by the "startType" extra in initData; "1" means MainActivity is started after a
     * choice is saved, in addition to unwinding the stack.
     */
    private String startType = "-1";
    /**
     * User name from UserInfoUtil, used as the key for GreenDaoUtil.updataUserData; it is set at
     * the start of initData, before the exam type lookup.
     */
    private String phone;

    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_type_slector;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        startType = getIntent().getStringExtra("startType");
        String examId = getIntent().getStringExtra("examId");
        mExamType = ExamTypeHelper.getExamType(examId);
        phone = UserInfoUtil.getUserName();
        // An unknown examId sends the user back through backData, which restores the saved record
        // and finishes; the adapter setup below is then skipped.
        if (mExamType == null) {
            onBackPressed();
            return;
        } else {
            mSubExamTypes = ExamTypeHelper.getSubExamTypes(mExamType.getExamId());
            headBack.setImageResource(R.drawable.type_head);
            headTitle.setText(mExamType.getExamName());
        }
        mTypeAdapter = new TypeSelectAdapter(this, mSubExamTypes);
        type_slector_listview.setAdapter(mTypeAdapter);
        type_slector_listview.setOnItemClickListener((parent, view, position, id) -> {
            mTypeAdapter.notifyDataSetChanged();
            String examId1 = mTypeAdapter.getItem(position).getExamId();
            String examName = mTypeAdapter.getItem(position).getExamName();
            // The tapped type is looked up again to get its parentId, so a VIP grant on the parent
            // exam also counts for this sub type; parentId stays empty when the lookup returns
            // null.
            ExamTypeHelper.ExamType examType = ExamTypeHelper.getExamType(examId1);
            String parentId = "";
            if (examType != null) {
                parentId = examType.getParentId();
            }

            // A fresh record for the new choice; the city name and id are reset to empty strings
            // rather than carried over.
            TableOfUserinfoBean bean = new TableOfUserinfoBean();
            bean.setExamPostion(position);
            bean.setExamId(examId1);
            bean.setExamName(examName);
            bean.setCityName("");
            bean.setCityId("");
            String userInfoBean = SPStaticUtils.getString("user_info_data", "");
            if (!TextUtils.isEmpty(userInfoBean)) {
                UserInfoBean bean1 = new Gson().fromJson(userInfoBean, UserInfoBean.class);
                // Outer key is the grant kind, inner map goes from exam id to a validity string.
                // Example: power {"2": {"B": v1, "A": v2}} with tapped id "A": entry "B" blanks
                // the VIP pair, then entry "A" sets type "A" and validity v2 and stops the scan of
                // that inner map.
                HashMap<String, HashMap<String, String>> power = bean1.getPower();
                if (power != null) {
                    for (String str : power.keySet()) {
                        HashMap<String, String> map = power.get(str);
                        for (String s : map.keySet()) {
                            String s2 = map.get(s);
                            // Under "2", an id equal to the tapped type or its parent sets the VIP
                            // pair, and break leaves only this inner map; each id that does not
                            // match first blanks the pair.
                            if (TextUtils.equals("2", str)) {
                                if (TextUtils.equals(s, examId1)
                                        || TextUtils.equals(s, parentId)) {
                                    bean.setVipType(s);
                                    bean.setVipValidaty(s2);
                                    break;
                                }
                                bean.setVipType("");
                                bean.setVipValidaty("");
                            } else if (TextUtils.equals("3", str)) {
                                if (TextUtils.equals(s, examId1)) {
                                    bean.setStudentType(s);
                                    bean.setStudentValidaty(s2);
                                    break;
                                }
                                bean.setStudentType("");
                                bean.setStudentValidaty("");
                            } else {
                                bean.setVipType("");
                                bean.setVipValidaty("");
                                bean.setStudentType("");
                                bean.setStudentValidaty("");
                            }
                        }
                    }
                }
            }

            GreenDaoUtil.updataUserData(phone, bean);
            // Both branches unwind to SelectExamTypeActivity and finish it too (true); with
            // startType "1", MainActivity is then started on top.
            if (startType.equals("1")) {
                ActivityUtils.finishToActivity(SelectExamTypeActivity.class, true);
                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                startActivity(intent);
            } else {
                ActivityUtils.finishToActivity(SelectExamTypeActivity.class, true);
            }
        });
    }


    @OnClick({R.id.headBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                backData();
                break;
        }
    }


    /**
     * The system back key goes through backData instead of the default finish, so every exit path
     * restores the saved record.
     */
    @Override
    public void onBackPressed() {
        backData();
    }


    public void backData() {
        // Restores the earlier exam and city choice from these preference keys and writes it to
        // the user's record; an empty "exampostion" gives -1, which updataUserData skips.
        String exampostion = SPStaticUtils.getString("exampostion", "");
        String examid = SPStaticUtils.getString("examid", "");
        String examname = SPStaticUtils.getString("examname", "");
        String cityid = SPStaticUtils.getString("cityid", "");
        String cityname = SPStaticUtils.getString("cityname", "");
        String subjectIds = SPStaticUtils.getString("subjectIds", "");

        TableOfUserinfoBean bean = new TableOfUserinfoBean();
        bean.setExamPostion(TextUtils.isEmpty(exampostion) ? -1 : Integer.parseInt(exampostion));
        bean.setExamId(examid);
        bean.setExamName(examname);
        bean.setCityName(cityname);
        bean.setCityId(cityid);
        bean.setSubjectIds(subjectIds);

        GreenDaoUtil.updataUserData(phone, bean);

        // Listeners of BackDataEvent are told before this screen finishes.
        EventBus.getDefault().post(new BackDataEvent());

        finish();
    }


}
