/*
 * Attaches a QrcodeDataBean payload to a BaseResponse through a plain getter and setter pair.
 */
package com.garlator.hdbid.bean.response;

import com.garlator.hdbid.bean.QrcodeDataBean;

public class QrcodeDataResponse extends BaseResponse {
    private QrcodeDataBean data;

    public QrcodeDataBean getData() {
        return this.data;
    }

    public void setData(QrcodeDataBean data) {
        this.data = data;
    }

}
