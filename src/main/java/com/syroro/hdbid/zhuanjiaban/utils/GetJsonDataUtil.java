package com.syroro.hdbid.zhuanjiaban.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syroro.hdbid.zhuanjiaban.bean.AppBean;
import com.syroro.hdbid.zhuanjiaban.bean.JsonBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Reads the JSON files in assets and turns them into lists.
 */
public class GetJsonDataUtil {

    /**
     * Role names by userType code (1 to 5).
     */
    private static final String[] ROLE_NAMES = {"评标专家", "监督专家", "清标人员", "协评人员", "业务代表"};

    /**
     * The whole asset file as UTF-8 text; "" when it cannot be read.
     */
    public static String getJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            L.e("getJson " + fileName + ": " + e.getLocalizedMessage());
            return "";
        }
    }

    /**
     * A JSON array of {id, app_name, image_name}; empty for empty text.
     */
    public static ArrayList<AppBean> parseAppBeanData(String json) {
        ArrayList<AppBean> list = new Gson().fromJson(json, new TypeToken<ArrayList<AppBean>>() {
        }.getType());
        return list != null ? list : new ArrayList<AppBean>();
    }

    /**
     * The role names for a comma-separated userType such as "1,3", in the order given; unknown codes
     * are skipped.
     */
    public static ArrayList<String> parseRoleData(String userType) {
        ArrayList<String> roles = new ArrayList<>();
        if (userType == null) {
            return roles;
        }
        for (String code : userType.split(",")) {
            try {
                int index = Integer.parseInt(code.trim()) - 1;
                if (index >= 0 && index < ROLE_NAMES.length) {
                    roles.add(ROLE_NAMES[index]);
                }
            } catch (NumberFormatException e) {
                L.e("parseRoleData: " + code);
            }
        }
        return roles;
    }

    /**
     * A JSON array of provinces, each {name, city: [{name, area: [...]}]}; empty for empty text.
     */
    public static ArrayList<JsonBean> parseProvinceData(String json) {
        ArrayList<JsonBean> list = new Gson().fromJson(json, new TypeToken<ArrayList<JsonBean>>() {
        }.getType());
        return list != null ? list : new ArrayList<JsonBean>();
    }
}
