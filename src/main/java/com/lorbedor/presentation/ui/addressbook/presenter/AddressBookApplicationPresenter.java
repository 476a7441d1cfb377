/*
 * Shows the address book application settings. getSetting asks CompanyViewData for the current
 * account's locally stored AppSetting and hands it to the view to render. The stream passes
 * through the shared RxUtil.common transformer and is bound to the presenter's destroy event.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookApplicationPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IAddressBookApplicationView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

public class AddressBookApplicationPresenter<T extends IAddressBookApplicationView> extends BasePresenter<IAddressBookApplicationView> implements IAddressBookApplicationPresenter {

    private final CompanyViewData mCompanyViewData;

    public AddressBookApplicationPresenter(CompanyViewData companyViewData) {
        this.mCompanyViewData = companyViewData;
    }

    @Override
    public void getSetting() {
        // The account id is read when getSetting runs, so the setting that loads belongs to
        // whoever is the current user at that moment. Only onNext is overridden in the subscriber
        // below.
        mCompanyViewData.getAppSettingFromLocal(getCurUserAccountId())
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<AppSetting>() {
                    @Override
                    public void onNext(AppSetting appSetting) {
                        mView.renderAppSetting(appSetting);
                    }
                });
    }
}
