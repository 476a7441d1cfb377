package com.lorbedor.presentation.ui.addressbook.ipresenter;

import android.net.wifi.ScanResult;
import java.util.List;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISendWifiPresenter extends IPresenter {

    void uploadwifi(List<ScanResult> list, String uniqueId);
}
