/*
 * Inflates the empty-state row of the calendar day list. It has no bound views and no click
 * handling, so it needs the parent only for the context and layout params.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;

public class WorkSheetCalendarBottomRowEmptyViewHolder extends RecyclerView.ViewHolder {

    public WorkSheetCalendarBottomRowEmptyViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_day_view_empty, parent, false));
        ButterKnife.bind(this, itemView);
    }

}
