/*
 * Binds ten view fields of MyHomeAppsV2Fragment to views looked up by resource id in a source, and
 * returns an Unbinder that clears them again. bind finds each view with the Finder, casts it to
 * the field's type, and then returns the InnerUnbinder made by createUnbinder. The fragment may
 * use these fields only between bind and unbind, because unbind sets every one of them back to
 * null and a second unbind call throws.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class MyHomeAppsV2Fragment$$ViewBinder<T extends MyHomeAppsV2Fragment> implements
        ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that it holds the target. It is returned
        // only after all ten fields are assigned, so a failed lookup gives the caller no unbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws an exception naming the field when the id is missing from the
        // source, and castView throws the same way when the view is not of the field's type. Each
        // following pair repeats this for one field.
        view = finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'");
        target.mTvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'");
        view = finder.findRequiredView(source, R.id.iv_select_company, "field 'mIvSelectCompany'");
        target.mIvSelectCompany = finder.castView(view, R.id.iv_select_company, "field 'mIvSelectCompany'");
        view = finder.findRequiredView(source, R.id.ll_company, "field 'mLlCompany'");
        target.mLlCompany = finder.castView(view, R.id.ll_company, "field 'mLlCompany'");
        view = finder.findRequiredView(source, R.id.ll_app_library, "field 'mLlAppLibrary'");
        target.mLlAppLibrary = finder.castView(view, R.id.ll_app_library, "field 'mLlAppLibrary'");
        view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'");
        target.mIvSearch = finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
        view = finder.findRequiredView(source, R.id.rl_search, "field 'mRlSearch'");
        target.mRlSearch = finder.castView(view, R.id.rl_search, "field 'mRlSearch'");
        view = finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'");
        target.mLlSearch = finder.castView(view, R.id.ll_search, "field 'mLlSearch'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
        target.mSwipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
        view = finder.findRequiredView(source, R.id.rl_top_company_library, "field 'mRlTopCompanyLibrary'");
        target.mRlTopCompanyLibrary = finder.castView(view, R.id.rl_top_company_library, "field 'mRlTopCompanyLibrary'");
        return unbinder;
    }

    /**
     * Overridable factory, so a subclass binder can return its own InnerUnbinder subtype.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends MyHomeAppsV2Fragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means the bindings were already cleared, so a second unbind call
            // throws instead of doing nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mTvCompanyName = null;
            target.mIvSelectCompany = null;
            target.mLlCompany = null;
            target.mLlAppLibrary = null;
            target.mIvSearch = null;
            target.mRlSearch = null;
            target.mLlSearch = null;
            target.mRecyclerView = null;
            target.mSwipeRefresh = null;
            target.mRlTopCompanyLibrary = null;
        }
    }
}
