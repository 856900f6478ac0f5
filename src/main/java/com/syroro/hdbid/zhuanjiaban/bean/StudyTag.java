/*
 * Pairs a tag String with a selection flag. The no-arg constructor leaves tag null and isSelected
 * false, and the flag is exposed as isSelected/setSelected.
 */
package com.syroro.hdbid.zhuanjiaban.bean;

public class StudyTag {
    private String tag;
    private boolean isSelected;
    public StudyTag(){

    }
    public String getTag() {
        return tag;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public StudyTag(String tag, boolean isSelected) {
        this.tag = tag;
        this.isSelected = isSelected;
    }

}
