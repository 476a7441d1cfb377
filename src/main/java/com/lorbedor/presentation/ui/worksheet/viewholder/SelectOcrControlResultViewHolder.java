/*
 * Shows one OCR control result as a selectable RecyclerView row. The constructor inflates
 * item_select_ocr_control_result, binds mTvValue through ButterKnife and forwards each row click
 * to the optional listener, passing the holder's current layout position. A null listener makes
 * clicks do nothing. bind then fills the row from a WorkSheetOcrControl.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrControl;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectOcrControlResultViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_value)
    TextView mTvValue;

    private WorkSheetOcrControl mControl;

    public SelectOcrControlResultViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_ocr_control_result, parent, false));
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

    public void bind(WorkSheetOcrControl control) {
        mControl = control;

        mTvValue.setText(mControl.mValue);
        // The background is set on every bind, green when mIsSelected is true and grey otherwise,
        // so a recycled row never keeps the previous item's colour.
        mTvValue.setBackground(mControl.mIsSelected ? ResUtil.getDrawableRes(R.drawable.shape_select_ocr_result_green) : ResUtil.getDrawableRes(R.drawable.shape_select_ocr_result_grey));
    }
}
