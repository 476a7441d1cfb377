/*
 * Binds the six view fields of the stage-view record list fragment from a source view by resource
 * id, and fails if any required view is missing or has the wrong type. It returns an unbinder that
 * later sets those same fields back to null. bind must run before the fields are read, and the
 * returned unbinder may be used only once, because a second unbind throws.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.widget.MyDispatchRelativeLayout;

// Generated code from Butter Knife. Do not modify!
public class WorkSheetStageViewRecordListFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStageViewRecordListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups so that a subclass overriding createUnbinder supplies the
    // unbinder returned at the end.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup carries the field description, so a missing or mistyped view raises an error
    // that names the field.
    target.mTvEditFiled = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_edit_filed, "field 'mTvEditFiled'"), R.id.tv_edit_filed, "field 'mTvEditFiled'");
    target.mLlEmpty = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'"), R.id.ll_empty, "field 'mLlEmpty'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mRlMyRoot = (MyDispatchRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_my_root, "field 'mRlMyRoot'"), R.id.rl_my_root, "field 'mRlMyRoot'");
    target.mRlFullScreen = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_full_screen, "field 'mRlFullScreen'"), R.id.rl_full_screen, "field 'mRlFullScreen'");
    target.mTvEmptyContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_empty_content, "field 'mTvEmptyContent'"), R.id.tv_empty_content, "field 'mTvEmptyContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind runs; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStageViewRecordListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference makes any second unbind call fail at the check above and releases
      // the fragment.
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned; a subclass can override this to clear more.
     */
    protected void unbind(T target) {
      target.mTvEditFiled = null;
      target.mLlEmpty = null;
      target.mRecyclerView = null;
      target.mRlMyRoot = null;
      target.mRlFullScreen = null;
      target.mTvEmptyContent = null;
    }
  }
}
