package com.syroro.hdbid.zhuanjiaban.test.TreeTest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Node of the test tree: id, parent id ("-1" for a top-level node) and name, plus the expand flag
 * and the links TreeHelper sets.
 */
public class NodeBean implements Serializable {

    private String id;
    private String pId;
    private String name;
    private boolean isExpand = false;
    private List<NodeBean> children = new ArrayList<>();
    private NodeBean parent;

    public NodeBean(String id, String pId, String name) {
        this.id = id;
        this.pId = pId;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Collapsing also collapses every descendant.
     */
    public void setExpand(boolean expand) {
        isExpand = expand;
        if (!expand) {
            for (NodeBean child : children) {
                child.setExpand(false);
            }
        }
    }

    public List<NodeBean> getChildren() {
        return children;
    }

    public NodeBean getParent() {
        return parent;
    }

    public void setParent(NodeBean parent) {
        this.parent = parent;
    }

    public boolean isLeaf() {
        return children.size() == 0;
    }

    public boolean isRootNode() {
        return parent == null;
    }

    public boolean isParentExpand() {
        return parent != null && parent.isExpand();
    }

    /**
     * Depth in the tree, 0 for a root.
     */
    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }
}
