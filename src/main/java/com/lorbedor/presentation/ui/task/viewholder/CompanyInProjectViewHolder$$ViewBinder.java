/*
 * Connects the company-row holder to its three views. bind looks up each required view in the
 * source by id, casts it to the field's type and stores it on the target. It then returns an
 * unbinder that was created before any lookup. The unbinder holds the target until unbind, which
 * clears the three fields and drops the target, so a second call fails.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CompanyInProjectViewHolder$$ViewBinder<T extends CompanyInProjectViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the error raised when the id is absent or the view has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mTvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'");
    view = finder.findRequiredView(source, R.id.iv_expand_flag, "field 'mIvExpandFlag'");
    target.mIvExpandFlag = finder.castView(view, R.id.iv_expand_flag, "field 'mIvExpandFlag'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'mPbLoading'");
    target.mPbLoading = finder.castView(view, R.id.pb_loading, "field 'mPbLoading'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder, for instance one that also clears
   * its extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CompanyInProjectViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that already ran, so a second unbind throws here instead
      // of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvCompanyName = null;
      target.mIvExpandFlag = null;
      target.mPbLoading = null;
    }
  }
}
