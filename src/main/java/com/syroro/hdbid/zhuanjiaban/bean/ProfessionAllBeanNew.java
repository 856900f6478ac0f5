/*
 * Holds a list of MajorNodeBean rows and a total, defined in a response type that extends
 * BaseBean.
 */
package com.syroro.hdbid.zhuanjiaban.bean;

import com.syroro.hdbid.zhuanjiaban.view.activity.major.treelist.MajorNodeBean;

import java.util.ArrayList;

/**
 * 全部专业
 */
public class ProfessionAllBeanNew extends BaseBean {

    /**
     * Typed as the concrete ArrayList rather than List, so a setter caller must pass an ArrayList.
     */
    private ArrayList<MajorNodeBean> rows;

    private String total;

    public ArrayList<MajorNodeBean> getRows() {
        return rows;
    }

    public String getTotal() {
        return total;
    }

    public void setRows(ArrayList<MajorNodeBean> rows) {
        this.rows = rows;
    }

    public void setTotal(String total) {
        this.total = total;
    }

}
