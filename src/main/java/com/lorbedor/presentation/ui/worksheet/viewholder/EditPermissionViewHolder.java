/*
 * Row in a list of permission choices: it shows the option's name and a check mark when the option
 * is selected, and reports row taps with the current position to an optional listener.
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
import com.lorbedor.data.model.local.worksheet.WorkSheetMemberPermission;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class EditPermissionViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;

    /**
     * The tap handler reads getLayoutPosition() at click time, so recycled rows report the
     * position they now display; with a null listener, taps are ignored.
     */
    public EditPermissionViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_wk_permission, parent, false));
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

    /**
     * The selection icon is driven only by the model, so whoever handles the tap must update
     * isSelected and rebind the row to move the check mark.
     */
    public void bind(WorkSheetMemberPermission workSheetMemberPermission) {
        mTvName.setText(workSheetMemberPermission.name);
        mIvSelected.setVisibility(workSheetMemberPermission.isSelected ? View.VISIBLE : View.GONE);
    }
}
