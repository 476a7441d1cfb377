/*
 * Binds the level fragment's six extra views by resource id, on top of the views the base binder
 * handles, and clears those same six references on unbind. bind lets the base binder run first,
 * then looks up and casts each view, so a missing id or a view of the wrong type fails at bind
 * time with the field's name in the message. The nested unbinder keeps the same order: base
 * cleanup first, then the subclass fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.view.customView.StarBar;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class WorksheetLevelFiledFragment$$ViewBinder<T extends WorksheetLevelFiledFragment> extends BaseFiledFragment$$ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The cast holds only if the base bind returns the unbinder built by createUnbinder below.
        // That same object is returned so the caller's later unbind also releases the six fields
        // set here.
        InnerUnbinder innerUnbinder = (InnerUnbinder) super.bind(finder, target, source);
        target.mStarBar = finder.castView(finder.<View>findRequiredView(source, R.id.starBar, "field 'mStarBar'"), R.id.starBar, "field 'mStarBar'");
        target.mLlLevel = finder.castView(finder.<View>findRequiredView(source, R.id.ll_level, "field 'mLlLevel'"), R.id.ll_level, "field 'mLlLevel'");
        target.mRbType1 = finder.castView(finder.<View>findRequiredView(source, R.id.rb_type1, "field 'mRbType1'"), R.id.rb_type1, "field 'mRbType1'");
        target.mRbType2 = finder.castView(finder.<View>findRequiredView(source, R.id.rb_type2, "field 'mRbType2'"), R.id.rb_type2, "field 'mRbType2'");
        target.mRadioGroup = finder.castView(finder.<View>findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'"), R.id.radio_group, "field 'mRadioGroup'");
        target.mLlNotAllowSame = finder.castView(finder.<View>findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'"), R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
        return innerUnbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Extends the base unbinder so that one unbind call nulls both the base fields and the six
     * fields assigned in bind.
     */
    protected static class InnerUnbinder<T extends WorksheetLevelFiledFragment> extends BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            super.unbind(target);
            target.mStarBar = null;
            target.mLlLevel = null;
            target.mRbType1 = null;
            target.mRbType2 = null;
            target.mRadioGroup = null;
            target.mLlNotAllowSame = null;
        }
    }
}
