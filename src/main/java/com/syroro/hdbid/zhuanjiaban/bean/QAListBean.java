/*
 * Response wrapper that holds a list of QABean rows as a concrete ArrayList.
 */
package com.syroro.hdbid.zhuanjiaban.bean;

import java.util.ArrayList;

public class QAListBean extends BaseBean {
    /**
     * Null until setRows is called.
     */
    private ArrayList<QABean> rows;

    public ArrayList<QABean> getRows() {
        return rows;
    }

    public void setRows(ArrayList<QABean> rows) {
        this.rows = rows;
    }
}
