/*
 * Binds the date picker dialog's clear button, confirm button and date wheel to the fragment's
 * fields by view id. It returns an unbinder that sets the same three fields back to null.
 */
package com.lorbedor.presentation.ui.worksheet.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.zyyoona7.picker.DatePickerView;

/**
 * findRequiredView fails for a missing id, so the layout must provide tv_clear, tv_confirm and
 * date_picker_view. The unbinder drops its target after the first unbind, so a second call throws
 * IllegalStateException.
 */
public class DateWheelPickerDialogFragment$$ViewBinder<T extends DateWheelPickerDialogFragment> implements ViewBinder<T> { @Override public Unbinder bind(Finder finder, T target, Object source) { InnerUnbinder<T> unbinder = createUnbinder(target); target.mTvClear = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_clear, "field 'mTvClear'"), R.id.tv_clear, "field 'mTvClear'"); target.mTvConfirm = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'"), R.id.tv_confirm, "field 'mTvConfirm'"); target.mDatePickerView = (DatePickerView) finder.castView((View) finder.findRequiredView(source, R.id.date_picker_view, "field 'mDatePickerView'"), R.id.date_picker_view, "field 'mDatePickerView'"); return unbinder; }  protected InnerUnbinder<T> createUnbinder( T target) { return new InnerUnbinder<>(target); }  protected static class InnerUnbinder<T extends DateWheelPickerDialogFragment> implements Unbinder { private T target;  protected InnerUnbinder( T target) { this.target = target; }  @Override public final void unbind() { if (target == null) { throw new IllegalStateException("Bindings already cleared."); } unbind(target); target = null; }  protected void unbind( T target) { target.mTvClear = null; target.mTvConfirm = null; target.mDatePickerView = null; } } }
