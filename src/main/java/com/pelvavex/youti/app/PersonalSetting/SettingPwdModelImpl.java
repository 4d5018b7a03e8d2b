/*
 * Network side of the password change. configurePwd posts the username with the old and new
 * passwords and reports the parsed reply, or a failure, to a SettingPwdListener. dealLoginStatus
 * then calls the logout endpoint and, when it answers ok, clears the local user and opens the
 * login screen. Both requests are bound to the activity's lifecycle, which requires the activity
 * to implement ILifecycle.
 */
package com.pelvavex.youti.app.PersonalSetting;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.pelvavex.commonsdk.utils.UserInfoUtil;
import com.pelvavex.itc_wx.coreframework.integration.lifecycle.ILifecycle;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.activity.LoginActivity;
import com.pelvavex.youti.app.activity.MainActivity;
import com.pelvavex.youti.app.bean.CodeBeanResetPassWd;
import com.pelvavex.youti.app.event.ClearEvent;
import com.pelvavex.youti.app.http.HttpClientManager;
import com.pelvavex.youti.app.interfaces.SettingPwdListener;
import com.pelvavex.youti.app.utils.Constants;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SettingPwdModelImpl implements SettingPwdModel {

    /**
     * Serves as the request context, the lifecycle owner and the starter of the login screen; it
     * is cast to ILifecycle on each request, so any other Activity throws ClassCastException.
     */
    private Activity activity;

    public SettingPwdModelImpl(Activity activity) {
        this.activity = activity;
    }

    public void configurePwd(String username, String password,String old_pwd, SettingPwdListener settingListener){
        okhttp3.FormBody.Builder param=new okhttp3.FormBody.Builder();
        param.add("username" ,username);
        param.add("old_password",old_pwd);
        param.add("new_password",password);
        HttpClientManager.getModifyPwd(activity, param).compose(RxLifecycleUtils.bindToLifecycle((ILifecycle) activity))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d)
                    {

                    }
                    @Override
                    public void onNext(ResponseBody string)
                    {
                        try {
                            // Any read or parse failure here is reported as noNetConnected, the
                            // same callback as a transport error, so the view cannot tell the two
                            // apart.
                            CodeBeanResetPassWd codeBean = GsonUtils.fromJson(string.string(), CodeBeanResetPassWd.class);
                            settingListener.returnReviseData(codeBean);
                        }catch (Exception e){
                            settingListener.noNetConnected();
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        settingListener.noNetConnected();
                    }

                    @Override
                    public void onComplete()
                    {

                    }
                });

    }

    /**
     * 修改密码退出登录使用
     */
    public void dealLoginStatus(){
        // The logout form carries only the project type.
        okhttp3.FormBody.Builder token=new okhttp3.FormBody.Builder();
        token.add("type", Constants.PROJECT_TYPE);
        HttpClientManager.getLogoutData(activity, token).compose(RxLifecycleUtils.bindToLifecycle((ILifecycle) activity))
                .subscribe(new Observer<ResponseBody>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {

                    }

                    @Override
                    public void onNext(ResponseBody string)
                    {
                        try {
                            // Only an infos value of exactly ok logs out; any other reply or a
                            // missing infos key leaves the user signed in with no message, and a
                            // request error shows a toast.
                            if(new JSONObject(string.string()).getString("infos").equals("ok")){
                                // Local user data is cleared and ClearEvent is posted before the
                                // login screen starts. finishToActivity with false then closes the
                                // activities above MainActivity while keeping MainActivity itself.
                                UserInfoUtil.logOut();
                                Intent intent=new Intent();
                                intent.setClass(activity, LoginActivity.class);
                                EventBus.getDefault().post(new ClearEvent());
                                activity.startActivity(intent);
                                ActivityUtils.finishToActivity(MainActivity.class, false);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        ToastUtils.showShort("退出登录失败,请检查网络");

                    }

                    @Override
                    public void onComplete()
                    {

                    }
                });

    }

}
