/*
 * Binds the views in WorkSheetViewsListActivity's layout: bind finds each required view by id,
 * casts it to the field's type and stores it in the activity's field, then returns an unbinder.
 * That unbinder later nulls the same fields, and it can be used only once.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkSheetViewsListActivity$$ViewBinder<T extends WorkSheetViewsListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and holds the target until unbind is called.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the field name in its message when the layout lacks the id, so
    // every listed id must exist in activity_worksheet_views.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_add_view, "field 'mTvAddView'");
    target.mTvAddView = (DrawableBoundsTextView) finder.castView(view, R.id.tv_add_view, "field 'mTvAddView'");
    view = finder.findRequiredView(source, R.id.rl_worksheet_setting, "field 'mRlWorksheetSetting'");
    target.mRlWorksheetSetting = (RelativeLayout) finder.castView(view, R.id.rl_worksheet_setting, "field 'mRlWorksheetSetting'");
    view = finder.findRequiredView(source, R.id.rl_comment, "field 'mRlComment'");
    target.mRlComment = (RelativeLayout) finder.castView(view, R.id.rl_comment, "field 'mRlComment'");
    view = finder.findRequiredView(source, R.id.rl_recycle_bin, "field 'mRlRecycleBin'");
    target.mRlRecycleBin = (RelativeLayout) finder.castView(view, R.id.rl_recycle_bin, "field 'mRlRecycleBin'");
    view = finder.findRequiredView(source, R.id.ll_more_container, "field 'mLlMoreContainer'");
    target.mLlMoreContainer = (LinearLayout) finder.castView(view, R.id.ll_more_container, "field 'mLlMoreContainer'");
    view = finder.findRequiredView(source, R.id.line_recyclerview, "field 'mLineRecyclerview'");
    // No cast is needed here because the field is declared as a plain View.
    target.mLineRecyclerview = view;
    view = finder.findRequiredView(source, R.id.tv_commecnt, "field 'mTvCommecnt'");
    target.mTvCommecnt = (TextView) finder.castView(view, R.id.tv_commecnt, "field 'mTvCommecnt'");
    view = finder.findRequiredView(source, R.id.tv_config_tips, "field 'mTvConfigTips'");
    target.mTvConfigTips = (TextView) finder.castView(view, R.id.tv_config_tips, "field 'mTvConfigTips'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target so that unbind can clear exactly the fields set by bind.
   */
  protected static class InnerUnbinder<T extends WorkSheetViewsListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call sets target to null after clearing the
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned, dropping the activity's references to its views.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mTvAddView = null;
      target.mRlWorksheetSetting = null;
      target.mRlComment = null;
      target.mRlRecycleBin = null;
      target.mLlMoreContainer = null;
      target.mLineRecyclerview = null;
      target.mTvCommecnt = null;
      target.mTvConfigTips = null;
    }
  }
}
