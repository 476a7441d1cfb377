/*
 * Binds six views of the sort-direction screen into a WorksheetRecordSortFragment2 and returns an
 * unbinder that later nulls them. bind looks up each view by id through the Finder and casts it to
 * the field's type. unbind releases the fields exactly once.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class WorksheetRecordSortFragment2$$ViewBinder<T extends WorksheetRecordSortFragment2> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Each required lookup carries a field description, so a missing or mistyped view is
        // reported by name.
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mRbValue1 = finder.castView(finder.findRequiredView(source, R.id.rb_value1, "field 'mRbValue1'"), R.id.rb_value1, "field 'mRbValue1'");
        target.mRbValue2 = finder.castView(finder.findRequiredView(source, R.id.rb_value2, "field 'mRbValue2'"), R.id.rb_value2, "field 'mRbValue2'");
        target.mRadio = finder.castView(finder.findRequiredView(source, R.id.radio, "field 'mRadio'"), R.id.radio, "field 'mRadio'");
        target.mFlTop = finder.castView(finder.findRequiredView(source, R.id.fl_top, "field 'mFlTop'"), R.id.fl_top, "field 'mFlTop'");
        target.mIvBack = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'"), R.id.iv_back, "field 'mIvBack'");
        return unbinder;
    }

    /**
     * This overridable hook lets a subclass binder return an InnerUnbinder subclass that clears
     * extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps the target only until unbind, then drops it.
     */
    protected static class InnerUnbinder<T extends WorksheetRecordSortFragment2> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Because target is nulled after the first call, a repeated unbind throws here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls the same six fields that bind assigned.
         */
        protected void unbind(T target) {
            target.mTvTitle = null;
            target.mRbValue1 = null;
            target.mRbValue2 = null;
            target.mRadio = null;
            target.mFlTop = null;
            target.mIvBack = null;
        }
    }
}
