package com.pelvavex.course;

import androidx.fragment.app.Fragment;

/**
 * The course SDK's entry point, reached through PluginCourse (start, login, logout) and
 * SDK19ServiceImp (course details, live rooms, playback, video cache).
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
