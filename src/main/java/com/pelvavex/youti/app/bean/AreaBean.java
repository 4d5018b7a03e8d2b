package com.pelvavex.youti.app.bean;

/**
 * A province, city or county of the delivery_address.txt asset.
 */
public class AreaBean {

    private String id;
    private String name;

    public AreaBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
