/*
 * Carries a scanned URL for a target class; check compares only the class, so the URL never
 * affects matching.
 */
package com.lorbedor.presentation.ui.addressbook.event;

public class EventPrivateDeploySettingScanResult {
    public Class mClass;
    public String mUrl;

    public EventPrivateDeploySettingScanResult(Class aClass, String url) {
        mClass = aClass;
        mUrl = url;
    }
    public boolean check(Class aClass) {
        return aClass.equals(mClass) ;
    }
}
