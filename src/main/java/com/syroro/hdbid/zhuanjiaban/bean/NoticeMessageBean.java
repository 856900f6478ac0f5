/*
 * Three strings: messageType and messageContent can only be set, with no getters, and only time
 * has both a getter and a setter.
 */
package com.syroro.hdbid.zhuanjiaban.bean;

/**
 * A message row of the notice list pages.
 */
public class NoticeMessageBean {
    private String messageType;
    private String time;
    private String messageContent;

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }
}
