/*
 * An empty RecyclerView row: it only inflates the empty check-box card layout, and it binds no
 * views and handles no clicks.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;

public class SelectCardChecnBoxEmptyViewHolder extends RecyclerView.ViewHolder {

    public SelectCardChecnBoxEmptyViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_select_check_box_empty, parent, false));

    }

}
