/*
 * Callback contract that delivers a PackageListBean result, or reports that the request failed.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.PackageListBean;

public interface GetPackageListIF {
    void setPackageList(PackageListBean packageListBean);
    void requestError();
}
