/*
 * Event that carries a chosen Contact, its Company and a subordinate flag, tagged with a Class so
 * listeners can filter it.
 */
package com.lorbedor.presentation.ui.task.event;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;

public class EventTaskSelectWorkingWithMe {
    public Class mClass;
    public Contact mContact;
    public Company mCompany;
    public boolean isSubordinate;

    public EventTaskSelectWorkingWithMe(Class clazz, Contact mContact, Company company, boolean isSubordinate) {
        this.mClass = clazz;
        this.mContact = mContact;
        this.mCompany = company;
        this.isSubordinate = isSubordinate;
    }

    public boolean check(Class clazz) {
        // Matches on class alone, and mClass must be non-null.
        return mClass.equals(clazz);
    }
}
