/*
 * Holds a search result as nested plain objects. The outer type keeps a flag, a message and a
 * DataBeanX. DataBeanX keeps a total and a list of DataBean records, and each DataBean keeps one
 * record's fields. Every method only reads or writes its own field, so callers walk the result
 * through getData(), then getData() again, then the list. Each level must be null-checked first,
 * because nothing here fills in defaults.
 */
package com.pelvavex.youti.app.bean;

import java.util.List;

public class SeekBean {

    /**
     * Status marker kept as text; nothing here interprets it, so any success test is left to the
     * caller comparing strings.
     */
    private String flag;
    private String msg;
    private DataBeanX data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Nested static class, so it is a distinct type from the identically shaped DataBeanX in
     * SeekCommonDataBean; an object of one cannot be assigned to the other without copying each
     * field.
     */
    public static class DataBeanX {

        /**
         * Count kept as a String, so using it as a number needs an explicit parse, and
         * Integer.parseInt throws NumberFormatException on null or non-numeric text.
         */
        private String total;
        private List<DataBean> data;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from the result
         * changes this bean; it is null until setData is called.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String answer_id;
            private String status;
            private String answer_num;
            private String completion;
            private String exampaper_id;
            private String exampaper_num;
            private String exampaper_name;
            private String isvip;
            private String ismember;
            private String difficulty;
            private String paperinfo;
            /**
             * The only numeric field of the record; when never set it reads 0, which cannot be
             * told apart from a real value of 0, whereas the String fields read null.
             */
            private int exampaper_protnum;
            private String exampaper_protname;

            public String getAnswer_id() {
                return answer_id;
            }

            public void setAnswer_id(String answer_id) {
                this.answer_id = answer_id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getAnswer_num() {
                return answer_num;
            }

            public void setAnswer_num(String answer_num) {
                this.answer_num = answer_num;
            }

            public String getCompletion() {
                return completion;
            }

            public void setCompletion(String completion) {
                this.completion = completion;
            }

            public String getExampaper_id() {
                return exampaper_id;
            }

            public void setExampaper_id(String exampaper_id) {
                this.exampaper_id = exampaper_id;
            }

            public String getExampaper_num() {
                return exampaper_num;
            }

            public void setExampaper_num(String exampaper_num) {
                this.exampaper_num = exampaper_num;
            }

            public String getExampaper_name() {
                return exampaper_name;
            }

            public void setExampaper_name(String exampaper_name) {
                this.exampaper_name = exampaper_name;
            }

            public String getIsvip() {
                return isvip;
            }

            public void setIsvip(String isvip) {
                this.isvip = isvip;
            }

            public String getIsmember() {
                return ismember;
            }

            public void setIsmember(String ismember) {
                this.ismember = ismember;
            }

            public String getDifficulty() {
                return difficulty;
            }

            public void setDifficulty(String difficulty) {
                this.difficulty = difficulty;
            }

            public String getPaperinfo() {
                return paperinfo;
            }

            public void setPaperinfo(String paperinfo) {
                this.paperinfo = paperinfo;
            }

            public int getExampaper_protnum() {
                return exampaper_protnum;
            }

            public void setExampaper_protnum(int exampaper_protnum) {
                this.exampaper_protnum = exampaper_protnum;
            }

            public String getExampaper_protname() {
                return exampaper_protname;
            }

            public void setExampaper_protname(String exampaper_protname) {
                this.exampaper_protname = exampaper_protname;
            }
        }
    }
}
