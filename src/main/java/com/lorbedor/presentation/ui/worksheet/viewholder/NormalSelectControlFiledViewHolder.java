/*
 * Inflates a row listing one worksheet template control, binds its views, and forwards row clicks
 * to an OnRecyclerItemClickListener with the current layout position. bind shows the control's
 * name, a selected mark, and a type icon chosen by WorkSheetControlUtils.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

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
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class NormalSelectControlFiledViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_type)
    ImageView mIvType;
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.divider)
    View mDivider;

    public NormalSelectControlFiledViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_normal_select_conrol_filed, parent, false));
        ButterKnife.bind(this, itemView);
        // A null listener means clicks are ignored; the position is read at click time so it stays
        // correct after the row is recycled or moved.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorksheetTemplateControl item) {
        mTvControlName.setText(item.mControlName);
        // GONE rather than INVISIBLE, so an unselected row reserves no space for the mark.
        mIvSelected.setVisibility(item.mIsSelected ? View.VISIBLE : View.GONE);
        // Scale is reset to 1 on every bind, before the icon helper runs, so each item starts from
        // the default size whatever this recycled view showed before.
        mIvType.setScaleX(1f);
        mIvType.setScaleY(1f);
        WorkSheetControlUtils.showControlTypeIcon(item, mIvType);
        // Visibility is decided after the helper call, so an empty or null mControlId hides the
        // icon whatever the helper set; otherwise it is forced visible.
        if (TextUtils.isEmpty(item.mControlId)) {
            mIvType.setVisibility(View.GONE);
        } else {
            mIvType.setVisibility(View.VISIBLE);
        }
    }
}
