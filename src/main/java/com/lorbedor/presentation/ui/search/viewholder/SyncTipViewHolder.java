/*
 * Shows the item_sync_tip layout as a list row with no bound data, and reports taps on the whole
 * row to the listener with the holder's current position; with a null listener, taps do nothing.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SyncTipViewHolder extends RecyclerView.ViewHolder {

    public SyncTipViewHolder(ViewGroup viewGroup, ActionListener actionListener) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sync_tip, viewGroup, false));
        ButterKnife.bind(this, itemView);
        final ActionListener finalActionListener = actionListener;
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (finalActionListener != null) {
                    // getLayoutPosition is read when the tap arrives, not when the holder is
                    // built, so it matches the row's current place in the list.
                    finalActionListener.onItemClick(getLayoutPosition());
                }
            }
        });
    }
}
