/*
 * Plain holder of a list of group titles and a matching list of child lists, one inner list per
 * group; setters store the given references as they are.
 */
package com.syroro.hdbid.zhuanjiaban.test;

import java.util.List;

public class TestBean {
    private List<String> groups;
    private List<List<String>> child;

    public List<List<String>> getChild() {
        return child;
    }

    public List<String> getGroups() {
        return groups;
    }

    public void setChild(List<List<String>> child) {
        this.child = child;
    }

    public void setGroups(List<String> groups) {
        this.groups = groups;
    }
}
