/*
 * Binds and unbinds the four child views of a private API history row for ButterKnife. bind looks
 * up each view by id in the source, casts it and stores it on the holder's package-private fields,
 * then returns an unbinder that keeps the holder. Calling unbind nulls those fields once; a second
 * call throws.
 */
package com.lorbedor.presentation.ui.login.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class PirvateApiHistoryViewHolder$$ViewBinder<T extends PirvateApiHistoryViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the given field description when the id is absent, so the
        // row layout must contain all four ids.
        view = finder.findRequiredView(source, R.id.tv_host, "field 'mTvHost'");
        target.mTvHost = finder.castView(view, R.id.tv_host, "field 'mTvHost'");
        view = finder.findRequiredView(source, R.id.tv_url_string, "field 'mTvUrlString'");
        target.mTvUrlString = finder.castView(view, R.id.tv_url_string, "field 'mTvUrlString'");
        view = finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'");
        target.mTvVersion = finder.castView(view, R.id.tv_version, "field 'mTvVersion'");
        view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
        target.mIvSelected = finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends PirvateApiHistoryViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                // Clearing the reference is what makes a repeated unbind throw instead of running
                // again.
                this.target = null;
            }
        }

        /**
         * Protected so a subclass binder can clear further fields on top of these four.
         */
        protected void unbind(T target) {
            target.mTvHost = null;
            target.mTvUrlString = null;
            target.mTvVersion = null;
            target.mIvSelected = null;
        }
    }
}
