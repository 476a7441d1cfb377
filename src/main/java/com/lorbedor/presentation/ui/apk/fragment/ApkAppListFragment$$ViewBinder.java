/*
 * Attaches twelve view fields of the APK application list fragment to views looked up by id in the
 * given source, and returns an unbinder that sets the same twelve fields back to null. bind casts
 * each found view to its field's type, so a wrong widget type in the layout fails at bind time
 * rather than later. The unbinder keeps the fragment until unbind runs, and it may run only once.
 */
package com.lorbedor.presentation.ui.apk.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ApkAppListFragment$$ViewBinder<T extends ApkAppListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built before any lookup through the overridable createUnbinder, so a
    // subclass can return an unbinder that also clears fields it binds itself.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Butterknife's findRequiredView throws when the id is missing from the source, and the quoted
    // field text names the field in that error; castView then checks the view's type.
    target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvCompany = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'"), R.id.tv_company, "field 'mTvCompany'");
    target.mIcArrow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ic_arrow, "field 'mIcArrow'"), R.id.ic_arrow, "field 'mIcArrow'");
    target.mIvDot = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_dot, "field 'mIvDot'"), R.id.iv_dot, "field 'mIvDot'");
    target.mLlCompany = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_company, "field 'mLlCompany'"), R.id.ll_company, "field 'mLlCompany'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mIvImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'"), R.id.iv_image, "field 'mIvImage'");
    target.mTopContainer = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.top_container, "field 'mTopContainer'"), R.id.top_container, "field 'mTopContainer'");
    target.mTvReload = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reload, "field 'mTvReload'"), R.id.tv_reload, "field 'mTvReload'");
    target.mLlEmpty = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'"), R.id.ll_empty, "field 'mLlEmpty'");
    target.mIvMoreAction = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_more_action, "field 'mIvMoreAction'"), R.id.iv_more_action, "field 'mIvMoreAction'");
    // This is the only field whose name does not follow its id: mConstraintLayout is bound to
    // R.id.container.
    target.mConstraintLayout = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.container, "field 'mConstraintLayout'"), R.id.container, "field 'mConstraintLayout'");
    return unbinder;
  }

  /**
   * Override point for subclasses; the default unbinder clears only the fields assigned in bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ApkAppListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks the bindings as cleared and stops this unbinder from holding
      // the fragment.
      target = null;
    }

    /**
     * This list must match the assignments in bind, or a field added there would keep its view
     * after unbinding.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mTvCompany = null;
      target.mIcArrow = null;
      target.mIvDot = null;
      target.mLlCompany = null;
      target.mRecyclerView = null;
      target.mIvImage = null;
      target.mTopContainer = null;
      target.mTvReload = null;
      target.mLlEmpty = null;
      target.mIvMoreAction = null;
      target.mConstraintLayout = null;
    }
  }
}
