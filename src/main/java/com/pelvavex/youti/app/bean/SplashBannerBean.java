/*
 * Wraps the splash-screen response: an int status flag, a message, a login status code and a list
 * of SplashInfoDataBean entries. Fields bind to JSON keys by name, so login_status keeps its
 * snake_case key. Gson leaves the ints at 0 when their keys are missing.
 */
package com.pelvavex.youti.app.bean;

import java.util.List;

public class SplashBannerBean {
    /**
     * 接口调用状态
     */
    private int flag;

    /**
     * 接口调用状态提示文字
     */
    private String infos;

    /**
     * 登录状态
     */
    private int login_status;

    /**
     * 启动页部分数据实体类
     */
    private List<SplashInfoDataBean> data;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getInfos() {
        return infos;
    }

    public void setInfos(String infos) {
        this.infos = infos;
    }

    public int getLogin_status() {
        return login_status;
    }

    public void setLogin_status(int login_status) {
        this.login_status = login_status;
    }

    public List<SplashInfoDataBean> getData() {
        return data;
    }

    public void setData(List<SplashInfoDataBean> data) {
        this.data = data;
    }
}
