/*
 * Shows the item_search_more layout as a row with no data to bind; the constructor inflates it and
 * forwards taps on the whole row to the listener with the holder's current position, doing nothing
 * when the listener is null.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SearchViewMoreViewHolder extends RecyclerView.ViewHolder {

    public SearchViewMoreViewHolder(ViewGroup viewGroup, ActionListener actionListener) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_more, viewGroup, false));
        final ActionListener finalActionListener = actionListener;
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (finalActionListener != null) {
                    // The position is read at tap time, so it reflects where the row sits after
                    // any list changes.
                    finalActionListener.onItemClick(getLayoutPosition());
                }
            }
        });
    }
}
