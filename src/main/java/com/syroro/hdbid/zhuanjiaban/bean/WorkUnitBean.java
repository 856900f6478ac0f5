/*
 * Holds a page of rows typed as UnitBean.OrgInfo, reusing that nested class, with total kept as a
 * String count that needs parsing before numeric use.
 */
package com.syroro.hdbid.zhuanjiaban.bean;

import java.util.List;

public class WorkUnitBean extends BaseBean {

    private List<UnitBean.OrgInfo> rows;
    private String total;

    public List<UnitBean.OrgInfo> getRows() {
        return rows;
    }

    public String getTotal() {
        return total;
    }

    public void setRows(List<UnitBean.OrgInfo> rows) {
        this.rows = rows;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
