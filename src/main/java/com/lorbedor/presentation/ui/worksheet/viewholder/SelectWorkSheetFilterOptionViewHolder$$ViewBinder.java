/*
 * Connects SelectWorkSheetFilterOptionViewHolder's name text, check mark, delete tab and name
 * container to views in the row. bind finds and casts each view, and it returns an InnerUnbinder
 * made by createUnbinder. Calling unbind on that unbinder later nulls the same four fields.
 * Calling unbind a second time throws.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkSheetFilterOptionViewHolder$$ViewBinder<T extends SelectWorkSheetFilterOptionViewHolder>
        implements ViewBinder<T> {
        @Override
public Unbinder bind(final Finder finder, final T target, Object source) {
        // Each findRequiredView call below fails if its id is absent, so a layout must hold all
        // four views.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
        target.mIvSelected = finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
        view = finder.findRequiredView(source, R.id.tv_delete_tab, "field 'mTvDeleteTab'");
        // castView checks that the view matches the field's declared type, here TextView.
        target.mTvDeleteTab = finder.castView(view, R.id.tv_delete_tab,
        "field 'mTvDeleteTab'");
        view = finder.findRequiredView(source, R.id.rl_name, "field 'mRlName'");
        target.mRlName = finder.castView(view, R.id.rl_name, "field 'mRlName'");
        return unbinder;
        }

/**
 * Simple convenience class that holds all view bindings. Due to the
 * specifics of {@link ViewBinder#bind} you should not generally use this
 * class directly however. It is required for use as the return type to {@link #createUnbinder}.
 */
protected static class InnerUnbinder<T extends SelectWorkSheetFilterOptionViewHolder>
        implements Unbinder {
    /**
     * The target is held only until unbind, which sets it to null to mark the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbind(target);
        target = null;
    }

    /**
     * Clears the same four fields bind assigned, in the same order.
     */
    protected  void unbind(T target) {
        target.mTvName = null;
        target.mIvSelected = null;
        target.mTvDeleteTab = null;
        target.mRlName = null;
    }
}


    /**
     * Subclasses can override this to return an unbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }
}
