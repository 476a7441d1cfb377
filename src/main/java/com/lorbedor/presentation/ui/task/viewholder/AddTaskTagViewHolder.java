/*
 * Shows a row offering to create a new tag with a name the caller supplies. bind writes that name
 * into the tips text through a format string and subscribes to clicks on the whole row, which pass
 * the same name on to the listener given by setTagClickListener.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.interfaces.TaskTagClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AddTaskTagViewHolder extends RecyclerView.ViewHolder {

    private TaskTagClickListener mTagClickListener;
    TextView mTvAddTagTips;

    public AddTaskTagViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_task_tag, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(final String newTagName) {
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The listener field is read when a click arrives, so a listener set after
                        // bind still receives it, and a null one makes the click do nothing.
                        if (mTagClickListener != null)
                            mTagClickListener.onAddNewTagClick(newTagName);
                    }
                });
        // The tips text comes from the add_new_tag_format string with the tag name as its
        // argument.
        mTvAddTagTips.setText(itemView.getContext().getString(R.string.add_new_tag_format, newTagName));
    }

    public void setTagClickListener(TaskTagClickListener tagClickListener) {
        mTagClickListener = tagClickListener;
    }
}
