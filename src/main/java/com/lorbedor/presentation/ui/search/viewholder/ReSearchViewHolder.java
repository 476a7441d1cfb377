/*
 * RecyclerView row that shows one keyword and reports taps to an ActionListener by layout
 * position.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ReSearchViewHolder extends RecyclerView.ViewHolder {

    TextView mTvKeyword;

    public ReSearchViewHolder(ViewGroup parent, final ActionListener actionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reseearch_view, parent, false));
        // Must run before any bind call, since mTvKeyword stays null until ButterKnife fills it
        // from itemView.
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (actionListener != null) {
                    // The position is read at click time, so the reported index follows the row's
                    // current place in the layout rather than where it was when the holder was
                    // created.
                    actionListener.onItemClick(getLayoutPosition());
                }
            }
        });
    }

    public void bind(String keyword) {
        mTvKeyword.setText(keyword);

    }

}
