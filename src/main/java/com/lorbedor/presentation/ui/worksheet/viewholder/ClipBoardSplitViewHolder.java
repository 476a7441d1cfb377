/*
 * Shows one piece of split clipboard text as a list row, with a tick when the piece is selected. A
 * row click passes the current layout position to the listener, which may be null. The holder
 * keeps no selection state of its own: bind reads the text and the selected flag from the
 * ClipBoardSplitString each time, so a change only shows once the row is bound again.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.ClipBoardSplitString;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ClipBoardSplitViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;

    public ClipBoardSplitViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clip_board_split, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(ClipBoardSplitString splitString) {
        mTvContent.setText(splitString.mSplitString);
        // Unselected rows hide the tick entirely with GONE rather than INVISIBLE.
        mIvSelected.setVisibility(splitString.mIsSelected ? View.VISIBLE : View.GONE);
    }

}
