/*
 * Wires the four views of an option row (radio button, value text, background container and check
 * box) into a SelectRowRadioOptionViewHolder when ButterKnife binds it, and returns an unbinder
 * that clears them. Both the radio button and the check box are looked up, because the holder
 * chooses on each bind which of the two is visible.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectRowRadioOptionViewHolder$$ViewBinder<T extends SelectRowRadioOptionViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The layout must contain all four ids with matching view types; a missing or mistyped
        // view makes findRequiredView or castView throw, naming the field.
        target.mRbChecked = finder.castView((View) finder.findRequiredView(source, R.id.rb_checked, "field 'mRbChecked'"), R.id.rb_checked, "field 'mRbChecked'");
        target.mTvValue = finder.castView((View) finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'"), R.id.tv_value, "field 'mTvValue'");
        target.mRlBg = finder.castView((View) finder.findRequiredView(source, R.id.rl_bg, "field 'mRlBg'"), R.id.rl_bg, "field 'mRlBg'");
        target.mCbChecked = finder.castView((View) finder.findRequiredView(source, R.id.cb_checked, "field 'mCbChecked'"), R.id.cb_checked, "field 'mCbChecked'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends SelectRowRadioOptionViewHolder> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            // Dropping the target reference both releases the holder and marks this unbinder as
            // spent.
            target = null;
        }

        protected void unbind(T target) {
            target.mRbChecked = null;
            target.mTvValue = null;
            target.mRlBg = null;
            target.mCbChecked = null;
        }
    }
}
