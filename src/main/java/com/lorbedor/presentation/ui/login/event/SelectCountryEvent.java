/*
 * Carries the country picked in CountrySelectFragment over the event bus;
 * CountrySelectDialogFragment dismisses itself on receiving it.
 */
package com.lorbedor.presentation.ui.login.event;

import com.lorbedor.domain.viewdata.login.vm.CountryCodeVM;

public class SelectCountryEvent {
    private CountryCodeVM mCountryCodeVM;

    public CountryCodeVM getCountryCodeVM() {
        return mCountryCodeVM;
    }

    public void setCountryCodeVM(CountryCodeVM vm) {
        this.mCountryCodeVM = vm;
    }
}
