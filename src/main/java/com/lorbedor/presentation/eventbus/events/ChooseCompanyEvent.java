/*
 * Carries one chosen Company from sender to receiver, returned unchanged by getChooseCompany.
 */
package com.lorbedor.presentation.eventbus.events;

import com.lorbedor.data.model.local.Company;

public class ChooseCompanyEvent {

    private Company mCompany;

    public ChooseCompanyEvent(Company company) {
        mCompany = company;
    }

    public Company getChooseCompany() {
        return mCompany;
    }
}
