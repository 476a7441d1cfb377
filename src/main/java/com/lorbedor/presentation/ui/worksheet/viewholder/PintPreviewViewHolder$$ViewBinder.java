/*
 * Binds the single image view of a print-preview row into the target holder. It returns an
 * unbinder that clears that field.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class PintPreviewViewHolder$$ViewBinder<T extends PintPreviewViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Fails right away if the layout lacks this ID or the view found is not an ImageView.
    target.mIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv, "field 'mIv'"), R.id.iv, "field 'mIv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PintPreviewViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIv = null;
    }
  }
}
