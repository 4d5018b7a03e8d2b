/*
 * A process-wide course plugin that initializes the course SDK and passes login and logout to it.
 * It then forwards each call to any child plugins added through dependency. Every lifecycle call
 * acts on SDKUtil first and afterwards reaches the children in the order they were added.
 */
package com.pelvavex.sdk19.app;

import com.blankj.utilcode.util.LogUtils;
import com.pelvavex.commonsdk.core.IPlugin;
import com.pelvavex.commonsdk.utils.UserInfoUtil;
import com.pelvavex.course.SDKUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 描述：课程插件，提供初始化、登录等
 */
public class PluginCourse implements IPlugin {

    private List<IPlugin> mPlugins;

    /**
     * volatile lets the double-checked lock in getInstance hand a fully built instance to other
     * threads.
     */
    private static volatile PluginCourse instance = null;
    private PluginCourse(){
        mPlugins = new ArrayList<>();
    }
    public static PluginCourse getInstance(){
        if (instance == null) {
            synchronized (PluginCourse.class){
                if (instance == null) {
                    instance = new PluginCourse();
                }
            }
        }
        return instance;
    }

    @Override
    public void dependency(IPlugin plugin) {
        // There is no duplicate check, so a plugin added twice receives every callback twice. A
        // plugin added after onCreate has run never gets that call.
        mPlugins.add(plugin);
    }

    @Override
    public void onCreate() {

        LogUtils.e("PluginCourse : onCreate");

        //初始化
        SDKUtil.getInstance().initSDK(false);

        Iterator<IPlugin> iterator = mPlugins.iterator();
        while (iterator.hasNext()) {
            // Children start only after SDKUtil.initSDK has returned.
            iterator.next().onCreate();
        }
    }

    @Override
    public void onLogin() {
        LogUtils.e("PluginCourse : onLogin");

        //设置用户名、昵称、邮箱、头像、用户id
        SDKUtil.getInstance().login(UserInfoUtil.getUserName(), UserInfoUtil.getNickName(),
                UserInfoUtil.getEmail(), UserInfoUtil.getImg(), UserInfoUtil.getUserId());

        Iterator<IPlugin> iterator = mPlugins.iterator();
        while (iterator.hasNext()) {
            iterator.next().onLogin();
        }
    }

    @Override
    public void onLogOut() {
        SDKUtil.getInstance().logout();

        Iterator<IPlugin> iterator = mPlugins.iterator();
        while (iterator.hasNext()) {
            iterator.next().onLogOut();
        }
    }
}
