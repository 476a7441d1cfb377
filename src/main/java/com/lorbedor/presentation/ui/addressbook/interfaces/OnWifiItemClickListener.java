package com.lorbedor.presentation.ui.addressbook.interfaces;

import android.net.wifi.ScanResult;
import android.view.View;

public interface OnWifiItemClickListener {

    void onWifiItemClick(int position, View v, ScanResult result);
}
