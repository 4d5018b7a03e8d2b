package com.pelvavex.itc_wx.coreframework.integration.lifecycle;

import io.reactivex.subjects.Subject;

/**
 * A screen whose requests end with it: its subject emits DESTROY when it is destroyed.
 */
public interface ILifecycle {

    String DESTROY = "destroy";

    Subject<String> provideLifecycleSubject();
}
