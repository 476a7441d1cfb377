package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IQRScannerView extends IBaseView {

    void onCameraNotFound();

    void onQRCodeNotFoundOnCamImage();

    void onQRCodeRead(String result);

    void intoBtnScanResultActivity();

    void jumpToRowDetailActivity(WorkSheetShareIds shareIds);

    void handleScanResult(String scanResult, InvitationQrcodeEntity entity);

    void renderCompanySetting(CompanySetting companySetting, Company company);
}
