/*
 * Generated ButterKnife binder that finds the activity's five views by id and assigns them to its
 * package-private fields. It returns an unbinder that sets those fields back to null.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class WorkSheetCardFiledSettingActivity$$ViewBinder<T extends WorkSheetCardFiledSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so it holds the target whose fields it will later clear.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is used in the error raised when the id is missing from the layout or
    // the view has another type.
    view = (View) finder.findRequiredView(source, R.id.sb_auto, "field 'mSbAuto'");
    target.mSbAuto = (SwitchButton) finder.castView(view, R.id.sb_auto, "field 'mSbAuto'");
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.tv_stage_tips, "field 'mTvStageTips'");
    target.mTvStageTips = (TextView) finder.castView(view, R.id.tv_stage_tips, "field 'mTvStageTips'");
    view = (View) finder.findRequiredView(source, R.id.sb_show_control_name, "field 'mSbShowControlName'");
    target.mSbShowControlName = (SwitchButton) finder.castView(view, R.id.sb_show_control_name, "field 'mSbShowControlName'");
    view = (View) finder.findRequiredView(source, R.id.rl_show_control_name, "field 'mRlShowControlName'");
    target.mRlShowControlName = (RelativeLayout) finder.castView(view, R.id.rl_show_control_name, "field 'mRlShowControlName'");
    return unbinder;
  }

  /**
   * Hook that lets a subclass binder supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetCardFiledSettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once. After the first call target is null, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the field references are cleared. Listeners already set on the views stay attached.
     */
    protected void unbind(T target) {
      target.mSbAuto = null;
      target.mRecyclerView = null;
      target.mTvStageTips = null;
      target.mSbShowControlName = null;
      target.mRlShowControlName = null;
    }
  }
}
