package com.pelvavex.course;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.pelvavex.cache.activity.OfflineCacheActivity;
import com.pelvavex.course_details.activity.CourseDetailActivity;
import com.pelvavex.downloadvideo.DownloadVideoManager;
import com.pelvavex.itc_wx.core.account.AccountUtil;
import com.pelvavex.kernel_course.db.GreenDaoManager;
import com.pelvavex.kernel_course.db.greendao.DownEntityGenDao;
import com.pelvavex.zhibo.aboutcourse.enums.CourseFrom;

/**
 * The course SDK's entry point, reached through PluginCourse (start, login, logout) and
 * SDK19ServiceImp (course details, live rooms, playback, video cache).
 * Course details open CourseDetailActivity over the screen in front; live rooms, replays and the
 * player open the live-video stand-ins LivingRoomActivity and VideoFragment
 * (stubs/lib/com/pelvavex/course); the video cache members open and count the cache
 * (kernel_course, DownloadVideoManager).
 */
public class SDKUtil {

    private static final SDKUtil INSTANCE = new SDKUtil();

    /** The signed-in user, whom the live room shows in its chat. */
    private String userName, nickName, email, img, userId;

    private SDKUtil() {
    }

    public static SDKUtil getInstance() {
        return INSTANCE;
    }

    public void initSDK(boolean debug) {
        DownloadVideoManager.init();
    }

    public void login(String userName, String nickName, String email, String img, String userId) {
        this.userName = userName;
        this.nickName = nickName;
        this.email = email;
        this.img = img;
        this.userId = userId;
    }

    /** Forgets the user and closes the course screens, which show what that user bought. */
    public void logout() {
        userName = nickName = email = img = userId = null;
        ActivityUtils.finishActivity(CourseDetailActivity.class);
    }

    public void toCourseDetails(String courseId, String iconNum) {
        CourseDetailActivity.startActicity(ActivityUtils.getTopActivity(), courseId, AccountUtil.getCtype(), CourseFrom.OTHERS, CourseDetailActivity.class);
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
