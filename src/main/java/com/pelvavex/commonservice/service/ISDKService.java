/*
 * ARouter provider contract for course details, live rooms, replay, video playback and the video
 * cache and download settings. Common code can reach these features through an implementation
 * fetched from ARouter without depending on the module that provides them.
 */
package com.pelvavex.commonservice.service;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ISDKService extends IProvider {

    void toCourseDetails(String courseId);

    void toCourseDetails(String courseId, String goodsId);

    void toLivingRoom(String courseId);

    void toPlay(Fragment fragment, String courseId, String videoId);

    void toLiveRoomReplayBack(String lessonId, String videoId, boolean isStartMain);

    void toCache();

    void toAllow4G();

    String getCacheNum();

    int getDowningCacheNum();

    boolean getWifiDownloadVideo();

    void setWifiDownloadVideo(Boolean isAll);

    Fragment getVideoFragment();

    boolean getVideoFragmentOnBackPressed(Fragment fragment);
}
