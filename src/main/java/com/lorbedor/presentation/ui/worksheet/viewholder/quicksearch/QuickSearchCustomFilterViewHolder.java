/*
 * Row for the custom filter entry: the whole row is clickable and only shows or hides a selection
 * mark. The constructor subscribes to clicks on itemView and forwards each one to the listener's
 * onCustomFilterClick; it does nothing when no listener was given. bind toggles mIvSelected
 * between VISIBLE and GONE, so an unselected row leaves no space for the icon.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

/**
 * 自定义筛选
 */

public class QuickSearchCustomFilterViewHolder extends RecyclerView.ViewHolder {

    ImageView mIvSelected;


    public QuickSearchCustomFilterViewHolder(ViewGroup parent, QuickSearchFiledAdapter.OnFilterValuesUpdateListener monFilterValuesUpdateListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fast_filter_custom_filter, parent, false));
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (monFilterValuesUpdateListener != null) {
                    monFilterValuesUpdateListener.onCustomFilterClick();
                }
            }
        });
    }

    public void bind(boolean isSelected) {
        mIvSelected.setVisibility(isSelected ? View.VISIBLE : View.GONE);
    }
}
