/*
 * Has the same data-list shape as CollectionListCommonBean but no toString, so printing it shows
 * only the class name and hash from Object.
 */
package com.pelvavex.youti.app.bean;

import java.util.List;

/**
 * 外层data
 */
public class CollectionListOutDataBean {

    /**
     * data : [{"id":"770","name":"类型一","pid_id":"0","pic":"","create_date":"2017-07-12 14:31:08","total":"4"},{"id":"771","name":"类型二","pid_id":"0","pic":"","create_date":"2017-07-12 14:31:24","total":"1"},{"id":"772","name":"类型三","pid_id":"0","pic":"","create_date":"2017-07-12 14:31:43","total":"1"},{"id":"773","name":"类型四","pid_id":"0","pic":"","create_date":"2017-07-12 14:31:53","total":"1"}]
     */

    private List<CollectionListDataBean> data;

    /**
     * Returns the stored reference, so callers share the list with this bean.
     */
    public List<CollectionListDataBean> getData() {
        return data;
    }

    public void setData(List<CollectionListDataBean> data) {
        this.data = data;
    }
}
