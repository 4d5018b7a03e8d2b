/*
 * Wraps one response's city list under a single data field of CityListDataBean entries. It adds
 * only a getter, a setter and a toString that prints the list through each entry's own toString.
 */
package com.pelvavex.youti.app.bean;

import java.util.List;

public class CityListCommonDataBean {

    /**
     * data : [{"quantity":"209","category_id":"1","name":"安徽"},{"quantity":"410","category_id":"2","name":"北京"},{"quantity":"153","category_id":"3","name":"重庆"},{"quantity":"167","category_id":"4","name":"福建"},{"quantity":"136","category_id":"5","name":"甘肃"},{"quantity":"113","category_id":"6","name":"广东"},{"quantity":"0","category_id":"7","name":"广西"},{"quantity":"92","category_id":"8","name":"贵州"},{"quantity":"1","category_id":"9","name":"海南"},{"quantity":"0","category_id":"10","name":"河北"},{"quantity":"0","category_id":"11","name":"河南"},{"quantity":"15","category_id":"12","name":"黑龙江"},{"quantity":"50","category_id":"13","name":"湖北"},{"quantity":"0","category_id":"14","name":"湖南"},{"quantity":"0","category_id":"15","name":"吉林"},{"quantity":"164","category_id":"16","name":"江苏"},{"quantity":"1","category_id":"17","name":"江西"},{"quantity":"0","category_id":"18","name":"辽宁"},{"quantity":"0","category_id":"19","name":"内蒙古"},{"quantity":"0","category_id":"20","name":"宁夏"},{"quantity":"0","category_id":"21","name":"青海"},{"quantity":"0","category_id":"22","name":"山东"},{"quantity":"0","category_id":"23","name":"山西"},{"quantity":"167","category_id":"24","name":"陕西"},{"quantity":"612","category_id":"25","name":"上海"},{"quantity":"0","category_id":"26","name":"四川"},{"quantity":"0","category_id":"27","name":"天津"},{"quantity":"0","category_id":"28","name":"西藏"},{"quantity":"0","category_id":"29","name":"新疆"},{"quantity":"110","category_id":"30","name":"云南"},{"quantity":"80","category_id":"31","name":"浙江"}]
     */

    private List<CityListDataBean> data;

    /**
     * Returns the stored list itself, not a copy, so changes made by one caller are seen by every
     * other holder of this bean.
     */
    public List<CityListDataBean> getData() {
        return data;
    }

    /**
     * Keeps the given reference; passing null makes getData return null.
     */
    public void setData(List<CityListDataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // A null list prints as data=null.
        return "CityListCommonDataBean{" +
                "data=" + data +
                '}';
    }
}
