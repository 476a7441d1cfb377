/*
 * Connects the one image view of the V2 barcode and QR code row to its holder field, and returns
 * an unbinder that clears the field again. bind looks the view up by id and casts it to ImageView,
 * and each unbinder serves one holder and may be used once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetBarQRCodeV2ViewHolder$$ViewBinder<T extends WorkSheetBarQRCodeV2ViewHolder> implements ViewBinder<T> {

  protected static class InnerUnbinder<T extends WorkSheetBarQRCodeV2ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws because target is set to null after the first.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvBarCode = null;
    }
  }

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.iv_bar_code, "field 'mIvBarCode'");
    target.mIvBarCode = finder.castView(view, R.id.iv_bar_code, "field 'mIvBarCode'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }
}
