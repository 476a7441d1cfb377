/*
 * Binds the five view fields of SelectPostTagActivity to their layout views by id and clears them
 * again on unbind. bind looks up each id as a required view, casts it to the field's type and
 * returns an InnerUnbinder holding the target. unbind nulls the same fields and then drops the
 * target, so a second unbind throws. Each lookup receives the quoted field name so that a failure
 * can name the field.
 */
package com.lorbedor.presentation.ui.post;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectPostTagActivity$$ViewBinder<T extends SelectPostTagActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_tag, "field 'mRvTag'");
    target.mRvTag = finder.castView(view, R.id.rv_tag, "field 'mRvTag'");
    view = finder.findRequiredView(source, R.id.rlf_tag, "field 'mRlfTag'");
    target.mRlfTag = finder.castView(view, R.id.rlf_tag, "field 'mRlfTag'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbarTag'");
    target.mToolbarTag = finder.castView(view, R.id.toolbar, "field 'mToolbarTag'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'mIvClear'");
    target.mIvClear = finder.castView(view, R.id.iv_clear, "field 'mIvClear'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectPostTagActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Stops a second unbind; target is set to null below only after the fields are cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRvTag = null;
      target.mRlfTag = null;
      target.mToolbarTag = null;
      target.mEtSearch = null;
      target.mIvClear = null;
    }
  }
}
