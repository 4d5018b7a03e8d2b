/*
 * Holds the unused, used and expired coupon lists as three separate LiveData that the activity and
 * its fragments share through one ViewModel. Each holds no value until a list is posted. The
 * fields are final, so observers stay on the same holder for the model's lifetime.
 */
package com.pelvavex.youti.app.ViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pelvavex.youti.app.bean.UsedTicket;

import java.util.List;

/**
 * The coupon lists of CouponActivity, shared with its three tab fragments.
 */
public class CouponModel extends ViewModel {

    private final MutableLiveData<List<UsedTicket>> unUsedCouponData = new MutableLiveData<>();
    private final MutableLiveData<List<UsedTicket>> usedCouponData = new MutableLiveData<>();
    private final MutableLiveData<List<UsedTicket>> expireData = new MutableLiveData<>();

    public MutableLiveData<List<UsedTicket>> getUnUsedCouponData() {
        return unUsedCouponData;
    }

    public MutableLiveData<List<UsedTicket>> getUsedCouponData() {
        return usedCouponData;
    }

    public MutableLiveData<List<UsedTicket>> getExpireData() {
        return expireData;
    }
}
