/*
 * Holds one points-change record decoded by Gson from JSON: the amount, a numeric type code, a
 * time, a prize id, an exchange status, logistics text and a nested "comment" object with the item
 * title and the receiver's address. The raw type code becomes an IntegralType through a lookup on
 * every call. getPrizeTitle and getWayIcon both switch on that enum to pick label text or a
 * drawable resource. getPrizeTitle and getReceiver walk the nested content and turn any exception
 * from a missing link into "" or null, so callers never see a crash from absent nested data.
 */
package com.pelvavex.youti.app.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.pelvavex.youti.app.R;

public class IntegralBean {
    private String id;
    /**
     * Filled from the JSON key "grade_change"; Gson leaves it at 0 when the key is absent.
     */
    @SerializedName("grade_change")
    private int grade;
    /**
     * Raw code from "integra_type". Read it through getIntegralType, which maps codes without a
     * constant to Unknown.
     */
    @SerializedName("integra_type")
    private int type;
    @SerializedName("integra_type_text")
    private String typeText;
    @SerializedName("add_time")
    private String time;
    /**
     * Read from "course_id". For the ExtractCourse and ExtractBook types, getPrizeTitle treats a
     * null or empty value as "nothing was drawn".
     */
    @SerializedName("course_id")
    private String prizeId;
    /**
     * Raw status. The isExchange() method reports true for every value except 3, including the
     * default 0.
     */
    @SerializedName("is_exchange")
    private int isExchange;

    /**
     * Has no annotation, so Gson matches it by the field name "logistics".
     */
    private String logistics;
    /**
     * Nested object read from the JSON key "comment". It may be null, and the getters below guard
     * against that by catching exceptions.
     */
    @SerializedName("comment")
    private IntegralContent content;

    public IntegralBean() {
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPrizeId() {
        return prizeId;
    }

    public void setPrizeId(String prizeId) {
        this.prizeId = prizeId;
    }

    /**
     * Picks a prefix by type. For example, type 1 with title "X" gives "课程名称：X". Type 22 with an
     * empty course_id gives "图书未抽中" without reading the content at all. Coupon, SignUp,
     * ExtractCoupon and Unknown fall to default and return the bare title. A null content or shop
     * throws inside the try and yields "".
     */
    public String getPrizeTitle() {
        try {
            switch (getIntegralType()) {
                case Course:// 课程
                    return "课程名称：" + getContent().getShop().getTitle();
                case ExtractCourse:// 抽中课程
                    // The empty check runs before any content access, so an undrawn record still
                    // gets its label even when "comment" is missing.
                    if (TextUtils.isEmpty(getPrizeId())) {
                        return "课程未抽中";
                    } else {
                        return "课程名称：" + getContent().getShop().getTitle();
                    }
                case Book:// 图书
                    return "图书名称：" + getContent().getShop().getTitle();
                case ExtractBook:// 抽中图书
                    if (TextUtils.isEmpty(getPrizeId())) {
                        return "图书未抽中";
                    } else {
                        return "图书名称：" + getContent().getShop().getTitle();
                    }
                default:
                    return getContent().getShop().getTitle();
            }
        } catch (Exception e) {
            return "";
        }
    }

    public String getLogistics() {
        return logistics;
    }

    public void setLogistics(String logistics) {
        this.logistics = logistics;
    }

    public IntegralContent getContent() {
        return content;
    }

    /**
     * Returns null both when content is null, caught here, and when the receiver itself is absent.
     */
    public IntegralContent.Receiver getReceiver() {
        try {
            return getContent().getReceiver();
        } catch (Exception e) {
            return null;
        }
    }

    public void setContent(IntegralContent content) {
        this.content = content;
    }

    /**
     * Only status 3 counts as not exchanged, so an unset field (0) reads as exchanged.
     */
    public boolean isExchange() {
        return getIsExchange() != 3;
    }

    public int getIsExchange() {
        return isExchange;
    }

    public void setIsExchange(int isExchange) {
        this.isExchange = isExchange;
    }

    /**
     * Maps the type to a drawable resource id, with 0 meaning no icon. All three Extract types
     * share the gift icon. Every current enum constant has a case, so default only matters if
     * constants are added.
     */
    public int getWayIcon() {
        switch (getIntegralType()) {
            case Unknown:
                return 0;
            case Course:
                return R.drawable.icon_integral_way_course;
            case Book:
                return R.drawable.icon_integral_way_book;
            case Coupon:
                return R.drawable.icon_integral_way_coupon;
            case ExtractCourse:
            case ExtractBook:
            case ExtractCoupon:
                return R.drawable.icon_integral_way_gift;
            case SignUp:
                return R.drawable.icon_integral_way_sign;
            default:
                return 0;
        }
    }

    /**
     * Computed on each call by a linear search in IntegralType, so changing type through setType
     * changes the result immediately.
     */
    public IntegralType getIntegralType() {
        return IntegralType.getIntegralType(type);
    }

    /**
     * Wrapper for the "comment" JSON object. It pairs the item title (shop) with the delivery
     * receiver (address).
     */
    public class IntegralContent {

        public Shop getShop() {
            return shop;
        }

        public void setShop(Shop shop) {
            this.shop = shop;
        }

        public Receiver getReceiver() {
            return receiver;
        }

        public void setReceiver(Receiver receiver) {
            this.receiver = receiver;
        }

        private Shop shop;
        /**
         * The receiver is read from the JSON key "address", while Receiver's own address field is
         * read from "address" or "info".
         */
        @SerializedName("address")
        private Receiver receiver;

        /**
         * 商品信息
         */
        public class Shop {
            /**
             * Has no annotation, so it binds to the JSON key "title".
             */
            String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public class Receiver {
            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Has no annotation, so it binds to the JSON key "name". phone below works the same
             * way.
             */
            String name;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            String phone;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            /**
             * Gson accepts either "address" or "info" as the key for this field.
             */
            @SerializedName(value = "address", alternate = "info")
            String address;
        }
    }

    /**
     * 积分变动类型
     */
    public enum IntegralType {
        /**
         * Each constant carries the numeric code found in integra_type. Codes not listed here,
         * such as 4 or 12, resolve to Unknown.
         */
        Unknown(0),// 未知
        Course(1),// 课程
        Book(2),// 图书
        Coupon(3),// 优惠券
        SignUp(11),// 签到
        ExtractCourse(21),// 抽中课程
        ExtractBook(22),// 抽中图书
        ExtractCoupon(23);// 抽中优惠券

        private int type;

        IntegralType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        /**
         * Scans values() in declaration order and returns the first constant whose code equals the
         * argument. Any code with no constant, including 0, returns Unknown, so the result is
         * never null.
         */
        public static IntegralType getIntegralType(int type) {
            for (IntegralType value : values()) {
                if (value.getType() == type) {
                    return value;
                }
            }
            // 0未知
            return Unknown;
        }
    }
}
