/*
 * Holds a category's id and name plus its subcategory_list of GroupMember entries, read through
 * getters only.
 */
package com.pelvavex.youti.app.bean;

import java.util.List;

public class AddentionDataBean {

    private String id;
    private String name;
    private List<GroupMember> subcategory_list;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<GroupMember> getSubcategory_list() {
        return subcategory_list;
    }
}
