/*
 * Finds the six views by resource id and assigns them to the activity's radio button and row
 * fields. bind returns an unbinder that later clears those fields, and that unbinder works only
 * once.
 */
package com.lorbedor.presentation.ui.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CustomAppGuideConfigActivity$$ViewBinder<T extends CustomAppGuideConfigActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from the layout, with the field name in the
        // message. castView then converts the view to the field's type.
        view = finder.findRequiredView(source, R.id.rb_list, "field 'mRbList'");
        target.mRbList = finder.castView(view, R.id.rb_list, "field 'mRbList'");
        view = finder.findRequiredView(source, R.id.rb_grade, "field 'mRbGrade'");
        target.mRbGrade = finder.castView(view, R.id.rb_grade, "field 'mRbGrade'");
        view = finder.findRequiredView(source, R.id.rb_bottom_guide, "field 'mRbBottomGuide'");
        target.mRbBottomGuide = finder.castView(view, R.id.rb_bottom_guide, "field 'mRbBottomGuide'");
        view = finder.findRequiredView(source, R.id.ll_list, "field 'mLlList'");
        target.mLlList = finder.castView(view, R.id.ll_list, "field 'mLlList'");
        view = finder.findRequiredView(source, R.id.ll_grad, "field 'mLlGrad'");
        target.mLlGrad = finder.castView(view, R.id.ll_grad, "field 'mLlGrad'");
        view = finder.findRequiredView(source, R.id.ll_bottom_guide, "field 'mLlBottomGuide'");
        target.mLlBottomGuide = finder.castView(view, R.id.ll_bottom_guide, "field 'mLlBottomGuide'");
        return unbinder;
    }

    /**
     * Kept as a separate method so a subclass can return its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CustomAppGuideConfigActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A second unbind call throws, because the first one dropped the target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls every bound view so the activity doesn't keep views alive after unbinding.
         */
        protected void unbind(T target) {
            target.mRbList = null;
            target.mRbGrade = null;
            target.mRbBottomGuide = null;
            target.mLlList = null;
            target.mLlGrad = null;
            target.mLlBottomGuide = null;
        }
    }
}
