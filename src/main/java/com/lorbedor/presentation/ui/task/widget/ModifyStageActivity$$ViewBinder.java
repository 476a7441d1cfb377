/*
 * Finds the folder-name text view and the stage list in the activity's view and stores them in the
 * activity's fields. It returns an unbinder that clears both again. The unbinder can run once;
 * after it has dropped its target, another unbind throws.
 */
package com.lorbedor.presentation.ui.task.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ModifyStageActivity$$ViewBinder<T extends ModifyStageActivity> implements ViewBinder<T> {
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder unbinder = this.createUnbinder(target);
        // Both lookups are required, so the layout must define tv_folder_name and recycler_view,
        // or binding fails naming the missing field.
        target.mTvFolderName = finder.castView((View)finder.findRequiredView(source, R.id.tv_folder_name, "field 'mTvFolderName'"), R.id.tv_folder_name, "field 'mTvFolderName'");
        target.mRecyclerView = finder.castView((View)finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        return unbinder;
    }

    protected ModifyStageActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ModifyStageActivity$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ModifyStageActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            // Both fields set in bind are nulled, so the activity holds no view references after
            // unbinding.
            target.mTvFolderName = null;
            target.mRecyclerView = null;
        }
    }
}
