/*
 * Fills the five view fields of a CustomPageButtonViewHolder from the component layout: two
 * spacers, a title, a description and the inner RecyclerView. It returns an Unbinder that clears
 * them. bind looks up each id through the Finder and casts it to the field type. InnerUnbinder
 * holds the holder until its one allowed unbind call nulls the same five fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CustomPageButtonViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.CustomPageButtonViewHolder> implements ViewBinder<T> {

  /**
   * Every id is looked up in source. The quoted field name goes with each lookup and each cast.
   */
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.space, "field 'mSpace'");
    target.mSpace = finder.castView(view, R.id.space, "field 'mSpace'");
    view = finder.findRequiredView(source, R.id.space2, "field 'mSpace2'");
    target.mSpace2 = finder.castView(view, R.id.space2, "field 'mSpace2'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_btn_desc, "field 'mTvBtnDesc'");
    target.mTvBtnDesc = finder.castView(view, R.id.tv_btn_desc, "field 'mTvBtnDesc'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.CustomPageButtonViewHolder> implements Unbinder {

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the fields through the overridable unbind(T) first, then drops the target. A repeated
     * call therefore hits the null check and throws.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mSpace = null;
      target.mSpace2 = null;
      target.mTvTitle = null;
      target.mTvBtnDesc = null;
      target.mRecyclerView = null;
    }
  }
}
