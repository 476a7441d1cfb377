/*
 * Shows one control's name and scanned value in a list row and toggles the control's selection
 * when the row is tapped. The constructor inflates the layout, binds the views and subscribes the
 * row click. Each click flips mIsSelected on the bound model, redraws through bind, then reports
 * the layout position to the item listener if one was given. bind must run before the first click,
 * because the handler reads mControl.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrControl;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class OCRScanMatchResultListViewHolder extends RecyclerView.ViewHolder {

    TextView mTvControlName;
    TextView mTvScanResult;
    ImageView mIvSelected;
    LinearLayout mLlBg;

    /**
     * Model from the latest bind. Selection is kept on the model, so a recycled holder shows
     * whatever state the new model holds.
     */
    private WorkSheetOcrControl mControl;
    private final OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public OCRScanMatchResultListViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ocr_scan_match_result_list, parent, false));
        ButterKnife.bind(this, itemView);

        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mControl.mIsSelected = !mControl.mIsSelected;
                        bind(mControl);
                        if (onRecyclerItemClickListener != null) {
                            onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                        }
                    }
                });
    }

    public void bind(WorkSheetOcrControl control) {
        mControl = control;
        mTvControlName.setText(control.mControlName);
        mTvScanResult.setText(control.mValue);
        // INVISIBLE keeps the check icon's space, so the text does not move when selection
        // toggles. The background switches between a fixed tint when selected and white otherwise.
        mIvSelected.setVisibility(control.mIsSelected ? View.VISIBLE : View.INVISIBLE);
        mLlBg.setBackgroundColor(control.mIsSelected ? Color.parseColor("#112196F3") : ResUtil.getColorRes(R.color.white));

    }
}
