/*
 * Wraps a list of DataSpecialBean entries under data. In the sample each entry holds a percentage,
 * total and right counts, a body id and name, and a question list, the same keys BodysBean models.
 * There is no toString, so printing it shows only Object's class name and hash.
 */
package com.pelvavex.youti.app.bean;

import java.util.List;

public class DataOutSpecialBean {
    /**
     * data : [{"q_percent":0,"total":"3","right":0,"bodyid":"1","bodyname":"申论","q_list":[{"qid":"556fe377360dd3897c653f","difficulty":"0.422","dowel":"0.495","name":"加分点的书写方式为单项并列而不逐条分开"},{"qid":"a24b1eb8af6d9dd6ef4910","difficulty":"0.433","dowel":"0.514","name":"材料相关的对策为不分点"},{"qid":"5a39f30c02ec1e708bdb59","difficulty":"0.394","dowel":"0.484","name":"材料要素分题强调连接词"}]},{"q_percent":0,"total":"9","right":0,"bodyid":"2","bodyname":"行测","q_list":[{"qid":"7994496fb0ba3b04d3dd59","difficulty":"0","dowel":"0","name":"久穿劳损波纹状"},{"qid":"99b0a12fc0bb1150aaba18","difficulty":"0","dowel":"0","name":"秒速—分组规律寻找法"},{"qid":"cccb6a74e946f5bea6c630","difficulty":"0","dowel":"0","name":"先点题目集"},{"qid":"0e958fcee7efd2cab6f0a5","difficulty":"0","dowel":"0","name":"宣传手册新"},{"qid":"454fcc23a5884d1d16c601","difficulty":"0","dowel":"0","name":"职测8层"},{"qid":"584998816453c75ecbf872","difficulty":"0","dowel":"0","name":"2017版本广东省公务员考试《行政职业能力测验》真题（A类）"},{"qid":"678ff7c4a039f18b1882c1","difficulty":"0","dowel":"0","name":"重要文件印发概括题格式"},{"qid":"9aedcbbc3f5ab29483ee65","difficulty":"0","dowel":"0","name":"业务探讨与交流"},{"qid":"11cab20934282bc8c5e0ae","difficulty":"0","dowel":"0","name":"秒速—中心词位置法"}]},{"q_percent":0,"total":"1","right":0,"bodyid":"3","bodyname":"面试","q_list":[{"qid":"036c416ff9bd5813c5c5c0","difficulty":"0.25","dowel":"1","name":"群众工作-推选“爱民书记”"}]}]
     */

    private List<DataSpecialBean> data;

    /**
     * Returns the stored list itself, so callers share it with this bean.
     */
    public List<DataSpecialBean> getData() {
        return data;
    }

    /**
     * Keeps the given reference without copying; null is accepted and later returned as is.
     */
    public void setData(List<DataSpecialBean> data) {
        this.data = data;
    }
}
