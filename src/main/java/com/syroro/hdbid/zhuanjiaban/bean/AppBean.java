package com.syroro.hdbid.zhuanjiaban.bean;

/**
 * One entry of the home screen's app grids (assets top_*.json, app_*.json).
 */
public class AppBean {
    private int id;
    private String app_name;
    /**
     * Name of a mipmap resource, without folder or extension.
     */
    private String image_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getImage_name() {
        return image_name;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }
}
