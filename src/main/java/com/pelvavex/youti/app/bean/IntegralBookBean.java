/*
 * Describes one book offered in the points mall, decoded by Gson. Two fields accept alternate JSON
 * keys, so the same class can read payloads that name the image or the cost differently. The two
 * constants give the meanings of the is_exchange values 0 and 1. Apart from the default on
 * hasBook, the class is plain getters and setters with no logic.
 */
package com.pelvavex.youti.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 图书
 */
public class IntegralBookBean {
    /**
     * 未兑换
     */
    public static final int EXCHANGE_STATUS_UNEXCHANGE = 0;
    /**
     * 已兑换
     */
    public static final int EXCHANGE_STATUS_EXCHANGED = 1;


    /**
     * Has no annotation, so it binds to the JSON key "id". The same holds for title, price and
     * preferential.
     */
    private String id;
    private String title;
    /**
     * Filled from either "images" or "cover_image", whichever the payload carries.
     */
    @SerializedName(value = "images", alternate = "cover_image")
    private String image;
    /**
     * The cost in coins. It is read from "coin_count" or, in the other payload shape, from
     * "score".
     */
    @SerializedName(value = "coin_count", alternate = "score")
    private int coinCount;
    private float price;
    private float preferential;
    @SerializedName("book_catalog")
    private String bookCatalog;
    /**
     * Starts at 1. Because the class has a no-arg constructor that Gson uses, the initializer runs
     * first and the 1 survives whenever "is_has_book" is absent.
     */
    @SerializedName("is_has_book")
    private int hasBook = 1;// 默认都有实物
    /**
     * Compare this against EXCHANGE_STATUS_UNEXCHANGE (0) and EXCHANGE_STATUS_EXCHANGED (1).
     */
    @SerializedName("is_exchange")
    private int isExchange;
    /**
     * Raw flag from "is_win", left as an int and not interpreted here.
     */
    @SerializedName("is_win")
    private int isWin;//是否中奖
    @SerializedName("has_record")
    private int hasRecord;

    /**
     * Gson calls this no-arg constructor, which is what lets field initializers such as hasBook =
     * 1 take effect.
     */
    public IntegralBookBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getCoinCount() {
        return coinCount;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getPreferential() {
        return preferential;
    }

    public void setPreferential(float preferential) {
        this.preferential = preferential;
    }

    public String getBookCatalog() {
        return bookCatalog;
    }

    public void setBookCatalog(String bookCatalog) {
        this.bookCatalog = bookCatalog;
    }

    public int getHasBook() {
        return hasBook;
    }

    public void setHasBook(int hasBook) {
        this.hasBook = hasBook;
    }

    public int getIsExchange() {
        return isExchange;
    }

    public void setIsExchange(int isExchange) {
        this.isExchange = isExchange;
    }

    public int getIsWin() {
        return isWin;
    }

    public void setIsWin(int isWin) {
        this.isWin = isWin;
    }

    public int getHasRecord() {
        return hasRecord;
    }

    public void setHasRecord(int hasRecord) {
        this.hasRecord = hasRecord;
    }
}
