/*
 * Shows one scanned Wi-Fi access point as a list row: its SSID, its BSSID, a check box and a
 * marker for the network currently joined. The constructor binds the four views through
 * ButterKnife. bind then fills them for one ScanResult and passes row clicks on to the listener
 * given through setOnWifiItemClickListener.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.net.wifi.ScanResult;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.presentation.ui.addressbook.interfaces.OnWifiItemClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public class WifiViewHolder extends RecyclerView.ViewHolder {

    CheckBox item_wifi_checkbox;
    TextView item_wifi_name;
    TextView item_wifi_ssid;
    TextView item_wifi_current_connect;

    private OnWifiItemClickListener mOnWifiItemClickListener;

    public WifiViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The check box follows membership of this ScanResult in checkedResultList, tested with
     * equals. The marker follows whether this result's BSSID equals the bssid argument, and a null
     * BSSID on the scan result would throw at that comparison.
     */
    public void bind(ScanResult scanResult, String bssid, int checked, List<ScanResult> checkedResultList) {
        // The listener field is read when the click arrives, not when bind runs, so a listener set
        // after bind is still reached; getLayoutPosition gives the row's position at click time.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnWifiItemClickListener != null) {
                    mOnWifiItemClickListener.onWifiItemClick(getLayoutPosition(), itemView, scanResult);
                }
            }
        });
        item_wifi_name.setText(scanResult.SSID);
        item_wifi_ssid.setText(scanResult.BSSID);
        if (checkedResultList.contains(scanResult)) {
            item_wifi_checkbox.setChecked(true);
        }else {
            item_wifi_checkbox.setChecked(false);
        }
        // INVISIBLE rather than GONE keeps the marker's space, so the row layout does not shift
        // between matching and non-matching rows.
        if (scanResult.BSSID.equals(bssid)){
            item_wifi_current_connect.setVisibility(View.VISIBLE);
        }else {
            item_wifi_current_connect.setVisibility(View.INVISIBLE);
        }
    }

    public void setOnWifiItemClickListener(OnWifiItemClickListener mOnWifiItemClickListener) {
        this.mOnWifiItemClickListener = mOnWifiItemClickListener;
    }
}
