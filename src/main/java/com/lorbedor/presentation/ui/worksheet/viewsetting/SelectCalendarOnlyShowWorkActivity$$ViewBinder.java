/*
 * Connects SelectCalendarOnlyShowWorkActivity's switch and list fields to their views by resource
 * id, and hands back an Unbinder that clears them again. bind() looks up each view as required and
 * casts it to the field's type, passing the field name along for the error message when the view
 * is missing. The Unbinder works only once.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class SelectCalendarOnlyShowWorkActivity$$ViewBinder<T extends SelectCalendarOnlyShowWorkActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The same id and field description go to both the lookup and the cast, so either failure
        // names the field.
        target.mSbShowWorkDay = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_show_work_day, "field 'mSbShowWorkDay'"), R.id.sb_show_work_day, "field 'mSbShowWorkDay'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SelectCalendarOnlyShowWorkActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is set to null after the first unbind, so a second call throws instead of
            // running twice.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.mSbShowWorkDay = null;
            target.mRecyclerView = null;
        }
    }
}
