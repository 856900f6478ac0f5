package com.garlator.hdbid.bean.response;

import com.garlator.hdbid.bean.QrcodeDataBean;
import java.util.List;

/**
 * Reply of /qrcode/data for a batch code (type=1): one entry per document to sign.
 */
public class BatchQrcodeDataResponse extends BaseResponse {
    private List<QrcodeDataBean> data;

    public List<QrcodeDataBean> getData() {
        return data;
    }
}
