/*
 * A list row in an address picker that shows a location's title and address text. The constructor
 * inflates item_select_post_address, binds views and sends taps on the whole row to the listener
 * with the current layout position. bind fills the texts from a Location.
 */
package com.lorbedor.presentation.ui.post.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.map.Location;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectPostAddressViewHolder extends RecyclerView.ViewHolder
{
    TextView mTvName;
    TextView mTvAddress;
    ImageView mIvSelected;
    View mVDivider;

    public SelectPostAddressViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener)
    {
        super(LayoutInflater.from(parent.getContext())
               .inflate(R.layout.item_select_post_address, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>()
        {
            @Override
            public void call(Void aVoid)
            {
                if(onRecyclerItemClickListener != null) {
                    // The position is read when the tap happens, so it stays correct after the
                    // list shifts items.
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(Location location)
    {
        // A null location leaves the row untouched, so a recycled holder keeps the previous row's
        // texts.
        if (location != null) {
            mTvName.setText(location.getTitle());

            // An empty or null position hides the address line instead of leaving a blank gap, and
            // the text is still set either way.
            if (TextUtils.isEmpty(location.getPosition())) {
                mTvAddress.setVisibility(View.GONE);
            } else {
                mTvAddress.setVisibility(View.VISIBLE);
            }

            mTvAddress.setText(location.getPosition());
        }
    }
}
