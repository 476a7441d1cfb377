/*
 * A filter row in a post-group list that shows one group as a checkable button. The constructor
 * inflates the row and binds mBtnMostCommon. It then sends a tap on the row and a click on the
 * button to the same OnRecyclerItemClickListener, with the current layout position. bind copies
 * the group's selected state and name onto the button.
 */
package com.lorbedor.presentation.ui.post.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import rx.functions.Action1;

public class MostCommonViewHolder extends RecyclerView.ViewHolder
{
    DrawableBoundsRadioButton mBtnMostCommon;

    public MostCommonViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener)
    {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_filter_most_common, parent, false));
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(onRecyclerItemClickListener != null)
                {
                    // getLayoutPosition is read inside the click, so the reported position is the
                    // row's place when tapped, not when the holder was created.
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mBtnMostCommon).subscribe(new Action1<Void>()
        {
            @Override
            public void call(Void aVoid)
            {
                if(onRecyclerItemClickListener != null)
                {
                    // The button has its own click handler; it reports the same itemView and
                    // position as a row tap, so the listener can't tell the two apart.
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(PostGroupVM postGroupVM)
    {
        // Rebinding overwrites any checked state the button reached by being clicked, so the view
        // model's isSelected is what decides the display.
        mBtnMostCommon.setChecked(postGroupVM.isSelected());
        mBtnMostCommon.setText(postGroupVM.getName());
    }
}
