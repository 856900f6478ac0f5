/*
 * Holds a detail record: getData returns an AttendDetailData that groups one BidProjectCqfaBean,
 * one BidProjectBean and one BidPresentPeopleBean, an invitation string, a start status, and lists
 * of expense files and appeals. Every class here only stores values through plain getters and
 * setters, with no checks, defaults or conversions, and has no explicit constructor, so each field
 * stays null until it is set. The nested beans hold no references to each other. Several of them
 * repeat field names such as bidProjectId, extractNo, cqfapkid and bidUserId, but nothing keeps
 * those copies equal, and their types differ between beans.
 */
package com.syroro.hdbid.zhuanjiaban.bean;

import java.util.List;

/**
* @Description: 新项目详情
*/
public class AttendDetailBean extends BaseBean{

    /**
     * Stays null until setData is called, so a caller must check getData before reading any nested
     * field.
     */
    private AttendDetailData data;

    public AttendDetailData getData() {
        return data;
    }

    /**
     * Stores the reference as given, so later changes made to the passed object are visible
     * through getData.
     */
    public void setData(AttendDetailData data) {
        this.data = data;
    }

    /**
     * Unlike the four static beans below, this is a non-static inner class: each instance keeps a
     * hidden reference to an enclosing AttendDetailBean, and creating one with new needs that
     * instance, as in outer.new AttendDetailData().
     */
    public class AttendDetailData{
        /**
         * Boxed Integer, so it may be null; unboxing a null into an int throws
         * NullPointerException, and == compares references outside the small cached range of -128
         * to 127.
         */
        private Integer bidStartStatus;//参会开始按钮，根据遴选日期确定
        private BidProjectCqfaBean bidProjectCqfa;
        private BidProjectBean bidProject;
        /**
         * Independent of BidPresentPeopleBean's own invitation field, so setting one leaves the
         * other unchanged.
         */
        private String invitation;//是否显示获取函调，为空不显示，不为空显示
        private BidPresentPeopleBean bidPresentPeople;
        /**
         * Both lists may be null rather than empty when never set, so iterate them only after a
         * null check.
         */
        private List<BidPresentExpensesFile> bidPresentExpensesFileList;
        private List<BidPresentAppealListBean> bidPresentAppealList;

        public Integer getBidStartStatus() {
            return bidStartStatus;
        }

        public BidProjectCqfaBean getBidProjectCqfa() {
            return bidProjectCqfa;
        }

        public BidProjectBean getBidProject() {
            return bidProject;
        }

        public String getInvitation() {
            return invitation;
        }

        public BidPresentPeopleBean getBidPresentPeople() {
            return bidPresentPeople;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through it
         * changes this bean.
         */
        public List<BidPresentExpensesFile> getBidPresentExpensesFileList() {
            return bidPresentExpensesFileList;
        }

        /**
         * Like the expense list, the appeal list is handed out by reference.
         */
        public List<BidPresentAppealListBean> getBidPresentAppealList() {
            return bidPresentAppealList;
        }

        public void setBidStartStatus(Integer bidStartStatus) {
            this.bidStartStatus = bidStartStatus;
        }

        public void setBidProjectCqfa(BidProjectCqfaBean bidProjectCqfa) {
            this.bidProjectCqfa = bidProjectCqfa;
        }

        public void setBidProject(BidProjectBean bidProject) {
            this.bidProject = bidProject;
        }

        public void setInvitation(String invitation) {
            this.invitation = invitation;
        }

        public void setBidPresentPeople(BidPresentPeopleBean bidPresentPeople) {
            this.bidPresentPeople = bidPresentPeople;
        }

        /**
         * Keeps the caller's list reference; no copy is made and null is not turned into an empty
         * list.
         */
        public void setBidPresentExpensesFileList(List<BidPresentExpensesFile> bidPresentExpensesFileList) {
            this.bidPresentExpensesFileList = bidPresentExpensesFileList;
        }

        public void setBidPresentAppealList(List<BidPresentAppealListBean> bidPresentAppealList) {
            this.bidPresentAppealList = bidPresentAppealList;
        }
    }

    /**
     * Static nested class, so it can be created without an AttendDetailBean. Its dates are kept as
     * the strings that were set, with no parsing or format check, so ordering or comparing them as
     * dates needs parsing first.
     */
    public static class BidProjectCqfaBean {

