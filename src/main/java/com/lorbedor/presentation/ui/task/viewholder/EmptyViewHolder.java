/*
 * Full-row empty state built from the resource ids passed at construction; nothing is bound
 * afterward.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class EmptyViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.cel)
    CommonEmptyLayout mCel;
    private final Context mContext;

    public EmptyViewHolder(ViewGroup parent, int iconResId, int titleRes, int subTitleRes, int offset) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_empty, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);

        // Each id of zero or less is skipped, leaving what the layout already shows. For example,
        // titleRes 0 with subTitleRes set changes only the subtitle.
        if (iconResId > 0) {
            mCel.setIconDrawableId(iconResId);
        }
        if (titleRes > 0) {
            mCel.setTitle(mContext.getResources().getString(titleRes));
        }
        if (subTitleRes > 0) {
            mCel.setSubtitle(mContext.getResources().getString(subTitleRes));
        }
        // The offset is applied unconditionally, including when it is zero.
        mCel.setOffset(offset);
    }
}
