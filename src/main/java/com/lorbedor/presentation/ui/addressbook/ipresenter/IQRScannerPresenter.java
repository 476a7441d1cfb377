package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.worksheet.ComponentButton;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IQRScannerPresenter extends IPresenter {

    void getQrCodeEntity(String text);

    void getCompanySetting(Company company);

    void getShareInfoByShareId(String shareId);

    void getWorkSheetInfoAndIntoSearchActivity(ComponentButton.ButtonListBean mComponentBtnListBean, String scanResult);

    void startProcessByPbc(ComponentButton.ButtonListBean mComponentBtnListBean,String scanResult, String mAppId, String companyId,String mPushId);
}
