/*
 * Stand-in for the support library's ActivityCompat (android.support.v4.app), which no registry
 * here serves. ARouter 1.5.2 is built against the support library (Gradle's Jetifier would rewrite
 * it to androidx) and starts the activity of a route through these two calls; they hand the start
 * to androidx's ActivityCompat.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityCompat {

    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.app.ActivityCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
