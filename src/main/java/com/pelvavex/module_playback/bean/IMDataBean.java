package com.pelvavex.module_playback.bean;

/**
 * A chat message of a replay; the app reads only the CmdBean type.
 */
public class IMDataBean {

    /**
     * role "4" is a student, "5" or "6" a teacher; type "PICTURE" is an image, whose size is
     * pic_w x pic_h.
     */
    public static class CmdBean {

        private String role;
        private String type;
        private String nickname;
        private String content;
        private int pic_w;
        private int pic_h;

        public String getRole() {
            return role;
        }

        public String getType() {
            return type;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        public int getPic_w() {
            return pic_w;
        }

        public int getPic_h() {
            return pic_h;
        }
    }
}
