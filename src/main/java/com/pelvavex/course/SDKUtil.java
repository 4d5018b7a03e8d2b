package com.pelvavex.course;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.pelvavex.cache.activity.OfflineCacheActivity;
import com.pelvavex.downloadvideo.DownloadVideoManager;
import com.pelvavex.kernel_course.db.GreenDaoManager;
import com.pelvavex.kernel_course.db.greendao.DownEntityGenDao;

/**
 * The course SDK's entry point, reached through PluginCourse (start, login, logout) and
 * SDK19ServiceImp (course details, live rooms, playback, video cache).
 * Live rooms, replays and the player open the live-video stand-ins LivingRoomActivity and
 * VideoFragment (stubs/lib/com/pelvavex/course).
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

    /** The live room of a lesson (roomNo is the lesson id). */
    public void toLivingRoom(String roomNo, String iconNum) {
        ActivityUtils.startActivity(LivingRoomActivity.intent(null, roomNo, false));
    }

    /** The replay of a live lesson; the stand-in has no offline copies, so isOnline changes nothing. */
    public void toLiveRoomReplayBack(String courseId, String lessonId, boolean isOnline) {
        ActivityUtils.startActivity(LivingRoomActivity.intent(courseId, lessonId, true));
    }

    /** Plays a lesson in the fragment that getVideoFragment gave. */
    public void toPlay(Fragment fragment, String courseId, String lessonId) {
        if (fragment instanceof VideoFragment) {
            ((VideoFragment) fragment).play(courseId, lessonId);
        }
    }

    public Fragment getVideoFragment() {
        return new VideoFragment();
    }

    /** Whether the player used the back key (to leave full screen); the stand-in has none. */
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
