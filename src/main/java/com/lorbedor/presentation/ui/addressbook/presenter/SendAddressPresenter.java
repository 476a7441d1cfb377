/*
 * Uploads an address JSON string to the QR-code endpoint for a given unique id and tells the view
 * whether it succeeded. The payload is the caller's JSON wrapped as {address:...}, and the request
 * is bound to the destroy event, run through the async schedulers and shown with a loading view.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import android.util.Log;

import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendAddressPresenter;
import com.lorbedor.presentation.ui.addressbook.view.ISendAddressView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

public class SendAddressPresenter<T extends ISendAddressView> extends BasePresenter<T> implements ISendAddressPresenter {

    private CompanyViewData mCompanyViewData;

    public SendAddressPresenter(CompanyViewData viewData) {
        mCompanyViewData = viewData;
    }

    @Override
    public void uploadAddress(String json, String uniqueId) {
        // The log line uses the same wrapped payload that is sent below, so it shows exactly what
        // the server receives.
        Log.i("address", "{address:" + json + "}");
        Log.i("uniqueId", uniqueId);
        // The URL is NetConstant.CHECK plus /api/QRCode/ plus uniqueId. SendWifiPresenter posts to
        // the same form of URL with a {wifi:...} body.
        mCompanyViewData.uploadAttanceConfig(NetConstant.CHECK + "/api/QRCode/" + uniqueId, "{address:" + json + "}")
                .compose(SendAddressPresenter.this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>loadingView(mView))
                .subscribe(new SimpleSubscriber<Void>() {

                    // Completion triggers no view update here; success is reported only from
                    // onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable's message is passed through as it is, so it may be null.
                        mView.ShowFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.showSuccess();
                    }
                });
    }

}
