/*
 * Looks up each required view of the holder's layout by resource id, casts it to the field's
 * declared type and assigns it to the target holder. bind fills eleven fields in a fixed order and
 * returns an InnerUnbinder that keeps the target. Its unbind nulls those same eleven fields once
 * and then forgets the target, so a second unbind call throws.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * Binds views for {@link MyHomeGroupAppOutV2ViewHolder}
 */
public class MyHomeGroupAppOutV2ViewHolder$$ViewBinder<T extends MyHomeGroupAppOutV2ViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is made through createUnbinder rather than directly, so a subclass can
        // supply its own InnerUnbinder that clears extra fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        // One local is reused for every lookup; the quoted field description is only used in the
        // error ButterKnife raises when a required id is missing from the layout.
        View view;
        view = finder.findRequiredView(source, R.id.iv_type_icon, "field 'mIvTypeIcon'");
        target.mIvTypeIcon = finder.castView(view, R.id.iv_type_icon, "field 'mIvTypeIcon'");
        view = finder.findRequiredView(source, R.id.tv_type_name, "field 'mTvTypeName'");
        target.mTvTypeName = finder.castView(view, R.id.tv_type_name, "field 'mTvTypeName'");
        view = finder.findRequiredView(source, R.id.ll_expire_expend, "field 'mLlExpireExpend'");
        target.mLlExpireExpend = finder.castView(view, R.id.ll_expire_expend, "field 'mLlExpireExpend'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.tv_app_count, "field 'mTvAppCount'");
        target.mTvAppCount = finder.castView(view, R.id.tv_app_count, "field 'mTvAppCount'");
        view = finder.findRequiredView(source, R.id.tv_empty_tips, "field 'mTvEmptyTips'");
        target.mTvEmptyTips = finder.castView(view, R.id.tv_empty_tips, "field 'mTvEmptyTips'");
        view = finder.findRequiredView(source, R.id.tv_all_project, "field 'mTvAllProjects'");
        target.mTvAllProjects = finder.castView(view, R.id.tv_all_project, "field 'mTvAllProjects'");
        view = finder.findRequiredView(source, R.id.ll_no_app, "field 'mWndEmpty'");
        target.mWndEmpty = finder.castView(view, R.id.ll_no_app, "field 'mWndEmpty'");
        view = finder.findRequiredView(source, R.id.iv_expend, "field 'mIvExpend'");
        target.mIvExpend = finder.castView(view, R.id.iv_expend, "field 'mIvExpend'");
        view = finder.findRequiredView(source, R.id.bottom_view, "field 'mBottomSpace'");
        // mBottomSpace is declared as a plain View, so the found view is assigned without a cast.
        target.mBottomSpace = view;
        view = finder.findRequiredView(source, R.id.space, "field 'mSpace'");
        target.mSpace = finder.castView(view, R.id.space, "field 'mSpace'");
        return unbinder;
    }

    /**
     * Hook for subclasses; the default wraps the target so unbind can later null its fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MyHomeGroupAppOutV2ViewHolder> implements Unbinder {
        /**
         * Non-null until unbind runs; null afterwards marks the bindings as cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Calling unbind twice is a precondition failure rather than a silent no-op.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Cleared only after the fields are nulled, so the guard above trips on any later
            // call.
            target = null;
        }

        /**
         * Nulls exactly the fields bind assigned, so the holder no longer keeps references to the
         * inflated views; subclasses override this to clear more.
         */
        protected void unbind(T target) {
            target.mIvTypeIcon = null;
            target.mTvTypeName = null;
            target.mLlExpireExpend = null;
            target.mRecyclerView = null;
            target.mTvAppCount = null;
            target.mTvEmptyTips = null;
            target.mTvAllProjects = null;
            target.mWndEmpty = null;
            target.mIvExpend = null;
            target.mBottomSpace = null;
            target.mSpace = null;
        }
    }
}
