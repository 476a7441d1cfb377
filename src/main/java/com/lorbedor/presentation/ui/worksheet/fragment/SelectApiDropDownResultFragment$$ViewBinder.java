/*
 * Wires the search-bar views of SelectApiDropDownResultFragment from its layout and clears them
 * again on unbind. bind lets the base binder attach its load-more views and return its unbinder,
 * then looks up six views by id and stores them on the fragment. createUnbinder makes that base
 * call produce this class's InnerUnbinder, whose unbind clears the base fields first and then
 * these six.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment$$ViewBinder;

public class SelectApiDropDownResultFragment$$ViewBinder<T extends SelectApiDropDownResultFragment> extends BaseLoadMoreFragment$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // This cast holds only because createUnbinder is overridden below. Otherwise the base
        // would return its own unbinder type and this line would throw ClassCastException.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

        View view;
        // findRequiredView fails, naming the field, when the layout lacks the id. castView
        // likewise fails when the view's type does not match the field.
        view = finder.findRequiredView(source, R.id.iv_left_search, "field 'mIvLeftSearch'");
        target.mIvLeftSearch = finder.castView(view, R.id.iv_left_search, "field 'mIvLeftSearch'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
        target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
        view = finder.findRequiredView(source, R.id.iv_clear_search, "field 'mIvClearSearch'");
        target.mIvClearSearch = finder.castView(view, R.id.iv_clear_search, "field 'mIvClearSearch'");
        view = finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'");
        target.mLlSearch = finder.castView(view, R.id.ll_search, "field 'mLlSearch'");
        view = finder.findRequiredView(source, R.id.iv_right_search, "field 'mIvRightSearch'");
        target.mIvRightSearch = finder.castView(view, R.id.iv_right_search, "field 'mIvRightSearch'");
        view = finder.findRequiredView(source, R.id.rl_search_btn, "field 'mRlSearchBtn'");
        target.mRlSearchBtn = finder.castView(view, R.id.rl_search_btn, "field 'mRlSearchBtn'");

        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SelectApiDropDownResultFragment> extends BaseLoadMoreFragment$$ViewBinder.InnerUnbinder<T> {

        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // The base fields are cleared first and then the ones bound here, so the fragment
            // holds none of these views after unbind.
            super.unbind(target);

            target.mIvLeftSearch = null;
            target.mEtSearch = null;
            target.mIvClearSearch = null;
            target.mLlSearch = null;
            target.mIvRightSearch = null;
            target.mRlSearchBtn = null;
        }
    }
}
