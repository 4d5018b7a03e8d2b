/*
 * Shows a centered toast that uses the my_toast1 layout. All instances share one static Toast, so
 * each new message replaces the view of the toast before it.
 */
package com.pelvavex.youti.app.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvavex.youti.app.R;

public class ToastUtil extends Toast {
    private TextView toastText;
    public static Toast mToast;
    private View view;

    public ToastUtil(Context context, String descriptionText) {
        super(context);
        // The layout is inflated with the application context, so the view does not hold on to an
        // activity.
        view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.my_toast1, null);
        toastText = (TextView) view.findViewById(R.id.toastText);
        if (null != context) {
            toastText.setText(descriptionText);
            if (mToast == null) {
                mToast = new Toast(context.getApplicationContext());
                mToast.setGravity(Gravity.CENTER, 0, 0);
            } else {
                mToast.setGravity(Gravity.CENTER, 0, 0);

            }
            // The shared mToast, not this instance, is the toast that gets displayed.
            mToast.setView(view);
            mToast.show();
        }

    }

    @Override
    public void cancel() {
        // Cancels this instance and the shared toast, because the shared one is what is on screen.
        super.cancel();

        if (mToast != null) {
            mToast.cancel();
        }
    }


}
