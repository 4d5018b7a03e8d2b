/*
 * Forms a tree of rows by linking each node to its parent and its children; isParentExpand decides
 * a row's visibility from its parent's expand flag. Nodes are filled only through setters, so
 * whoever builds the tree has to set parent and children together to keep both directions of the
 * link consistent.
 */
package com.pelvavex.youti.app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of the knowledge-point tree (TreeHelper builds it from DataSpecialBean). A child row is
 * shown while its parent is expanded; roots are always shown.
 */
public class Node {

    private String id;
    private String fid;
    private String pid_id;
    private String name;
    private String total;
    private boolean isRoot;
    private boolean leaf;
    private boolean expand;
    private Node parent;
    /**
     * Starts as an empty list, so getChildren returns null only after setChildren is passed null.
     */
    private List<Node> children = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getPid_id() {
        return pid_id;
    }

    public void setPid_id(String pid_id) {
        this.pid_id = pid_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public boolean isRoot() {
        return isRoot;
    }

    public void setIsRoot(boolean isRoot) {
        this.isRoot = isRoot;
    }

    public boolean isLeaf() {
        return leaf;
    }

    public void setLeaf(boolean leaf) {
        this.leaf = leaf;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public boolean isParentExpand() {
        // A root has a null parent and returns false here, so whether a root is shown has to come
        // from isRoot instead. Only the direct parent is checked, not ancestors further up.
        return parent != null && parent.isExpand();
    }

    public List<Node> getChildren() {
        return children;
    }

    public void setChildren(List<Node> children) {
        this.children = children;
    }
}
