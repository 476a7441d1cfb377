/*
 * Connects the five view fields of SelectCardCoverActivity to views found by resource id in the
 * given source, and returns an unbinder that later sets those same fields back to null. bind must
 * run before the activity reads any of these fields. Each unbinder can unbind only once, and a
 * second call throws.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class SelectCardCoverActivity$$ViewBinder<T extends SelectCardCoverActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each lookup goes through findRequiredView and then castView, with the field name as the
    // description. A missing id or a view of the wrong class is therefore reported against that
    // field.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvCardShowFiledValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_card_show_filed_value, "field 'mTvCardShowFiledValue'"), R.id.tv_card_show_filed_value, "field 'mTvCardShowFiledValue'");
    target.mLlCoverShow = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_cover_show, "field 'mLlCoverShow'"), R.id.ll_cover_show, "field 'mLlCoverShow'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mLlSetting = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_setting, "field 'mLlSetting'"), R.id.ll_setting, "field 'mLlSetting'");
    target.mSbShowCover = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_show_cover, "field 'mSbShowCover'"), R.id.sb_show_cover, "field 'mSbShowCover'");
    return unbinder;
  }

  /**
   * Kept overridable so a subclass binder can return an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectCardCoverActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that were already cleared, so a second unbind is rejected
      // instead of being ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same five fields that bind assigns, so a field added to bind needs a matching
     * null here.
     */
    protected void unbind(T target) {
      target.mTvCardShowFiledValue = null;
      target.mLlCoverShow = null;
      target.mRecyclerView = null;
      target.mLlSetting = null;
      target.mSbShowCover = null;
    }
  }
}
