/*
 * Holds one page of course entries: rows lists UserCourseBean items and total is a String count.
 * Each course can carry a list of FujianUrlBean name/url pairs in fuJianUrlArrary, beside the
 * single fuJianUrl string. All three classes are plain holders whose getters return exactly what
 * their setters stored. Unset fields stay null, including rows and fuJianUrlArrary, so callers
 * iterating them must check for null first.
 */
package com.syroro.hdbid.zhuanjiaban.bean;

import java.io.Serializable;
import java.util.List;

public class StudyCenterBean extends BaseBean{

    private List<UserCourseBean> rows;
    /**
     * A String count; parse it before numeric use. For example, "20" becomes 20 through
     * Integer.parseInt, which throws on null or non-digit text.
     */
    private String total;

    public List<UserCourseBean> getRows() {
        return rows;
    }

    public String getTotal() {
        return total;
    }

    public void setRows(List<UserCourseBean> rows) {
        this.rows = rows;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Static nested, so it can be created without a StudyCenterBean, unlike UserCourseBean; it
     * implements Serializable so it can be written with Java serialization on its own.
     */
    public static class FujianUrlBean implements Serializable{

        /**
         * name and url are independent Strings; nothing checks that url is well formed or
         * non-empty.
         */
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }


    /**
     * Non-static inner class implementing Serializable; constructing one needs an enclosing
     * StudyCenterBean instance, and each course keeps a reference to it.
     */
    public class UserCourseBean implements Serializable{

        /**
         * Long here, while the block beans keep bidUserId as a String; id is a Long as well, so
         * unboxing a null from either getter throws NullPointerException.
         */
        private Long bidUserId;
        private String content;
        private String createBy;
        private String createTime;
        private Integer delFlag;
        private String ecpCourseId;
        /**
         * fuJianUrl is a single String and fuJianUrlArrary a typed list of name/url pairs; they
         * are set separately, and nothing here keeps them in step.
         */
        private String fuJianUrl;
        private List<FujianUrlBean> fuJianUrlArrary;
        private Long id;
        /**
         * A String flag compared with equals, unlike the Integer leaningStatus and type fields.
         */
        private String isRequired;
        /**
         * leaningDate, releaseDate and trainTime are unparsed Strings, so sorting by them is
         * textual unless they are converted first.
         */
        private String leaningDate;
        private Integer leaningStatus;
        private String lecturer;
        private String lianJie;
        /**
         * participantNum and studentNum are separate Integers; nothing here relates one to the
         * other, and either may be null.
         */
        private Integer participantNum;
        private String releaseDate;
        private String releaseUnit;
        private String remark;
        private Integer studentNum;
        private String title;
        /**
         * trainHours is a String rather than a number, so summing hours across rows needs parsing;
         * for example, "1.5" through Double.parseDouble gives 1.5.
         */
        private String trainHours;
        private String trainTime;
        /**
         * An Integer code whose meaning is not defined in this class, so callers cannot assume a
         * range, and it may be null.
         */
        private Integer type;
        private String updateBy;
        private String updateTime;

        public Long getBidUserId() {
            return bidUserId;
        }

        public String getContent() {
            return content;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Integer getDelFlag() {
            return delFlag;
        }

        public String getEcpCourseId() {
            return ecpCourseId;
        }

        public String getFuJianUrl() {
            return fuJianUrl;
        }

        public List<FujianUrlBean> getFuJianUrlArrary() {
            return fuJianUrlArrary;
        }

        public Long getId() {
            return id;
        }

        public String getIsRequired() {
            return isRequired;
        }

        public String getLeaningDate() {
            return leaningDate;
        }

        public Integer getLeaningStatus() {
            return leaningStatus;
        }

        public String getLecturer() {
            return lecturer;
        }

        public String getLianJie() {
            return lianJie;
        }

        public Integer getParticipantNum() {
            return participantNum;
        }

        public String getReleaseDate() {
            return releaseDate;
        }

        public String getReleaseUnit() {
            return releaseUnit;
        }

        public String getRemark() {
            return remark;
        }

        public Integer getStudentNum() {
            return studentNum;
        }

        public String getTitle() {
            return title;
        }

        public String getTrainHours() {
            return trainHours;
        }

        public String getTrainTime() {
            return trainTime;
        }

        public Integer getType() {
            return type;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setBidUserId(Long bidUserId) {
            this.bidUserId = bidUserId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDelFlag(Integer delFlag) {
            this.delFlag = delFlag;
        }

        public void setEcpCourseId(String ecpCourseId) {
            this.ecpCourseId = ecpCourseId;
        }

        public void setFuJianUrl(String fuJianUrl) {
            this.fuJianUrl = fuJianUrl;
        }

        public void setFuJianUrlArrary(List<FujianUrlBean> fuJianUrlArrary) {
            this.fuJianUrlArrary = fuJianUrlArrary;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setIsRequired(String isRequired) {
            this.isRequired = isRequired;
        }

        public void setLeaningDate(String leaningDate) {
            this.leaningDate = leaningDate;
        }

        public void setLeaningStatus(Integer leaningStatus) {
            this.leaningStatus = leaningStatus;
        }

        public void setLecturer(String lecturer) {
            this.lecturer = lecturer;
        }

        public void setLianJie(String lianJie) {
            this.lianJie = lianJie;
        }

        public void setParticipantNum(Integer participantNum) {
            this.participantNum = participantNum;
        }

        public void setReleaseDate(String releaseDate) {
            this.releaseDate = releaseDate;
        }

        public void setReleaseUnit(String releaseUnit) {
            this.releaseUnit = releaseUnit;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStudentNum(Integer studentNum) {
            this.studentNum = studentNum;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTrainHours(String trainHours) {
            this.trainHours = trainHours;
        }

        public void setTrainTime(String trainTime) {
            this.trainTime = trainTime;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
