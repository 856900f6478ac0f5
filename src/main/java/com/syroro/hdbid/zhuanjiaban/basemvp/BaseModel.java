package com.syroro.hdbid.zhuanjiaban.basemvp;

/**
* @Description: 公共BaseModel
*/
public abstract class BaseModel {
}
