/*
 * Turns the bundled delivery_address.txt asset into nested maps of AreaBean. The asset is JSON
 * mapping province to city to a list of district strings. Every string has the form "name_id", and
 * getAddressName and getAddressId split it on "_" and take the first and second part. getAllProKey
 * and getAllCityKey flatten one level of keys into lists.
 */
package com.pelvavex.youti.app.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvavex.youti.app.bean.AreaBean;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @Description:   解析地址信息
 */
public class GoodsAddressAreaUtil {


    public static Map<AreaBean, Map<AreaBean, List<AreaBean>>> getAreaData(Context context) {
        Gson gson = new Gson();
        String s = getLocalAreaData(context);
        Type type = new TypeToken<Map<String, Map<String, List<String>>>>() {
        }.getType();
        // If the asset could not be read, s is null, Gson returns null, and the keySet call below
        // throws a NullPointerException.
        Map<String, Map<String, List<String>>> map = gson.fromJson(s, type);

        // HashMap keys mean the order of provinces and cities comes from AreaBean hashing, not
        // from the file. Districts keep the file order inside their lists.
        Map<AreaBean, Map<AreaBean, List<AreaBean>>> map1 = new HashMap<>();

        Set<String> key1 = map.keySet();
        for (String key : key1) {
            Map<String, List<String>> item = map.get(key);
            Map<AreaBean, List<AreaBean>> cityMap = new HashMap<>();

            map1.put(new AreaBean(getAddressId(key), getAddressName(key)), cityMap);

            Set<String> key2 = item.keySet();

            for (String ik : key2) {
                List<String> stringList = item.get(ik);
                List<AreaBean> areaBeanList = new ArrayList<>();
                cityMap.put(new AreaBean(getAddressId(ik), getAddressName(ik)), areaBeanList);

                for (String area : stringList) {
                    areaBeanList.add(new AreaBean(getAddressId(area), getAddressName(area)));
                }
            }
        }


        return map1;
    }

    /**
     * 读取本地地址
     */
    public static String getLocalAreaData(Context context) {
        InputStream is = null;
        String result = null;
        try {
            is = context.getResources().getAssets().open("delivery_address.txt");
            // available() is taken as the full size, and a single read() fills the buffer. The
            // bytes are decoded with the platform default charset.
            int length = is.available();
            byte[] buffer = new byte[length];
            is.read(buffer);

            result = new String(buffer);

        } catch (IOException e) {
            // On failure the stack trace is printed and null is returned.
            e.printStackTrace();
        } finally {
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    public static List<AreaBean> getAllProKey(Map<AreaBean, Map<AreaBean, List<AreaBean>>> map1) {
        List<AreaBean> areaBeanList = new ArrayList<>();
        Set<AreaBean> key = map1.keySet();
        // The list follows the map's iteration order, so it has no defined sorting.
        for (AreaBean ik : key) {
            areaBeanList.add(ik);
        }
        return areaBeanList;
    }

    public static List<AreaBean> getAllCityKey(Map<AreaBean, List<AreaBean>> map1) {
        List<AreaBean> areaBeanList = new ArrayList<>();
        Set<AreaBean> key = map1.keySet();
        for (AreaBean ik : key) {
            areaBeanList.add(ik);
        }
        return areaBeanList;
    }

    public static String getAddressId(String areaString) {
        if (!areaString.contains("_")) return "";
        // For example, "Hebei_130000" gives id "130000". With more underscores, as in "a_b_c",
        // only the second part is used.
        String[] ss = areaString.split("_");
        if (ss == null) return "";
        if (ss.length < 2) return "";
        return ss[1];
    }

    /**
     * "Hebei_130000" gives name "Hebei". A string with no underscore gives "". With a trailing
     * underscore, as in "Hebei_", split drops the empty tail and leaves one part, so the name and
     * id are both empty.
     */
    public static String getAddressName(String areaString) {
        if (!areaString.contains("_")) return "";
        String[] ss = areaString.split("_");
        if (ss == null) return "";
        if (ss.length < 2) return "";
        return ss[0];
    }


}
