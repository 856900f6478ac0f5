package com.garlator.hdbid.bean.response;

import com.garlator.hdbid.bean.UnitInfo;
import java.util.List;

/**
 * Reply of the unit list call: the units the user belongs to.
 */
public class UnitListResponse extends BaseResponse {
    private List<UnitInfo> data;

    public List<UnitInfo> getData() {
        return data;
    }
}
