/*
 * Binds the five view fields of a ChatFileAdapterItem from an inflated row and returns an Unbinder
 * that later nulls them. bind must run before the item touches its views. Calling unbind on the
 * returned object releases them, and a second unbind call throws.
 */
package com.lorbedor.presentation.ui.chat.adapteritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ChatFileAdapterItem$$ViewBinder<T extends ChatFileAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups and holds the target until unbind, so it clears
    // exactly the fields assigned below.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    // Each field follows the same pattern: a required lookup by id in source, which fails with the
    // quoted field name if the id is absent, then a cast to the field's declared type.
    target.mIvIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'"), R.id.iv_icon, "field 'mIvIcon'");
    target.mTvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
    target.mTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mTvSize = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_size, "field 'mTvSize'"), R.id.tv_size, "field 'mTvSize'");
    target.mTvCreator = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_creator, "field 'mTvCreator'"), R.id.tv_creator, "field 'mTvCreator'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChatFileAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so a repeat call throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Protected so a subclass binder can clear more fields. It nulls each bound view so the item
     * keeps no references to them.
     */
    protected void unbind(T target) {
      target.mIvIcon = null;
      target.mTvTime = null;
      target.mTvName = null;
      target.mTvSize = null;
      target.mTvCreator = null;
    }
  }
}
