/*
 * Carries one delivery address between screens and parsers: it can be built empty and filled by
 * setters, or rebuilt from a Parcel. writeToParcel and the Parcel constructor form a pair that
 * must handle the nine strings in exactly the same order. CREATOR is how Android reaches that
 * constructor when unparcelling.
 */
package com.pelvavex.youti.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A delivery address (finduseraddress): province, city and county are area ids of the
 * delivery_address.txt asset, the *_name fields their names. Parcelable for the "addressList"
 * result; the setters serve fastjson, which fills it from the "address" extra.
 */
public class GoodsAddressBean implements Parcelable {

    private String name;
    private String phone;
    private String province;
    private String city;
    private String county;
    private String address;
    private String province_name;
    private String city_name;
    private String county_name;

    /**
     * fastjson needs this no-arg constructor to create the instance before it calls the setters.
     */
    public GoodsAddressBean() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them; reordering either side alone would
     * shift values, for example putting the phone into name.
     */
    protected GoodsAddressBean(Parcel in) {
        name = in.readString();
        phone = in.readString();
        province = in.readString();
        city = in.readString();
        county = in.readString();
        address = in.readString();
        province_name = in.readString();
        city_name = in.readString();
        county_name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: name, phone, the three ids, address, then the three
        // names.
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(county);
        dest.writeString(address);
        dest.writeString(province_name);
        dest.writeString(city_name);
        dest.writeString(county_name);
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so there are no special contents to report.
        return 0;
    }

    /**
     * Must stay a public static field named CREATOR; Android looks it up by reflection when
     * unparcelling, so renaming it breaks reading the bean back.
     */
    public static final Creator<GoodsAddressBean> CREATOR = new Creator<GoodsAddressBean>() {
        @Override
        public GoodsAddressBean createFromParcel(Parcel in) {
            return new GoodsAddressBean(in);
        }

        @Override
        public GoodsAddressBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable contract expects.
            return new GoodsAddressBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCounty_name() {
        return county_name;
    }

    public void setCounty_name(String county_name) {
        this.county_name = county_name;
    }
}
