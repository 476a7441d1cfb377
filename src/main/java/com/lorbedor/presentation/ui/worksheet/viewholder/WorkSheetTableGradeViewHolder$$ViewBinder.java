/*
 * Wires the grade row's seek bar, star bar and root view to the holder's fields, and nulls them
 * again on unbind. Both steps run after the base row binder's own bind and unbind.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.view.customView.CustomSeekBar;
import com.lorbedor.presentation.ui.task.view.customView.StarBar;

public class WorkSheetTableGradeViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableGradeViewHolder> extends com.lorbedor.presentation.ui.worksheet.viewholder.BaseWorkSheetTableViewControlViewHolder$$ViewBinder<T> {
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast relies on the base bind returning the unbinder made by the createUnbinder override
    // below. The base fields are bound before this class's three.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    // findRequiredView fails, quoting the field description, when the id is missing from the
    // source. castView fails when the view isn't of the field's type, so a layout lacking
    // seek_bar, starBar or root_view stops binding here.
    target.mSeekBar = finder.castView((View) finder.findRequiredView(source, R.id.seek_bar, "field 'mSeekBar'"), R.id.seek_bar, "field 'mSeekBar'");
    target.mStarBar = finder.castView((View) finder.findRequiredView(source, R.id.starBar, "field 'mStarBar'"), R.id.starBar, "field 'mStarBar'");
    target.mRootView = finder.castView((View) finder.findRequiredView(source, R.id.root_view, "field 'mRootView'"), R.id.root_view, "field 'mRootView'");

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableGradeViewHolder> extends com.lorbedor.presentation.ui.worksheet.viewholder.BaseWorkSheetTableViewControlViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    protected void unbind(T target) {
      super.unbind(target);

      // After the base fields are released, these three are set to null so the holder keeps no
      // reference to the row's views.
      target.mSeekBar = null;
      target.mStarBar = null;
      target.mRootView = null;
    }
  }
}
