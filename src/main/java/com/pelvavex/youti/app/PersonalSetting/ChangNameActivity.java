/*
 * Lets the user change their nickname. initData pre-fills the field from UserInfoUtil and raises
 * the soft keyboard. The finish button accepts only text of 2 to 10 characters, and upDateNickname
 * posts it as a form field. The server's JSON reply decides the outcome: flag "1" stores the new
 * name locally and closes the screen after a delay, while any other flag shows the reply's infos
 * text in PromptTv. The fields are filled by ChangNameActivity_ViewBinding.
 */
package com.pelvavex.youti.app.PersonalSetting;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.commonsdk.utils.UserInfoUtil;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.activity.AppBaseActivity;
import com.pelvavex.youti.app.http.HttpClientManager;
import com.pelvavex.youti.app.utils.ScreenUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ChangNameActivity extends AppBaseActivity {

    /**
     * Value of the reply's flag that counts as success; any other value counts as a rejection,
     * including a missing flag, for which optString gives "".
     */
    private static final String NO_USE = "1";
    @BindView(R.id.edit)
    EditText edit;
    /**
     * Shows the server's rejection text; hidden again on success, on failure and when the field is
     * cleared.
     */
    @BindView(R.id.PromptTv)
    TextView PromptTv;

    @BindView(R.id.view_top)
    View viewTop;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_changename;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ScreenUtils.setViewTopPading(this, viewTop);
        showSoftKeyboard(edit, this);
        // The field is pre-filled unless the current name both starts with "NC" and is exactly 15
        // characters long, in which case it stays empty. The cursor is put at the end so that
        // typing appends to the name.
        if (!UserInfoUtil.getNickName().startsWith("NC") || UserInfoUtil.getNickName().length() != 15) {
            edit.setText(UserInfoUtil.getNickName());
            edit.setSelection(UserInfoUtil.getNickName().length());
        }

    }


    /**
     * One handler serves three views and switches on the clicked view's id.
     */
    @OnClick({R.id.back, R.id.finishTv, R.id.cleanSearchBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.finishTv:
                if (TextUtils.isEmpty(edit.getText().toString())){
                    ToastUtils.showShort("昵称不能为空");
                }else {
                    // Counts characters of the Editable: "ab" passes, while "a" or an 11-character
                    // name is rejected. The empty case was caught above, so it gets its own
                    // message.
                    if (edit.getText().length()<2||edit.getText().length()>10){
                        ToastUtils.showShort("昵称长度不符合规则");
                    }else {
                        upDateNickname();
                    }
                }
                break;

            case R.id.cleanSearchBtn:
                // Clearing the text also hides any earlier server message, since that message
                // referred to the old input.
                edit.setText("");
                PromptTv.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sends the field text as form parameter "nickname", with the call composed through
     * RxLifecycleUtils.bindToLifecycle(this); only onNext and onError act on the outcome.
     */
    private void upDateNickname() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("nickname", edit.getText().toString());
        HttpClientManager.updateUserNickname(this, builder)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // A body that is not valid JSON throws here and lands in the catch,
                            // which shows the same failure toast as a network error.
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            String flag = jsonObject.optString("flag");
                            String infos = jsonObject.optString("infos");
                            if (TextUtils.equals(NO_USE, flag)) {
                                ToastUtils.showShort("昵称修改成功");
                                PromptTv.setVisibility(View.GONE);
                                // The local nickname is updated only after the server accepts it,
                                // and it is taken from the field, not from the reply; the screen
                                // then closes 1500 ms later.
                                UserInfoUtil.setNickName(edit.getText().toString());
                                //1500毫秒关闭
                                new Handler().postDelayed(() -> finish(),1500);
                            } else {
                                // On rejection the screen stays open and shows infos, which is ""
                                // if the reply lacks it.
                                PromptTv.setVisibility(View.VISIBLE);
                                PromptTv.setText(infos);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShort("昵称修改失败");
                            PromptTv.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors also hide PromptTv, so no stale server message stays on
                        // screen.
                        ToastUtils.showShort("昵称修改失败");
                        PromptTv.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Focuses the field and sets the window to keep the soft keyboard visible; does nothing if
     * either argument is null.
     */
    private void showSoftKeyboard(EditText mEditText, Context mContext) {
        if (mEditText != null && mContext != null) {
            mEditText.setFocusable(true);
            mEditText.setFocusableInTouchMode(true);
            mEditText.requestFocus();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        }
    }

}
