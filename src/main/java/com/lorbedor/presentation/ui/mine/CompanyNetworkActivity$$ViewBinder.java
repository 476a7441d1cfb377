/*
 * Fills the six view fields of CompanyNetworkActivity from views found by id in source, and clears
 * them again on unbind. Each lookup uses findRequiredView with a message naming the field. Each
 * view is then cast to the field's type, except mVEmpty, which is stored as a plain View. bind
 * returns an unbinder that holds the target.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

@SuppressWarnings("ALL")
public class CompanyNetworkActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.mine.CompanyNetworkActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.rv_company, "field 'mRvCompany'");
    target.mRvCompany = finder.castView(view, R.id.rv_company, "field 'mRvCompany'");
    view = (View) finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.v_join_company, "field 'mVJoinCompany'");
    target.mVJoinCompany = finder.castView(view, R.id.v_join_company, "field 'mVJoinCompany'");
    view = (View) finder.findRequiredView(source, R.id.v_create_company, "field 'mVCreateCompany'");
    target.mVCreateCompany = finder.castView(view, R.id.v_create_company, "field 'mVCreateCompany'");
    view = (View) finder.findRequiredView(source, R.id.v_empty, "field 'mVEmpty'");
    target.mVEmpty = view;
    view = (View) finder.findRequiredView(source, R.id.v_footer, "field 'mVFooter'");
    target.mVFooter = finder.castView(view, R.id.v_footer, "field 'mVFooter'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind. unbind works once only: target is nulled after clearing, so a
   * second call throws IllegalStateException.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.mine.CompanyNetworkActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field so the activity no longer references its views. It is protected and
     * separate from the final unbind, so a subclass can clear more fields.
     */
    protected void unbind(T target) {
      target.mRvCompany = null;
      target.mRefreshLayout = null;
      target.mVJoinCompany = null;
      target.mVCreateCompany = null;
      target.mVEmpty = null;
      target.mVFooter = null;
    }
  }
}
