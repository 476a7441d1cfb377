/*
 * Shows one Location row in an address list, with a title, a detail line and a mark for whether
 * the location is among the chosen ones. The constructor binds the views once. Each bind call
 * fills them from the given Location and subscribes a click that reports the row's layout position
 * and Location to the listener set at tap time. When the Location has no position text, the detail
 * line falls back to its longitude and latitude.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnAddressItemClickListener;
import com.lorbedor.presentation.ui.map.Location;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public class AddressViewHolder extends RecyclerView.ViewHolder {

    TextView textview_address;
    TextView textview_detail_address;
    ImageView img_address_choose;

    private OnAddressItemClickListener listener;

    public AddressViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(int position, Location addressModel, List<Location> chooseAddressList) {
        // The click reports getLayoutPosition() read at tap time, not the position argument,
        // together with the Location captured for this bind.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null)
                    listener.onAddressItemClick(getLayoutPosition(), addressModel);
            }
        });
        // Membership uses List.contains, so it depends on Location's equals; INVISIBLE keeps the
        // mark's space, so the text does not shift between chosen and unchosen rows.
        if (chooseAddressList.contains(addressModel)) {
            img_address_choose.setVisibility(View.VISIBLE);
        } else {
            img_address_choose.setVisibility(View.INVISIBLE);
        }
        textview_address.setText(addressModel.getTitle());
        // TextUtils.isEmpty is true for null and for "", so either case takes the coordinate
        // fallback.
        if (!TextUtils.isEmpty(addressModel.getPosition())) {
            textview_detail_address.setText(addressModel.getPosition());
        } else {
            String s2 = ResUtil.getStringRes(R.string.location_lng_s, addressModel.getLongitude());
            String s1 = ResUtil.getStringRes(R.string.location_lat_s, addressModel.getLatitude());
            // Longitude comes first, then latitude, joined by a single space.
            textview_detail_address.setText(s2 + " " + s1);
        }
    }

    public void setOnAddressItemClickListener(OnAddressItemClickListener listener) {
        this.listener = listener;
    }
}
