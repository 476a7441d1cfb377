package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IQRScanView extends IBaseView {

    void onQRCodeNotFoundOnCamImage();

    void onCameraNotFound();

    void handleScanResult(String decodedText);
}
