/*
 * Holds one process-wide mutable list of DataBean through a static field.
 */
package com.pelvavex.youti.app.utils;

import com.pelvavex.youti.app.bean.DataBean;

import java.util.ArrayList;
import java.util.List;

public class DataSave {
    public static List<DataBean> data = new ArrayList<>();
}
