/*
 * Hosts the splash screen and wires it into its MVP parts. initData calls bindMVP, which finds or
 * adds the SplashFragment in fl_container and then creates a SplashPresenter. The presenter's
 * constructor hands itself to the fragment.
 */
package com.pelvavex.youti.app.mvp.splashpager;

import android.os.Bundle;

import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.activity.AppBaseActivity;
import com.pelvavex.youti.app.mvp.ActivityUtils;

public class SplashActivity extends AppBaseActivity {
    @Override
    public void initData(Bundle savedInstanceState) {
        bindMVP();
    }

    public void bindMVP() {
        SplashFragment splashFragment = (SplashFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // A fragment already in the container, for example one restored by the FragmentManager, is
        // reused instead of adding a second one.
        if(splashFragment == null) {
            splashFragment = SplashFragment.getInstance("参数");
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), splashFragment, R.id.fl_container);
        }

        // The instance is not stored here; the constructor calls view.setPresenter, so the
        // fragment holds the only reference. This runs on every bindMVP call, also for a reused
        // fragment.
        new SplashPresenter("params",new SplashDataRepository(), splashFragment);
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_splash_ad;
    }
}
