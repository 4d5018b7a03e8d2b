package com.pelvavex.course;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelvavex.course_details.activity.CourseDetailActivity;
import com.pelvavex.itc_wx.core.account.AccountUtil;
import com.pelvavex.zhibo.aboutcourse.enums.CourseFrom;

/**
 * The course SDK's entry point, reached through PluginCourse (start, login, logout) and
 * SDK19ServiceImp (course details, live rooms, playback, video cache).
 * Course details open CourseDetailActivity over the screen in front. The live room, playback and
 * video cache screens are not in the app yet: until their issues bring them, those calls open
 * nothing and the cache counts are 0.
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

    public void toCache() {
    }

    public void toAllow4G() {
    }

    public int getCacheNum() {
        return 0;
    }

    public int getDowningCacheNum() {
        return 0;
    }
}
