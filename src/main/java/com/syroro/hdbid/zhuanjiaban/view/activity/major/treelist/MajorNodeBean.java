/*
 * Holds one node of a major tree: the server fields (ids, name, code, leaf flag and audit fields)
 * plus view state for an expandable list. Nodes link both ways, with children in a mutable list
 * and one parent reference, and depth, root status and leaf status are computed from those links
 * rather than stored. Collapsing a node collapses its whole subtree, while expanding changes only
 * the node itself. getBidProfessionConfig copies the server fields into a
 * ProfessionAllBean.BidProfessionConfig, and it needs the id to be a decimal number.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity.major.treelist;

import com.syroro.hdbid.zhuanjiaban.bean.ProfessionAllBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MajorNodeBean implements Serializable{
    //这两个icon资源id分别是展开、没展开的图标
    public int iconExpand = -1, iconNoExpand = -1;

    private String id;                            //节点id
    private String ecpMajorId;                    //专业id
    private String ecpParentMajorId;              //父专业id
    private String majorName;                       //节点的名称
    private String majorCode;                       //代码
    private String majorWay;
    private String majorDesc;                     //说明
    private Integer isLeaf;                       //是否为叶子节点
    private Integer delFlag;                      //删除标志
    private String createBy;                      //创建人
    private String createTime;                    //创建时间
    private String updateBy;                      //更新人
    private String updateTime;                    //更新时间
    private String remark;                        //备注

    private boolean isChecked;                    //节点是否已选中
    private boolean isExpand = false;             //是否展开（默认否）
    private int icon = -1;             //前缀图标的ID
    /**
     * Starts as an empty list, so isLeaf and setExpand never see null unless setChildren passes
     * one in. getChildren returns this same list, so adding to it changes the tree directly.
     */
    private List<MajorNodeBean> children= new ArrayList<>();    //子节点
    /**
     * Null marks a root, and isRootNode, isParentExpand and getLevel all rely on that.
     */
    private MajorNodeBean parent;       //父节点
    /**
     * Only setLevel writes this. getLevel ignores it and derives the depth from the parent chain.
     */
    private int level;

    public MajorNodeBean() {
    }

    public MajorNodeBean(String id, String ecpMajorId, String ecpParentMajorId, String majorName, String majorCode, String majorWay, String majorDesc, Integer isLeaf) {
        this.id = id;
        this.ecpMajorId = ecpMajorId;
        this.ecpParentMajorId = ecpParentMajorId;
        this.majorName = majorName;
        this.majorCode = majorCode;
        this.majorWay = majorWay;
        this.majorDesc = majorDesc;
        this.isLeaf = isLeaf;
    }

    /**
     * Builds a new config from the current field values. Long.parseLong throws
     * NumberFormatException when id is null or not a whole decimal number, for example "12a". Tree
     * links and view state (checked, expanded, icons) are not copied.
     */
    public ProfessionAllBean.BidProfessionConfig getBidProfessionConfig(){
        ProfessionAllBean.BidProfessionConfig config = new  ProfessionAllBean.BidProfessionConfig();
        config.setId(Long.parseLong(getId()));
        config.setMajorName(getMajorName());
        config.setMajorCode(getMajorCode());
        config.setEcpParentMajorId(getEcpParentMajorId());
        config.setEcpMajorId(getEcpMajorId());
        config.setMajorWay(getMajorWay());
        config.setMajorDesc(getMajorDesc());
        config.setIsLeaf(getIsLeaf());
        config.setDelFlag(getDelFlag());
        config.setCreateBy(getCreateBy());
        config.setCreateTime(getCreateTime());
        config.setUpdateBy(getUpdateBy());
        config.setUpdateTime(getUpdateTime());
        config.setRemark(getRemark());

        return config;
    }

    /**
     * A root has no parent to be expanded under, so it reports false.
     */
    public boolean isParentExpand() {
        if (parent == null)
            return false;
        return parent.isExpand();
    }

    /**
     * Decided only by the attached children, not by the server isLeaf field, so a node whose
     * children have not been attached yet also reports true.
     */
    public boolean isLeaf() {
        return children.size() == 0;
    }

    public boolean isRootNode() {
        return parent == null;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Collapsing recurses through every descendant, so a reopened parent shows its children
     * closed. Expanding sets only this node and leaves the children as they were.
     */
    public void setExpand(boolean expand) {
        isExpand = expand;
        if (!isExpand) {
            for (MajorNodeBean child : children) {
                child.setExpand(isExpand);
            }
        }
    }

    public List<MajorNodeBean> getChildren() {
        return children;
    }

    public MajorNodeBean getParent() {
        return parent;
    }

    public void setParent(MajorNodeBean parent) {
        this.parent = parent;
    }


    public int getIconExpand() {
        return iconExpand;
    }

    public void setIconExpand(int iconExpand) {
        this.iconExpand = iconExpand;
    }

    public int getIconNoExpand() {
        return iconNoExpand;
    }

    public void setIconNoExpand(int iconNoExpand) {
        this.iconNoExpand = iconNoExpand;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * Replaces the list reference itself, so passing null makes isLeaf and setExpand(false) throw
     * NullPointerException.
     */
    public void setChildren(List<MajorNodeBean> children) {
        this.children = children;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEcpMajorId() {
        return ecpMajorId;
    }

    public void setEcpMajorId(String ecpMajorId) {
        this.ecpMajorId = ecpMajorId;
    }

    public String getEcpParentMajorId() {
        return ecpParentMajorId;
    }

    public void setEcpParentMajorId(String ecpParentMajorId) {
        this.ecpParentMajorId = ecpParentMajorId;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public String getMajorCode() {
        return majorCode;
    }

    public void setMajorCode(String majorCode) {
        this.majorCode = majorCode;
    }

    public String getMajorWay() {
        return majorWay;
    }

    public void setMajorWay(String majorWay) {
        this.majorWay = majorWay;
    }

    public String getMajorDesc() {
        return majorDesc;
    }

    public void setMajorDesc(String majorDesc) {
        this.majorDesc = majorDesc;
    }

    public Integer getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(Integer isLeaf) {
        this.isLeaf = isLeaf;
    }

    public Integer getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(Integer delFlag) {
        this.delFlag = delFlag;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Walks up the parent chain, so a root is 0 and a grandchild of a root is 2. Nothing is
     * cached, so each call costs one step per level.
     */
    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
