/*
 * Holds one question-and-answer record: title, answer, source, view count and create or update
 * details, with a getter and setter per field.
 */
package com.syroro.hdbid.zhuanjiaban.bean;

public class QABean {
    private String answer;
    private String createBy;
    private String createTime;
    /**
     * A primitive int, unlike the boxed flags in the other classes, so it reads as 0 when never
     * set and cannot show that it is absent.
     */
    private int delFlag;
    private String id;
    private String infoSource;
    private String questionTitle;
    /**
     * Spelled releasDate, and stored as text without any date parsing.
     */
    private String releasDate;
    private String remark;
    private String updateBy;
    private String updateTime;
    /**
     * Boxed Integer, null when unset; unboxing it without a check throws NullPointerException.
     */
    private Integer viewCount;


    public String getAnswer() {
        return answer;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Returns 0 for an object whose delFlag was never set, the int default.
     */
    public int getDelFlag() {
        return delFlag;
    }

    public String getId() {
        return id;
    }

    public String getInfoSource() {
        return infoSource;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public String getReleasDate() {
        return releasDate;
    }

    public String getRemark() {
        return remark;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Integer getViewCount() {
        return viewCount;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfoSource(String infoSource) {
        this.infoSource = infoSource;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public void setReleasDate(String releasDate) {
        this.releasDate = releasDate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }
}
