/*
 * Lists scanned Wi-Fi networks from a caller-owned list. Each row gets the network, the current
 * BSSID string, its position and the selected list. setBssid and setSelectedList replace that
 * state and redraw the whole list, so every visible row rebinds against the new values. The click
 * listener is applied on each bind, so a change takes effect as rows rebind.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnWifiItemClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.WifiViewHolder;

import java.util.List;

public class WifiAdapter extends RecyclerView.Adapter<WifiViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;

    private List<ScanResult> list;
    private OnWifiItemClickListener mOnWifiItemClickListener;
    private String bssid;
    /**
     * Passed whole to each holder on bind.
     */
    private List<ScanResult> selectedList;

    public WifiAdapter(List<ScanResult> list, Context mContext, String bssid, List<ScanResult> selectedList) {
        this.list = list;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(this.mContext);
        this.bssid = bssid;
        this.selectedList = selectedList;
    }

    @NonNull
    @Override
    public WifiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WifiViewHolder(mInflater.inflate(R.layout.item_wifi, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WifiViewHolder holder, int position) {
        holder.setOnWifiItemClickListener(mOnWifiItemClickListener);
        // Every row receives the same BSSID and selected list, so changing either one needs a full
        // refresh.
        holder.bind(list.get(position), bssid, position, selectedList);
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
        // notifyDataSetChanged rebinds every row, since any row may compare itself with the new
        // BSSID.
        notifyDataSetChanged();
    }

    public void setSelectedList(List<ScanResult> selectedList) {
        this.selectedList = selectedList;
        // The list reference is replaced rather than copied, so changes the caller makes later
        // show up only at the next rebind.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The scan list must not be null, since its size is read directly.
        return list.size();
    }

    public void setOnWifiItemClickListener(OnWifiItemClickListener listener) {
        mOnWifiItemClickListener = listener;
    }
}
