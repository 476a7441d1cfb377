/*
 * Connects a MyHomeWorkBenchViewHolder to its layout and later releases it. bind looks up nine
 * views by id in source through the Finder, casts each one to its field type and stores it in the
 * holder's package-private fields. It then returns an InnerUnbinder that keeps the holder, and
 * calling unbind on that object nulls the same nine fields. bind must run before any of those
 * fields is read, and unbind may run only once.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.youth.banner.Banner;

public class MyHomeWorkBenchViewHolder$$ViewBinder<T extends MyHomeWorkBenchViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is built first so it already holds the target; createUnbinder is a protected
    // hook that a subclass can override to supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source, and castView throws when the view
    // is not of the declared type, so the layout must provide every id below with a matching view
    // class.
    view = finder.findRequiredView(source, R.id.tv_group_title, "field 'mTvGroupTitle'");
    target.mTvGroupTitle = (TextView) finder.castView(view, R.id.tv_group_title, "field 'mTvGroupTitle'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'mTvMore'");
    target.mTvMore = (DrawableBoundsTextView) finder.castView(view, R.id.tv_more, "field 'mTvMore'");
    view = finder.findRequiredView(source, R.id.rv_app_record, "field 'mRvAppRecord'");
    target.mRvAppRecord = (RecyclerView) finder.castView(view, R.id.rv_app_record, "field 'mRvAppRecord'");
    view = finder.findRequiredView(source, R.id.rv_recend, "field 'mRvRecent'");
    target.mRvRecent = (RecyclerView) finder.castView(view, R.id.rv_recend, "field 'mRvRecent'");
    view = finder.findRequiredView(source, R.id.banner, "field 'mBanner'");
    target.mBanner = (Banner) finder.castView(view, R.id.banner, "field 'mBanner'");
    view = finder.findRequiredView(source, R.id.ll_collection, "field 'mLlCollection'");
    target.mLlCollection = (LinearLayout) finder.castView(view, R.id.ll_collection, "field 'mLlCollection'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlRecentEmpty'");
    target.mLlRecentEmpty = (LinearLayout) finder.castView(view, R.id.ll_empty, "field 'mLlRecentEmpty'");
    view = finder.findRequiredView(source, R.id.cl_recent, "field 'mClRecentView'");
    target.mClRecentView = (ConstraintLayout) finder.castView(view, R.id.cl_recent, "field 'mClRecentView'");
    view = finder.findRequiredView(source, R.id.bottom_space, "field 'mViewBottomSpace'");
    // No cast is needed because the field is declared as a plain View.
    target.mViewBottomSpace = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyHomeWorkBenchViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first call makes any repeated call throw instead of quietly
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvGroupTitle = null;
      target.mTvMore = null;
      target.mRvAppRecord = null;
      target.mRvRecent = null;
      target.mBanner = null;
      target.mLlCollection = null;
      target.mLlRecentEmpty = null;
      target.mClRecentView = null;
      target.mViewBottomSpace = null;
    }
  }
}
