/*
 * Holds one exam question: its id, type id and type name, title text and image, a model code, the
 * correct answer, an explanation with optional image, video and audio, a site, optional material
 * text, image and audio, the paper id, paper name and current number, and a list of
 * ExampaperContentBean choices. Every field is a string or that list, stored and returned as
 * given. Being Serializable lets it travel as an Intent or Bundle extra; Java serialization then
 * needs the list and every entry in it to be serializable when written.
 */
package com.pelvavex.youti.app.bean;

import java.io.Serializable;
import java.util.List;

public class DataBean implements Serializable{
    /**
     * exampaper_questionid : c77612d85bb15e73f4c102
     * exampaper_typeid : 21
     * exampaper_typename : 单选题
     * exampaper_title : 纪检监察机关属于执法司法
     * exampaper_model : N
     * exampaper_titleimg :
     * exampaper_correctanswer : B
     * exampaper_parsing : B 
     * exampaper_parsingimg :
     * exampaper_parsingvideo :
     * exampaper_parsingmusic :
     * exampaper_site : 深圳
     * exampaper_material : 
     * exampaper_material_img : 
     * exampaper_material_audiodata : 
     * exampaper_content : [{"exampaper_answerid":"cc5f4e8decbb6c53f08fcd","exampaper_answers":"纪检监察机关属于执法司法","exampaper_answerimg":""},{"exampaper_answerid":"10990a9bf2e9e5b2597039","exampaper_answers":"正确","exampaper_answerimg":""},{"exampaper_answerid":"06767614e98640611085b8","exampaper_answers":"错误","exampaper_answerimg":""}]
     */



    private String exampaper_questionid;
    /**
     * Type id and type name are stored separately, "21" with its label in the sample, and nothing
     * in this class keeps the two consistent.
     */
    private String exampaper_typeid;
    private String exampaper_typename;
    private String exampaper_title;
    /**
     * Kept as the raw code string, such as "N" in the sample.
     */
    private String exampaper_model;
    private String exampaper_titleimg;
    /**
     * The correct answer is a letter such as "B" in the sample, not a position in
     * exampaper_content, so matching it to a choice is left to the caller.
     */
    private String exampaper_correctanswer;
    /**
     * The explanation comes as separate text, image, video and audio strings; in the sample the
     * media parts are empty strings, so callers test for empty as well as null.
     */
    private String exampaper_parsing;
    private String exampaper_parsingimg;
    private String exampaper_parsingvideo;
    private String exampaper_parsingmusic;
    private String exampaper_site;
    /**
     * Material text, image and audio form a second optional group, all three empty in the sample.
     */
    private String exampaper_material;

    private String exampaper_material_img;
    private String exampaper_material_audiodata;

    /**
     * Paper id, paper name and current number are not in the sample above and stay null until set.
     */
    private String exampaper_paperid;
    private String exampaper_papername;
    private String exampaper_currentnum;



    /**
     * Per the sample, each choice carries an answer id, answer text and answer image.
     */
    private List<ExampaperContentBean> exampaper_content;

    /**
     * Getters and setters below are plain field access with no checks, copies or defaults.
     */
    public String getExampaper_questionid() {
        return exampaper_questionid;
    }

    public void setExampaper_questionid(String exampaper_questionid) {
        this.exampaper_questionid = exampaper_questionid;
    }

    public String getExampaper_typeid() {
        return exampaper_typeid;
    }

    public void setExampaper_typeid(String exampaper_typeid) {
        this.exampaper_typeid = exampaper_typeid;
    }

    public String getExampaper_typename() {
        return exampaper_typename;
    }

    public void setExampaper_typename(String exampaper_typename) {
        this.exampaper_typename = exampaper_typename;
    }

    public String getExampaper_title() {
        return exampaper_title;
    }

    public void setExampaper_title(String exampaper_title) {
        this.exampaper_title = exampaper_title;
    }

    public String getExampaper_model() {
        return exampaper_model;
    }

    public void setExampaper_model(String exampaper_model) {
        this.exampaper_model = exampaper_model;
    }

    public String getExampaper_titleimg() {
        return exampaper_titleimg;
    }

    public void setExampaper_titleimg(String exampaper_titleimg) {
        this.exampaper_titleimg = exampaper_titleimg;
    }

    public String getExampaper_correctanswer() {
        return exampaper_correctanswer;
    }

    public void setExampaper_correctanswer(String exampaper_correctanswer) {
        this.exampaper_correctanswer = exampaper_correctanswer;
    }

