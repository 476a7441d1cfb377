/*
 * List row that shows a progress bar while more items load.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;

public class LoadingViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.pb_loading) ProgressBar mPbLoading;
    public LoadingViewHolder(ViewGroup parent) {
        // The row is inflated against the parent for its layout params but not attached to it,
        // since the RecyclerView adds it itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading_view, parent, false));
        ButterKnife.bind(this, itemView);
    }
}
