/*
 * Shows one OCR control of a worksheet record as a list row. The row has the control's title with
 * required and rule-error styling, an icon and label for the OCR kind, and either an action button
 * or a no-permission note. The constructor inflates the row, binds the views through ButterKnife
 * and sends taps on the button or on the whole row to one item-click listener. bind must run for
 * each position: it stores the control, updates the title through updateRequired, then picks the
 * OCR kind. updateRequired may clear the control's error flag, so the control object itself
 * changes.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class WorkSheetRecordOCRViewHolder extends RecyclerView.ViewHolder {
    ImageView mIvNoPermissionEdit;
    TextView mTvRequiredInput;
    TextView mTvControlName;
    ImageView mIvDesc;
    CustomLayout mCustomLayout;
    LinearLayout mLlControlName;
    ImageView mIvOcrType;
    TextView mTvOcrType;
    LinearLayout mLlOctBtn;
    TextView mTvNoPermission;

    private WorksheetTemplateControl mControl;


    public WorkSheetRecordOCRViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_record_ocr_control, parent, false));
        // Fills the package-visible view fields declared above; they are null until this returns,
        // so no view is touched before this line.
        ButterKnife.bind(this, itemView);


        RxViewUtil.clicks(mLlOctBtn).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    // The position is read at tap time rather than captured here, because a
                    // recycled holder may show a different row later.
                    onRecyclerItemClickListener.onItemClick(mLlOctBtn, getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    // A row tap reports mLlOctBtn and the same position as a button tap, so the
                    // listener cannot tell the two apart.
                    onRecyclerItemClickListener.onItemClick(mLlOctBtn, getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorksheetTemplateControl control, boolean canEdit) {

        // canEdit swaps the button and the no-permission note, so exactly one of the two is
        // visible.
        mLlOctBtn.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        mTvNoPermission.setVisibility(canEdit ? View.GONE: View.VISIBLE);

        mControl = control;
        updateRequired(mControl);

        mIvDesc.setVisibility(TextUtils.isEmpty(control.mDesc) ? View.GONE : View.VISIBLE);

        // For example, mEnumDefault 3 gives the invoice label and icon; any value other than 2 or
        // 3 falls back to the plain text OCR label and icon.
        switch (control.mEnumDefault) {
            case 2:
                mTvOcrType.setText(R.string.ocr_control_idcard);
                mIvOcrType.setImageResource(R.drawable.ic_ocr_control_id_card);
                break;
            case 3:
                mTvOcrType.setText(R.string.ocr_control_invoice);
                mIvOcrType.setImageResource(R.drawable.ic_ocr_control_invoice);
                break;
            default:
                mTvOcrType.setText(R.string.ocr_control_text);
                mIvOcrType.setImageResource(R.drawable.ic_ocr_control_text);
                break;
        }

    }


    private void updateRequired(WorksheetTemplateControl control) {
        // A value of "[]" counts as empty here. Any other non-empty value clears the must-input
        // error on the control object itself, so later binds no longer show the error.
        if (!TextUtils.isEmpty(control.value) && !"[]".equals(control.value)) {
            control.mShowMustInputError = false;
        }

        // With an empty name the title text is left as it was, and only the helper call at the end
        // runs.
        if (!TextUtils.isEmpty(control.mControlName)) {
            if (control.isRequiredResult()) {
                if (control.mShowMustInputError) {
                    SpannableStringBuilder showControlName;
                    // For example, a required "Amount" with the error flag set shows "Amount "
                    // followed by the not_empty string, all in red.
                    showControlName = new SpannableStringBuilder(control.mControlName + " " + ResUtil.getStringRes(R.string.not_empty));
                    showControlName.setSpan(new ForegroundColorSpan(Color.RED), 0, showControlName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(showControlName);
                } else {
                    // A rule error message replaces the name rather than being added to it.
                    if (!TextUtils.isEmpty(control.ruleErrMsg)) {

                        SpannableStringBuilder ssb = new SpannableStringBuilder(control.ruleErrMsg);
                        ssb.setSpan(new ForegroundColorSpan(Color.RED), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvControlName.setText(ssb);
                    } else {
                        SpannableStringBuilder ssb = new SpannableStringBuilder(control.mControlName);
                        // A span from length to length covers no characters, so the name shows in
                        // the text view's own color.
                        ssb.setSpan(new ForegroundColorSpan(Color.RED), ssb.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvControlName.setText(ssb);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(control.ruleErrMsg)) {

                    SpannableStringBuilder ssb = new SpannableStringBuilder(control.ruleErrMsg);
                    ssb.setSpan(new ForegroundColorSpan(Color.RED), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(ssb);
                } else {
                    mTvControlName.setText(control.mControlName);
                }
            }
        }
        // Runs for every control, after the title text is set, whether or not the control has a
        // name.
        WorkSheetControlUtils
                .handleRequiredNoPermissionAndDescShow(control, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName, false);

    }
}
