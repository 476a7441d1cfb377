/*
 * Shows one project option as a selectable filter row, with the name from TaskProjectOption.value
 * and a check mark when isSelected is set. Clicks go to the listener given to the constructor,
 * with the current layout position. Changing the selection is left to that listener and a later
 * bind.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.text.TextUtils;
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
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.tag.TagCircleView;

import rx.functions.Action1;

public class CustomTagFilterViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tcv_tag_color)
    TagCircleView mTcvTagColor;
    @BindView(R.id.tv_tag_name)
    TextView mTvTagName;
    @BindView(R.id.iv_tag_selected)
    ImageView mIvTagSelected;

    public CustomTagFilterViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_tag, parent, false));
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

    public void bind(TaskProjectOption data) {
        // The colour circle is hidden for every option, so the row shows only text and the check
        // mark.
        mTcvTagColor.setVisibility(View.GONE);
        // A null or empty value is shown as an empty string.
        mTvTagName.setText(TextUtils.isEmpty(data.value) ? "" : data.value);
        // GONE rather than INVISIBLE, so unselected rows give up the check mark's space.
        mIvTagSelected.setVisibility(data.isSelected ? View.VISIBLE : View.GONE);
    }
}
