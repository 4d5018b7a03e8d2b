/*
 * Holds an id and name pair parsed from a server reply, read-only.
 */
package com.pelvavex.youti.app.bean;

public class GroupMember {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
