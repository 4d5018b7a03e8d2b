package com.pelvavex.itc_wx.coreframework.base;

import com.pelvavex.itc_wx.coreframework.di.component.AppComponent;

/**
 * The application that holds the framework's AppComponent (see PelvavexUtils.obtainAppComponentFromContext).
 */
public interface App {
    AppComponent getAppComponent();
}
