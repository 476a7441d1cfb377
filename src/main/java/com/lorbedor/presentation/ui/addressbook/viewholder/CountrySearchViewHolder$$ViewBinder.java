/*
 * Binds the search icon, the search text field and the search bar container of a
 * CountrySearchViewHolder from their ids under a source. It returns an unbinder that nulls those
 * three fields once; a second unbind throws.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CountrySearchViewHolder$$ViewBinder<T extends CountrySearchViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Returned only after all three lookups succeed; a missing id throws out of bind.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'");
        target.mIvSearch = finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
        view = finder.findRequiredView(source, R.id.et_search_content, "field 'mEtSearch'");
        // mEtSearch is looked up by et_search_content and must be an EditText there.
        target.mEtSearch = finder.castView(view, R.id.et_search_content, "field 'mEtSearch'");
        view = finder.findRequiredView(source, R.id.rl_search, "field 'mRlSearch'");
        target.mRlSearch = finder.castView(view, R.id.rl_search, "field 'mRlSearch'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends CountrySearchViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @CallSuper
        @Override
        public final void unbind() {
            T target = this.target;
            // An already cleared target makes a repeat call throw.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Keep in step with the three assignments in bind.
         */
        protected void unbind(T target) {
            target.mIvSearch = null;
            target.mEtSearch = null;
            target.mRlSearch = null;
        }
    }
}
