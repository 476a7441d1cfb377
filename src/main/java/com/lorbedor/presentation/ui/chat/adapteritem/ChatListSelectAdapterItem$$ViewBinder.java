/*
 * Binds the avatar, name, member count, company and tick views of a ChatListSelectAdapterItem from
 * an inflated row. It returns an Unbinder that later nulls the same five fields. Every lookup is
 * required, so a layout lacking any of the ids fails at bind time rather than leaving a field
 * null.
 */
package com.lorbedor.presentation.ui.chat.adapteritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class ChatListSelectAdapterItem$$ViewBinder<T extends ChatListSelectAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first and holding the target, so the returned unbinder clears exactly the fields set
    // below.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    // The avatar is cast to RoundedImageView, so the view with this id must be of that type or the
    // cast fails, naming the field.
    target.mIvAvatar = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
    target.mTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mTvCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'"), R.id.tv_count, "field 'mTvCount'");
    target.mTvCompany = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'"), R.id.tv_company, "field 'mTvCompany'");
    target.mIvTick = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_tick, "field 'mIvTick'"), R.id.iv_tick, "field 'mIvTick'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChatListSelectAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so any later call throws rather than silently succeeding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Overridable hook that drops each view reference so the item no longer holds the row's views.
     */
    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mTvName = null;
      target.mTvCount = null;
      target.mTvCompany = null;
      target.mIvTick = null;
    }
  }
}
