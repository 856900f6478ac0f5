/*
 * Mutable tree node holding a title, a list of child nodes and an expanded flag; a new node starts
 * collapsed with an empty, modifiable child list.
 */
package com.syroro.hdbid.zhuanjiaban.test;

import java.util.ArrayList;
import java.util.List;

public class TreeNode {

    private String title;
    private List<TreeNode> children;
    private boolean isExpanded;

    public TreeNode(String title) {
        this.title = title;
        this.children = new ArrayList<>();
        this.isExpanded = false;
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    /**
     * Stores the given list reference, so later edits to the caller's list show through this node.
     */
    public void setChildren(List<TreeNode> children) {
        this.children = children;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Flips the flag, so two calls bring it back to where it started.
     */
    public void toggle() {
        isExpanded = !isExpanded;
    }

}
