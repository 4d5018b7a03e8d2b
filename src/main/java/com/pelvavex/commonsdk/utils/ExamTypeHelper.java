/*
 * Keeps an in-memory registry of exam types keyed by exam id, plus the one currently selected.
 * init must run first. It takes the shared Gson, loads one JSON ExamType per line from the
 * examtype.txt asset, and then restores the selection from the per-user value kept by
 * UserInfoUtil. A change of selection is saved back to that value, and setCurrentExamType also
 * pushes the id to AccountUtil. Parent ids link the types into a tree that the listing methods
 * walk.
 */
package com.pelvavex.commonsdk.utils;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ResourceUtils;
import com.google.gson.Gson;
import com.pelvavex.itc_wx.core.account.AccountUtil;
import com.pelvavex.itc_wx.coreframework.utils.PelvavexUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 职业ID管理工具
 */

public class ExamTypeHelper {

    /**
     * 当前登录用户key
     */
    public static final String KEY_EXAM_TYPE = "key_exam_type";

    /**
     * examId -> ExamType
     */
    private static Map<String, ExamType> sExamTypeMap = new LinkedHashMap<>();

    /**
     * Set only in init, so init must run before any method that parses or serializes.
     */
    private static Gson gson;

    public static void init(Application application) {

        gson = PelvavexUtils.obtainAppComponentFromContext(application).gson();
        try {
            // Each line is parsed on its own as one ExamType. The catch sits outside the loop, so
            // a line that fails to parse stops loading for every line after it.
            List<String> readAssets2List = ResourceUtils.readAssets2List("examtype.txt");
            for (String readAssets : readAssets2List) {
                addExamType(gson.fromJson(readAssets, ExamType.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Runs after the asset load so that a stored type whose id is already registered resolves
        // to the asset's instance, not the stored copy.
        initExamType(UserInfoUtil.getCType());
    }

    static void initExamType(String localExamTypeJson) {
        try {

            // getCType returns an empty string when there is no user name, and Gson parses that to
            // null, so no type is selected.
            ExamType localExamType = gson.fromJson(localExamTypeJson, ExamType.class);
            if (localExamType != null) {
                sCurExamType = sExamTypeMap.get(localExamType.getExamId());
                // A stored type that the asset does not list is kept and registered, so the
                // selection survives even if the asset drops it.
                if (sCurExamType == null) {
                    sCurExamType = localExamType;
                    addExamType(sCurExamType);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets only the selection. The registry and the per-user stored value stay untouched, so a
     * later initExamType brings the selection back.
     */
    public static void clear() {
        sCurExamType = null;
    }

    /**
     * 当前职业
     */
    private static volatile ExamType sCurExamType;

    /**
     * 获取当前职业
     */
    public static ExamType getCurrentExamType() {
        return sCurExamType;
    }

    /**
     * 设置当前职业id
     */
    public static void setCurrentExamType(String eid) {
        // Only registered ids can be selected. An unknown id leaves sCurExamType unchanged but
        // still sets the account ctype to 1008.
        ExamType examType = sExamTypeMap.get(eid);
        if (examType != null) {
            sCurExamType = examType;
            // Saves the whole object as JSON under the per-user key, which init reads back on the
            // next start.
            UserInfoUtil.setCType(gson.toJson(sCurExamType));
            String examId = examType.getExamId();
            if (!TextUtils.isEmpty(examId)) {
                AccountUtil.setCtype(examId);
            } else {
                AccountUtil.setCtype("1008");
            }
        } else {
            AccountUtil.setCtype("1008");
        }
    }

    /**
     * 增加加载
     *
     * @param examType 职业
     */
    public static void addExamType(ExamType examType) {
        if (examType != null) {
            // The first registration wins. A later type with the same id is ignored and types with
            // an empty id are dropped. For example, asset type "A" loaded before a stored "A"
            // keeps the asset entry.
            if (!TextUtils.isEmpty(examType.getExamId()) && !sExamTypeMap.containsKey(examType.getExamId())) {
                sExamTypeMap.put(examType.getExamId(), examType);
            }
        }
    }


    /**
     * 增加加载 列表
     *
     * @param examTypes 职业列表
     */

    public static void addExamTypes(List<ExamType> examTypes) {
        if (examTypes != null && examTypes.size() != 0) {
            for (ExamType examType : examTypes) {
                addExamType(examType);
            }
        }
    }

    /**
     * 获取职业
     *
     * @param examId 职业id
     */

    public static ExamType getExamType(String examId) {
        ExamType examType = sExamTypeMap.get(examId);
        return examType;
    }

    /**
     * 获取职业的上一级职业
     *
     * @param examId 职业id
     */
    public static ExamType getParentExamType(String examId) {
        ExamType examType = getExamType(examId);
        if (examType != null) {
            // Returns null when the type is unknown or its parent is not registered. That includes
            // top-level types, because an empty or null parent id is never a key.
            return getExamType(examType.getParentId());
        }
        return null;
    }

    /**
     * 获取所有一级职业
     */
    public static List<ExamType> getTopParentExamTypes() {
        // A type with a null or empty parentId counts as top level. The list keeps registration
        // order because the map is a LinkedHashMap.
        List<ExamType> list = new ArrayList<>();
        for (Map.Entry<String, ExamType> entry : sExamTypeMap.entrySet()) {
            ExamType value = entry.getValue();
            if (TextUtils.isEmpty(value.getParentId())) {
                list.add(value);
            }
        }
        return list;
    }

    /**
     * 获取examId下的所有子类
     *
     * @param examId 职业id
     */
    public static List<ExamType> getSubExamTypes(String examId) {
        List<ExamType> list = new ArrayList<>();
        // An empty id gives an empty list. This also stops top-level types, whose parentId is
        // empty, from being listed as children of "".
        if (TextUtils.isEmpty(examId)) return list;

        for (Map.Entry<String, ExamType> entry : sExamTypeMap.entrySet()) {
            ExamType value = entry.getValue();
            if (examId.equals(value.getParentId())) {
                list.add(value);
            }
        }
        return list;
    }

    /**
     * 未设置当前职业时，按examId设置并保存
     */

    public static void transformExamType(String examId, String examName) {
        // Only fills in a missing selection. Once a type is selected, this call does nothing.
        if (sCurExamType != null) {
            return;
        }
        sCurExamType = getExamType(examId);
        if (sCurExamType == null) {
            // An unknown id becomes a new top-level type whose postId equals its id and whose
            // parentId is empty.
            sCurExamType = new ExamType(examId, examName, examId, "");
            addExamType(sCurExamType);
        }
        try {
            // Saves the selection but, unlike setCurrentExamType, leaves AccountUtil's ctype
            // unchanged.
            UserInfoUtil.setCType(gson.toJson(sCurExamType));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Data holder that Gson fills from asset lines or stored JSON. examIcon keeps a drawable name
     * and resolves it only when read.
     */
    public static class ExamType {
        private String examId;
        private int vipType;
        private String examName;
        private String postId;
        private String parentId;
        private String examIcon;

        public ExamType(String examId, String examName, String postId, String parentId) {
            this.examId = examId;
            this.examName = examName;
            this.postId = postId;
            this.parentId = parentId;
        }

        public String getExamId() {
            return examId;
        }

        public void setExamId(String examId) {
            this.examId = examId;
        }

        public String getExamName() {
            return examName;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }

        public String getPostId() {
            // An empty postId falls back to examId. For example, new ExamType("A", n, "",
            // p).getPostId() returns "A".
            if (TextUtils.isEmpty(postId)) {
                return examId;
            }
            return postId;
        }

        public void setPostId(String postId) {
            this.postId = postId;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public int getExamIcon() {
            // Looks up the stored name as a drawable resource id on every call rather than caching
            // it.
            return ResourceUtils.getDrawableIdByName(examIcon);
        }

        public void setExamIcon(String examIcon) {
            this.examIcon = examIcon;
        }

        public int getVipType() {
            return vipType;
        }

        public void setVipType(int vipType) {
            this.vipType = vipType;
        }
    }

    /**
     * Source-only constants for vipType values. Nothing here checks that a parsed vipType is one
     * of them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VipType {

        int Self = 0;// 只支持当前职业

        int Parent = 1;// 支持当前职业及参数父级职业

    }
}
