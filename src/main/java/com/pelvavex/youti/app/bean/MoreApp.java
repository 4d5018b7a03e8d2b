/*
 * Parses a reply made of a result string and a list of app entries; InfoBean holds the display and
 * download strings of each entry.
 */
package com.pelvavex.youti.app.bean;

import java.util.List;

public class MoreApp {

    private String result;
    private List<InfoBean> info;

    public String getResult() {
        return result;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * Static so the JSON parser can create each entry without an enclosing MoreApp instance.
     */
    public static class InfoBean {

        private String title;
        private String icon;
        private String edition;
        private String size;
        private String content;
        /**
         * Kept exactly as given; nothing here checks its format.
         */
        private String download;

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getEdition() {
            return edition;
        }

        public String getSize() {
            return size;
        }

        public String getContent() {
            return content;
        }

        public String getDownload() {
            return download;
        }
    }
}
