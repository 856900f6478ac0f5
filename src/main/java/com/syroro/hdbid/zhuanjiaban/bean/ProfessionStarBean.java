/*
 * Holds a list of entries, each pairing a profession configuration from ProfessionAllBean with a
 * user id and a starts count.
 */
package com.syroro.hdbid.zhuanjiaban.bean;

import java.util.List;

public class ProfessionStarBean extends BaseBean{
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Static nested class, usable without an enclosing ProfessionStarBean.
     */
    public static class Data{
        /**
         * Reuses ProfessionAllBean.BidProfessionConfig, so changes there alter this shape too.
         */
        private ProfessionAllBean.BidProfessionConfig bidProfessionConfig;
        /**
         * A Long here while most identifiers elsewhere are strings; comparing it with a string id
         * needs a conversion.
         */
        private Long bidUserId;

        /**
         * Boxed, so null when unset.
         */
        private Integer starts;

        public ProfessionAllBean.BidProfessionConfig getBidProfessionConfig() {
            return bidProfessionConfig;
        }

        public Long getBidUserId() {
            return bidUserId;
        }

        public Integer getStarts() {
            return starts;
        }

        public void setBidProfessionConfig(ProfessionAllBean.BidProfessionConfig bidProfessionConfig) {
            this.bidProfessionConfig = bidProfessionConfig;
        }

        public void setBidUserId(Long bidUserId) {
            this.bidUserId = bidUserId;
        }

        public void setStarts(Integer starts) {
            this.starts = starts;
        }
    }

}
