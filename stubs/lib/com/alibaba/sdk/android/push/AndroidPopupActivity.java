/*
 * Stand-in for Alibaba Cloud Push's AndroidPopupActivity: the screen that an opened notification
 * starts. It reads the intent that opened it, the string extras "title" and "summary" and the
 * string extra "extraMap" (a JSON object whose values are read as strings; missing or not JSON
 * gives an empty map), hands them to onSysNoticeOpened, then closes.
 */
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SUMMARY = "summary";
    public static final String EXTRA_MAP = "extraMap";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Map<String, String> extra = new HashMap<>();
        String json = intent.getStringExtra(EXTRA_MAP);
        if (json != null) {
            try {
                JSONObject object = new JSONObject(json);
                for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    extra.put(key, object.optString(key));
                }
            } catch (JSONException e) {
                extra.clear();
            }
        }
        onSysNoticeOpened(intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_SUMMARY), extra);
        finish();
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);
}
