/*
 * Shows an OCR control in a worksheet record. bind first delegates to the base holder's bind. It
 * then chooses the OCR label and icon from the control's mEnumDefault and hint, and shows either
 * the OCR and photo buttons or a no-permission notice depending on editability. Clicks on the OCR
 * button, the photo area and the whole item go to the listener with the item's layout position.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetRecordOCRV2ViewHolder extends BaseWorkSheetControlViewHolder {

    ImageView mIvOcrType;
    TextView mTvOcrType;
    LinearLayout mLlOctBtn;
    TextView mTvNoPermission;
    ImageView mIvPhoto;
    RelativeLayout mLlPhoto;

    public WorkSheetRecordOCRV2ViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        // The base class gets a null listener; this holder subscribes its own click streams below
        // with the listener passed here.
        super(parent, null);

        RxViewUtil.clicks(mLlOctBtn)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The listener may be null, in which case the click is ignored.
                        if (onRecyclerItemClickListener != null) {
                            // getLayoutPosition is read at click time, so it gives where the item
                            // sits now, not where it was when the holder was built.
                            onRecyclerItemClickListener.onItemClick(mLlOctBtn, getLayoutPosition());
                        }
                    }
                });
        RxViewUtil.clicks(mLlPhoto)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onRecyclerItemClickListener != null) {
                            onRecyclerItemClickListener.onItemClick(mLlPhoto, getLayoutPosition());
                        }
                    }
                });
        // Tapping anywhere on the item acts like the OCR button
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onRecyclerItemClickListener != null) {
                            onRecyclerItemClickListener.onItemClick(mLlOctBtn, getLayoutPosition());
                        }
                    }
                });
    }

    public void bind(WorksheetTemplateControl mControl, boolean isEditable) {
        super.bind(mControl, false, isEditable);
        mLlOctBtn.setVisibility(isEditable ? View.VISIBLE : View.GONE);
        // The OCR button and the no-permission notice are mutually exclusive: exactly one of them
        // is visible.
        mTvNoPermission.setVisibility(isEditable ? View.GONE : View.VISIBLE);
        this.mControl = mControl;
        mIvDesc.setVisibility(TextUtils.isEmpty(mControl.mDesc) ? View.GONE : View.VISIBLE);
        // Value 3 selects the invoice icon and label, 2 the ID card, and any other value the text
        // one. A non-empty hint replaces the default label but not the icon; e.g. mEnumDefault 2
        // with an empty hint shows the ID card string.
        switch (mControl.mEnumDefault) {
            case 3:
                mTvOcrType.setText(!TextUtils.isEmpty(mControl.mHint) ? mControl.mHint : ResUtil.getStringRes(R.string.ocr_control_invoice));
                mIvOcrType.setImageResource(R.drawable.ic_ocr_control_invoice);
                break;
            case 2:
                mTvOcrType.setText(!TextUtils.isEmpty(mControl.mHint) ? mControl.mHint : ResUtil.getStringRes(R.string.ocr_control_idcard));
                mIvOcrType.setImageResource(R.drawable.ic_ocr_control_id_card);
                break;
            default:
                mTvOcrType.setText(!TextUtils.isEmpty(mControl.mHint) ? mControl.mHint : ResUtil.getStringRes(R.string.ocr_control_text));
                mIvOcrType.setImageResource(R.drawable.ic_ocr_control_text);
                break;
        }
        // The photo area shows only when the control is editable and the gallery is not disabled;
        // e.g. editable with the gallery disabled hides it.
        mLlPhoto.setVisibility(!isEditable || mControl.isGalleryDisabled() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_worksheet_record_ocr_control_v2;
    }
}
