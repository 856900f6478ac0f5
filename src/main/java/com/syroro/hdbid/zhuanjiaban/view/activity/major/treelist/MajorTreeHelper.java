package com.syroro.hdbid.zhuanjiaban.view.activity.major.treelist;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the flat profession list into a tree (a node's parent is the node whose ecpMajorId equals
 * its ecpParentMajorId) and lists the rows a tree view shows.
 */
public class MajorTreeHelper {

    private static final MajorTreeHelper INSTANCE = new MajorTreeHelper();

    private MajorTreeHelper() {
    }

    public static MajorTreeHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Links the nodes into trees and returns them depth first, each parent before its children,
     * roots in list order. Nodes above defaultExpandLevel (level less than it) start expanded.
     */
    public List<MajorNodeBean> getSortedNodes(List<MajorNodeBean> nodes, int defaultExpandLevel) {
        List<MajorNodeBean> roots = buildTree(nodes);
        List<MajorNodeBean> result = new ArrayList<>();
        for (MajorNodeBean root : roots) {
            addNode(result, root, defaultExpandLevel);
        }
        return result;
    }

    /**
     * The nodes to show: roots, and nodes whose parent is expanded (collapsing a node collapses
     * its descendants, so a hidden parent is never expanded).
     */
    public ArrayList<MajorNodeBean> filterVisibleNode(List<MajorNodeBean> nodes) {
        ArrayList<MajorNodeBean> result = new ArrayList<>();
        for (MajorNodeBean node : nodes) {
            if (node.isRootNode() || node.isParentExpand()) {
                result.add(node);
            }
        }
        return result;
    }

    private List<MajorNodeBean> buildTree(List<MajorNodeBean> nodes) {
        for (MajorNodeBean node : nodes) {
            node.getChildren().clear();
            node.setParent(null);
        }
        for (MajorNodeBean child : nodes) {
            String parentId = child.getEcpParentMajorId();
            if (parentId == null) {
                continue;
            }
            for (MajorNodeBean parent : nodes) {
                if (parent != child && parentId.equals(parent.getEcpMajorId())) {
                    parent.getChildren().add(child);
                    child.setParent(parent);
                    break;
                }
            }
        }
        List<MajorNodeBean> roots = new ArrayList<>();
        for (MajorNodeBean node : nodes) {
            if (node.isRootNode()) {
                roots.add(node);
            }
        }
        return roots;
    }

    private void addNode(List<MajorNodeBean> result, MajorNodeBean node, int defaultExpandLevel) {
        result.add(node);
        if (node.getLevel() < defaultExpandLevel) {
            node.setExpand(true);
        }
        for (MajorNodeBean child : node.getChildren()) {
            addNode(result, child, defaultExpandLevel);
        }
    }
}
