/*
 * Callback that reports a result code, a message and an untyped result object; for example,
 * UnitMgr casts it to List<UnitInfo>.
 */
package com.garlator.hdbid.interfaces;

public interface BaseValueCallBack {
    public void onResult(Integer retCode, String retMsg, Object obj);
}
