/*
 * Connects TaskControlSeekBarViewHolder to its inflated layout for ButterKnife. bind looks up
 * eight views by id in the source, casts each to its field's type, stores it on the holder and
 * returns an InnerUnbinder that holds the holder. unbind nulls the same eight fields, so both
 * lists must change together whenever a view field is added or removed.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.view.customView.CustomSeekBar;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;

public class TaskControlSeekBarViewHolder$$ViewBinder<T extends TaskControlSeekBarViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is missing and castView fails when the found view is not
    // the field's type; the quoted field name is used only in those messages.
    target.mTvControlName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
    target.mSeekBar = finder.castView(finder.<View>findRequiredView(source, R.id.seek_bar, "field 'mSeekBar'"), R.id.seek_bar, "field 'mSeekBar'");
    target.mTvCurrentProgress = finder.castView(finder.<View>findRequiredView(source, R.id.tv_current_progress, "field 'mTvCurrentProgress'"), R.id.tv_current_progress, "field 'mTvCurrentProgress'");
    target.mIvDesc = finder.castView(finder.<View>findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'"), R.id.iv_desc, "field 'mIvDesc'");
    target.mIvNoPermissionEdit = finder.castView(finder.<View>findRequiredView(source, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'"), R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    target.mTvRequiredInput = finder.castView(finder.<View>findRequiredView(source, R.id.tv_required_input, "field 'mTvRequiredInput'"), R.id.tv_required_input, "field 'mTvRequiredInput'");
    target.mCustomLayout = finder.castView(finder.<View>findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'"), R.id.custom_layout, "field 'mCustomLayout'");
    target.mLlControlName = finder.castView(finder.<View>findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'"), R.id.ll_control_name, "field 'mLlControlName'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder that also clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TaskControlSeekBarViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so any later call throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass unbinder can clear its own fields and still call this one for the
     * eight here.
     */
    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mSeekBar = null;
      target.mTvCurrentProgress = null;
      target.mIvDesc = null;
      target.mIvNoPermissionEdit = null;
      target.mTvRequiredInput = null;
      target.mCustomLayout = null;
      target.mLlControlName = null;
    }
  }
}
