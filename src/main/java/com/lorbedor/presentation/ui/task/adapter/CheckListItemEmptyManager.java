/*
 * Supplies the item_add_check_item layout for CheckAddItem rows in a multi-item adapter; binding
 * sets no data, so the row shows the layout as inflated.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.View;

import com.evvazo.multiitem.adapter.holder.BaseViewHolder;
import com.evvazo.multiitem.adapter.holder.BaseViewHolderManager;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.CheckAddItem;

public class CheckListItemEmptyManager extends BaseViewHolderManager<CheckAddItem> {

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, CheckAddItem checAdddItem) {
        View itemView = baseViewHolder.itemView;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_add_check_item;
    }

}
