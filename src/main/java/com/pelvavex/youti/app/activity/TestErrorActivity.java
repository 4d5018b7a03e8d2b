/*
 * Feedback form for one exam question: the user toggles up to six preset problem rows, may type a
 * description, and submits them together. Row clicks record each choice in feedTypes, keyed by row
 * and holding that row's label text. Submit joins the map's values with commas and posts them,
 * with the two ids read from the launching Intent and the description, through
 * HttpClientManager.feedBack. The submit view's clickable flag stops repeat posts: it is cleared
 * when a submit starts and set again when no row has been picked, when the request fails, or when
 * a response has been read. initData must run before any click, because it loads the ids that
 * submit depends on.
 */
package com.pelvavex.youti.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.http.HttpClientManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class TestErrorActivity extends AppBaseActivity {

    @BindView(R.id.tv_head_submit)
    TextView tvHeadSubmit;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_error0)
    ImageView ivError0;
    @BindView(R.id.tv_error0)
    TextView tvError0;
    @BindView(R.id.iv_error1)
    ImageView ivError1;
    @BindView(R.id.tv_error1)
    TextView tvError1;
    @BindView(R.id.iv_error2)
    ImageView ivError2;
    @BindView(R.id.tv_error2)
    TextView tvError2;
    @BindView(R.id.iv_error3)
    ImageView ivError3;
    @BindView(R.id.tv_error3)
    TextView tvError3;
    @BindView(R.id.iv_error4)
    ImageView ivError4;
    @BindView(R.id.tv_error4)
    TextView tvError4;
    @BindView(R.id.iv_error5)
    ImageView ivError5;
    @BindView(R.id.tv_error5)
    TextView tvError5;
    /**
     * Read from the Intent extras in initData; the request is only built when both this and
     * exampaper_id are non-empty.
     */
    private String question_id;
    private String exampaper_id;
    /**
     * One flag per row, paired with that row's feedTypes entry; the flag decides which of two
     * drawables the row shows and whether its entry holds the label or "".
     */
    private boolean isSelected0 = false;
    private boolean isSelected1 = false;
    private boolean isSelected2 = false;
    private boolean isSelected3 = false;
    private boolean isSelected4 = false;
    private boolean isSelected5 = false;
    /**
     * Keyed "error0" to "error5", so toggling a row overwrites its own entry and never adds a
     * second one. A deselected row keeps its key with an empty value. HashMap iteration order, not
     * click order, sets the order of the joined list.
     */
    private HashMap<String, String> feedTypes = new HashMap<>();

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_test_error;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
         // Set here because onClick clears clickability at the start of every submit attempt.
         tvHeadSubmit.setClickable(true);
        Intent intent = getIntent();
        question_id = intent.getStringExtra("question_id");
        exampaper_id = intent.getStringExtra("exampaper_id");
        etDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counter text is the current length over 60; for example, 12 typed characters
                // show "12/60". Nothing in this class limits the input itself.
                tvNum.setText(s.length() + "/60");
            }
        });
    }

    /**
     * Single handler for every bound click, dispatched on the view id; the generated binding
     * routes each of these ids here.
     */
    @OnClick({R.id.iv_head_back, R.id.tv_head_submit, R.id.ll_error0, R.id.ll_error1, R.id.ll_error2, R.id.ll_error3, R.id.ll_error4, R.id.ll_error5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.tv_head_submit:
                // Cleared first, so another tap cannot start a second request while this one is
                // running.
                tvHeadSubmit.setClickable(false);
                StringBuilder sb = new StringBuilder();
                Iterator<Map.Entry<String, String>> entries = feedTypes.entrySet().iterator();
                // Empty values are skipped and a comma separates the rest. Values "A" then "B"
                // give "A,B", with no trailing comma.
                while (entries.hasNext()) {
                    Map.Entry<String, String> entry = entries.next();
                    if (TextUtils.isEmpty(entry.getValue())) continue;
                    if (sb.length() > 0) sb.append(",");
                    sb.append(entry.getValue());
                }
                // With no row selected nothing is sent: the button becomes clickable again and a
                // toast asks the user to pick a problem first.
                if (sb.length() > 0) {
                    if (!TextUtils.isEmpty(question_id) && !TextUtils.isEmpty(exampaper_id)) {
                        FormBody.Builder builder = new FormBody.Builder();
                        builder.add("question_id",question_id);
                        builder.add("exampaper_id",exampaper_id);
                        builder.add("feedtype",sb.toString());
                        builder.add("content",etDescribe.getText().toString());
                        // The request is composed with RxLifecycleUtils.bindToLifecycle(this)
                        // before subscribing. The description is sent as "content" exactly as
                        // typed, even when empty.
                        HttpClientManager.feedBack(this,builder).compose(RxLifecycleUtils.bindToLifecycle(this))
                                .subscribe(new Observer<ResponseBody>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }
                                    @Override
                                    public void onNext(ResponseBody responseBody) {
                                        try {
                                            // The body is read into a string once. The activity
                                            // finishes, then the "msg" field of the JSON reply is
                                            // toasted, and optString gives "" when that field is
                                            // absent. A read or parse failure is only printed.
                                            String s = responseBody.string();
                                            tvHeadSubmit.setClickable(true);
                                            finish();
                                            ToastUtils.showShort(new JSONObject(s).optString("msg"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    @Override
                                    public void onError(Throwable e) {
                                        // Any failure shows a no-network toast and makes submit
                                        // clickable again, so the user can retry.
                                        ToastUtils.showShort("无网络连接");
                                        tvHeadSubmit.setClickable(true);
                                    }
                                    @Override
                                    public void onComplete() {
                                    }
                                });
                    }
                } else {
                    tvHeadSubmit.setClickable(true);
                    ToastUtils.showShort("请先选择遇到的问题");
                }
                break;
            case R.id.ll_error0:
                // The assignment inside the condition flips the flag and then tests the new value.
                // A first click gives true, stores the label and shows the first drawable. A
                // second click gives false, stores "" and swaps the drawable back. Rows 1 to 5
                // repeat this pattern.
                if (isSelected0 = !isSelected0) {
                    feedTypes.put("error0",tvError0.getText().toString());
                    ivError0.setImageResource(R.drawable.dingdanxuanze_xuanzhong);
                } else {
                    feedTypes.put("error0","");
                    ivError0.setImageResource(R.drawable.dingdanxuanze_weixuan);
                }
                break;
            case R.id.ll_error1:
                if (isSelected1 = !isSelected1) {
                    feedTypes.put("error1",tvError1.getText().toString());
                    ivError1.setImageResource(R.drawable.dingdanxuanze_xuanzhong);
                } else {
                    feedTypes.put("error1","");
                    ivError1.setImageResource(R.drawable.dingdanxuanze_weixuan);
                }
                break;
            case R.id.ll_error2:
                if (isSelected2 = !isSelected2) {
                    feedTypes.put("error2",tvError2.getText().toString());
                    ivError2.setImageResource(R.drawable.dingdanxuanze_xuanzhong);
                } else {
                    feedTypes.put("error2","");
                    ivError2.setImageResource(R.drawable.dingdanxuanze_weixuan);
                }
                break;
            case R.id.ll_error3:
                if (isSelected3 = !isSelected3) {
                    feedTypes.put("error3",tvError3.getText().toString());
                    ivError3.setImageResource(R.drawable.dingdanxuanze_xuanzhong);
                } else {
                    feedTypes.put("error3","");
                    ivError3.setImageResource(R.drawable.dingdanxuanze_weixuan);
                }
                break;
            case R.id.ll_error4:
                if (isSelected4 = !isSelected4) {
                    feedTypes.put("error4",tvError4.getText().toString());
                    ivError4.setImageResource(R.drawable.dingdanxuanze_xuanzhong);
                } else {
                    feedTypes.put("error4","");
                    ivError4.setImageResource(R.drawable.dingdanxuanze_weixuan);
                }
                break;
            case R.id.ll_error5:
                if (isSelected5 = !isSelected5) {
                    feedTypes.put("error5",tvError5.getText().toString());
                    ivError5.setImageResource(R.drawable.dingdanxuanze_xuanzhong);
                } else {
                    feedTypes.put("error5","");
                    ivError5.setImageResource(R.drawable.dingdanxuanze_weixuan);
                }
                break;
        }
    }
}
