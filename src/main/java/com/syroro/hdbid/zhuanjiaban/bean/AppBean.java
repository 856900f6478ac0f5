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

    public String getApp_name() {
        return app_name;
    }

    public String getImage_name() {
        return image_name;
    }
}
