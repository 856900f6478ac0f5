/*
 * Callback contract that reports an operation's outcome as a result code and a message.
 */
package com.garlator.hdbid.interfaces;

public interface BaseCallBack {
    public void onResult(Integer retCode, String retMsg);
}
