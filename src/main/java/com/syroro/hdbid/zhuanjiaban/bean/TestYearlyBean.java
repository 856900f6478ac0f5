/*
 * A mutable row with getters and setters for three fields. projectId is a boxed Long, so an unset
 * id is null rather than 0 and must be checked before unboxing.
 */
package com.syroro.hdbid.zhuanjiaban.bean;

/**
 * A project row of the yearly evaluation pages.
 */
public class TestYearlyBean {
    private Long projectId;
    private String projectName;
    private String projectGrade;

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectGrade() {
        return projectGrade;
    }

    public void setProjectGrade(String projectGrade) {
        this.projectGrade = projectGrade;
    }
}
