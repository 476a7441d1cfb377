/*
 * Wires the label checkbox of a ContactFilterAdapter.CheckableLabelViewHolder. bind looks up the
 * view with id chb_label in the source, casts it to DrawableBoundsCheckBox and stores it in the
 * holder's mChbLabel field. It then returns an InnerUnbinder that keeps the holder. Calling unbind
 * on that object nulls the field and drops its reference to the holder, so it may be called only
 * once.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsCheckBox;

public class ContactFilterAdapter$CheckableLabelViewHolder$$ViewBinder<T extends ContactFilterAdapter.CheckableLabelViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mChbLabel = (DrawableBoundsCheckBox) finder.castView((View) finder.findRequiredView(source, R.id.chb_label, "field 'mChbLabel'"), R.id.chb_label, "field 'mChbLabel'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ContactFilterAdapter.CheckableLabelViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call finds target already null and throws instead of touching the
            // holder again.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.mChbLabel = null;
        }
    }
}
