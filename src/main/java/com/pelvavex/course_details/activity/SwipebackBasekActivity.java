package com.pelvavex.course_details.activity;

import android.view.MotionEvent;

import com.pelvavex.itc_wx.coreframework.base.BaseActivity;
import com.pelvavex.itc_wx.coreframework.di.component.AppComponent;

/**
 * Base of the course screens: a swipe to the right that starts at the left edge and crosses a
 * third of the screen closes the screen.
 */
public abstract class SwipebackBasekActivity extends BaseActivity {

    private float edgeDownX = -1;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int width = getWindow().getDecorView().getWidth();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                edgeDownX = ev.getX() < width / 20f ? ev.getX() : -1;
                break;
            case MotionEvent.ACTION_UP:
                if (edgeDownX >= 0 && ev.getX() - edgeDownX > width / 3f) {
                    edgeDownX = -1;
                    finish();
                    return true;
                }
                edgeDownX = -1;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
