/*
 * Binds the fragment's four view fields from its inflated layout and clears them on unbind. bind
 * looks up each required id in source and casts it, so a missing id or a wrong view type fails at
 * bind time with the field name in the message. The returned InnerUnbinder holds the target until
 * unbind, which nulls the fields and then drops the target. Subclasses can override createUnbinder
 * or unbind(T) to extend cleanup.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

@SuppressWarnings("unchecked")
public class AppBottomGuideStyleMoreSettingFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleMoreSettingFragment>
        implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mSwShowWorksheetHided = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sw_show_worksheet_hided, "field 'mSwShowWorksheetHided'"), R.id.sw_show_worksheet_hided, "field 'mSwShowWorksheetHided'");
    target.mLlShowHideConfig = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_show_hide_config, "field 'mLlShowHideConfig'"), R.id.ll_show_hide_config, "field 'mLlShowHideConfig'");
    target.mRefreshLayout = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleMoreSettingFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Because target is set to null after the first call, a second unbind ends here with
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mSwShowWorksheetHided = null;
      target.mLlShowHideConfig = null;
      target.mRefreshLayout = null;
    }
  }
}
