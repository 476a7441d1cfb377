/*
 * A clickable label row with an arrow image that reflects an expand flag. Item-view clicks arrive
 * through the observable from RxViewUtil.clicks and go to the listener passed at construction,
 * with the item view as the clicked view. A null listener is allowed and just ignores clicks.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SubTaskFinishLabelViewHolder extends RecyclerView.ViewHolder {

    ImageView mIvArrow;

    public SubTaskFinishLabelViewHolder(ViewGroup parent, View.OnClickListener onClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_task_finish_label, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onClickListener != null) {
                            onClickListener.onClick(itemView);
                        }
                    }
                });
    }

    public void bind(boolean expand) {
        // true shows btn_task_detail_drop_down and false shows btn_task_detail_drop_down2; both
        // cases set an image, so a recycled row never keeps its old arrow.
        mIvArrow.setImageResource(expand ? R.drawable.btn_task_detail_drop_down : R.drawable.btn_task_detail_drop_down2);
    }
}
