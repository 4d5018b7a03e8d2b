/*
 * Holds one body entry: an int percentage, total and right counts as text, a body id and name, and
 * its question list. Getters and setters store and return values as given, with no checks;
 * toString prints every field and each nested QListBean through its own toString.
 */
package com.pelvavex.youti.app.bean;

import java.util.List;

public class BodysBean {

    /**
     * q_percent : 0
     * total : 46
     * right : 0
     * bodyid : 1
     * bodyname : 申论
     * q_list : [{"qid":"899fe6afa87a407a22c430","difficulty":"0.561","dowel":"0.681","name":"科技概括题中的加分点格式"},{"qid":"943d4f72d45df8ed1583ad","difficulty":"0.561","dowel":"0","name":"选人用人概括题格式"},{"qid":"765d0d8783f00d5b0cfd35","difficulty":"0.541","dowel":"0","name":"选拔法官概括题格式"},{"qid":"95e508472ae2561d4ca946","difficulty":"0.45","dowel":"0.5","name":"材料无关的申发概括题为定性题"},{"qid":"569454223bcc2c0e768bab","difficulty":"0.449","dowel":"0.559","name":"教育相关主题的结尾格式"},{"qid":"a24b1eb8af6d9dd6ef4910","difficulty":"0.433","dowel":"0.514","name":"材料相关的对策为不分点"},{"qid":"ce74202d229203afe3dbc2","difficulty":"0.428","dowel":"0.516","name":"材料要素分题背景加深入分析"},{"qid":"4405634c14edaaca5a7124","difficulty":"0.428","dowel":"0.533","name":"关于城市概括题格式"},{"qid":"556fe377360dd3897c653f","difficulty":"0.422","dowel":"0.495","name":"加分点的书写方式为单项并列而不逐条分开"},{"qid":"cd7b66fc813eafc2e5a644","difficulty":"0.42","dowel":"0.511","name":"材料相关的对策为式措施"},{"qid":"2c04a61c93780c18dd0b41","difficulty":"0.412","dowel":"0.495","name":"决策题为了谁的需求角度"},{"qid":"d47fafdf47cc13bcd55b9a","difficulty":"0.411","dowel":"0","name":"历史概括题的时间词语"},{"qid":"a87650c8656013f0f54751","difficulty":"0.409","dowel":"0.496","name":"文化概括题中的加分点格式"},{"qid":"7a6c7e7dce9f0fb657b9ee","difficulty":"0.404","dowel":"0.5","name":"决策题为目标'的角度"},{"qid":"2a0447d4f640e0302e15ff","difficulty":"0.4","dowel":"0.472","name":"决策题为需求规律'的角度"},{"qid":"392f9c227a4757ab846db1","difficulty":"0.399","dowel":"0.498","name":"论题为明确了在医疗"},{"qid":"12edf372aefba2df7124cd","difficulty":"0.399","dowel":"0.569","name":"教育题的决策题大纲规划"},{"qid":"5a39f30c02ec1e708bdb59","difficulty":"0.394","dowel":"0.484","name":"材料要素分题强调连接词"}]
     */

    private int q_percent;
    /**
     * Counts are kept as strings, so callers must parse total and right before any arithmetic;
     * only q_percent is an int.
     */
    private String total;
    private String right;
    private String bodyid;
    private String bodyname;
    private List<QListBean> q_list;

    /**
     * q_percent reads 0 until set, while the string fields and the list read null until set.
     */
    public int getQ_percent() {
        return q_percent;
    }

    public void setQ_percent(int q_percent) {
        this.q_percent = q_percent;
    }
    /**
     * Returns the raw text, such as "46" in the sample above.
     */
    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public String getBodyid() {
        return bodyid;
    }

    public void setBodyid(String bodyid) {
        this.bodyid = bodyid;
    }

    public String getBodyname() {
        return bodyname;
    }

    public void setBodyname(String bodyname) {
        this.bodyname = bodyname;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this bean.
     */
    public List<QListBean> getQ_list() {
        return q_list;
    }

    public void setQ_list(List<QListBean> q_list) {
        this.q_list = q_list;
    }

    /**
     * String fields are wrapped in single quotes and the list is not, so a null total prints as
     * 'null' while a null list prints as q_list=null.
     */
    @Override
    public String toString() {
        return "BodysBean{" +
                "q_percent=" + q_percent +
                ", total='" + total + '\'' +
                ", right='" + right + '\'' +
                ", bodyid='" + bodyid + '\'' +
                ", bodyname='" + bodyname + '\'' +
                ", q_list=" + q_list +
                '}';
    }
}
