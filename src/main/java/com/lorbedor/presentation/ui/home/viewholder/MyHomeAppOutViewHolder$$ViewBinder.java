/*
 * Links each view field of a MyHomeAppOutViewHolder to its view in the item layout by resource id,
 * and returns an unbinder that later sets those same fields back to null. bind looks up every id
 * on source and casts the view to the field's type. The unbinder keeps the target only until its
 * first unbind call.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

@SuppressWarnings("unchecked")
public class MyHomeAppOutViewHolder$$ViewBinder<T extends MyHomeAppOutViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView rejects a view that is absent from source and names the field in its
        // message; castView then checks that the view fits the field's declared type.
        target.mIvTypeIcon = finder.castView(finder.findRequiredView(source, R.id.iv_type_icon, "field 'mIvTypeIcon'"), R.id.iv_type_icon, "field 'mIvTypeIcon'");
        target.mTvTypeName = finder.castView(finder.findRequiredView(source, R.id.tv_type_name, "field 'mTvTypeName'"), R.id.tv_type_name, "field 'mTvTypeName'");
        target.mIvExpend = finder.castView(finder.findRequiredView(source, R.id.iv_expend, "field 'mIvExpend'"), R.id.iv_expend, "field 'mIvExpend'");
        target.mLlExpireExpend = finder.castView(finder.findRequiredView(source, R.id.ll_expire_expend, "field 'mLlExpireExpend'"), R.id.ll_expire_expend, "field 'mLlExpireExpend'");
        target.mTvExpireProjectName = finder.castView(finder.findRequiredView(source, R.id.tv_expire_project_name, "field 'mTvExpireProjectName'"), R.id.tv_expire_project_name, "field 'mTvExpireProjectName'");
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        // mDivider is declared as a plain View, so it needs no cast.
        target.mDivider = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
        target.mTvNoAppDispatch = finder.castView(finder.findRequiredView(source, R.id.tv_no_app_dispatch, "field 'mTvNoAppDispatch'"), R.id.tv_no_app_dispatch, "field 'mTvNoAppDispatch'");
        target.mWndEmpty = finder.castView(finder.findRequiredView(source, R.id.ll_no_app, "field 'mWndEmpty'"), R.id.ll_no_app, "field 'mWndEmpty'");
        return unbinder;
    }

    /**
     * Subclasses can override this to supply their own InnerUnbinder, which bind returns
     * unchanged.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends MyHomeAppOutViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Clearing target after the first call makes a second unbind call throw, so each
            // unbinder releases its views once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls the same nine fields that bind assigned, so the holder stops referencing the item
         * views.
         */
        protected void unbind(T target) {
            target.mIvTypeIcon = null;
            target.mTvTypeName = null;
            target.mIvExpend = null;
            target.mLlExpireExpend = null;
            target.mTvExpireProjectName = null;
            target.mRecyclerView = null;
            target.mDivider = null;
            target.mTvNoAppDispatch = null;
            target.mWndEmpty = null;
        }
    }
}
