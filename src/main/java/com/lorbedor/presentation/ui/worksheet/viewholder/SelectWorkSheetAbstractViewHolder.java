/*
 * Shows one worksheet control as a selectable row with a type icon, the control name and a check
 * mark. The constructor inflates the row, binds its views and sends each click to the listener.
 * The adapter calls bind each time the row is shown or reused, to fill the views from a
 * WorksheetTemplateControl.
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

public class SelectWorkSheetAbstractViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_type)
    ImageView mIvType;
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.divider)
    View mDivider;

    public SelectWorkSheetAbstractViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_abstract_select, parent, false));
        // The @BindView fields stay null until this runs, so it must come after inflation and
        // before any bind call.
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void basicForm) {
                if (onRecyclerItemClickListener != null) {
                    // The position is read when the click happens, so a recycled row reports where
                    // it sits now, not where it was first built.
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }


    public void bind(WorksheetTemplateControl basicForm) {
        // GONE rather than INVISIBLE also frees the check mark's space when the control is not
        // selected.
        mIvSelected.setVisibility(basicForm.mIsSelected ? View.VISIBLE : View.GONE);
        mTvControlName.setText(basicForm.mControlName);

        // The scale is reset before the icon is drawn, so a scale set on this ImageView earlier
        // does not carry over to the next control.
        mIvType.setScaleX(1);
        mIvType.setScaleY(1);
        WorkSheetControlUtils.showControlTypeIcon(basicForm, mIvType);

        // 如果是虚拟字段
        mIvType.setVisibility(TextUtils.isEmpty(basicForm.mControlId) ? View.GONE : View.VISIBLE);
    }

}
