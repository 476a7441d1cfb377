/*
 * Shows one tag row in a RecyclerView: a colour circle, the tag name and a check mark that appears
 * only for a selected tag. The constructor inflates the row into the parent's context without
 * attaching it and binds the three views. bind fills those views from a TaskTagVM and subscribes
 * to row clicks, which go to the listener given through setTagClickListener together with the
 * row's layout position.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.task.interfaces.TaskTagClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.tag.TagCircleView;

import rx.functions.Action1;

public class TaskTagViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.tcv_tag_color)
    TagCircleView mTcvTagColor;
    @Bind(R.id.tv_tag_name)
    TextView mTvTagName;
    @Bind(R.id.iv_tag_selected)
    ImageView mIvTagSelected;

    /**
     * Optional and read only when a click arrives, so it may be set before or after bind; clicks
     * that arrive while it is null are dropped.
     */
    private TaskTagClickListener mTagClickListener;

    public TaskTagViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_tag, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(final TaskTagVM tagVM) {
        // The handler reports the tagVM passed to this call, while getLayoutPosition is read at
        // click time rather than at bind time.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mTagClickListener != null) {
                    mTagClickListener.onTagItemClick(tagVM, getLayoutPosition());
                }
            }
        });
        mTcvTagColor.setCircleColor(tagVM.getTagColor());
        mTvTagName.setText(tagVM.getTagName());
        // GONE rather than INVISIBLE, so an unselected row keeps no space for the check mark.
        if (tagVM.isSelected()) {
            mIvTagSelected.setVisibility(View.VISIBLE);
        } else {
            mIvTagSelected.setVisibility(View.GONE);
        }
    }

    public void setTagClickListener(TaskTagClickListener tagClickListener) {
        this.mTagClickListener = tagClickListener;
    }
}
