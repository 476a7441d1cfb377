/*
 * Row holder that inflates the tips item layout into the given parent and shows one numbered tip.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;

public class QrCodeScannerSettingsTipsViewHolder extends RecyclerView.ViewHolder {

    TextView mTvTips;

    public QrCodeScannerSettingsTipsViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qrcode_scanner_settings_tips, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * pos is zero-based, and adding one gives a one-based label: pos 0 with "Allow camera" shows
     * "1. Allow camera".
     */
    public void bind(String msg, int pos){
        mTvTips.setText((pos + 1) + ". " + msg);
    }
}
