package com.pelvavex.itc_wx.coreframework.utils;

import com.pelvavex.itc_wx.coreframework.integration.lifecycle.ILifecycle;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxLifecycleUtils {

    /**
     * Delivers the stream on the main thread, where the screen's observers work, and ends it when
     * the screen is destroyed.
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(ILifecycle lifecycle) {
        LifecycleTransformer<T> untilDestroy = RxLifecycle.bindUntilEvent(lifecycle.provideLifecycleSubject(), ILifecycle.DESTROY);
        return upstream -> upstream.observeOn(AndroidSchedulers.mainThread()).compose(untilDestroy);
    }
}
