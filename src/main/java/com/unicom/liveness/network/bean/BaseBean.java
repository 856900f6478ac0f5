package com.unicom.liveness.network.bean;

/**
 * Common reply fields. code "0" means success; msg carries the reason otherwise.
 */
public class BaseBean {
    public String code;
    public String msg;
}
