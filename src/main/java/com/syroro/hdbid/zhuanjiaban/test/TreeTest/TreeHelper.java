package com.syroro.hdbid.zhuanjiaban.test.TreeTest;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the test tree from NodeBeans (parent = the node whose id equals pId) and lists the rows
 * to show.
 */
public class TreeHelper {

    private static final TreeHelper INSTANCE = new TreeHelper();

    private TreeHelper() {
    }

    public static TreeHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The nodes depth first, each parent before its children; nodes with a level below
     * defaultExpandLevel start expanded.
     */
    public List<NodeBean> getSortedNodes(List<NodeBean> nodes, int defaultExpandLevel) {
        for (NodeBean node : nodes) {
            node.getChildren().clear();
            node.setParent(null);
        }
        for (NodeBean child : nodes) {
            for (NodeBean parent : nodes) {
                if (parent != child && parent.getId().equals(child.getpId())) {
                    parent.getChildren().add(child);
                    child.setParent(parent);
                    break;
                }
            }
        }
        List<NodeBean> result = new ArrayList<>();
        for (NodeBean node : nodes) {
            if (node.isRootNode()) {
                addNode(result, node, defaultExpandLevel);
            }
        }
        return result;
    }

    /**
     * Roots, and nodes whose parent is expanded.
     */
    public ArrayList<NodeBean> filterVisibleNode(List<NodeBean> nodes) {
        ArrayList<NodeBean> result = new ArrayList<>();
        for (NodeBean node : nodes) {
            if (node.isRootNode() || node.isParentExpand()) {
                result.add(node);
            }
        }
        return result;
    }

    private void addNode(List<NodeBean> result, NodeBean node, int defaultExpandLevel) {
        result.add(node);
        if (node.getLevel() < defaultExpandLevel) {
            node.setExpand(true);
        }
        for (NodeBean child : node.getChildren()) {
            addNode(result, child, defaultExpandLevel);
        }
    }
}
