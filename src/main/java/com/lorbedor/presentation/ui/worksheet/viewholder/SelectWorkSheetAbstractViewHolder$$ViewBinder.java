/*
 * Connects the four view fields of SelectWorkSheetAbstractViewHolder to views in the row and
 * returns an Unbinder that later clears them. bind finds each id in the source, casts it to the
 * field's type and stores it on the target. The InnerUnbinder it returns comes from createUnbinder
 * and keeps the target, so unbind can null the same four fields. Each bind allows one unbind.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkSheetAbstractViewHolder$$ViewBinder<T extends SelectWorkSheetAbstractViewHolder>
        implements ViewBinder<T> {
        @Override
public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup, but it is returned only after every required
        // view has been found and assigned.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.iv_type, "field 'mIvType'");
        target.mIvType = finder.castView(view, R.id.iv_type, "field 'mIvType'");
        view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
        target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
        view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
        target.mIvSelected = finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
        view = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
        // The divider field is a plain View, so the found view is stored without a cast.
        target.mDivider = view;
        return unbinder;
        }

/**
 * Simple convenience class that holds all view bindings. Due to the
 * specifics of {@link ViewBinder#bind} you should not generally use this
 * class directly however. It is required for use as the return type to {@link #createUnbinder}.
 */
protected static class InnerUnbinder<T extends SelectWorkSheetAbstractViewHolder>
        implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbind(target);
        target = null;
    }

    /**
     * Subclasses can override this hook to clear extra fields.
     */
    protected  void unbind(T target) {
        target.mIvType = null;
        target.mTvControlName = null;
        target.mIvSelected = null;
        target.mDivider = null;
    }
}


    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }
}
