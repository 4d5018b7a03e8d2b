/*
 * Profile screen that shows the stored avatar, masked phone number and nickname, opens the edit
 * screens, and applies avatar changes. An avatar change arrives as a ChangeHeadImgEvent. A preset
 * choice is sent as a form request, and a custom picture is uploaded as a file. Both paths post
 * the raw JSON reply, together with a position, into the view model's result LiveData. The
 * observer set up in initData parses that reply by position; on success it stores the new position
 * and URL and reloads the avatar, while request failures come back through the isSuccess LiveData
 * instead.
 */
package com.pelvavex.youti.app.PersonalSetting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.pelvavex.commonsdk.utils.UserInfoUtil;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.PersonalSetting.SettingBean.PersonalHeadBean;
import com.pelvavex.youti.app.PersonalSetting.SettingBean.PersonalResultBean;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.ViewModel.PersonalDataModel;
import com.pelvavex.youti.app.activity.AppBaseActivity;
import com.pelvavex.youti.app.activity.GoodsAddressActivity;
import com.pelvavex.youti.app.base.BaseBean;
import com.pelvavex.youti.app.bean.SettingBean.UploadHeadImageBean;
import com.pelvavex.youti.app.event.ChangeHeadImgEvent;
import com.pelvavex.youti.app.http.HttpClientManager;
import com.pelvavex.youti.app.interfaces.ResponseIF;
import com.pelvavex.youti.app.utils.OkhttpUtil;
import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalActivity extends AppBaseActivity {


    @BindView(R.id.headImg)
    CircleImageView headImg;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.nickname)
    TextView nickname;

    /**
     * Holds the two LiveData channels that carry avatar replies and failures back to the main
     * thread; it is assigned in initData, so the network callbacks below need initData to have run
     * first.
     */
    private PersonalDataModel dataModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        dataModel = ViewModelProviders.of(this).get(PersonalDataModel.class);
        // Runs on the main thread for each posted reply while this screen is active; pos, flag,
        // the URL and the message are filled by one of the two branches and then handed to
        // showHeadImageInfo together.
        dataModel.getResultData().observe(this, personalResultBean -> {
            try {
                Gson gson = new Gson();
                int pos = personalResultBean.getPosition();
                String pic_src = "";
                String flag = "";
                String toastStr = "";
                //  若是自定义图片 position=-1，头像Url取到的字段不一样（UploadHeadImageBean）
                if (personalResultBean.getPosition() == -1) {
                    BaseBean<UploadHeadImageBean> BeanUpload = gson.fromJson(personalResultBean.getResult(), new TypeToken<BaseBean<UploadHeadImageBean>>() {
                    }.getType());
                    pic_src = BeanUpload.getData() != null ? BeanUpload.getData().getHead_img() : "";
                    flag = BeanUpload.getFlag();
                    toastStr = BeanUpload.getInfos();
                } else {  //  选择头像
                    // Preset replies carry the picture URL in head_portrait, where upload replies
                    // use head_img.
                    BaseBean<PersonalHeadBean> personalBean = gson.fromJson(personalResultBean.getResult(),
                            new TypeToken<BaseBean<PersonalHeadBean>>() {
                            }.getType());
                    pic_src = personalBean.getData() != null ? personalBean.getData().getHead_portrait() : "";
                    flag = personalBean.getFlag();
                    toastStr = personalBean.getInfos();
                }
                showHeadImageInfo(flag, pos, pic_src, toastStr);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                ToastUtils.showShort("修改头像失败");
            }
        });
        // Any value posted here shows the failure toast, whatever it is; the callers in this class
        // only ever post false.
        dataModel.getIsSuccess().observe(this, aBoolean -> ToastUtils.showShort("修改头像失败"));

    }

    /**
     * 展示更改的图片
     */
    private void showHeadImageInfo(String flag, int pos, String picURL, String toastStr) {
        // Only flag "1" counts as success. The position then goes both to SPStaticUtils under
        // KEY_HEAD_POS and to UserInfoUtil, along with the URL, so onResume later reloads the same
        // picture. Any other flag shows the server's infos text and keeps the old avatar.
        if (TextUtils.equals(flag, "1")) {
            ToastUtils.showShort("修改头像成功");
            SPStaticUtils.put("KEY_HEAD_POS", pos);
            UserInfoUtil.setHeadpos(pos);
            UserInfoUtil.setImg(picURL);
            // Caches the new image on disk and skips the transition, so the placeholder is
            // replaced straight by the new picture.
            Glide.with(this).load(picURL).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.morentouxiang).dontAnimate().into(headImg);
        } else {
            ToastUtils.showShort(toastStr);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. A custom picture is uploaded from its file path; a preset
     * sends only its position, and the third argument is not read on that path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeHeadImgEvent event) {
        boolean isSelfPic = event.isSelfPic();
        int position = event.getPosition();
        if (isSelfPic) {  //  自定义头像   通过接口上传
            uploadHeadImg(event.getPicPath());
        } else {  //  默认头像
            updateHeadImg(position, false, " ");
        }

    }

    /**
     * 根据是否自定义头像选择接口更新头像
     */
    private void updateHeadImg(final int position, boolean isSelfPic, String picPath) {
        // Both branches post the raw reply with the caller's position into the result LiveData,
        // where initData parses it. An empty body is dropped without any toast, and a request
        // error posts false to isSuccess. The lifecycle binding ties each request to this
        // activity.
        okhttp3.FormBody.Builder builder = new okhttp3.FormBody.Builder();
        if (isSelfPic) {   //  不传参数
            HttpClientManager.uploadhead(this, builder)
                    .compose(RxLifecycleUtils.bindToLifecycle(this))
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                String jsonResponse = responseBody.string();
                                if (!TextUtils.isEmpty(jsonResponse)) {
                                    dataModel.getResultData().postValue(new PersonalResultBean(jsonResponse, position));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            dataModel.getIsSuccess().postValue(false);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {   //  改变头像
            // The preset index goes out as text, so position 3 is sent as head_portrait=3.
            builder.add("head_portrait", position + "");
            HttpClientManager.updateUserHeadPortrait(this, builder)
                    .compose(RxLifecycleUtils.bindToLifecycle(this))
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                String jsonResponse = responseBody.string();
                                if (!TextUtils.isEmpty(jsonResponse)) {
                                    dataModel.getResultData().postValue(new PersonalResultBean(jsonResponse, position));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            dataModel.getIsSuccess().postValue(false);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }


    /**
     * 上传用户自定义头像
     */
    private void uploadHeadImg(String picPath) {
        // Does nothing for an empty path. The reply is posted with position -1, which makes the
        // observer parse it as an upload reply; a failed request posts false so the failure toast
        // shows.
        if (!TextUtils.isEmpty(picPath)) {
            OkhttpUtil.uploadHeadImageCrop("https://api.example/app_user_vip/uploadhead/", new MultipartBody.Builder(), new File(picPath), new ResponseIF() {
                @Override
                public void getHttpData(String s) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dataModel.getResultData().postValue(new PersonalResultBean(s, -1));
                        }
                    });
                }

                @Override
                public void requestError() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dataModel.getIsSuccess().postValue(false);
                        }
                    });
                }

                @Override
                public void requestErrorNet() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dataModel.getIsSuccess().postValue(false);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onResume() {
        // Re-reads the stored profile on every resume, so values changed on the edit screens show
        // when the user comes back; an empty stored value leaves the current view content as it
        // is.
        super.onResume();
        if (!TextUtils.isEmpty(UserInfoUtil.getImg())) {   //  头像
            Glide.with(this).load(UserInfoUtil.getImg()).error(R.drawable.morentouxiang).placeholder(R.drawable.morentouxiang).into(headImg);
        }

        if(!TextUtils.isEmpty(UserInfoUtil.getUserName())) { //手机号
            // Masks the middle four digits of any eleven-digit run, so 12345678901 becomes
            // 123****8901; a name without such a run is shown unchanged.
            String name = UserInfoUtil.getUserName().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            phone.setText(name);
        }
        if(!TextUtils.isEmpty(UserInfoUtil.getNickName())) {  // 昵称
            nickname.setText(UserInfoUtil.getNickName());
        }
    }


    @OnClick({R.id.back, R.id.imgLayout, R.id.nickLayout, R.id.rl_changepwd,R.id.rl_goods_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.imgLayout:
                startActivity(new Intent(this, HeadImgActivity.class));
                break;
            case R.id.nickLayout:
                startActivity(new Intent(this, ChangNameActivity.class));
                break;
            case R.id.rl_changepwd:
                startActivity(new Intent(this, SettingRevisePwdActivity.class));
                break;
            case R.id.rl_goods_address:
                startActivity(new Intent(this, GoodsAddressActivity.class));
                break;
        }
    }

    /**
     * Returns the layout resource used for this screen.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_personal;
    }
}
