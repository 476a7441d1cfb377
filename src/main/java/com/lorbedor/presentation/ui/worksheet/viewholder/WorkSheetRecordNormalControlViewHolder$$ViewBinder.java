/*
 * Butter Knife view binder for the normal-control record view holder. bind looks up each of the
 * holder's widgets by id in source, in one fixed sequence, and writes them into the holder's
 * package-visible fields. The returned InnerUnbinder keeps the same holder and later sets every
 * one of those fields back to null. Adding a widget means adding both a lookup in bind and a
 * matching null assignment in unbind(T).
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.view.customView.NumberTickSeekBar;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;

/**
 * The bound on T lets the code assign the holder's fields directly, for the holder or any subclass
 * of it.
 */
public class WorkSheetRecordNormalControlViewHolder$$ViewBinder<T extends WorkSheetRecordNormalControlViewHolder> implements ViewBinder<T> {
    /**
     * If any lookup throws, the fields assigned before it stay set and no unbinder is returned.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws when an id is absent from source and names the field from the
        // quoted description; castView then casts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
        target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
        view = finder.findRequiredView(source, R.id.et_control_value, "field 'mEtControlValue'");
        target.mEtControlValue = finder.castView(view, R.id.et_control_value, "field 'mEtControlValue'");
        view = finder.findRequiredView(source, R.id.iv_right_arrow, "field 'mIvRightArrow'");
        target.mIvRightArrow = finder.castView(view, R.id.iv_right_arrow, "field 'mIvRightArrow'");
        view = finder.findRequiredView(source, R.id.iv_email_or_phone, "field 'mIvEmailOrPhone'");
        target.mIvEmailOrPhone = finder.castView(view, R.id.iv_email_or_phone, "field 'mIvEmailOrPhone'");
        view = finder.findRequiredView(source, R.id.rl_right, "field 'mRlRight'");
        target.mRlRight = finder.castView(view, R.id.rl_right, "field 'mRlRight'");
        view = finder.findRequiredView(source, R.id.linearLayout2, "field 'mLinearLayout2'");
        target.mLinearLayout2 = finder.castView(view, R.id.linearLayout2, "field 'mLinearLayout2'");
        view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
        // This field takes the raw View without castView, so any view type found under this id is
        // accepted.
        target.mVDivider = view;
        view = finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'");
        target.mIvDesc = finder.castView(view, R.id.iv_desc, "field 'mIvDesc'");
        view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'");
        target.mIvQrCode = finder.castView(view, R.id.iv_qr_code, "field 'mIvQrCode'");
        view = finder.findRequiredView(source, R.id.tv_look_more, "field 'mTvLookMore'");
        target.mTvLookMore = finder.castView(view, R.id.tv_look_more, "field 'mTvLookMore'");
        view = finder.findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'");
        target.mLlControlName = finder.castView(view, R.id.ll_control_name, "field 'mLlControlName'");
        view = finder.findRequiredView(source, R.id.tv_country_code, "field 'mTvCountryCode'");
        target.mTvCountryCode = finder.castView(view, R.id.tv_country_code, "field 'mTvCountryCode'");
        view = finder.findRequiredView(source, R.id.ll_country_code, "field 'mLlCountryCode'");
        target.mLlCountryCode = finder.castView(view, R.id.ll_country_code, "field 'mLlCountryCode'");
        view = finder.findRequiredView(source, R.id.tv_negative_number, "field 'mTvNegativeNumber'");
        target.mTvNegativeNumber = finder.castView(view, R.id.tv_negative_number, "field 'mTvNegativeNumber'");
        view = finder.findRequiredView(source, R.id.rl_left, "field 'mRlLeft'");
        target.mRlLeft = finder.castView(view, R.id.rl_left, "field 'mRlLeft'");
        view = finder.findRequiredView(source, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
        target.mIvNoPermissionEdit = finder.castView(view, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
        view = finder.findRequiredView(source, R.id.tv_required_input, "field 'mTvRequiredInput'");
        target.mTvRequiredInput = finder.castView(view, R.id.tv_required_input, "field 'mTvRequiredInput'");
        view = finder.findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'");
        target.mCustomLayout = finder.castView(view, R.id.custom_layout, "field 'mCustomLayout'");
        view = finder.findRequiredView(source, R.id.tv_prefix, "field 'mTvPrefix'");
        target.mTvPrefix = finder.castView(view, R.id.tv_prefix, "field 'mTvPrefix'");
        view = finder.findRequiredView(source, R.id.tv_suffix, "field 'mTvSuffix'");
        target.mTvSuffix = finder.castView(view, R.id.tv_suffix, "field 'mTvSuffix'");
        view = finder.findRequiredView(source, R.id.iv_summary_refresh, "field 'mIvSummaryRefresh'");
        target.mIvSummaryRefresh = finder.castView(view, R.id.iv_summary_refresh, "field 'mIvSummaryRefresh'");
        view = finder.findRequiredView(source, R.id.number_seek_bar, "field 'mNumberSeekBar'");
        target.mNumberSeekBar = finder.castView(view, R.id.number_seek_bar, "field 'mNumberSeekBar'");
        view = finder.findRequiredView(source, R.id.linearLayout3, "field 'mLinearLayout3'");
        target.mLinearLayout3 = finder.castView(view, R.id.linearLayout3, "field 'mLinearLayout3'");
        view = finder.findRequiredView(source, R.id.tv_number_value, "field 'mTvNumberValue'");
        target.mTvNumberValue = finder.castView(view, R.id.tv_number_value, "field 'mTvNumberValue'");
        view = finder.findRequiredView(source, R.id.ll_number, "field 'mLlNumber'");
        target.mLlNumber = finder.castView(view, R.id.ll_number, "field 'mLlNumber'");
        view = finder.findRequiredView(source, R.id.et_number_progress_divider, "field 'mEtNumberProgressDivider'");
        // Like mVDivider, this divider is stored as a plain View with no cast.
        target.mEtNumberProgressDivider = view;
        return unbinder;
    }

    /**
     * Protected factory, so a subclass binder could return an unbinder that also clears its own
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Static, so it holds a reference only to the bound holder and not to the binder instance.
     */
    protected static class InnerUnbinder<T extends WorkSheetRecordNormalControlViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * final, so the one-shot guard and the dropping of target always wrap the field clearing;
         * subclasses can override only unbind(T).
         */
        @Override public final void unbind() {
            T target = this.target;
            // target is nulled after the first call, so a second unbind throws instead of doing
            // nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference lets the holder be garbage collected even if this unbinder is
            // kept.
            this.target = null;
        }

        /**
         * Clears all 26 fields that bind assigned, in the same order, so the holder no longer
         * references the views.
         */
        protected void unbind(T target) {
            target.mTvControlName = null;
            target.mEtControlValue = null;
            target.mIvRightArrow = null;
            target.mIvEmailOrPhone = null;
            target.mRlRight = null;
            target.mLinearLayout2 = null;
            target.mVDivider = null;
            target.mIvDesc = null;
            target.mIvQrCode = null;
            target.mTvLookMore = null;
            target.mLlControlName = null;
            target.mTvCountryCode = null;
            target.mLlCountryCode = null;
            target.mTvNegativeNumber = null;
            target.mRlLeft = null;
            target.mIvNoPermissionEdit = null;
            target.mTvRequiredInput = null;
            target.mCustomLayout = null;
            target.mTvPrefix = null;
            target.mTvSuffix = null;
            target.mIvSummaryRefresh = null;
            target.mNumberSeekBar = null;
            target.mLinearLayout3 = null;
            target.mTvNumberValue = null;
            target.mLlNumber = null;
            target.mEtNumberProgressDivider = null;
        }
    }
}
