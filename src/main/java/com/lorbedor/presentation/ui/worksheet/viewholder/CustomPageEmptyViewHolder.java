/*
 * Inflates the item_custom_page_empty layout as a row for custom-page components. bind takes a
 * component but changes nothing, so the row always shows the layout as inflated.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.CustomPageData;

public class CustomPageEmptyViewHolder extends RecyclerView.ViewHolder {


    public CustomPageEmptyViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_page_empty, parent, false));
    }

    public void bind(CustomPageData.CustomPageComponent component) {

    }
}
