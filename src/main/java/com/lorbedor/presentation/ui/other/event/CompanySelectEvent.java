/*
 * Carries a chosen Company together with the class and entity id that asked for it. A receiver
 * calls check to act only on the events addressed to it.
 */
package com.lorbedor.presentation.ui.other.event;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Company;

public class CompanySelectEvent {

    public final Class mFromClass;
    public final String mFromEntityId;
    public final Company mCompany;

    public CompanySelectEvent(Class fromClass, String fromEntityId, Company company) {
        mFromClass = fromClass;
        mFromEntityId = fromEntityId;
        mCompany = company;
    }

    public boolean check(Class fromClass, String entityId) {
        // The class must match exactly. TextUtils.equals treats two null ids as equal, and a null
        // fromClass throws NullPointerException.
        return fromClass.equals(mFromClass)
                && TextUtils.equals(entityId, mFromEntityId);
    }
}
