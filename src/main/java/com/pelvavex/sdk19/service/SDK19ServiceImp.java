/*
 * Implements ISDKService on top of the SDKUtil singleton. Entry points into live rooms, replays
 * and course details first check AccountUtil.isLogin and open the login screen when no user is
 * signed in. Cache counts, playback fragments and settings go straight to SDKUtil or return fixed
 * values.
 */
package com.pelvavex.sdk19.service;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.pelvavex.commonsdk.routers.LoginActivityRouter;
import com.pelvavex.commonservice.service.ISDKService;
import com.pelvavex.course.SDKUtil;
import com.pelvavex.itc_wx.core.account.AccountUtil;

public class SDK19ServiceImp implements ISDKService {

    @Override
    public void toLivingRoom(String roomNo) {
        if(AccountUtil.isLogin()){
            // Passes the same fixed "23" that the one-argument toCourseDetails uses.
            SDKUtil.getInstance().toLivingRoom(roomNo, "23");
        }else{
            LoginActivityRouter.actionStart();
        }
    }

    @Override
    public void toCache() {
        SDKUtil.getInstance().toCache();
    }

    @Override
    public void toAllow4G() {
        SDKUtil.getInstance().toAllow4G();
    }

    @Override
    public void toLiveRoomReplayBack(String courseId,String lessonId,boolean isOnline) {

        if(AccountUtil.isLogin()){
            SDKUtil.getInstance().toLiveRoomReplayBack(courseId, lessonId, isOnline);
        }else{
            LoginActivityRouter.actionStart();
        }
    }

    @Override
    public Fragment getVideoFragment() {
        return SDKUtil.getInstance().getVideoFragment();
    }

    @Override
    public void toPlay(Fragment fragment, String courseId, String lessonId) {
         // Playback here starts without a login check, unlike toLiveRoomReplayBack.
         SDKUtil.getInstance().toPlay(fragment, courseId, lessonId);

    }

    @Override
    public boolean getVideoFragmentOnBackPressed(Fragment fragment) {
        return SDKUtil.getInstance().getVideoFragmentOnBackPressed(fragment);
    }

    @Override
    public void toCourseDetails(String courseId) {
        if(AccountUtil.isLogin()){
            SDKUtil.getInstance().toCourseDetails(courseId, "23");
        }else{
            LoginActivityRouter.actionStart();
        }
    }

    @Override
    public void toCourseDetails(String courseId, String iconNum) {
        // Lets callers choose the value that the one-argument overload fixes at "23".
        if(AccountUtil.isLogin()){
            SDKUtil.getInstance().toCourseDetails(courseId, iconNum);
        }else{
            LoginActivityRouter.actionStart();
        }
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public String getCacheNum() {
        if(AccountUtil.isLogin()){
         // Joining with "" turns the count into text, so 3 becomes "3". Logged-out users see "--"
         // instead.
         return   SDKUtil.getInstance().getCacheNum()+"";
        }else{
            return "--";
        }
    }

    @Override
    public int getDowningCacheNum() {

        // Unlike getCacheNum, this count is read with no login check.
        return SDKUtil.getInstance().getDowningCacheNum();
    }

    @Override
    public boolean getWifiDownloadVideo() {
        // Always false. setWifiDownloadVideo stores nothing, so this setting never changes here.
        return  false;
    }

    @Override
    public void setWifiDownloadVideo(Boolean isWifiDownload) {
    }
}
