/*
 * Binds the two views of a SelectWorkingMemberFragment, the tab strip R.id.stl and the pager
 * R.id.vp, to its fields and returns an Unbinder that clears them. bind() looks each view up in
 * source as a required view and casts it to the field's type. The Unbinder holds the target until
 * the first unbind() and then drops it, so a second unbind() throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.SlidingTabLayout;

public class SelectWorkingMemberFragment$$ViewBinder<T extends SelectWorkingMemberFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before the views are looked up, and it receives the same target
        // whose fields it will later null out.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mTabLayout = (SlidingTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.stl, "field 'mTabLayout'"), R.id.stl, "field 'mTabLayout'");
        target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp, "field 'mViewPager'"), R.id.vp, "field 'mViewPager'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SelectWorkingMemberFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target != null) {
                unbind(target);
                // Clearing the reference makes unbinding single-use and stops the unbinder from
                // keeping the fragment.
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }

        protected void unbind(T target) {
            target.mTabLayout = null;
            target.mViewPager = null;
        }
    }
}
