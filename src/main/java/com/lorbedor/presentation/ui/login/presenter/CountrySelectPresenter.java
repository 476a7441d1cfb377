/*
 * Fetches the country-code list from RegisterViewData and hands each emitted list to the view's
 * showData. Loading and refreshing follow the same path but use different view-side transformers:
 * commonDelay for the first load and common for a refresh. Both subscriptions are tied to the
 * presenter's destroy event, so no result reaches the view after teardown.
 */
package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.domain.viewdata.login.vm.CountryCodeVM;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.view.ICountrySelectView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

public class CountrySelectPresenter extends BasePresenter<ICountrySelectView> implements ICountrySelectPresenter {

    RegisterViewData mRegisterViewData;

    public CountrySelectPresenter(RegisterViewData registerViewData) {
        mRegisterViewData = registerViewData;
    }

    @Override
    public void loadCountries(boolean forReg, String browser) {

        // The forReg flag and the browser string are passed through unchanged. The delayed common
        // transformer is applied only on this first load, not on refresh.
        mRegisterViewData.getCountryCode(forReg, browser)
                .compose(this.bindToDestroyEvent())
                .compose(RxUtil.commonDelay(mView))
                .subscribe(new SimpleSubscriber<List<CountryCodeVM>>() {

                    @Override
                    public void onNext(List<CountryCodeVM> countries) {
                        mView.showData(countries);
                    }
                });
    }

    @Override
    public void refreshCountries(boolean forReg) {

        // Refresh asks RegisterViewData for a fresh list rather than the one behind
        // getCountryCode. Every emitted list replaces what the view shows.
        mRegisterViewData.refreshCountryCode(forReg)
                .compose(this.bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<List<CountryCodeVM>>() {

                    @Override
                    public void onNext(List<CountryCodeVM> countries) {
                        mView.showData(countries);
                    }
                });
    }
}
