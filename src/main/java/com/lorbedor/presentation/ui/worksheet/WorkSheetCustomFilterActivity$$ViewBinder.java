/*
 * Binds the nine view fields of WorkSheetCustomFilterActivity by looking each id up in the source
 * and casting it to the field's type, and returns an Unbinder that sets those same fields back to
 * null. A bind call must come before the fields are read, and a later unbind call releases them.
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

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class WorkSheetCustomFilterActivity$$ViewBinder<T extends WorkSheetCustomFilterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup; it only keeps the target, so it is ready to clear
    // fields however many of them get set.
    Unbinder unbinder = createUnbinder(target);
    // findRequiredView fails with an error naming the field when the id is missing from the
    // source, and castView fails when the view has a different type, so a layout change surfaces
    // here rather than as a later null field.
    target.mRlEmptyLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_empty_layout, "field 'mRlEmptyLayout'"), R.id.rl_empty_layout, "field 'mRlEmptyLayout'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mLlAddFilterCondition = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_add_filter_condition, "field 'mLlAddFilterCondition'"), R.id.ll_add_filter_condition, "field 'mLlAddFilterCondition'");
    target.mLlSaveFilter = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_save_filter, "field 'mLlSaveFilter'"), R.id.ll_save_filter, "field 'mLlSaveFilter'");
    target.mLlContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'"), R.id.ll_container, "field 'mLlContainer'");
    target.mTvSaveOrChangePublic = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_save_or_change_public, "field 'mTvSaveOrChangePublic'"), R.id.tv_save_or_change_public, "field 'mTvSaveOrChangePublic'");
    target.mSbChangePublic = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_change_public, "field 'mSbChangePublic'"), R.id.sb_change_public, "field 'mSbChangePublic'");
    target.mBtnDelete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete'"), R.id.btn_delete, "field 'mBtnDelete'");
    target.mLlDelete = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_delete, "field 'mLlDelete'"), R.id.ll_delete, "field 'mLlDelete'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetCustomFilterActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass can clear further fields; it resets exactly the nine fields that
     * bind sets.
     */
    protected void unbind(T target) {
      target.mRlEmptyLayout = null;
      target.mRecyclerView = null;
      target.mLlAddFilterCondition = null;
      target.mLlSaveFilter = null;
      target.mLlContainer = null;
      target.mTvSaveOrChangePublic = null;
      target.mSbChangePublic = null;
      target.mBtnDelete = null;
      target.mLlDelete = null;
    }
  }
}