        /**
         * cqfapkid also appears in BidPresentPeopleBean as a separate field; the two are not kept
         * in step.
         */
        private String cqfapkid;
        /**
         * Held as a String here but as a Long in BidPresentExpensesFile, so matching them needs a
         * conversion: Long 42 never equals the String "42", while String.valueOf(42L).equals("42")
         * is true.
         */
        private String bidProjectId;
        private String cqfaBidStartDate;
        /**
         * extractNo also exists as an independent String in BidPresentPeopleBean.
         */
        private String extractNo;
        private String createTime;
        private String createBy;
        private String remark;
        /**
         * This id is an Integer while BidProjectBean's id is a String, so equals between them is
         * always false unless one is converted first.
         */
        private Integer id;
        private String cqfaBidEvaluationEndDate;
        private String extractor;
        /**
         * Kept as text, so leading zeros, spaces or symbols pass through unchanged.
         */
        private String extractorPhonenumber;
        private String updateTime;
        private String cqfaBidEvaluationStartDate;
        /**
         * Boxed and possibly null, like every Integer field here; check before unboxing it into an
         * int.
         */
        private Integer delFlag;
        private String updateBy;


        public String getCqfapkid() {
            return cqfapkid;
        }

        public String getBidProjectId() {
            return bidProjectId;
        }

        public String getCqfaBidStartDate() {
            return cqfaBidStartDate;
        }

