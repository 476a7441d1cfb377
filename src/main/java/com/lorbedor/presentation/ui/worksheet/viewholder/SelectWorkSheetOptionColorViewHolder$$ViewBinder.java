package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * Binds the background and tick image views of the colour swatch row.
 */
public class SelectWorkSheetOptionColorViewHolder$$ViewBinder<T extends SelectWorkSheetOptionColorViewHolder>
        implements ViewBinder<T> {
        @Override
public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Fails with the quoted field name when the id is not in the layout.
        view = finder.findRequiredView(source, R.id.iv_bg, "field 'mIvBg'");
        target.mIvBg = finder.castView(view, R.id.iv_bg, "field 'mIvBg'");
        view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
        target.mIvSelected = finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
        return unbinder;
        }

/**
 * Simple convenience class that holds all view bindings. Due to the
 * specifics of {@link ViewBinder#bind} you should not generally use this
 * class directly however. It is required for use as the return type to {@link #createUnbinder}.
 */
protected static class InnerUnbinder<T extends SelectWorkSheetOptionColorViewHolder>
        implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        // A second unbind throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbind(target);
        target = null;
    }

    /**
     * Drops both view references.
     */
    protected  void unbind(T target) {
        target.mIvBg = null;
        target.mIvSelected = null;
    }
}


    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }
}
