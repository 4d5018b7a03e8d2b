package com.pelvavex.course;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.pelvavex.cache.activity.OfflineCacheActivity;
import com.pelvavex.downloadvideo.DownloadVideoManager;
import com.pelvavex.kernel_course.db.GreenDaoManager;
import com.pelvavex.kernel_course.db.greendao.DownEntityGenDao;

/**
 * The course SDK's entry point, reached through PluginCourse (start, login, logout) and
 * SDK19ServiceImp (course details, live rooms, playback, video cache).
 * The course screens are not in the app yet: until the course issue brings them, these calls open
 * nothing; the video cache members open and count the cache (kernel_course, DownloadVideoManager).
 */
public class SDKUtil {

    private static final SDKUtil INSTANCE = new SDKUtil();

    private SDKUtil() {
    }

    public static SDKUtil getInstance() {
        return INSTANCE;
    }

    public void initSDK(boolean debug) {
        DownloadVideoManager.init();
    }

    public void login(String userName, String nickName, String email, String img, String userId) {
    }

    public void logout() {
    }

    public void toCourseDetails(String courseId, String iconNum) {
    }

    public void toLivingRoom(String roomNo, String iconNum) {
    }

    public void toLiveRoomReplayBack(String courseId, String lessonId, boolean isOnline) {
    }

    public void toPlay(Fragment fragment, String courseId, String lessonId) {
    }

    public Fragment getVideoFragment() {
        return null;
    }

    public boolean getVideoFragmentOnBackPressed(Fragment fragment) {
        return false;
    }

    /** Opens the video cache: the cached courses and the downloads in progress. */
    public void toCache() {
        Utils.getApp().startActivity(new Intent(Utils.getApp(), OfflineCacheActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Allows the video cache to download over the carrier network (SettingActivity's switch). */
    public void toAllow4G() {
        SPStaticUtils.put("wifiDownloadVideo", true);
    }

    /** The number of lesson files downloaded. */
    public int getCacheNum() {
        return (int) GreenDaoManager.getDataDaoSession().getDownEntityGenDao().queryBuilder()
                .where(DownEntityGenDao.Properties.Download_status.eq("complete")).count();
    }

    /** The number of downloads not finished yet. */
    public int getDowningCacheNum() {
        return (int) GreenDaoManager.getDataDaoSession().getDownEntityGenDao().queryBuilder()
                .where(DownEntityGenDao.Properties.Download_status.notEq("complete")).count();
    }
}
