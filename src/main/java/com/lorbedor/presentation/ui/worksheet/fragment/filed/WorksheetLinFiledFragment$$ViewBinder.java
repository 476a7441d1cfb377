/*
 * Binds the line fragment's single TextView after the base binder's views and nulls it after the
 * base cleanup on unbind. A missing or wrongly typed tv_filed_name_tip fails during bind.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class WorksheetLinFiledFragment$$ViewBinder<T extends WorksheetLinFiledFragment> extends BaseFiledFragment$$ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // This relies on the base returning the unbinder from createUnbinder. It is passed back
        // unchanged so that unbind also clears mTvFiledNameTip.
        InnerUnbinder innerUnbinder = (InnerUnbinder) super.bind(finder, target, source);
        target.mTvFiledNameTip = finder.castView(finder.<View>findRequiredView(source, R.id.tv_filed_name_tip, "field 'mTvFiledNameTip'"), R.id.tv_filed_name_tip, "field 'mTvFiledNameTip'");
        return innerUnbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorksheetLinFiledFragment> extends BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            super.unbind(target);
            target.mTvFiledNameTip = null;
        }
    }
}
