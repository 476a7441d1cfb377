/*
 * A RecyclerView adapter for TitleBottomSheet rows that reads the list the dialog passes in rather
 * than a copy of it. An entity with a negative id is shown as a divider line from
 * item_common_sheet_line; any other entity is shown as a text row whose label, left icon, enabled
 * state and text color come from that entity. Taps on enabled text rows go to the item click
 * listener kept by BaseRecyclerViewAdapter.
 */
package com.lorbedor.presentation.util.view.bottomsheet;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import java.util.List;

import rx.functions.Action1;

public class TitleBottomSheetAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {

    private final int TYPE_NORMAL = 0;
    private final int TYPE_LINE = 1;

    /**
     * Shared with TitleBottomSheet, which changes it and calls notifyDataSetChanged.
     */
    private List<TitleBottomSheetEntity> mEntityList;

    public TitleBottomSheetAdapter(List<TitleBottomSheetEntity> entityList) {
        mEntityList = entityList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LINE) {
            return new LineViewHolder(parent);
        }
        return new CommonSheetViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommonSheetViewHolder) {
            CommonSheetViewHolder commonViewHolder = (CommonSheetViewHolder) holder;
            // Only text rows are bound; divider rows have no data to show.
            commonViewHolder.bind(mEntityList.get(position));
            RxViewUtil.clicks(commonViewHolder.itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // The position is the one captured at bind time, and taps on disabled entities
                    // are ignored here as well as by disabling itemView.
                    if (mItemClickListener != null && mEntityList.get(position).enable) {
                        mItemClickListener.onItemClick(commonViewHolder, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows.
        return mEntityList != null ? mEntityList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, id -1 gives a divider and id 0 gives a text row.
        if (mEntityList.get(position).id < 0) {
            return TYPE_LINE;
        }
        return TYPE_NORMAL;
    }

    public class CommonSheetViewHolder extends RecyclerView.ViewHolder {
        DrawableBoundsTextView mTvValue;
        private final Context mContext;

        public CommonSheetViewHolder(final ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_sheet_title, parent, false));
            ButterKnife.bind(this, itemView);
            mContext = parent.getContext();
        }

        public void bind(TitleBottomSheetEntity entity) {
            TitleBottomSheetEntity tEntity = entity;
            mTvValue.setText(tEntity.value);
            // Only a positive id counts as an icon; otherwise the drawables are cleared, so a
            // recycled row does not keep an earlier icon.
            if (tEntity.iconId > 0) {
                Drawable drawable = itemView.getContext().getResources().getDrawable(tEntity.iconId);
                mTvValue.setCompoundDrawables(drawable, null, null, null);
            } else {
                mTvValue.setCompoundDrawables(null, null, null, null);
            }
            mTvValue.setEnabled(tEntity.enable);
            try {
                // Disabled rows use text_gray and ignore valueColor; if the lookup throws, the
                // stack trace is printed and the text keeps its previous color.
                mTvValue.setTextColor(tEntity.enable ? tEntity.valueColor : mContext.getResources().getColor(R.color.text_gray));
            } catch (Exception e) {
                e.printStackTrace();
            }
            itemView.setEnabled(tEntity.enable);
        }
    }

    class LineViewHolder extends RecyclerView.ViewHolder {
        public LineViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_sheet_line, parent, false));
        }
    }
}
