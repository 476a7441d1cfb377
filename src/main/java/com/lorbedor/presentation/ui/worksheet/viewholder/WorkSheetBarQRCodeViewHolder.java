/*
 * Shows a worksheet control as a labeled row with a Code 128 barcode or a QR code image, built
 * directly on RecyclerView.ViewHolder with its own header handling. The constructor inflates the
 * row and fills the fields through ButterKnife. bind refreshes the label through updateRequired,
 * then derives the text to encode: the control value, or the listener's inner-share row id when
 * the control enables it. For barcodes that text loses characters above 127 and is cut to 80.
 * Barcodes are drawn at once, while QR encodes run through RxJava and are tracked in
 * mQrSubscription so that each bind cancels the last.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ailiwean.core.zxing.core.BarcodeFormat;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.qrcode.CodeBar128Util;
import com.lorbedor.presentation.util.qrcode.QRUtil;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class WorkSheetBarQRCodeViewHolder extends RecyclerView.ViewHolder {
    ImageView mIvNoPermissionEdit;
    TextView mTvRequiredInput;
    TextView mTvControlName;
    ImageView mIvDesc;
    CustomLayout mCustomLayout;
    LinearLayout mLlControlName;
    ImageView mIvBarCode;
    RelativeLayout mRlBarCodeContainer;
    View mVDivider;
    /**
     * May be null, in which case bind skips the inner-share lookup.
     */
    private final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener mOnNormalOtherClickListener;
    private WorksheetTemplateControl mControl;
    /**
     * Holds the QR encode started by the latest bind, and is cleared only at the start of the next
     * bind.
     */
    private Subscription mQrSubscription;

    /**
     * Inflates item_control_bar_code without attaching it to the parent, because RecyclerView adds
     * the item view itself, and then fills the view fields.
     */
    public WorkSheetBarQRCodeViewHolder(ViewGroup viewGroup, WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener listener) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_control_bar_code, viewGroup, false));
        ButterKnife.bind(this, itemView);
        mOnNormalOtherClickListener = listener;
    }

    public void bind(final WorksheetTemplateControl control) {
        mControl = control;
        // Cancelling first keeps a QR bitmap meant for the previous control out of the reused row.
        if (mQrSubscription != null) {
            mQrSubscription.unsubscribe();
            mQrSubscription = null;
        }
        // updateRequired runs before the content is derived and looks only at control.value, so an
        // inner-share row id alone does not clear the must-input error.
        updateRequired(control);

        mIvDesc.setVisibility(TextUtils.isEmpty(control.mDesc) ? View.GONE : View.VISIBLE);

        String newContent = "";
        if (!TextUtils.isEmpty(control.value)) {
            newContent = control.value;
        }
        //内部分享，条形码/二维码使用系统生成的值
        boolean innerShare = control.mEnumDefault2 == 1;
        // The row id replaces the value only when the listener exists and returns a non-empty id.
        if (innerShare && mOnNormalOtherClickListener != null) {
            String rowId = mOnNormalOtherClickListener.getInnerShareRowId();
            if (!TextUtils.isEmpty(rowId)) {
                newContent = rowId;
            }
        }
        //条形码，处理下是否有特殊字符
        if (control.mEnumDefault == 1 && newContent != null) {
            try {
                for (int i = 0; i < newContent.length(); i++) {
                    char c = newContent.charAt(i);
                    //过滤中文等字符
                    if (c > 127) {
                        newContent = newContent.replace(String.valueOf(c), "");
                        // replace removes every copy of c, and i steps back so that the character
                        // that moved into this index is checked; "aéb" becomes "ab", and the next
                        // pass reads 'b' at index 1.
                        i--;
                    }
                }
                // The cut comes after filtering, so 95 ASCII characters keep their first 80.
                if (newContent.length() > 80) {
                    newContent = newContent.substring(0, 80);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // With no value and no usable row id the content is empty, and the image is hidden.
        if (!TextUtils.isEmpty(newContent)) {
            mIvBarCode.setVisibility(View.VISIBLE);
            // Barcode drawing runs synchronously inside bind on the calling thread.
            if (control.mEnumDefault == 1) {
                new CodeBar128Util();
                Bitmap bitmap = CodeBar128Util.getCodeBar(newContent);
                mIvBarCode.setImageBitmap(bitmap);
            } else {
                final String finalNewContent = newContent;
                // QR encoding runs on the applyAsySchedulers scheduler. A result from an
                // earlier bind is dropped because each bind unsubscribes the previous encode.
                mQrSubscription = Observable.create(new Observable.OnSubscribe<Bitmap>() {
                    @Override
                    public void call(Subscriber<? super Bitmap> subscriber) {
                        subscriber.onNext(QRUtil.encodeAsBitmap(finalNewContent, BarcodeFormat.QR_CODE, Color.BLACK, Color.WHITE, DisplayUtil.dp2Px(160), DisplayUtil.dp2Px(160), control.getQrCodeErrorLevel()));
                        subscriber.onCompleted();
                    }
                }).compose(RxUtil.<Bitmap>applyAsySchedulers()).subscribe(new SimpleSubscriber<Bitmap>() {
                    @Override
                    public void onNext(Bitmap bitmap) {
                        // Forces a 160 dp square that matches the encoded bitmap before showing
                        // it.
                        ViewGroup.LayoutParams params = mIvBarCode.getLayoutParams();
                        int size = DisplayUtil.dp2Px(160);
                        params.width = size;
                        params.height = size;
                        mIvBarCode.setLayoutParams(params);
                        mIvBarCode.setImageBitmap(bitmap);
                    }
                });
            }
        } else {
            mIvBarCode.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the name label from the required flag, the must-input error and the rule message, then
     * hands the icons and required marker to WorkSheetControlUtils. It also changes the control
     * itself by clearing mShowMustInputError once a value exists.
     */
    private void updateRequired(WorksheetTemplateControl templateControl) {
        // A value of "[]" counts as empty, so the error flag keeps its state.
        if (!TextUtils.isEmpty(templateControl.value) && !"[]".equals(templateControl.value)) {
            templateControl.mShowMustInputError = false;
        }
        // With no control name, the label keeps whatever text an earlier bind set.
        if (!TextUtils.isEmpty(templateControl.mControlName)) {
            if (templateControl.isRequiredResult()) {
                // For example, the name "Code" becomes "Code " followed by the not_empty string,
                // all in red.
                if (templateControl.mShowMustInputError) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(templateControl.mControlName + " " + ResUtil.getStringRes(R.string.not_empty));
                    builder.setSpan(new ForegroundColorSpan(Color.RED), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(builder);
                } else {
                    // Without a must-input error, a rule message takes the place of the name, in
                    // red.
                    if (!TextUtils.isEmpty(templateControl.ruleErrMsg)) {
                        SpannableStringBuilder builder = new SpannableStringBuilder(templateControl.ruleErrMsg);
                        builder.setSpan(new ForegroundColorSpan(Color.RED), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvControlName.setText(builder);
                    } else {
                        SpannableStringBuilder builder = new SpannableStringBuilder(templateControl.mControlName);
                        // The span covers an empty range at the end, so the name shows in the
                        // view's normal color.
                        builder.setSpan(new ForegroundColorSpan(Color.RED), builder.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvControlName.setText(builder);
                    }
                }
            } else {
                // Optional controls show a rule message in red, or otherwise the plain name.
                if (!TextUtils.isEmpty(templateControl.ruleErrMsg)) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(templateControl.ruleErrMsg);
                    builder.setSpan(new ForegroundColorSpan(Color.RED), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(builder);
                } else {
                    mTvControlName.setText(templateControl.mControlName);
                }
            }
        }
        // Runs for every control, including those without a name, with false as the last argument.
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(templateControl, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName, false);
    }
}
