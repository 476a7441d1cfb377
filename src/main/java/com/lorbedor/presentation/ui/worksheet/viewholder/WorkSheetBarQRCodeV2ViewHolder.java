/*
 * Shows a worksheet control's value as a Code 128 barcode or a QR code image, on top of the row
 * header handled by BaseWorkSheetControlViewHolder. bind builds the text to encode from the
 * control value, or from the inner-share row id when the control asks for it. For barcodes it
 * strips characters above 127 and caps the length at 80. Barcodes are drawn at once, while QR
 * codes are encoded through RxJava and kept in mQrSubscription, so each bind cancels the previous
 * encode first.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ailiwean.core.zxing.core.BarcodeFormat;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.util.qrcode.CodeBar128Util;
import com.lorbedor.presentation.util.qrcode.QRUtil;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class WorkSheetBarQRCodeV2ViewHolder extends BaseWorkSheetControlViewHolder {
    ImageView mIvBarCode;
    private Subscription mQrSubscription;
    private final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener mOnNormalOtherClickListener;

    public WorkSheetBarQRCodeV2ViewHolder(ViewGroup viewGroup, WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener listener) {
        super(viewGroup, listener);
        mOnNormalOtherClickListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_control_bar_code_v2;
    }

    /**
     * isFromMobileShare is passed through to the base bind unchanged, with false as the middle
     * argument.
     */
    public void bind(final WorksheetTemplateControl control, boolean isFromMobileShare) {
        super.bind(control, false, isFromMobileShare);
        // Cancelling first keeps a QR bitmap built for the control this row showed before from
        // landing in it after it is reused.
        if (mQrSubscription != null) {
            mQrSubscription.unsubscribe();
            mQrSubscription = null;
        }
        this.mControl = control;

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
                        // replace drops every copy of c at once, and i steps back so that the
                        // character that moved into this index is checked next; "aéb" becomes
                        // "ab", and the next pass reads 'b' at index 1.
                        i--;
                    }
                }
                // The cap counts characters after filtering, so 90 ASCII characters keep their
                // first 80.
                if (newContent.length() > 80) {
                    newContent = newContent.substring(0, 80);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Empty content hides the image view instead of drawing an empty code.
        if (!TextUtils.isEmpty(newContent)) {
            mIvBarCode.setVisibility(View.VISIBLE);
            if (control.mEnumDefault == 1) {
                new CodeBar128Util();
                Bitmap bitmap = CodeBar128Util.getCodeBar(newContent);
                mIvBarCode.setImageBitmap(bitmap);
            } else {
                final String finalNewContent = newContent;
                // The QR bitmap is encoded on the scheduler chosen by applyAsySchedulers. A rebind
                // cancels any earlier encode that is still pending.
                mQrSubscription = Observable.create(new Observable.OnSubscribe<Bitmap>() {
                    @Override
                    public void call(Subscriber<? super Bitmap> subscriber) {
                        // The bitmap is 160 dp on each side and uses the control's own
                        // error-correction level.
                        subscriber.onNext(QRUtil.encodeAsBitmap(finalNewContent, BarcodeFormat.QR_CODE, Color.BLACK, Color.WHITE, DisplayUtil.dp2Px(160), DisplayUtil.dp2Px(160), control.getQrCodeErrorLevel()));
                        subscriber.onCompleted();
                    }
                }).compose(RxUtil.<Bitmap>applyAsySchedulers()).subscribe(new SimpleSubscriber<Bitmap>() {
                    @Override
                    public void onNext(Bitmap bitmap) {
                        // The view is sized to the same 160 dp square before the bitmap is set, so
                        // the code is shown at the size it was encoded.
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
}
