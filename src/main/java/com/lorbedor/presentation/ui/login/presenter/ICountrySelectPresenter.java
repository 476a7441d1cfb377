/*
 * Presenter contract for loading a country-code list and refreshing it on demand.
 */
package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ICountrySelectPresenter extends IPresenter {
    void loadCountries(boolean forReg, String browser);

    void refreshCountries(boolean forReg);
}
