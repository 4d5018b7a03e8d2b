/*
 * Keeps two LiveData holders for PersonalActivity: resultData carries each head-picture reply and
 * isSuccess carries a flag. Both start empty and are exposed as mutable, so any holder of the
 * model can post to them.
 */
package com.pelvavex.youti.app.ViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pelvavex.youti.app.PersonalSetting.SettingBean.PersonalResultBean;

/**
 * Head-picture replies of PersonalActivity, and failures (false).
 */
public class PersonalDataModel extends ViewModel {

    private final MutableLiveData<PersonalResultBean> resultData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isSuccess = new MutableLiveData<>();

    public MutableLiveData<PersonalResultBean> getResultData() {
        return resultData;
    }

    public MutableLiveData<Boolean> getIsSuccess() {
        return isSuccess;
    }
}