        public String getExtractNo() {
            return extractNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getRemark() {
            return remark;
        }

        public Integer getId() {
            return id;
        }

        public String getCqfaBidEvaluationEndDate() {
            return cqfaBidEvaluationEndDate;
        }

        public String getExtractor() {
            return extractor;
        }

        public String getExtractorPhonenumber() {
            return extractorPhonenumber;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getCqfaBidEvaluationStartDate() {
            return cqfaBidEvaluationStartDate;
        }

        public Integer getDelFlag() {
            return delFlag;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        /**
         * Setters store values directly with no validation, so empty or malformed strings pass
         * through unchanged.
         */
        public void setCqfapkid(String cqfapkid) {
            this.cqfapkid = cqfapkid;
        }

        public void setBidProjectId(String bidProjectId) {
            this.bidProjectId = bidProjectId;
        }

        public void setCqfaBidStartDate(String cqfaBidStartDate) {
            this.cqfaBidStartDate = cqfaBidStartDate;
        }

        public void setExtractNo(String extractNo) {
            this.extractNo = extractNo;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setCqfaBidEvaluationEndDate(String cqfaBidEvaluationEndDate) {
            this.cqfaBidEvaluationEndDate = cqfaBidEvaluationEndDate;
        }

        public void setExtractor(String extractor) {
            this.extractor = extractor;
        }

        public void setExtractorPhonenumber(String extractorPhonenumber) {
            this.extractorPhonenumber = extractorPhonenumber;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setCqfaBidEvaluationStartDate(String cqfaBidEvaluationStartDate) {
            this.cqfaBidEvaluationStartDate = cqfaBidEvaluationStartDate;
        }

        public void setDelFlag(Integer delFlag) {
            this.delFlag = delFlag;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }
    }

    /**
     * Static nested bean for the project record; it stores values only and holds no link to the
     * bidProjectId fields of the other beans.
     */
    public static class BidProjectBean {

        /**
         * The evaluation start and end dates are independent strings, and nothing checks that the
         * end comes after the start.
         */
        private String bidEvaluationStartDate;
        private String bidEvaluationEndDate;
        private String bidAddress;
        private String createTime;
        /**
         * Typed as Object, so it can hold a value of any type; check its runtime type with
         * instanceof before casting, or a ClassCastException follows.
         */
        private Object ecpBatchnum;
        private String name;
        private String createBy;
        private String pmName;
        private String pmPhoneNumber;
        private String remark;
        private String bidProfession;
        private String bidStartDate;
        private String updateTime;
        /**
         * A String here, so comparing it with BidPresentExpensesFile's Long bidProjectId needs a
         * conversion first.
         */
        private String id;
        private Integer delFlag;
        private String updateBy;
        private String ecpBatchid;
        private String pmAddress;


        public String getBidEvaluationStartDate() {
            return bidEvaluationStartDate;
        }

        public String getBidEvaluationEndDate() {
            return bidEvaluationEndDate;
        }

        public String getBidAddress() {
            return bidAddress;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Object getEcpBatchnum() {
            return ecpBatchnum;
        }

        public String getName() {
            return name;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getPmName() {
            return pmName;
        }

        public String getPmPhoneNumber() {
            return pmPhoneNumber;
        }

        public String getRemark() {
            return remark;
        }

        public String getBidProfession() {
            return bidProfession;
        }

        public String getBidStartDate() {
            return bidStartDate;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getId() {
            return id;
        }

        public Integer getDelFlag() {
            return delFlag;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getEcpBatchid() {
            return ecpBatchid;
        }

        public String getPmAddress() {
            return pmAddress;
        }

        public void setBidEvaluationStartDate(String bidEvaluationStartDate) {
            this.bidEvaluationStartDate = bidEvaluationStartDate;
        }

        public void setBidEvaluationEndDate(String bidEvaluationEndDate) {
            this.bidEvaluationEndDate = bidEvaluationEndDate;
        }

        public void setBidAddress(String bidAddress) {
            this.bidAddress = bidAddress;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Accepts any object, including null, with no type restriction.
         */
        public void setEcpBatchnum(Object ecpBatchnum) {
            this.ecpBatchnum = ecpBatchnum;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setPmName(String pmName) {
            this.pmName = pmName;
        }

        public void setPmPhoneNumber(String pmPhoneNumber) {
            this.pmPhoneNumber = pmPhoneNumber;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setBidProfession(String bidProfession) {
            this.bidProfession = bidProfession;
        }

        public void setBidStartDate(String bidStartDate) {
            this.bidStartDate = bidStartDate;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setDelFlag(Integer delFlag) {
            this.delFlag = delFlag;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setEcpBatchid(String ecpBatchid) {
            this.ecpBatchid = ecpBatchid;
        }

        public void setPmAddress(String pmAddress) {
            this.pmAddress = pmAddress;
        }
    }

    /**
     * Static nested bean for one person's attendance record; its status codes are boxed Integers
     * and each may be null.
     */
    public static class BidPresentPeopleBean {

        /**
         * A switch on a null Integer throws NullPointerException, so null-check these status
         * fields before switching on them.
         */
        private Integer attendStatus;//0:正常,1:参会信息为查到，2：已无效
        private Integer checkAuditStatus;//0待审核1审核通过2审核拒绝
        /**
         * Boxed like the two codes above, so the same null check applies before unboxing.
         */
        private Integer expensesState;
        private String invitation;
        private String createTime;
        private String bidProjectId;
        private String createBy;
        /**
         * Stored as a String, so numeric use needs parsing, and Integer.parseInt or
         * Double.parseDouble throw NumberFormatException on empty or non-numeric text.
         */
        private String score;
        private String remark;
        /**
         * Check-out and check-in dates are separate strings, and nothing checks the order between
         * them.
         */
        private String checkOutDate;
        private String extractNo;
        private String id;
        private String updateTime;
        private String checkInDate;
        private String cqfapkid;
        /**
         * A single String, separate from AttendDetailData's expense file list; setting one does
         * not update the other.
         */
        private String expensesFile;
        private Integer delFlag;
        private String updateBy;
        /**
         * A String here but a Long in BidPresentExpensesFile, so comparing the two needs a
         * conversion.
         */
        private String bidUserId;
        private String downTime;
        /**
         * Boxed Integer that may be null; unboxing it unchecked throws NullPointerException.
         */
        private Integer isAppeal;
        private String attendDesc;

        public Integer getAttendStatus() {
            return attendStatus;
        }

        public Integer getCheckAuditStatus() {
            return checkAuditStatus;
        }

        public Integer getExpensesState() {
            return expensesState;
        }

        public String getInvitation() {
            return invitation;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getBidProjectId() {
            return bidProjectId;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getScore() {
            return score;
        }

        public String getRemark() {
            return remark;
        }

        public String getCheckOutDate() {
            return checkOutDate;
        }

        public String getExtractNo() {
            return extractNo;
        }

        public String getId() {
            return id;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getCheckInDate() {
            return checkInDate;
        }

        public String getCqfapkid() {
            return cqfapkid;
        }

        public String getExpensesFile() {
            return expensesFile;
        }

        public Integer getDelFlag() {
            return delFlag;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getBidUserId() {
            return bidUserId;
        }

        public String getDownTime() {
            return downTime;
        }

        public Integer getIsAppeal() {
            return isAppeal;
        }

        public String getAttendDesc() {
            return attendDesc;
        }

        /**
         * Setters store the boxed value as given, including null.
         */
        public void setAttendStatus(Integer attendStatus) {
            this.attendStatus = attendStatus;
        }

        public void setCheckAuditStatus(Integer checkAuditStatus) {
            this.checkAuditStatus = checkAuditStatus;
        }

        public void setExpensesState(Integer expensesState) {
            this.expensesState = expensesState;
        }

        public void setInvitation(String invitation) {
            this.invitation = invitation;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setBidProjectId(String bidProjectId) {
            this.bidProjectId = bidProjectId;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setCheckOutDate(String checkOutDate) {
            this.checkOutDate = checkOutDate;
        }

        public void setExtractNo(String extractNo) {
            this.extractNo = extractNo;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setCheckInDate(String checkInDate) {
            this.checkInDate = checkInDate;
        }

        public void setCqfapkid(String cqfapkid) {
            this.cqfapkid = cqfapkid;
        }

        public void setExpensesFile(String expensesFile) {
            this.expensesFile = expensesFile;
        }

        public void setDelFlag(Integer delFlag) {
            this.delFlag = delFlag;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setBidUserId(String bidUserId) {
            this.bidUserId = bidUserId;
        }

        public void setDownTime(String downTime) {
            this.downTime = downTime;
        }

        public void setIsAppeal(Integer isAppeal) {
            this.isAppeal = isAppeal;
        }

        public void setAttendDesc(String attendDesc) {
            this.attendDesc = attendDesc;
        }
    }

    /**
     * Static nested bean for one expense file; unlike the other beans, its own id and its project,
     * person and user ids are Longs.
     */
    public static class BidPresentExpensesFile {

        /**
         * Compare these Long ids with equals, not ==: above the cached range, Long.valueOf(1000L)
         * == Long.valueOf(1000L) may be false while equals is true.
         */
        private Long id;//这个ID用来标识 下载文件
        private Long bidPresentPeopleId;
        private Long bidProjectId;
        /**
         * The stored path and the original name are independent fields, and nothing here derives
         * one from the other.
         */
        private String expensesFilePath;
        private String createTime;
        private Long bidUserId;
        private String createBy;
        private String remark;
        private String updateBy;
        private String updateTime;
        private String expensesFileOriginalName;
        private Integer delFlag;

        public Long getBidPresentPeopleId() {
            return bidPresentPeopleId;
        }

        public Long getBidProjectId() {
            return bidProjectId;
        }

        public Long getBidUserId() {
            return bidUserId;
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

        public String getExpensesFileOriginalName() {
            return expensesFileOriginalName;
        }

        public String getExpensesFilePath() {
            return expensesFilePath;
        }

        /**
         * Returns a boxed Long that may be null; assigning it to a long unboxes it and throws
         * NullPointerException when unset.
         */
        public Long getId() {
            return id;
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

        public void setBidPresentPeopleId(Long bidPresentPeopleId) {
            this.bidPresentPeopleId = bidPresentPeopleId;
        }

        public void setBidProjectId(Long bidProjectId) {
            this.bidProjectId = bidProjectId;
        }

        public void setBidUserId(Long bidUserId) {
            this.bidUserId = bidUserId;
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

        public void setExpensesFileOriginalName(String expensesFileOriginalName) {
            this.expensesFileOriginalName = expensesFileOriginalName;
        }

        public void setExpensesFilePath(String expensesFilePath) {
            this.expensesFilePath = expensesFilePath;
        }

        public void setId(Long id) {
            this.id = id;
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
    }

    /**
     * Static nested bean for one appeal entry; its presentPeopleId is a String, while
     * BidPresentExpensesFile keeps bidPresentPeopleId as a Long.
     */
    public static class BidPresentAppealListBean {

        /**
         * Boxed and possibly null; compare with equals, or null-check before unboxing into a
         * switch.
         */
        private Integer appealStatus;//0待处理 1处理同意 2处理拒绝

        private String createTime;
        private String appealContent;
        private String remark;
        private String createBy;
        private String id;
        /**
         * Typed as Object, so check its runtime type with instanceof before casting.
         */
        private Object opition;
        private String updateTime;
        private String presentPeopleId;
        private String updateBy;
        private Integer delFlag;

        public String getAppealContent() {
            return appealContent;
        }

        public Integer getAppealStatus() {
            return appealStatus;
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

        public String getId() {
            return id;
        }

        public Object getOpition() {
            return opition;
        }

        public String getPresentPeopleId() {
            return presentPeopleId;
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

        public void setAppealContent(String appealContent) {
            this.appealContent = appealContent;
        }

        public void setAppealStatus(Integer appealStatus) {
            this.appealStatus = appealStatus;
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

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Accepts any object, including null; nothing restricts what is stored.
         */
        public void setOpition(Object opition) {
            this.opition = opition;
        }

        public void setPresentPeopleId(String presentPeopleId) {
            this.presentPeopleId = presentPeopleId;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        /**
         * Like every setter in these beans, it stores the value without checks, and a fresh
         * instance starts with all of its fields null.
         */
        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

}
