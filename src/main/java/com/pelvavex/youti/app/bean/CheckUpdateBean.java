/*
 * Wraps an update-check reply whose info carries version, url, explainapp and updateapp strings.
 * Both classes have getters only and no setters.
 */
package com.pelvavex.youti.app.bean;

public class CheckUpdateBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private String version;
        private String url;
        private String explainapp;
        private String updateapp;

        public String getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }

        public String getExplainapp() {
            return explainapp;
        }

        public String getUpdateapp() {
            return updateapp;
        }
    }
}
