package com.garlator.hdbid.util;

import com.garlator.hdbid.bean.UnitInfo;

import java.util.List;

/**
 * Lookups over the user's unit list by unit name.
 */
public class UnitUtil {

    /**
     * The unit names in list order; an empty array for a null list.
     */
    public static String[] getUnitNameArr(List<UnitInfo> list) {
        if (list == null) {
            return new String[0];
        }
        String[] names = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).getEntName();
        }
        return names;
    }

    /**
     * The first unit whose name equals name, or null.
     */
    public static UnitInfo getUnitInfo(List<UnitInfo> list, String name) {
        if (list == null || name == null) {
            return null;
        }
        for (UnitInfo info : list) {
            if (name.equals(info.getEntName())) {
                return info;
            }
        }
        return null;
    }
}
