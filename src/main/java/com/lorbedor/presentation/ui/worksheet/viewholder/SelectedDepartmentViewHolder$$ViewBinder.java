/*
 * Binds the thirteen view fields of a department or option row holder to views looked up by
 * resource id in the inflated row, and returns an unbinder that later nulls those same fields. The
 * holder's constructor runs this through ButterKnife.bind, so every field is set before any other
 * holder code reads it. The unbinder keeps the target only until its first unbind, which makes a
 * second unbind throw rather than repeat.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.library.flowlayout.NestedRecyclerView;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.view.customView.NumberTickSeekBar;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;

/**
 * 选择部门
 */

public class SelectedDepartmentViewHolder$$ViewBinder<T extends SelectedDepartmentViewHolder> implements ViewBinder<T> {

    /**
     * Every lookup is required: findRequiredView fails with the quoted field description when
     * source has no view with that id, and castView fails when the view is not of the field's
     * type. A layout change must therefore keep each id and its view class.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder only stores the target, so creating it before the lookups does not depend
        // on any of them.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mTvControlName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
        target.mIcArrow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ic_arrow, "field 'mIcArrow'"), R.id.ic_arrow, "field 'mIcArrow'");
        target.mEtControlValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.et_control_value, "field 'mEtControlValue'"), R.id.et_control_value, "field 'mEtControlValue'");
        target.mRecyclerViewTextFlow = (NestedRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_text_flow, "field 'mRecyclerViewTextFlow'"), R.id.recycler_view_text_flow, "field 'mRecyclerViewTextFlow'");
        target.mIvDesc = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'"), R.id.iv_desc, "field 'mIvDesc'");
        target.mIvNoPermissionEdit = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'"), R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
        target.mTvRequiredInput = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_required_input, "field 'mTvRequiredInput'"), R.id.tv_required_input, "field 'mTvRequiredInput'");
        target.mLlControlName = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'"), R.id.ll_control_name, "field 'mLlControlName'");
        target.mCustomLayout = (CustomLayout) finder.castView((View) finder.findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'"), R.id.custom_layout, "field 'mCustomLayout'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        target.mRlOption = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_option, "field 'mRlOption'"), R.id.rl_option, "field 'mRlOption'");
        target.mNumberSeekBar = (NumberTickSeekBar) finder.castView((View) finder.findRequiredView(source, R.id.number_seek_bar, "field 'mNumberSeekBar'"), R.id.number_seek_bar, "field 'mNumberSeekBar'");
        target.mLlSeekBar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_seek_bar, "field 'mLlSeekBar'"), R.id.ll_seek_bar, "field 'mLlSeekBar'");
        return unbinder;
    }

    /**
     * Overridable factory, so a subclass can return an InnerUnbinder subclass that clears extra
     * fields of its own.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound holder until unbind. Its target field doubles as the "already unbound" flag.
     */
    protected static class InnerUnbinder<T extends SelectedDepartmentViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled below after the first call, so a second unbind ends here instead of
            // clearing fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the thirteen fields that bind assigns, releasing the holder's references
         * to the row views. A field added to bind must also be added here.
         */
        protected void unbind(T target) {
            target.mTvControlName = null;
            target.mIcArrow = null;
            target.mEtControlValue = null;
            target.mRecyclerViewTextFlow = null;
            target.mIvDesc = null;
            target.mIvNoPermissionEdit = null;
            target.mTvRequiredInput = null;
            target.mLlControlName = null;
            target.mCustomLayout = null;
            target.mRecyclerView = null;
            target.mRlOption = null;
            target.mNumberSeekBar = null;
            target.mLlSeekBar = null;
        }
    }
}
