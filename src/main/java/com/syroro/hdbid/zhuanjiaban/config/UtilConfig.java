package com.syroro.hdbid.zhuanjiaban.config;

/**
 * 工具类配置
 */
public class UtilConfig {

    /**
     * debug模式下打印日志
     */
    public static final boolean APP_DEBUG = false;

    // 通用参数
    public static final int IMAGE_SIZE_MIN = 300;
}
