/*
 * Binds the five views a video tile uses: thumbnail, check box, duration label, outer layout and
 * cover overlay. It returns an unbinder that nulls all five. VideoHolder.bind relies on every
 * field: the layout is scaled for selection and the cover is shown when the tile is disabled. Each
 * lookup is required, so a layout missing any id fails here.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.custom.CircleCheckBox;

public class SelectImageAdapter$VideoHolder$$ViewBinder<T extends SelectImageAdapter.VideoHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.check, "field 'check'");
    target.check = (CircleCheckBox) finder.castView(view, R.id.check, "field 'check'");
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'tv_duration'");
    target.tv_duration = (DrawableBoundsTextView) finder.castView(view, R.id.tv_duration, "field 'tv_duration'");
    // Scaling targets this layout rather than the thumbnail, so it must be the ConstraintLayout
    // from the video item layout.
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = (ConstraintLayout) finder.castView(view, R.id.layout, "field 'layout'");
    // The cover is kept as a plain View with no cast, so any view class works for this id.
    view = finder.findRequiredView(source, R.id.view_cover, "field 'cover'");
    target.cover = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectImageAdapter.VideoHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Every field set in bind is cleared here, so the holder keeps no view references after
     * unbind.
     */
    protected void unbind(T target) {
      target.image = null;
      target.check = null;
      target.tv_duration = null;
      target.layout = null;
      target.cover = null;
    }
  }
}
