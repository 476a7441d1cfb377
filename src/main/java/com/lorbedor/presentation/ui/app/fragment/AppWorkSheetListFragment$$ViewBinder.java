/*
 * Wires the views of the AppWorkSheetListFragment layout into the fragment's fields and clears
 * them again. bind looks up each view id under the given source through the Finder, casts it to
 * the field's type and stores it on the target. It then returns an InnerUnbinder that holds the
 * same target. Calling unbind on that handle nulls all nineteen fields and drops its own target
 * reference, so a second call throws. The quoted field names passed with each lookup only label
 * the field in the exception raised when a view is missing or has the wrong type.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class AppWorkSheetListFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.app.fragment.AppWorkSheetListFragment> implements ViewBinder<T> {
  @Override
  @CallSuper
  @NonNull
  public Unbinder bind(@NonNull Finder finder, @NonNull T target, @Nullable Object source) {
    // The unbinder is made before any lookup and keeps a reference to target; if a lookup throws,
    // it is never returned to the caller.
    AppWorkSheetListFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup, since each view is needed only until it is cast into
    // its field.
    View view;
    // findRequiredView throws rather than returning null when source lacks the id, so every view
    // below must exist in the inflated layout; castView then checks the found view against the
    // field's type.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'");
    target.mIvDesc = finder.castView(view, R.id.iv_desc, "field 'mIvDesc'");
    view = finder.findRequiredView(source, R.id.ll_name, "field 'mLlName'");
    target.mLlName = finder.castView(view, R.id.ll_name, "field 'mLlName'");
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'mLlBg'");
    target.mLlBg = finder.castView(view, R.id.ll_bg, "field 'mLlBg'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'mIvEmpty'");
    target.mIvEmpty = finder.castView(view, R.id.iv_empty, "field 'mIvEmpty'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
    target.mTvEmpty = finder.castView(view, R.id.tv_empty, "field 'mTvEmpty'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, R.id.iv_error, "field 'mIvError'");
    target.mIvError = finder.castView(view, R.id.iv_error, "field 'mIvError'");
    view = finder.findRequiredView(source, R.id.tv_error_msg, "field 'mTvErrorMsg'");
    target.mTvErrorMsg = finder.castView(view, R.id.tv_error_msg, "field 'mTvErrorMsg'");
    view = finder.findRequiredView(source, R.id.tv_apply_join, "field 'mTvApplyJoin'");
    target.mTvApplyJoin = finder.castView(view, R.id.tv_apply_join, "field 'mTvApplyJoin'");
    view = finder.findRequiredView(source, R.id.ll_error, "field 'mLlError'");
    target.mLlError = finder.castView(view, R.id.ll_error, "field 'mLlError'");
    // The id and the field name differ here; the quoted string carries the field name, which is
    // what a failure message shows.
    view = finder.findRequiredView(source, R.id.sw_show_hide_item, "field 'mSwShowWorksheetHided'");
    target.mSwShowWorksheetHided = finder.castView(view, R.id.sw_show_hide_item, "field 'mSwShowWorksheetHided'");
    view = finder.findRequiredView(source, R.id.ll_show_hide_config, "field 'mLlShowHideConfig'");
    target.mLlShowHideConfig = finder.castView(view, R.id.ll_show_hide_config, "field 'mLlShowHideConfig'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRootView = finder.castView(view, R.id.root_view, "field 'mRootView'");
    view = finder.findRequiredView(source, R.id.tv_fixed_account_tips, "field 'mTvFixedAccountTips'");
    target.mTvFixedAccountTips = finder.castView(view, R.id.tv_fixed_account_tips, "field 'mTvFixedAccountTips'");
    view = finder.findRequiredView(source, R.id.ll_fixed_tips, "field 'mLlFixedTips'");
    target.mLlFixedTips = finder.castView(view, R.id.ll_fixed_tips, "field 'mLlFixedTips'");
    // The returned handle is the only way to clear these fields; the caller must keep it and call
    // unbind exactly once.
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can return its own InnerUnbinder that clears more
   * fields; bind returns whatever this gives.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound target until unbind; a non-null target means the bindings are still live.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.app.fragment.AppWorkSheetListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call fails fast with
      // IllegalStateException instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the fragment and arms the guard above for any later call.
      target = null;
    }

    /**
     * Protected so a subclass can also null its own extra fields; it does no null check itself and
     * relies on the final unbind() above.
     */
    protected void unbind(T target) {
      target.mIvIcon = null;
      target.mTvName = null;
      target.mIvDesc = null;
      target.mLlName = null;
      target.mLlBg = null;
      target.mRecyclerView = null;
      target.mRefreshLayout = null;
      target.mIvEmpty = null;
      target.mTvEmpty = null;
      target.mLlEmpty = null;
      target.mIvError = null;
      target.mTvErrorMsg = null;
      target.mTvApplyJoin = null;
      target.mLlError = null;
      target.mSwShowWorksheetHided = null;
      target.mLlShowHideConfig = null;
      target.mRootView = null;
      target.mTvFixedAccountTips = null;
      target.mLlFixedTips = null;
    }
  }
}
