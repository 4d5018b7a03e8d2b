/*
 * Listens to the first half of a tab's flip (0 to 90 degrees). When it ends, it starts the second
 * half on the same view, from 270 to 360 degrees with the same depth, so the view turns back to
 * face the user.
 */
package com.pelvavex.youti.app.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

public class TurnToImageView implements Animation.AnimationListener {
    private final View mView;

    public TurnToImageView(View view) {
        mView = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        mView.post(() -> {
            final float centerX = mView.getWidth() / 2.0f;
            final float centerY = mView.getHeight() / 2.0f;
            Rotate3dAnimation rotation = new Rotate3dAnimation(270, 360, centerX, centerY, 310.0f, false);
            rotation.setDuration(300);
            rotation.setFillAfter(true);
            rotation.setInterpolator(new DecelerateInterpolator());
            mView.startAnimation(rotation);
        });
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
