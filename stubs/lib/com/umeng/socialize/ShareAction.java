/*
 * Stand-in for Umeng share (com.umeng.socialize), which no registry here serves. Nothing reaches a
 * share platform: share() logs (tag "UMShareStandIn") the platform, title and link it was asked to
 * share and tells the listener onStart and then onResult.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private UMWeb web;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        Log.i("UMShareStandIn", "share to " + platform + ": " + (web == null ? "" : web.getTitle() + " " + web.getUrl()));
        if (listener != null) {
            listener.onStart(platform);
            listener.onResult(platform);
        }
    }

    /** There is no share panel to close. */
    public void close() {
    }
}