    public String getExampaper_parsing() {
        return exampaper_parsing;
    }

    public void setExampaper_parsing(String exampaper_parsing) {
        this.exampaper_parsing = exampaper_parsing;
    }

    public String getExampaper_parsingimg() {
        return exampaper_parsingimg;
    }

    public void setExampaper_parsingimg(String exampaper_parsingimg) {
        this.exampaper_parsingimg = exampaper_parsingimg;
    }

    public String getExampaper_parsingvideo() {
        return exampaper_parsingvideo;
    }

    public void setExampaper_parsingvideo(String exampaper_parsingvideo) {
        this.exampaper_parsingvideo = exampaper_parsingvideo;
    }

    public String getExampaper_parsingmusic() {
        return exampaper_parsingmusic;
    }

    public void setExampaper_parsingmusic(String exampaper_parsingmusic) {
        this.exampaper_parsingmusic = exampaper_parsingmusic;
    }

    public String getExampaper_site() {
        return exampaper_site;
    }

    public void setExampaper_site(String exampaper_site) {
        this.exampaper_site = exampaper_site;
    }

    public String getExampaper_material() {
        return exampaper_material;
    }

    public void setExampaper_material(String exampaper_material) {
        this.exampaper_material = exampaper_material;
    }


    public String getExampaper_material_img() {
        return exampaper_material_img;
    }

    public void setExampaper_material_img(String exampaper_material_img) {
        this.exampaper_material_img = exampaper_material_img;
    }

    public String getExampaper_material_audiodata() {
        return exampaper_material_audiodata;
    }

    public void setExampaper_material_audiodata(String exampaper_material_audiodata) {
        this.exampaper_material_audiodata = exampaper_material_audiodata;
    }

    public String getExampaper_paperid() {
        return exampaper_paperid;
    }

    public void setExampaper_paperid(String exampaper_paperid) {
        this.exampaper_paperid = exampaper_paperid;
    }

    public String getExampaper_papername() {
        return exampaper_papername;
    }

    public void setExampaper_papername(String exampaper_papername) {
        this.exampaper_papername = exampaper_papername;
    }

    /**
     * currentnum is a string, so a value such as "50" must be parsed before any arithmetic.
     */
    public String getExampaper_currentnum() {
        return exampaper_currentnum;
    }

    public void setExampaper_currentnum(String exampaper_currentnum) {
        this.exampaper_currentnum = exampaper_currentnum;
    }

    /**
     * Returns the stored list itself; changing it changes this question's choices for every
     * holder.
     */
    public List<ExampaperContentBean> getExampaper_content() {
        return exampaper_content;
    }

    /**
     * Keeps the given list reference, so the caller must not reuse that list for another question.
     */
    public void setExampaper_content(List<ExampaperContentBean> exampaper_content) {
        this.exampaper_content = exampaper_content;
    }

    /**
     * Lists every field in declaration order and quotes the strings, so an empty value prints as
     * '' and a null one as 'null'.
     */
    @Override
    public String toString() {
        return "DataBean{" +
                "exampaper_questionid='" + exampaper_questionid + '\'' +
                ", exampaper_typeid='" + exampaper_typeid + '\'' +
                ", exampaper_typename='" + exampaper_typename + '\'' +
                ", exampaper_title='" + exampaper_title + '\'' +
                ", exampaper_model='" + exampaper_model + '\'' +
                ", exampaper_titleimg='" + exampaper_titleimg + '\'' +
                ", exampaper_correctanswer='" + exampaper_correctanswer + '\'' +
                ", exampaper_parsing='" + exampaper_parsing + '\'' +
                ", exampaper_parsingimg='" + exampaper_parsingimg + '\'' +
                ", exampaper_parsingvideo='" + exampaper_parsingvideo + '\'' +
                ", exampaper_parsingmusic='" + exampaper_parsingmusic + '\'' +
                ", exampaper_site='" + exampaper_site + '\'' +
                ", exampaper_material='" + exampaper_material + '\'' +
                ", exampaper_material_img='" + exampaper_material_img + '\'' +
                ", exampaper_material_audiodata='" + exampaper_material_audiodata + '\'' +
                ", exampaper_paperid='" + exampaper_paperid + '\'' +
                ", exampaper_papername='" + exampaper_papername + '\'' +
                ", exampaper_currentnum='" + exampaper_currentnum + '\'' +
                ", exampaper_content=" + exampaper_content +
                '}';
    }


}
