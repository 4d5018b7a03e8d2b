/*
 * Holds an info string plus lists of ImgBean and TabBean entries. Each nested class is static, so
 * the parser can build it on its own.
 */
package com.pelvavex.youti.app.bean;

import java.util.List;

public class ZiXunDetailBean {

    private String info;
    private List<ImgBean> img;
    private List<TabBean> tab;

    public String getInfo() {
        return info;
    }

    public List<ImgBean> getImg() {
        return img;
    }

    public List<TabBean> getTab() {
        return tab;
    }

    public static class ImgBean {

        /**
         * Pairs an image with its src; this class does not change the text in info.
         */
        private String imgkey;
        private String src;

        public String getImgkey() {
            return imgkey;
        }

        public String getSrc() {
            return src;
        }
    }

    /**
     * A table of the article: xy is "<columns>*<rows>", info its rows.
     */
    public static class TabBean {

        private String ref;
        /**
         * For "3*2" this gives 3 columns and 2 rows, so info should hold 2 lists of 3 strings;
         * nothing here checks that the two match.
         */
        private String xy;
        private List<List<String>> info;

        public String getRef() {
            return ref;
        }

        public String getXy() {
            return xy;
        }

        public List<List<String>> getInfo() {
            return info;
        }
    }
}
