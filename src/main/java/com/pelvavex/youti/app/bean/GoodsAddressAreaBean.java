/*
 * Holds the state of a three-level area choice. It keeps a nested map from each top-level AreaBean
 * to its second-level AreaBeans and their third-level lists, the chosen entry at each level, the
 * list shown at each level, and a PinyinComparator. The constructor always creates the comparator,
 * so getComparator never returns null unless setComparator was given null.
 */
package com.pelvavex.youti.app.bean;

import com.pelvavex.youti.app.utils.PinyinComparator;

import java.util.List;
import java.util.Map;

public class GoodsAddressAreaBean {

    /**
     * The outer key is a pro-level AreaBean, the inner key a city-level one, and the value is the
     * country-level list. Map lookups depend on how AreaBean defines equals and hashCode.
     */
    private Map<AreaBean, Map<AreaBean, List<AreaBean>>> areaData;
    private AreaBean pro, city, country;
    /**
     * These lists are held apart from areaData, and nothing here refreshes them when pro or city
     * changes.
     */
    private List<AreaBean> proList, cityList, countryList;
    /**
     * Each instance gets its own comparator; replacing it through setComparator affects only this
     * instance.
     */
    private PinyinComparator comparator;

    public PinyinComparator getComparator() {
        return comparator;
    }

    public void setComparator(PinyinComparator comparator) {
        this.comparator = comparator;
    }

    public Map<AreaBean, Map<AreaBean, List<AreaBean>>> getAreaData() {
        return areaData;
    }

    public void setAreaData(Map<AreaBean, Map<AreaBean, List<AreaBean>>> areaData) {
        this.areaData = areaData;
    }

    public AreaBean getPro() {
        return pro;
    }

    public void setPro(AreaBean pro) {
        this.pro = pro;
    }

    public AreaBean getCity() {
        return city;
    }

    public void setCity(AreaBean city) {
        this.city = city;
    }

    public AreaBean getCountry() {
        return country;
    }

    public void setCountry(AreaBean country) {
        this.country = country;
    }

    public List<AreaBean> getProList() {
        return proList;
    }

    public void setProList(List<AreaBean> proList) {
        this.proList = proList;
    }

    public List<AreaBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<AreaBean> cityList) {
        this.cityList = cityList;
    }

    public List<AreaBean> getCountryList() {
        return countryList;
    }

    public void setCountryList(List<AreaBean> countryList) {
        this.countryList = countryList;
    }

    public GoodsAddressAreaBean() {
        this.comparator = new PinyinComparator();
    }
}
