/*
 * Holds one log entry, made up of a numeric id, an action code with its display name, and a time
 * kept as plain text with no date parsing; the fields are independent and the getters return them
 * unchanged, including null.
 */
package com.garlator.hdbid.bean;

public class MsgItemBean {
    private Integer logId;      //id
    private Integer action;     // 执行动作
    private String actionName;  // 执行动作名
    private String time;        //时间

    public Integer getAction() {
        return action;
    }

    public String getActionName() {
        return actionName;
    }

    public Integer getLogId() {
        return logId;
    }

    public String getTime() {
        return time;
    }

    public void setAction(Integer action) {
        this.action = action;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public void setLogId(Integer logId) {
        this.logId = logId;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
