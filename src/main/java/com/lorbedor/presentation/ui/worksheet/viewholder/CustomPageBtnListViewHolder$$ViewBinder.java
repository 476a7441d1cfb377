/*
 * Fills the four view fields of a CustomPageBtnListViewHolder from its button layout and returns
 * an Unbinder that nulls them again. bind resolves each id with the Finder and stores the view on
 * the holder. The InnerUnbinder keeps the holder reference until its single unbind call clears all
 * four fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CustomPageBtnListViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.CustomPageBtnListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_btn, "field 'mTvBtn'");
    target.mTvBtn = finder.castView(view, R.id.tv_btn, "field 'mTvBtn'");
    // mViewMengban is declared as a plain View, so the found view is stored without castView.
    view = finder.findRequiredView(source, R.id.view_mengban, "field 'mViewMengban'");
    target.mViewMengban = view;
    view = finder.findRequiredView(source, R.id.rl_btn, "field 'mRlBtn'");
    target.mRlBtn = finder.castView(view, R.id.rl_btn, "field 'mRlBtn'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.CustomPageBtnListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Throws on a second call, because the first call clears the fields and then drops the target.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mTvBtn = null;
      target.mViewMengban = null;
      target.mRlBtn = null;
      target.mIvIcon = null;
    }
  }
}
