package com.syroro.hdbid.zhuanjiaban.bean;

/**
 * Reply of /user/update (seal, work unit, title, level); only code and msg are read.
 */
public class SealRespBean extends BaseBean {
}
