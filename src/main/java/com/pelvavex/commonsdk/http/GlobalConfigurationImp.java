/*
 * Subclasses GlobalConfiguration but only forwards applyCustomOptions to the parent, so the
 * builder gets no options of its own from here.
 */
package com.pelvavex.commonsdk.http;

import android.content.Context;

import com.pelvavex.itc_wx.core.global.GlobalConfiguration;
import com.pelvavex.itc_wx.coreframework.di.module.GlobalConfigModule;

public class GlobalConfigurationImp extends GlobalConfiguration {

    @Override
    protected void applyCustomOptions(Context context, GlobalConfigModule.Builder builder) {
        super.applyCustomOptions(context, builder);
    }
}
