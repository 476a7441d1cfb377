/*
 * Butter Knife view binder for the OCR control view holder. bind finds six views by id in source:
 * the OCR type icon and label, the OCR button, the no-permission text, and the photo image and its
 * container. It stores them in the holder, and the returned unbinder clears the same six fields
 * once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetRecordOCRV2ViewHolder$$ViewBinder<T extends WorkSheetRecordOCRV2ViewHolder> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // Each lookup throws if the id is missing from source, and castView fails if the view does
        // not match the field's type, so the layout must contain all six ids.
        view = finder.findRequiredView(source, R.id.iv_ocr_type, "field 'mIvOcrType'");
        target.mIvOcrType = finder.castView(view, R.id.iv_ocr_type, "field 'mIvOcrType'");
        view = finder.findRequiredView(source, R.id.tv_ocr_type, "field 'mTvOcrType'");
        target.mTvOcrType = finder.castView(view, R.id.tv_ocr_type, "field 'mTvOcrType'");
        view = finder.findRequiredView(source, R.id.ll_oct_btn, "field 'mLlOctBtn'");
        target.mLlOctBtn = finder.castView(view, R.id.ll_oct_btn, "field 'mLlOctBtn'");
        view = finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'");
        target.mTvNoPermission = finder.castView(view, R.id.tv_no_permission, "field 'mTvNoPermission'");
        view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
        target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
        view = finder.findRequiredView(source, R.id.ll_photo, "field 'mLlPhoto'");
        target.mLlPhoto = finder.castView(view, R.id.ll_photo, "field 'mLlPhoto'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetRecordOCRV2ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * target is nulled after the first call, so a second unbind throws; unbind(T) clears the
         * fields before the reference is dropped.
         */
        @Override public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.mIvOcrType = null;
            target.mTvOcrType = null;
            target.mLlOctBtn = null;
            target.mTvNoPermission = null;
            target.mIvPhoto = null;
            target.mLlPhoto = null;
        }
    }
}
