/*
 * greenDAO entity that caches one JSON string per phone, keyed by a Long primary key.
 */
package com.pelvavex.youti.app.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 首页刷题统计缓存(userIndex 接口返回的 json)
 */
@Entity
public class TableOfRefreshBean {
    /**
     * A Long rather than a long, so a null id lets greenDAO have the key assigned on insert.
     */
    @Id
    private Long id;
    private String phone;
    private String data;//json字符串
    /**
     * Full constructor, which greenDAO uses when it reads rows back; the no-arg constructor serves
     * for building new rows.
     */
    public TableOfRefreshBean(Long id, String phone, String data) {
        this.id = id;
        this.phone = phone;
        this.data = data;
    }
    public TableOfRefreshBean() {
    }
    public Long getId() {
        return id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getPhone() {
        return phone;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public String getData() {
        return data;
    }
    public void setData(String data) {
        this.data = data;
    }

}
