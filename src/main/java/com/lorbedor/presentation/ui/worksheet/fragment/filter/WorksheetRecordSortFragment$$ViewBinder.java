/*
 * Binds six views of the sort screen into a WorksheetRecordSortFragment and returns an unbinder
 * that later releases them. bind looks up each view by its layout id through the Finder and casts
 * it to the target field's type. createUnbinder supplies the object that remembers the target.
 * That object's unbind nulls the same six fields exactly once.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class WorksheetRecordSortFragment$$ViewBinder<T extends WorksheetRecordSortFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Each lookup passes a field description so that a missing or mistyped view is reported by
        // name. The same pattern repeats for the other five views.
        target.mIvBack = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'"), R.id.iv_back, "field 'mIvBack'");
        target.mTvCreateTimeNew = finder.castView(finder.findRequiredView(source, R.id.tv_create_time_new, "field 'mTvCreateTimeNew'"), R.id.tv_create_time_new, "field 'mTvCreateTimeNew'");
        target.mTvCreateTimeOld = finder.castView(finder.findRequiredView(source, R.id.tv_create_time_old, "field 'mTvCreateTimeOld'"), R.id.tv_create_time_old, "field 'mTvCreateTimeOld'");
        target.mTvLatestChange = finder.castView(finder.findRequiredView(source, R.id.tv_latest_change, "field 'mTvLatestChange'"), R.id.tv_latest_change, "field 'mTvLatestChange'");
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        target.mRadioGroup = finder.castView(finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'"), R.id.radio_group, "field 'mRadioGroup'");
        return unbinder;
    }

    /**
     * This overridable hook lets a subclass binder return its own InnerUnbinder subclass that also
     * clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target only between bind and unbind, so the unbinder itself does not keep the
     * fragment reachable afterwards.
     */
    protected static class InnerUnbinder<T extends WorksheetRecordSortFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so any second call fails here instead of
            // clearing fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the fields assigned in bind, so the fragment stops holding views from a
         * destroyed layout.
         */
        protected void unbind(T target) {
            target.mIvBack = null;
            target.mTvCreateTimeNew = null;
            target.mTvCreateTimeOld = null;
            target.mTvLatestChange = null;
            target.mRecyclerView = null;
            target.mRadioGroup = null;
        }
    }
}
