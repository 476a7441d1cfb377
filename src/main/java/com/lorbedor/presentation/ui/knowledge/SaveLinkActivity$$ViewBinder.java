/*
 * ButterKnife view binder for SaveLinkActivity. bind looks up each required view by id, casts it
 * to the field's type and assigns it to the target, then returns an Unbinder that clears those
 * fields again. findRequiredView fails when an id is missing from the layout, and castView fails
 * on a wrong view type; both name the field in their message.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SaveLinkActivity$$ViewBinder<T extends SaveLinkActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mEtTitle = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_title, "field 'mEtTitle'"), R.id.et_title, "field 'mEtTitle'");
    target.mEtLink = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_link, "field 'mEtLink'"), R.id.et_link, "field 'mEtLink'");
    target.mTvFolder = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_folder, "field 'mTvFolder'"), R.id.tv_folder, "field 'mTvFolder'");
    target.mTvSave = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'"), R.id.tv_save, "field 'mTvSave'");
    target.mRlSavePath = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_save_path, "field 'mRlSavePath'"), R.id.rl_save_path, "field 'mRlSavePath'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind is called; a second unbind throws because target is already
   * null.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.knowledge.SaveLinkActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls every bound field so the activity no longer holds the views after unbinding;
     * subclasses can extend this.
     */
    protected void unbind(T target) {
      target.mEtTitle = null;
      target.mEtLink = null;
      target.mTvFolder = null;
      target.mTvSave = null;
      target.mRlSavePath = null;
    }
  }
}
