/*
 * Looks up the three views of an add-field row inside a source object through a Finder and stores
 * them in the holder's fields. It then returns an Unbinder that can clear those fields exactly
 * once. bind creates the unbinder first through createUnbinder, which a subclass can override to
 * supply its own InnerUnbinder. That unbinder keeps the target until unbind nulls the view fields
 * and drops its own reference.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AddFieldViewHolder$$ViewBinder<T extends AddFieldViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each description string names the field, so the Finder can report it if the id is absent
    // from the layout or the view is of another type.
    target.mIvIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'"), R.id.iv_icon, "field 'mIvIcon'");
    target.mTvFieldName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_field_name, "field 'mTvFieldName'"), R.id.tv_field_name, "field 'mTvFieldName'");
    target.mIvBackground = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_background, "field 'mIvBackground'"), R.id.iv_background, "field 'mIvBackground'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddFieldViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind on the same unbinder throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable hook that clears only the three view references, not the holder itself.
     */
    protected void unbind(T target) {
      target.mIvIcon = null;
      target.mTvFieldName = null;
      target.mIvBackground = null;
    }
  }
}
