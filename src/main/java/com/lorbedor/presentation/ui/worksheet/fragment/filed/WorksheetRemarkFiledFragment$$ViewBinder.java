/*
 * Binds the four views the remark-field fragment adds to its base layout: the hint text, the web
 * editor, the content area and the edit link. unbind clears them after the base fields, so the
 * bind and unbind orders mirror each other.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class WorksheetRemarkFiledFragment$$ViewBinder<T extends WorksheetRemarkFiledFragment> extends BaseFiledFragment$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The base binder binds the inherited views first. The cast holds because it builds the
        // unbinder through this class's createUnbinder.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.et_remark, "field 'mEtRemark'");
        target.mEtRemark = finder.castView(view, R.id.et_remark, "field 'mEtRemark'");
        view = finder.findRequiredView(source, R.id.re_editor, "field 'mReEditor'");
        target.mReEditor = finder.castView(view, R.id.re_editor, "field 'mReEditor'");
        view = finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'");
        target.mLlContent = finder.castView(view, R.id.ll_content, "field 'mLlContent'");
        view = finder.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit'");
        target.mTvEdit = finder.castView(view, R.id.tv_edit, "field 'mTvEdit'");
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends WorksheetRemarkFiledFragment> extends BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        /**
         * Calls super first, then nulls the four fields bound above, which must not be touched
         * after the view is destroyed.
         */
        protected void unbind(final T target) {
            super.unbind(target);
            target.mEtRemark = null;
            target.mReEditor = null;
            target.mLlContent = null;
            target.mTvEdit = null;
        }
    }
}
