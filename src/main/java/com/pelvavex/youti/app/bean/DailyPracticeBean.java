/*
 * Holds one response: a flag string, a DataOutBean under data and a PaperInfoBean under paperinfo.
 * Setters store the given objects without copying or checks, so the nested beans are shared with
 * whoever set them.
 */
package com.pelvavex.youti.app.bean;

public class DailyPracticeBean {
    /**
     * flag : 1
     * data : {"exampaper_currentnum":"50","exampaper_content":[{"exampaper_questionid":"6bf9ed7adfd5f2c3f2daac","answer_question":"下列属于单一变量的是（）。","answer_correct":"21","exampaper_answer":[{"ao":"判断选项的先后","checksum":"1107720520","idx":"0"},{"ao":"中心词选项的多少","checksum":"1747830765","idx":"1"},{"ao":"中心词的选项","checksum":"584837119","idx":"2"},{"ao":"题目选项的数量","checksum":"1191787414","idx":"3"},{"ao":"中心词的字数","checksum":"1797403922","idx":"4"},{"ao":"题干题目的字数","checksum":"1330854885","idx":"5"},{"ao":"中心词的位置","checksum":"171233955","idx":"6"},{"ao":"题干的位置","checksum":"1184218976","idx":"7"},{"ao":"后面题目的重复选项","checksum":"479111234","idx":"8"},{"ao":"选项与题干的相关性","checksum":"594100065","idx":"9"},{"ao":"不同选项的重复度","checksum":"410154927","idx":"10"},{"ao":"题干与选项的重复度","checksum":"229791024","idx":"11"},{"ao":"题干在选项中的重复度","checksum":"1181376927","idx":"12"},{"ao":"不合题意","checksum":"2007768994","idx":"13"},{"ao":"多个调整要素对应一个选项","checksum":"1629824593","idx":"14"},{"ao":"选项之间的包含关系","checksum":"691223874","idx":"15"},{"ao":"不完全信息的干扰","checksum":"598078859","idx":"16"},{"ao":"与定义和推理无关","checksum":"145357541","idx":"17"},{"ao":"选项矛盾","checksum":"750536763","idx":"18"},{"ao":"选项中下列","checksum":"2082369369","idx":"19"}]},{"exampaper_questionid":"77da3029dbfb4df17cf3ba","answer_question":"下列不属于选项重复原则的是？","answer_correct":"11","exampaper_answer":[{"ao":"判断选项的先后","checksum":"1248102880","idx":"0"},{"ao":"不完全信息的干扰","checksum":"1272457702","idx":"1"},{"ao":"题干在选项中的重复度","checksum":"1235645435","idx":"2"},{"ao":"中心词的位置","checksum":"837135662","idx":"3"},{"ao":"中心词的字数","checksum":"185983549","idx":"4"},{"ao":"多个调整要素对应一个选项","checksum":"762568266","idx":"5"},{"ao":"不同选项的重复度","checksum":"645115449","idx":"6"},{"ao":"选项与题干的相关性","checksum":"2031142255","idx":"7"},{"ao":"题干的位置","checksum":"1789752344","idx":"8"},{"ao":"选项中下列","checksum":"342116604","idx":"9"},{"ao":"与定义和推理无关","checksum":"1742630994","idx":"10"},{"ao":"题干与选项的重复度","checksum":"1213032645","idx":"11"},{"ao":"后面题目的重复选项","checksum":"1248768142","idx":"12"},{"ao":"选项之间的包含关系","checksum":"263146873","idx":"13"},{"ao":"中心词选项的多少","checksum":"2055480564","idx":"14"},{"ao":"选项的覆盖","checksum":"1997906530","idx":"15"},{"ao":"不合题意","checksum":"1009964102","idx":"16"},{"ao":"中心词的选项","checksum":"86455343","idx":"17"},{"ao":"题目选项的数量","checksum":"1667925219","idx":"18"},{"ao":"选项矛盾","checksum":"1625523938","idx":"19"}]}],"exampaper_papername":"秒速—中心词搜索法","exampaper_paperid":"s_8893r_092909","examserial":"3"}
     */

    private String flag;
    /**
     * The sample above shows data as one object, not a list, which fits the single DataOutBean
     * type here.
     */
    private DataOutBean data;
    /**
     * Stays null until setPaperinfo is called, and getPaperinfo then returns null, so callers
     * check before use.
     */
    private PaperInfoBean paperinfo;
    private String msg;

    /**
     * flag is text, so a check for 1 as in the sample must compare against the string "1".
     */
    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Returns the stored reference; changes made through it alter this bean's nested state.
     */
    public PaperInfoBean getPaperinfo() {
        return paperinfo;
    }

    public void setPaperinfo(PaperInfoBean paperinfo) {
        this.paperinfo = paperinfo;
    }

    /**
     * Returns the nested payload as stored, or null if setData was never called.
     */
    public DataOutBean getData() {
        return data;
    }

    /**
     * Replaces the whole payload at once; nothing is merged with an earlier value.
     */
    public void setData(DataOutBean data) {
        this.data = data;
    }

}
