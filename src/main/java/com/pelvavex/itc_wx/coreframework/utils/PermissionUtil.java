/*
 * Wraps RxPermissions so that a caller gets its answers through one set of callbacks. Permissions
 * already granted are skipped, and when none are left, success fires at once without asking the
 * user. Otherwise the rest are requested, and their answers are gathered into one list. Refused
 * ones are then sorted into those that may be asked again and those refused for good, and each
 * group goes to its own callback.
 */
package com.pelvavex.itc_wx.coreframework.utils;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class PermissionUtil {

    public interface RequestPermission {
        /**
         * Called when every asked permission is granted, and also when none needed asking.
         */
        void onRequestPermissionSuccess();

        /** Refused this time; the user may be asked again. */
        void onRequestPermissionFailure(List<String> permissions);

        /** Refused with "don't ask again": only the system settings can grant them now. */
        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    /**
     * Asks for the permissions not yet granted and reports the outcome once all are answered;
     * errors in the request go to errorHandler.
     */
    public static void requestPermission(final RequestPermission requestPermission, RxPermissions rxPermissions,
                                         Consumer<Throwable> errorHandler, String... permissions) {
        List<String> needRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (!rxPermissions.isGranted(permission)) {
                needRequest.add(permission);
            }
        }
        if (needRequest.isEmpty()) {
            requestPermission.onRequestPermissionSuccess();
            return;
        }
        // buffer with the count of requested permissions waits until each has been answered, so
        // the subscriber runs once with all of them; three requested gives one list of three.
        rxPermissions.requestEach(needRequest.toArray(new String[0]))
                .buffer(needRequest.size())
                .subscribe(answers -> {
                    List<String> failure = new ArrayList<>();
                    List<String> askNeverAgain = new ArrayList<>();
                    // A refused permission whose rationale may still be shown can be asked again;
                    // without a rationale it counts as refused with don't-ask-again.
                    for (Permission answer : answers) {
                        if (!answer.granted) {
                            (answer.shouldShowRequestPermissionRationale ? failure : askNeverAgain).add(answer.name);
                        }
                    }
                    // Both failure callbacks can fire for one request, and success comes only when
                    // nothing was refused.
                    if (!failure.isEmpty()) {
                        requestPermission.onRequestPermissionFailure(failure);
                    }
                    if (!askNeverAgain.isEmpty()) {
                        requestPermission.onRequestPermissionFailureWithAskNeverAgain(askNeverAgain);
                    }
                    if (failure.isEmpty() && askNeverAgain.isEmpty()) {
                        requestPermission.onRequestPermissionSuccess();
                    }
                }, errorHandler);
    }
}
