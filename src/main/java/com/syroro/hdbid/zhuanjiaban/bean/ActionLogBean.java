/*
 * Holds one action and its time, both as plain strings, through a getter and setter per field with
 * no parsing or checks.
 */
package com.syroro.hdbid.zhuanjiaban.bean;

public class ActionLogBean {

    private String action;
    private String action_time;

    public String getAction() {
        return action;
    }

    public String getAction_time() {
        return action_time;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAction_time(String action_time) {
        this.action_time = action_time;
    }
}
