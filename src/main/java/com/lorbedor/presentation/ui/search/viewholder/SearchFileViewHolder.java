/*
 * A row for a file search result. The constructor inflates item_search_file into the parent
 * without attaching it, has ButterKnife fill the five view fields, and subscribes to clicks on the
 * whole row so that each tap reaches the listener as a position.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SearchFileViewHolder extends RecyclerView.ViewHolder {

    ImageView mIvIcon;
    TextView mTvTime;
    TextView mTvName;
    TextView mTvSize;
    TextView mTvCreator;

    public SearchFileViewHolder(ViewGroup parent, ActionListener actionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_file, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (actionListener != null) {
                    // The position is read when the click happens, not in the constructor, so a
                    // recycled holder reports the row it currently shows.
                    actionListener.onItemClick(getLayoutPosition());
                }
            }
        });
    }

}
