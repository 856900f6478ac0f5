/*
 * Wraps one LimitBean under data; its only field, exceedFlag, is an Integer that stays null when
 * unset, and LimitBean is a non-static inner class.
 */
package com.syroro.hdbid.zhuanjiaban.bean;

/**
 * 年度最大停权天数限制
 */
public class StopMaxLimitBean extends BaseBean {
    private LimitBean data;
    public LimitBean getData() {
        return data;
    }
    public void setData(LimitBean data) {
        this.data = data;
    }

    public class LimitBean{
        private Integer exceedFlag;

        public Integer getExceedFlag() {
            return exceedFlag;
        }

        public void setExceedFlag(Integer exceedFlag) {
            this.exceedFlag = exceedFlag;
        }
    }
}
