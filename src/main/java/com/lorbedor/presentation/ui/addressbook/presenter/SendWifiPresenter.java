/*
 * Uploads a list of Wi-Fi scan results as the attendance configuration for a given unique id. Each
 * ScanResult becomes a WifiModel holding its SSID as the name and its BSSID as the MAC. Gson
 * serializes the list, the result is wrapped as {wifi:...} and posted to the same QR-code URL form
 * used for address uploads, and the outcome is reported to the view.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import android.net.wifi.ScanResult;

import com.google.gson.Gson;
import com.lorbedor.data.model.net.company.WifiModel;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendWifiPresenter;
import com.lorbedor.presentation.ui.addressbook.view.ISendWifiView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class SendWifiPresenter<T extends ISendWifiView> extends BasePresenter<T> implements ISendWifiPresenter {

    private CompanyViewData mCompanyViewData;

    public SendWifiPresenter(CompanyViewData viewData) {
        mCompanyViewData = viewData;
    }

    @Override
    public void uploadwifi(List<ScanResult> list, String uniqueId) {
        Gson gson = new Gson();
        List<WifiModel> modelList = new ArrayList<>();
        // The list must be non-null. Models keep the scan order, and an empty list serializes to
        // [] and sends {wifi:[]}.
        for (int i = 0; i < list.size(); i++) {
            WifiModel model = new WifiModel();
            model.setWifiName(list.get(i).SSID);
            model.setMac(list.get(i).BSSID);
            modelList.add(model);
        }
        // Gson writes each WifiModel's fields as a JSON object inside one array.
        String json = gson.toJson(modelList);
        mCompanyViewData.uploadAttanceConfig(NetConstant.CHECK + "/api/QRCode/" + uniqueId, "{wifi:" + json + "}")
                .compose(SendWifiPresenter.this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>loadingView(mView))
                .subscribe(new SimpleSubscriber<Void>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable's message is shown as it is and may be null.
                        mView.showFailMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.showSuccessMsg();
                    }
                });
    }

}
