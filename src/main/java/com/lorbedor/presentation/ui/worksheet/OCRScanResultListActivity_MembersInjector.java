/*
 * Dagger member injector for the activity. It holds a provider for the presenter, and
 * injectMembers takes one presenter from that provider and assigns it to the activity's mPresenter
 * field. The static injectMPresenter performs only that assignment and accepts a presenter the
 * caller has already obtained.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IOCRScanResultListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OCRScanResultListActivity_MembersInjector implements MembersInjector<OCRScanResultListActivity> {
    private final Provider<IOCRScanResultListPresenter> mPresenterProvider;

    public OCRScanResultListActivity_MembersInjector(
            Provider<IOCRScanResultListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<OCRScanResultListActivity> create(
            Provider<IOCRScanResultListPresenter> mPresenterProvider) {
        return new OCRScanResultListActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(OCRScanResultListActivity instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(
            OCRScanResultListActivity instance,
            IOCRScanResultListPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
