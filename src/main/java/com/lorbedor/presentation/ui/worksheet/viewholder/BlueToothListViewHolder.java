/*
 * Shows one Bluetooth device in a list. The constructor inflates the item layout, binds the name
 * view with ButterKnife and forwards row clicks to the listener with the row's position. The
 * listener may be null, in which case clicks do nothing.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class BlueToothListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_device_name)
    TextView mTvDeviceName;


    public BlueToothListViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blue_tooth_list, parent, false));
        ButterKnife.bind(this,itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerClickListener != null) {
                    // The position is read when the row is clicked, so it stays correct after
                    // items move.
                    onRecyclerClickListener.onItemClick(itemView,getLayoutPosition());
                }
            }
        });
    }

    public void bind(BluetoothDevice bluetoothDevice) {
        // Shows the name the device reports; BluetoothDevice.getName() can return null, which
        // leaves the text empty.
        mTvDeviceName.setText(bluetoothDevice.getName());
    }

}
