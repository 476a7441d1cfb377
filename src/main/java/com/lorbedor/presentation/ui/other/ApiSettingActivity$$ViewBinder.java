/*
 * Connects the activity's view fields to their layout views by id and clears them again. bind
 * finds each view with findRequiredView, which fails if the id is missing, and casts it to the
 * field's type. It returns an InnerUnbinder that keeps the target until unbind nulls every field.
 */
package com.lorbedor.presentation.ui.other;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ApiSettingActivity$$ViewBinder<T extends ApiSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before the lookups and holds the target, so unbind can clear the same fields later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_api, "field 'mTvApi'");
    target.mTvApi = finder.castView(view, R.id.tv_api, "field 'mTvApi'");
    view = finder.findRequiredView(source, R.id.tv_api_2, "field 'mTvApi2'");
    target.mTvApi2 = finder.castView(view, R.id.tv_api_2, "field 'mTvApi2'");
    view = finder.findRequiredView(source, R.id.tv_api_3, "field 'mTvApi3'");
    target.mTvApi3 = finder.castView(view, R.id.tv_api_3, "field 'mTvApi3'");
    view = finder.findRequiredView(source, R.id.tv_api_4, "field 'mTvApi4'");
    target.mTvApi4 = finder.castView(view, R.id.tv_api_4, "field 'mTvApi4'");
    view = finder.findRequiredView(source, R.id.ll_top_check, "field 'mLlTopCheck'");
    target.mLlTopCheck = finder.castView(view, R.id.ll_top_check, "field 'mLlTopCheck'");
    view = finder.findRequiredView(source, R.id.cb_polling, "field 'mCbPolling'");
    target.mCbPolling = finder.castView(view, R.id.cb_polling, "field 'mCbPolling'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ApiSettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is allowed only once. The target is cleared afterwards, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Every field set in bind must be nulled here, so the activity stops holding its views.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mTvApi = null;
      target.mTvApi2 = null;
      target.mTvApi3 = null;
      target.mTvApi4 = null;
      target.mLlTopCheck = null;
      target.mCbPolling = null;
    }
  }
}
