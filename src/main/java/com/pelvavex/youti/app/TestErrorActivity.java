/*
 * Error-report form for one question: the user toggles any of six problem options, may type a
 * description, and submits. Each option row flips its isSelectedN flag, swaps its icon, and adds
 * or removes its label text in feedTypes. Submit joins those labels with commas and posts them,
 * together with question_id, exampaper_id and the description, to the FeedBack endpoint. The reply
 * arrives in getHttpData, which closes the form on flag "1" and shows the server message in either
 * case.
 */
package com.pelvavex.youti.app;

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

import com.google.gson.Gson;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.CollectBean;
import com.pelvavex.youti.app.utils.OkhttpUtil;
import com.pelvavex.youti.app.utils.ToastUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.FormBody;

public class TestErrorActivity extends BaseActivity implements BaseIF {


    @BindView(R.id.tv_error0)
    TextView tvError0;
    @BindView(R.id.tv_error1)
    TextView tvError1;
    @BindView(R.id.tv_error2)
    TextView tvError2;
    @BindView(R.id.tv_error3)
    TextView tvError3;
    @BindView(R.id.tv_error4)
    TextView tvError4;
    @BindView(R.id.tv_error5)
    TextView tvError5;
    /**
     * Each flag is true exactly when its "errorN" key is present in feedTypes; the click handler
     * keeps the two in step.
     */
    private boolean isSelected0 = false;
    private boolean isSelected1 = false;
    private boolean isSelected2 = false;
    private boolean isSelected3 = false;
    private boolean isSelected4 = false;
    private boolean isSelected5 = false;
    @BindView(R.id.iv_error0)
    ImageView ivError0;
    @BindView(R.id.iv_error1)
    ImageView ivError1;
    @BindView(R.id.iv_error2)
    ImageView ivError2;
    @BindView(R.id.iv_error3)
    ImageView ivError3;
    @BindView(R.id.iv_error4)
    ImageView ivError4;
    @BindView(R.id.iv_error5)
    ImageView ivError5;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.tv_num)
    TextView tvNum;
    private String question_id;
    private String exampaper_id;
    /**
     * Keys "error0" to "error5" map to the label text of the selected options, and an entry exists
     * only while its option is selected.
     */
    private HashMap<String, String> feedTypes = new HashMap<String, String>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_test_error;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // decorView comes from the base class; this flag draws dark status bar icons on a light
        // background.
        int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(option);

    }

    @Override
    protected void loadData() {
        super.loadData();

        // The ids are read here and used only when the form is submitted.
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
                // Shows the typed length against 60; for example, 12 characters give "12/60".
                tvNum.setText(s.length()+"/60");
            }
        });
    }


    @OnClick({R.id.iv_head_back, R.id.tv_head_submit, R.id.ll_error0, R.id.ll_error1, R.id.ll_error2, R.id.ll_error3, R.id.ll_error4, R.id.ll_error5})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.ll_error0:
                // The first tap stores the label and shows the selected icon, and the next tap
                // removes both. Cases error1 to error5 repeat this pattern with their own views
                // and keys.
                isSelected0 = !isSelected0;
                if (isSelected0) {
                    feedTypes.put("error0", tvError0.getText().toString());
                    ivError0.setImageResource(R.drawable.dingdanxuanze_xuanzhong);
                } else {
                    feedTypes.remove("error0");
                    ivError0.setImageResource(R.drawable.dingdanxuanze_weixuan);
                }
                break;
            case R.id.ll_error1:
                isSelected1 = !isSelected1;
                if (isSelected1) {
                    feedTypes.put("error1", tvError1.getText().toString());
                    ivError1.setImageResource(R.drawable.dingdanxuanze_xuanzhong);

                } else {
                    feedTypes.remove("error1");
                    ivError1.setImageResource(R.drawable.dingdanxuanze_weixuan);

                }
                break;

            case R.id.ll_error2:
                isSelected2 = !isSelected2;
                if (isSelected2) {
                    feedTypes.put("error2", tvError2.getText().toString());
                    ivError2.setImageResource(R.drawable.dingdanxuanze_xuanzhong);

                } else {
                    feedTypes.remove("error2");
                    ivError2.setImageResource(R.drawable.dingdanxuanze_weixuan);

                }
                break;
            case R.id.ll_error3:
                isSelected3 = !isSelected3;
                if (isSelected3) {
                    feedTypes.put("error3", tvError3.getText().toString());
                    ivError3.setImageResource(R.drawable.dingdanxuanze_xuanzhong);

                } else {
                    feedTypes.remove("error3");
                    ivError3.setImageResource(R.drawable.dingdanxuanze_weixuan);

                }
                break;
            case R.id.ll_error4:
                isSelected4 = !isSelected4;
                if (isSelected4) {
                    feedTypes.put("error4", tvError4.getText().toString());
                    ivError4.setImageResource(R.drawable.dingdanxuanze_xuanzhong);

                } else {
                    feedTypes.remove("error4");
                    ivError4.setImageResource(R.drawable.dingdanxuanze_weixuan);

                }
                break;
            case R.id.ll_error5:
                isSelected5 = !isSelected5;
                if (isSelected5) {
                    feedTypes.put("error5", tvError5.getText().toString());
                    ivError5.setImageResource(R.drawable.dingdanxuanze_xuanzhong);

                } else {
                    feedTypes.remove("error5");
                    ivError5.setImageResource(R.drawable.dingdanxuanze_weixuan);

                }
                break;
            case R.id.tv_head_submit:
                StringBuilder stringBuilder = new StringBuilder();
                // HashMap iteration order is unspecified, so the labels may be joined in a
                // different order than they appear on screen.
                Iterator<Map.Entry<String, String>> iterator = feedTypes.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> next = iterator.next();
                    String value = next.getValue();
                    stringBuilder.append(value);

                    // A comma is added only when another entry follows, so two selections give
                    // "labelA,labelB" with no trailing comma.
                    if (iterator.hasNext()) {
                        stringBuilder.append(",");
                    }

                }



                // With no option chosen, a toast asks for one. With options chosen but either id
                // empty, nothing is sent and no message appears.
                if(feedTypes.size()>0){
                    if(!TextUtils.isEmpty(question_id)&&!TextUtils.isEmpty(exampaper_id)){
                        FormBody.Builder builder = new FormBody.Builder();
                        builder.add("question_id",question_id);
                        builder.add("exampaper_id",exampaper_id);
                        builder.add("feedtype",stringBuilder.toString());
                        // The description is sent as typed and may be empty.
                        builder.add("content",etDescribe.getText().toString());
                        OkhttpUtil.postDataHttp(builder, "http://api.example/problemsApp/FeedBack",this,this);

                    }
                }else {
                    new ToastUtil(TestErrorActivity.this,"请先选择遇到的问题");
                }
                break;

        }

    }

    @Override
    public void getHttpData(String responseResult) {

        Gson gson=new Gson();
        // The reply is parsed as CollectBean, and only its flag and msg are read.
        CollectBean feedBean = gson.fromJson(responseResult, CollectBean.class);
        if(feedBean.getFlag().equals("1")){
            finish();
        }
        new ToastUtil(this,feedBean.getMsg());
    }

    @Override
    public void requestError() {

    }

    @Override
    public void nologin(String loginbean) {

    }
}
