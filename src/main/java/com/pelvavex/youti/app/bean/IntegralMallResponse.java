/*
 * Holds the points-mall payload: lists of courses, coupons and books under the keys "course",
 * "coupon" and "book", plus a "prize" list of id/coin-count pairs. The three public coin-count
 * getters each look up one fixed id in that prize list. That lookup returns 0 instead of failing
 * when the list or the entry is missing.
 */
package com.pelvavex.youti.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IntegralMallResponse {
    public List<IntegralCourseBean> getCourseData() {
        return courseData;
    }

    public void setCourseData(List<IntegralCourseBean> courseData) {
        this.courseData = courseData;
    }

    public List<IntegralCouponBean> getCouponData() {
        return couponData;
    }

    public void setCouponData(List<IntegralCouponBean> couponData) {
        this.couponData = couponData;
    }

    public List<IntegralBookBean> getBookData() {
        return bookData;
    }

    public void setBookData(List<IntegralBookBean> bookData) {
        this.bookData = bookData;
    }

    public List<ExtractPrize> getPrize() {
        return prize;
    }

    public void setPrize(List<ExtractPrize> prize) {
        this.prize = prize;
    }

    /**
     * Null if the payload has no "course" key. Callers must check before iterating, and the same
     * applies to couponData and bookData.
     */
    @SerializedName("course")
    private List<IntegralCourseBean> courseData;
    @SerializedName("coupon")
    private List<IntegralCouponBean> couponData;
    @SerializedName("book")
    private List<IntegralBookBean> bookData;
    /**
     * Has no annotation, so it binds to "prize". Only getCoinCount reads it internally, matching
     * entries by id.
     */
    private List<ExtractPrize> prize;

    /**
     * Looks for the prize entry whose id is exactly "COURSE_KEY". The coupon and book getters
     * below do the same with "COUPON_KEY" and "BOOK_KEY".
     */
    public int getCourseCoinCount() {
        return getCoinCount("COURSE_KEY");
    }

    public int getCouponCoinCount() {
        return getCoinCount("COUPON_KEY");
    }

    public int getBookCoinCount() {
        return getCoinCount("BOOK_KEY");
    }

    /**
     * Linear scan that returns the coin count of the first entry with a matching id. It returns 0
     * when the list is null or nothing matches. The key is the receiver of equals, so an entry
     * with a null id is skipped rather than throwing.
     */
    private int getCoinCount(String id) {
        if (prize != null) {
            // The loop variable shadows the prize field. Inside the loop, "prize" means the
            // current entry.
            for (ExtractPrize prize : prize) {
                if (id.equals(prize.getId())) {
                    return prize.getCoinCount();
                }
            }
        }
        return 0;
    }

    /**
     * One element of the "prize" array. Its id is matched against the fixed keys, and its
     * coinCount is read from "coin_count".
     */
    private class ExtractPrize {
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getCoinCount() {
            return coinCount;
        }

        public void setCoinCount(int coinCount) {
            this.coinCount = coinCount;
        }

        private String id;
        @SerializedName("coin_count")
        private int coinCount;
    }
}
