/*
 * Fills the picture holder's three view fields, the ImageView, the ConstraintLayout root and the
 * CardView, from the source through the finder, and returns an unbinder that nulls all three. The
 * holder's constructor reads mRootLayout and mCardView right after binding, so each of these
 * lookups has to succeed before that code runs.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ApkLibraryPicturesViewHolder$$ViewBinder<T extends ApkLibraryPicturesViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture'");
    target.mIvPicture = finder.castView(view, R.id.iv_picture, "field 'mIvPicture'");
    view = finder.findRequiredView(source, R.id.root_layout, "field 'mRootLayout'");
    target.mRootLayout = finder.castView(view, R.id.root_layout, "field 'mRootLayout'");
    view = finder.findRequiredView(source, R.id.card_view, "field 'mCardView'");
    target.mCardView = finder.castView(view, R.id.card_view, "field 'mCardView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ApkLibraryPicturesViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one cleared the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind((T) target);
      target = null;
    }

    protected void unbind(T target) {
      // The three fields cleared here must match the three assigned in bind, or a view would stay
      // referenced after unbinding.
      target.mIvPicture = null;
      target.mRootLayout = null;
      target.mCardView = null;
    }
  }
}
