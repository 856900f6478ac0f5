/*
 * Holds a list of notice summaries with a total, and defines two record types: NoticeBean for list
 * rows and NoticeDetailBean for a single notice. The detail type adds an isReplyed flag, types
 * isRead as Object rather than Integer, and is Serializable while the list row type is not.
 * Neither type has logic beyond getters and setters.
 */
package com.syroro.hdbid.zhuanjiaban.bean;

import java.io.Serializable;
import java.util.List;

public class NoticeListBean extends BaseBean{

    /**
     * Null until setRows is called; the getter returns this same list reference.
     */
    private List<NoticeBean> rows;
    /**
     * Text, not a number, so it must be parsed before use in arithmetic.
     */
    private String total;

    public List<NoticeBean> getRows() {
        return rows;
    }

    public String getTotal() {
        return total;
    }

    public void setRows(List<NoticeBean> rows) {
        this.rows = rows;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Static nested class, usable without an enclosing NoticeListBean.
     */
    public static class NoticeBean{
        private String bidProjectId;
        private String bidUserId;
        private String content;
        private String id;
        /**
         * Boxed Integer, null when unset; unboxing without a check throws NullPointerException.
         */
        private Integer isRead;
        private String name;
        /**
         * Spelled releasDate in the field and its accessors; any mapping by name must use this
         * exact spelling.
         */
        private String releasDate;
        private Integer type;

        public String getBidProjectId() {
            return bidProjectId;
        }

        public String getBidUserId() {
            return bidUserId;
        }

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public Integer getIsRead() {
            return isRead;
        }

        public String getName() {
            return name;
        }

        public String getReleasDate() {
            return releasDate;
        }

        public Integer getType() {
            return type;
        }

        public void setBidProjectId(String bidProjectId) {
            this.bidProjectId = bidProjectId;
        }

        public void setBidUserId(String bidUserId) {
            this.bidUserId = bidUserId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsRead(Integer isRead) {
            this.isRead = isRead;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setReleasDate(String releasDate) {
            this.releasDate = releasDate;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }

    /**
     * Implements Serializable, so it can go where a serializable value is required. No
     * serialVersionUID is declared, so the default one is computed from the class shape; changing
     * its fields means a previously serialized copy no longer reads back.
     */
    public static class NoticeDetailBean implements Serializable {
        private String bidProjectId;
        private String bidUserId;
        private String content;
        private String id;
        /**
         * Declared as Object, so it can hold any type; callers must check its runtime type before
         * casting.
         */
        private Object isRead;
        /**
         * Present only in the detail type, not in NoticeBean.
         */
        private Integer isReplyed;
        private String name;
        private String releasDate;
        private Integer type;

        public String getBidProjectId() {
            return bidProjectId;
        }

        public String getBidUserId() {
            return bidUserId;
        }

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public Object getIsRead() {
            return isRead;
        }

        public Integer getIsReplyed() {
            return isReplyed;
        }

        public String getName() {
            return name;
        }

        public String getReleasDate() {
            return releasDate;
        }

        public Integer getType() {
            return type;
        }

        public void setBidProjectId(String bidProjectId) {
            this.bidProjectId = bidProjectId;
        }

        public void setBidUserId(String bidUserId) {
            this.bidUserId = bidUserId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsRead(Object isRead) {
            this.isRead = isRead;
        }

        public void setIsReplyed(Integer isReplyed) {
            this.isReplyed = isReplyed;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setReleasDate(String releasDate) {
            this.releasDate = releasDate;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }

}
