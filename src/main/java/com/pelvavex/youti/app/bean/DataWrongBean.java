/*
 * Holds one question record as a Serializable bean. It has twenty-one String fields plus a list of
 * WrongtopicContentBean entries, each reached only through its own getter and setter. No method
 * checks, converts or copies a value. So every field starts as null and returns exactly what the
 * last setter stored, and ids, numbers and media references stay as text for the reader to parse.
 */
package com.pelvavex.youti.app.bean;

import java.io.Serializable;
import java.util.List;

    /**
     * Serializable lets Java object serialization write an instance, and that walk includes
     * wrongtopic_content. The write only succeeds when the list object and each of its elements
     * are Serializable as well; otherwise ObjectOutputStream throws NotSerializableException.
     */
    public class DataWrongBean implements Serializable
    {

        /**
         * The type name, type and model strings are set independently. Nothing here derives one
         * from another or keeps them in step when one changes.
         */
        private String wrongtopic_typename;
        private String wrongtopic_type;
        private String wrongtopic_model;
        private String wrongtopic_title;
        private String wrongtopic_titleimg;
        /**
         * The expected answer is kept apart from user_correctanswer, so a caller can read both
         * from one record and compare them itself. No comparison happens in this class.
         */
        private String wrongtopic_correctanswer;
        /**
         * The parsing text and its image, video and music companions are four independent strings.
         * Any of them stays null unless its setter was called.
         */
        private String wrongtopic_parsing;
        private String wrongtopic_parsing_img;
        private String wrongtopic_parsing_video;
        private String wrongtopic_parsing_music;
        /**
         * wrongtopic_paperid, wrongtopic_analysid and wrongtopic_questionid are strings. A caller
         * needing a number must parse them, and leading zeros survive untouched.
         */
        private String wrongtopic_paperid;
        private String wrongtopic_analysid;
        private String wrongtopic_papername;
        private String wrongtopic_questionid;
        private String user_correctanswer;
        /**
         * flag is a free-form string; the class gives none of its values any meaning.
         */
        private String flag;
        private String wrongtopic_site;
        /**
         * The material text, its image and its audio data are separate strings, and setting one
         * never clears or changes the others.
         */
        private String wrongtopic_material;
        private String wrongtopic_material_img;
        private String wrongtopic_material_audiodata;
        /**
         * Kept as text, so in string order "10" sorts before "3". Parse it before any arithmetic
         * or numeric comparison.
         */
        private String wrongtopic_currentnum;
        private List<WrongtopicContentBean> wrongtopic_content;

        public String getWrongtopic_typename() {
            return wrongtopic_typename;
        }

        public void setWrongtopic_typename(String wrongtopic_typename) {
            this.wrongtopic_typename = wrongtopic_typename;
        }

        public String getWrongtopic_type() {
            return wrongtopic_type;
        }

        public void setWrongtopic_type(String wrongtopic_type) {
            this.wrongtopic_type = wrongtopic_type;
        }

        public String getWrongtopic_model() {
            return wrongtopic_model;
        }

        public void setWrongtopic_model(String wrongtopic_model) {
            this.wrongtopic_model = wrongtopic_model;
        }

        public String getWrongtopic_title() {
            return wrongtopic_title;
        }

        public void setWrongtopic_title(String wrongtopic_title) {
            this.wrongtopic_title = wrongtopic_title;
        }

        public String getWrongtopic_titleimg() {
            return wrongtopic_titleimg;
        }

        public void setWrongtopic_titleimg(String wrongtopic_titleimg) {
            this.wrongtopic_titleimg = wrongtopic_titleimg;
        }

        public String getWrongtopic_correctanswer() {
            return wrongtopic_correctanswer;
        }

        public void setWrongtopic_correctanswer(String wrongtopic_correctanswer) {
            this.wrongtopic_correctanswer = wrongtopic_correctanswer;
        }

        public String getWrongtopic_parsing() {
            return wrongtopic_parsing;
        }

        public void setWrongtopic_parsing(String wrongtopic_parsing) {
            this.wrongtopic_parsing = wrongtopic_parsing;
        }

        public String getWrongtopic_parsing_img() {
            return wrongtopic_parsing_img;
        }

        public void setWrongtopic_parsing_img(String wrongtopic_parsing_img) {
            this.wrongtopic_parsing_img = wrongtopic_parsing_img;
        }

        public String getWrongtopic_parsing_video() {
            return wrongtopic_parsing_video;
        }

        public void setWrongtopic_parsing_video(String wrongtopic_parsing_video) {
            this.wrongtopic_parsing_video = wrongtopic_parsing_video;
        }

        public String getWrongtopic_parsing_music() {
            return wrongtopic_parsing_music;
        }

        public void setWrongtopic_parsing_music(String wrongtopic_parsing_music) {
            this.wrongtopic_parsing_music = wrongtopic_parsing_music;
        }

        public String getWrongtopic_paperid() {
            return wrongtopic_paperid;
        }

        public void setWrongtopic_paperid(String wrongtopic_paperid) {
            this.wrongtopic_paperid = wrongtopic_paperid;
        }

        public String getWrongtopic_analysid() {
            return wrongtopic_analysid;
        }

        public void setWrongtopic_analysid(String wrongtopic_analysid) {
            this.wrongtopic_analysid = wrongtopic_analysid;
        }

        public String getWrongtopic_papername() {
            return wrongtopic_papername;
        }

        public void setWrongtopic_papername(String wrongtopic_papername) {
            this.wrongtopic_papername = wrongtopic_papername;
        }

        public String getWrongtopic_questionid() {
            return wrongtopic_questionid;
        }

        public void setWrongtopic_questionid(String wrongtopic_questionid) {
            this.wrongtopic_questionid = wrongtopic_questionid;
        }

        public String getUser_correctanswer() {
            return user_correctanswer;
        }

        public void setUser_correctanswer(String user_correctanswer) {
            this.user_correctanswer = user_correctanswer;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getWrongtopic_site() {
            return wrongtopic_site;
        }

        public void setWrongtopic_site(String wrongtopic_site) {
            this.wrongtopic_site = wrongtopic_site;
        }

        public String getWrongtopic_material() {
            return wrongtopic_material;
        }

        public void setWrongtopic_material(String wrongtopic_material) {
            this.wrongtopic_material = wrongtopic_material;
        }

        public String getWrongtopic_material_img() {
            return wrongtopic_material_img;
        }

        public void setWrongtopic_material_img(String wrongtopic_material_img) {
            this.wrongtopic_material_img = wrongtopic_material_img;
        }

        public String getWrongtopic_material_audiodata() {
            return wrongtopic_material_audiodata;
        }

        public void setWrongtopic_material_audiodata(String wrongtopic_material_audiodata) {
            this.wrongtopic_material_audiodata = wrongtopic_material_audiodata;
        }

        public String getWrongtopic_currentnum() {
            return wrongtopic_currentnum;
        }

        public void setWrongtopic_currentnum(String wrongtopic_currentnum) {
            this.wrongtopic_currentnum = wrongtopic_currentnum;
        }

        public List<WrongtopicContentBean> getWrongtopic_content() {
            return wrongtopic_content;
        }

        /**
         * Stores the caller's list reference directly, so later changes to that list show through
         * getWrongtopic_content. Null is accepted as is.
         */
        public void setWrongtopic_content(List<WrongtopicContentBean> wrongtopic_content) {
            this.wrongtopic_content = wrongtopic_content;
        }
    }
