/*
 * Holds the address-book contact filter: a type code, starting as ALL, and a company that only the
 * COMPANY type keeps.
 */
package com.lorbedor.presentation.ui.addressbook.model;

import com.lorbedor.data.model.local.Company;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ContactFilter {

    private Company mCompany;
    private int mType = Type.ALL;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int ALL = 0;
        int FRIEND = 1;
        int COMPANY = 2;
    }

    public Company getCompany() {
        return mCompany;
    }

    public int getType() {
        return mType;
    }

    public void setCompany(Company company) {
        mCompany = company;
    }

    /**
     * Any type other than COMPANY drops the stored company, so setType(FRIEND) after setCompany(c)
     * leaves getCompany() null; setCompany never changes the type.
     */
    public void setType(int type) {
        mType = type;
        if (type != Type.COMPANY) {
            mCompany = null;
        }
    }
}
