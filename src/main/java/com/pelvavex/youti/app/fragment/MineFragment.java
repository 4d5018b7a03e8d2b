/*
 * Profile screen showing the signed-in user's phone number, avatar and two membership badges.
 * initData loads the avatar once. onResume recomputes everything else on every resume: it looks up
 * the stored user row by phone number, parses the VIP and student expiry dates and compares them
 * with the current time. That comparison picks the badge images and decides whether the open-VIP
 * row is clickable. onClick sends each menu row to its own activity.
 */
package com.pelvavex.youti.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelvavex.commonsdk.utils.UserInfoUtil;
import com.pelvavex.youti.app.AboutYTActivity;
import com.pelvavex.youti.app.AgreementActivity;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.activity.FeedBackActivity;
import com.pelvavex.youti.app.activity.MoreAppActivity;
import com.pelvavex.youti.app.activity.MyOrderListActivity;
import com.pelvavex.youti.app.activity.OpenVipActivity;
import com.pelvavex.youti.app.activity.SettingActivity;
import com.pelvavex.youti.app.activity.UsingHelpActivity;
import com.pelvavex.youti.app.base.AppBaseFragment;
import com.pelvavex.youti.app.db.entity.TableOfUserinfoBean;
import com.pelvavex.youti.app.utils.GreenDaoUtil;
import com.pelvavex.youti.app.utils.LogUtil;
import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MineFragment extends AppBaseFragment {


    @BindView(R.id.userPhoto)
    CircleImageView userPhoto;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.vipImg)
    ImageView vipImg;
    @BindView(R.id.vipEndTime)
    TextView vipEndTime;
    @BindView(R.id.rl_userPhoto)
    RelativeLayout rlUserPhoto;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.llOpenVip)
    LinearLayout llOpenVip;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.iv_student)
    ImageView ivStudent;

    private String userImg;
    private String phoneNum;
    /**
     * Expiry as epoch milliseconds, parsed from a yyyy-MM-dd date as midnight in the default time
     * zone. For example, 2030-01-01 counts as expired from 00:00 that day. The value is not
     * reassigned when the stored date is empty or fails to parse, so it keeps the earlier value,
     * or 0 on first use.
     */
    public long vipValidatyTime;
    public long studentValidatyTime;


    @Override
    protected View initView() {
        View view = View.inflate(mActivity, R.layout.fragment_mine, null);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        //手机号
        phoneNum = UserInfoUtil.getUserName();
        userName.setText(phoneNum);

        // One timestamp, taken before the lookup, is used for both the VIP and the student
        // comparison.
        long millis = System.currentTimeMillis();

        TableOfUserinfoBean userData = GreenDaoUtil.getUserData(phoneNum);
        if (userData != null) {
            String vipValidaty = userData.getVipValidaty();
            String studentValidaty = userData.getStudentValidaty();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date vipDate = null;
            Date studentDate = null;
            // Both parses share one try block, so a malformed VIP date also skips the student
            // parse. A failure is only printed, and the comparisons below still run with the old
            // field values.
            try {
                if (!TextUtils.isEmpty(vipValidaty)) {
                    vipDate = simpleDateFormat.parse(vipValidaty);
                    vipValidatyTime = vipDate.getTime();
                }
                if (!TextUtils.isEmpty(studentValidaty)) {
                    studentDate = simpleDateFormat.parse(studentValidaty);
                    studentValidatyTime = studentDate.getTime();
                }


            } catch (ParseException e) {
                e.printStackTrace();
            }

            //vip会员
            if (TextUtils.isEmpty(vipValidaty)) {
                llOpenVip.setClickable(true);
                vipImg.setVisibility(View.VISIBLE);
                vipEndTime.setText("立即成为VIP");
                ivVip.setImageResource(R.drawable.vipxunzhanghuise);
            } else {
                if (millis < vipValidatyTime) {
                    // While VIP is active the row does not react to clicks, and the text shows the
                    // stored date string as it is.
                    llOpenVip.setClickable(false);
                    vipImg.setVisibility(View.GONE);
                    vipEndTime.setText("有效期至" + vipValidaty);
                    ivVip.setImageResource(R.drawable.vipxunzhang);
                } else {
                    llOpenVip.setClickable(true);
                    vipImg.setVisibility(View.VISIBLE);
                    vipEndTime.setText("立即成为VIP");
                    ivVip.setImageResource(R.drawable.vipxunzhanghuise);
                }
            }


            //学员会员
            if (TextUtils.isEmpty(studentValidaty)) {
                ivStudent.setImageResource(R.drawable.xueyuanxunzhanghuise);
            } else {
                if (millis < studentValidatyTime) {
                    ivStudent.setImageResource(R.drawable.xueyuanxunzhang);
                } else {
                    ivStudent.setImageResource(R.drawable.xueyuanxunzhanghuise);
                }
            }

        } else {
            // With no stored row for this phone number only the VIP views are reset; the student
            // badge keeps whatever image it already had.
            LogUtil.e("else", "=======11");
            llOpenVip.setClickable(true);
            vipImg.setVisibility(View.VISIBLE);
            vipEndTime.setText("立即成为VIP");
            ivVip.setImageResource(R.drawable.vipxunzhanghuise);
        }


    }

    /**
     * Runs at setup rather than on resume, so the avatar URL is read once per view creation and
     * the image is cached on disk by Glide.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        userImg = UserInfoUtil.getImg();
        Glide.with(mActivity)
                .load(userImg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(userPhoto);

    }


    /**
     * Each bound row opens one activity with no extras. The shared intent is used only by the
     * cases that call setClass on it.
     */
    @OnClick({R.id.myOrderList, R.id.llOpenVip, R.id.rl_using_help, R.id.rlFeedBack,
            R.id.rl_more, R.id.rl_about_yt, R.id.rl_agreement, R.id.rl_moreApp})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.llOpenVip:
                Intent openVipIntent = new Intent(mActivity, OpenVipActivity.class);
                startActivity(openVipIntent);
                break;
            case R.id.rl_using_help:
                intent.setClass(mActivity, UsingHelpActivity.class);
                startActivity(intent);
                break;
            case R.id.myOrderList:
                Intent myOrderInfo = new Intent(mActivity, MyOrderListActivity.class);
                startActivity(myOrderInfo);
                break;
            case R.id.rlFeedBack:
                intent.setClass(mActivity, FeedBackActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_more:
                intent.setClass(mActivity, SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_about_yt:
                intent.setClass(mActivity, AboutYTActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_agreement:
                //使用协议
                intent.setClass(mActivity, AgreementActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_moreApp:
                Intent moreApp = new Intent(mActivity, MoreAppActivity.class);
                startActivity(moreApp);
                break;
            default:
                break;

        }
    }


}
