package com.pelvavex.youti.app.bean;

import java.util.List;
import java.util.Map;

/**
 * data of a paper reply (PaperInfo, reanswer, dailyPractice, CreateSprcialPaper, ShowSpecialPaper).
 * answer maps "<paperid>_<model>_<questionid>_<currentnum>" to the saved answer; times is "mm:ss".
 */
public class DataOutBean {

    private PaperInfoBean paperinfo;
    private String ctype;
    private String times;
    private Map<String, String> answer;
    private List<String> collected;
    private List<PartBean> part;
    private List<DataBean> data;
    private List<ExampaperImgBean> exampaper_img;

    public PaperInfoBean getPaperinfo() {
        return paperinfo;
    }

    public String getCtype() {
        return ctype;
    }

    public String getTimes() {
        return times;
    }

    public Map<String, String> getAnswer() {
        return answer;
    }

    public List<String> getCollected() {
        return collected;
    }

    public List<PartBean> getPart() {
        return part;
    }

    public List<DataBean> getData() {
        return data;
    }

    public List<ExampaperImgBean> getExampaper_img() {
        return exampaper_img;
    }

    /**
     * A part of the paper; questions join it by exampaper_paperid.
     */
    public static class PartBean {

        private String part_id;
        private String part_name;

        public String getPart_id() {
            return part_id;
        }

        public String getPart_name() {
            return part_name;
        }
    }
}
