/*
 * Holds the list of units from the reply; each OrgInfo carries only a unit name, readable but not
 * settable.
 */
package com.syroro.hdbid.zhuanjiaban.bean;

import java.util.List;

/**
 * Reply of /user/recommendUnitQuery: the matching units.
 */
public class UnitBean extends BaseBean {
    private List<OrgInfo> data;

    public List<OrgInfo> getData() {
        return data;
    }

    public static class OrgInfo {
        private String unitName;

        public String getUnitName() {
            return unitName;
        }
    }
}
