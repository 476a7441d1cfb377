/*
 * Binds the activity's view fields to views looked up by resource id and clears them again on
 * unbind. bind fills every field of the target in a fixed order, each from a required lookup, and
 * returns an InnerUnbinder holding the target. That unbinder's unbind nulls the same seventeen
 * fields and may be called only once.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.gifview.MyEditTextEx;

public class TaskControlInputActivity$$ViewBinder<T extends TaskControlInputActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and returned once every field is assigned; a failed lookup
    // throws before anything is returned.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: the third argument names the field in the error raised when the id
    // is missing from source. castView then casts the view to the field's declared type, so a
    // layout view of another class fails here rather than at first use.
    view = finder.findRequiredView(source, R.id.et_input_area, "field 'mEtInputArea'");
    target.mEtInputArea = finder.castView(view, R.id.et_input_area, "field 'mEtInputArea'");
    view = finder.findRequiredView(source, R.id.et_input_single, "field 'mEtInputSingle'");
    target.mEtInputSingle = finder.castView(view, R.id.et_input_single, "field 'mEtInputSingle'");
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'mIvClear'");
    target.mIvClear = finder.castView(view, R.id.iv_clear, "field 'mIvClear'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'mTvUnit'");
    target.mTvUnit = finder.castView(view, R.id.tv_unit, "field 'mTvUnit'");
    view = finder.findRequiredView(source, R.id.rl_input_single, "field 'mRlInputSingle'");
    target.mRlInputSingle = finder.castView(view, R.id.rl_input_single, "field 'mRlInputSingle'");
    view = finder.findRequiredView(source, R.id.tv_negative_number, "field 'mTvNegativeNumber'");
    target.mTvNegativeNumber = finder.castView(view, R.id.tv_negative_number, "field 'mTvNegativeNumber'");
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'mTvSign'");
    target.mTvSign = finder.castView(view, R.id.tv_sign, "field 'mTvSign'");
    view = finder.findRequiredView(source, R.id.iv_location, "field 'mIvLocation'");
    target.mIvLocation = finder.castView(view, R.id.iv_location, "field 'mIvLocation'");
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'");
    target.mIvQrCode = finder.castView(view, R.id.iv_qr_code, "field 'mIvQrCode'");
    view = finder.findRequiredView(source, R.id.iv_copy_board, "field 'mIvCopyBoard'");
    target.mIvCopyBoard = finder.castView(view, R.id.iv_copy_board, "field 'mIvCopyBoard'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore'");
    target.mIvMore = finder.castView(view, R.id.iv_more, "field 'mIvMore'");
    view = finder.findRequiredView(source, R.id.iv_bar_code, "field 'mIvBarCode'");
    target.mIvBarCode = finder.castView(view, R.id.iv_bar_code, "field 'mIvBarCode'");
    view = finder.findRequiredView(source, R.id.ll_quick_input_bar, "field 'mLlQuickInputBar'");
    target.mLlQuickInputBar = finder.castView(view, R.id.ll_quick_input_bar, "field 'mLlQuickInputBar'");
    view = finder.findRequiredView(source, R.id.iv_ocr, "field 'mIvOcr'");
    target.mIvOcr = finder.castView(view, R.id.iv_ocr, "field 'mIvOcr'");
    view = finder.findRequiredView(source, R.id.tv_range_hint, "field 'mTvRangeHint'");
    target.mTvRangeHint = finder.castView(view, R.id.tv_range_hint, "field 'mTvRangeHint'");
    view = finder.findRequiredView(source, R.id.tv_range_error, "field 'mTvRangeError'");
    target.mTvRangeError = finder.castView(view, R.id.tv_range_error, "field 'mTvRangeError'");
    view = finder.findRequiredView(source, R.id.rl_range, "field 'mRlRange'");
    target.mRlRange = finder.castView(view, R.id.rl_range, "field 'mRlRange'");
    return unbinder;
  }

  /**
   * Hook that returns the unbinder; being protected, a subclass can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound target until unbind; whether that reference is null tells if the bindings are
   * still live.
   */
  protected static class InnerUnbinder<T extends TaskControlInputActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws, so the bindings are cleared at most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be released and arms the check above.
      target = null;
    }

    /**
     * Nulls every field that bind assigned; any field added to bind must be cleared here too.
     */
    protected void unbind(T target) {
      target.mEtInputArea = null;
      target.mEtInputSingle = null;
      target.mIvClear = null;
      target.mTvUnit = null;
      target.mRlInputSingle = null;
      target.mTvNegativeNumber = null;
      target.mTvSign = null;
      target.mIvLocation = null;
      target.mIvQrCode = null;
      target.mIvCopyBoard = null;
      target.mIvMore = null;
      target.mIvBarCode = null;
      target.mLlQuickInputBar = null;
      target.mIvOcr = null;
      target.mTvRangeHint = null;
      target.mTvRangeError = null;
      target.mRlRange = null;
    }
  }
}
