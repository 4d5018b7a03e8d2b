package com.pelvavex.itc_wx.coreframework.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvavex.itc_wx.coreframework.di.component.AppComponent;
import com.pelvavex.itc_wx.coreframework.integration.lifecycle.ILifecycle;
import com.pelvavex.itc_wx.coreframework.utils.PelvavexUtils;

import java.lang.reflect.Method;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * An activity of the framework: on create it shows the layout that initView returns (0 for none),
 * binds its views with ButterKnife, registers with EventBus when it has @Subscribe methods, and
 * then runs initData; its requests end when it is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity implements ILifecycle {

    private final BehaviorSubject<String> mLifecycleSubject = BehaviorSubject.create();
    private Unbinder mUnbinder;

    public abstract void setupActivityComponent(AppComponent appComponent);

    public abstract int initView(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivityComponent(PelvavexUtils.obtainAppComponentFromContext(this));
        if (hasSubscriber(this)) {
            EventBus.getDefault().register(this);
        }
        int layoutResID = initView(savedInstanceState);
        if (layoutResID != 0) {
            setContentView(layoutResID);
            mUnbinder = ButterKnife.bind(this);
        }
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        mLifecycleSubject.onNext(DESTROY);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public Subject<String> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    /** Whether the object's own classes (below the Android ones) declare an EventBus subscriber. */
    static boolean hasSubscriber(Object object) {
        for (Class<?> c = object.getClass(); c != null && !c.getName().startsWith("android"); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
