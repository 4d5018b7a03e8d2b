/*
 * Listener contract that passes the clicked View to its single callback method.
 */
package com.pelvavex.youti.app.interfaces;

import android.view.View;

public interface BottomCoverClickListener {
    void onBottomCoverClick(View view);
}
