/*
 * Event carrying a selected ProvinceCity, optionally tagged with a class and an id that check
 * compares against.
 */
package com.lorbedor.presentation.ui.task.event;

import android.text.TextUtils;

import com.lorbedor.data.model.net.task.ProvinceCity;

public class EventSelectedCity {
    public ProvinceCity mProvinceCity;
    public Class mClass;
    public String mId;

    /**
     * True only when both the class and the id match; two null ids count as equal.
     */
    public boolean check(Class aClass, String id) {
        return mClass.equals(aClass) && TextUtils.equals(mId, id);
    }

    /**
     * Sets only the ProvinceCity; mClass and mId stay null.
     */
    public EventSelectedCity(ProvinceCity provinceCity) {
        if(provinceCity != null){
            mProvinceCity = provinceCity;
        }
    }
    public EventSelectedCity(ProvinceCity provinceCity, Class aClass, String id) {
        mProvinceCity = provinceCity;
        mClass = aClass;
        mId = id;
    }
}
