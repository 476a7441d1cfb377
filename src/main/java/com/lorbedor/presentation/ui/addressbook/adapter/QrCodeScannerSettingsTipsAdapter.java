/*
 * Shows a list of tip strings for the QR code scanner settings, one view holder per string. Each
 * tip's text and its position are passed to the holder. The list is public and read in place, so
 * the caller must call a notify method after changing it.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.presentation.ui.addressbook.viewholder.QrCodeScannerSettingsTipsViewHolder;

import java.util.ArrayList;

public class QrCodeScannerSettingsTipsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<String> mDataList = new ArrayList<>();

    public QrCodeScannerSettingsTipsAdapter(ArrayList<String> list) {
        mDataList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder receives the parent and builds its own view from it.
        return new QrCodeScannerSettingsTipsViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A holder of any other class is left unbound.
        if (holder instanceof QrCodeScannerSettingsTipsViewHolder) {
            ((QrCodeScannerSettingsTipsViewHolder)holder).bind(mDataList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called with it.
        return mDataList != null ? mDataList.size() : 0;
    }
}
