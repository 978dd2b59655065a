/*
 * Converts between JSON and objects through one lazily built Gson shared by all callers. getGson
 * is synchronized so that only one instance is created.
 */
package com.dortavia.invest.format;

import com.google.gson.Gson;

public class JsonUtil {
    private static Gson gson;
    
    private static synchronized Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }
    
    public static <T> T fromJson(String str, Class<T> cls) {
        // This guard is true only for null, so null returns null while an empty string still
        // reaches Gson.
        if (str == null && !"".equals(str)) {
            return null;
        }
        return getGson().fromJson(str, cls);
    }
    
    public static String toJson(Object src) {
        return getGson().toJson(src);
    }
    
}
