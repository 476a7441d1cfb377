/*
 * Locates the selected mark, filter name and save views of the add-custom-filter row inside a
 * source object through a Finder and writes them into the holder. The Unbinder it returns comes
 * from the overridable createUnbinder. That unbinder holds the target until a single unbind call
 * nulls the three fields. After that it releases the target.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AddWorkSheetDialogFilterViewHolder$$ViewBinder<T extends AddWorkSheetDialogFilterViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mIvSelected = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'"), R.id.iv_selected, "field 'mIvSelected'");
    target.mTvFilterName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_filter_name, "field 'mTvFilterName'"), R.id.tv_filter_name, "field 'mTvFilterName'");
    // All three ids are required lookups, so the layout must contain tv_save even though the
    // holder may later hide it.
    target.mTvSave = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'"), R.id.tv_save, "field 'mTvSave'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddWorkSheetDialogFilterViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind finds target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclass hook; nulls only these three view fields.
     */
    protected void unbind(T target) {
      target.mIvSelected = null;
      target.mTvFilterName = null;
      target.mTvSave = null;
    }
  }
}
