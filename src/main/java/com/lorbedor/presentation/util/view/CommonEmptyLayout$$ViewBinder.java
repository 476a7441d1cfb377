/*
 * ButterKnife binder for CommonEmptyLayout. bind finds four required views by id in source, casts
 * each to its field's type, stores it on the target, and returns an unbinder that sets those four
 * fields back to null. The quoted field names are the descriptions findRequiredView and castView
 * use when reporting a missing or wrongly typed view.
 */
package com.lorbedor.presentation.util.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CommonEmptyLayout$$ViewBinder<T extends CommonEmptyLayout> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.layout_empty_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.layout_empty_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.layout_empty_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.layout_empty_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.layout_empty_subtitle, "field 'mTvSubtitle'");
    target.mTvSubtitle = finder.castView(view, R.id.layout_empty_subtitle, "field 'mTvSubtitle'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
    target.mLlRoot = finder.castView(view, R.id.ll_root, "field 'mLlRoot'");
    return unbinder;
  }

  /**
   * bind gets its unbinder from here, so a subclass overriding this changes what unbinding clears.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CommonEmptyLayout> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvIcon = null;
      target.mTvTitle = null;
      target.mTvSubtitle = null;
      target.mLlRoot = null;
    }
  }
}
