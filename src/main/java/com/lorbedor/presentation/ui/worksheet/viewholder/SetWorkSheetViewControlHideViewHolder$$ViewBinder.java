/*
 * Sets the holder's three view fields from the views with ids iv_type, tv_control_name and sw_btn
 * inside the row, and returns an unbinder that clears them again. bind must run on the inflated
 * item before any field is used, and unbind may run only once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class SetWorkSheetViewControlHideViewHolder$$ViewBinder<T extends SetWorkSheetViewControlHideViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first, but it only holds the target and does not depend on the
        // lookups below succeeding.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent and puts the quoted field name into the
        // error message; castView adds the type check.
        view = finder.findRequiredView(source, R.id.iv_type, "field 'mIvType'");
        target.mIvType = (ImageView) finder.castView(view, R.id.iv_type, "field 'mIvType'");
        view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
        target.mTvControlName = (TextView) finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
        view = finder.findRequiredView(source, R.id.sw_btn, "field 'mSwBtn'");
        target.mSwBtn = (SwitchButton) finder.castView(view, R.id.sw_btn, "field 'mSwBtn'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SetWorkSheetViewControlHideViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks a finished unbind, so a second call throws rather than passing
            // silently.
            if (target != null) {
                unbind(target);
                target = null;
            } else {
                throw new IllegalStateException("Bindings already cleared.");
            }
        }

        protected void unbind(T target) {
            target.mIvType = null;
            target.mTvControlName = null;
            target.mSwBtn = null;
        }
    }
}
