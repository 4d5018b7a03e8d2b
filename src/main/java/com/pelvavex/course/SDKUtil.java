package com.pelvavex.course;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * The course SDK's entry point, reached through PluginCourse (start, login, logout) and
 * SDK19ServiceImp (course details, live rooms, playback, video cache).
 * Live rooms, replays and the player open the live-video stand-ins LivingRoomActivity and
 * VideoFragment (stubs/lib/com/pelvavex/course).
 * The course screens are not in the app yet: until the course issue brings them, these calls open
 * nothing and the cache counts are 0.
 */
public class SDKUtil {

    private static final SDKUtil INSTANCE = new SDKUtil();

    private SDKUtil() {
    }

    public static SDKUtil getInstance() {
        return INSTANCE;
    }

    public void initSDK(boolean debug) {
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
