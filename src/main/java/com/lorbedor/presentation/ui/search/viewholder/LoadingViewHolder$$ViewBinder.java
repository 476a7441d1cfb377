package com.lorbedor.presentation.ui.search.viewholder;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * Binds and clears the progress bar of the loading row. bind finds the required pb_loading view in
 * the source, casts it into the holder's mPbLoading field and returns an unbinder that holds the
 * holder. unbind nulls that field and drops the holder, and calling unbind again throws
 * IllegalStateException.
 */
public class LoadingViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.search.viewholder.LoadingViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    View view;
    // A layout without pb_loading fails here, and the quoted field name goes into that failure
    // message.
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'mPbLoading'");
    target.mPbLoading = finder.castView(view, R.id.pb_loading, "field 'mPbLoading'");
    return innerUnbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.search.viewholder.LoadingViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target is what makes a repeated unbind throw.
      target = null;
    }

    protected void unbind(T target) {
      target.mPbLoading = null;
    }
  }
}
