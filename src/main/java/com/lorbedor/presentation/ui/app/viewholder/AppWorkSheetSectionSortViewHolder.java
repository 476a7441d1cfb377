/*
 * A row in the section sort list that shows a section's name and turns a long press on the sort
 * icon into a callback. The long-press subscription is made once in the constructor, and bind only
 * updates the text.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.presentation.ui.app.adapter.AppWorkSheetSectionSortAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

/**
 * 分组排序 item
 */
public class AppWorkSheetSectionSortViewHolder extends RecyclerView.ViewHolder {
    TextView mTvSectionName;
    ImageView mIvSort;

    public AppWorkSheetSectionSortViewHolder(ViewGroup viewGroup, AppWorkSheetSectionSortAdapter.OnItemSortClickListener onItemSortClickListener) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_app_worksheet_section_sort, viewGroup, false));
        ButterKnife.bind(this,itemView);

        // Passes the holder itself rather than a position, and fires only on a long press; with a
        // null listener the press does nothing.
        RxViewUtil.longClicks(mIvSort).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onItemSortClickListener != null) {
                    onItemSortClickListener.onSortLongClick(AppWorkSheetSectionSortViewHolder.this);
                }
            }
        });
    }

    /**
     * Only the name is bound here; the long-press handler from the constructor stays attached
     * across rebinds.
     */
    public void bind(AppSection appSection){
        mTvSectionName.setText(appSection.name);
    }
}
