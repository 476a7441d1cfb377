/*
 * Butter Knife view binding for the print activity: bind looks up each of seventeen views in the
 * source by resource id, casts it to the type of the matching field and stores it on the target
 * activity. It then returns an InnerUnbinder that holds that activity. Calling unbind on that
 * object nulls the same seventeen fields and drops its reference, so a second call fails.
 * createUnbinder and the protected unbind(T) are the points a subclass binder can override.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

// Generated code from Butter Knife. Do not modify!
public class MdFileOrImagePrintActivity$$ViewBinder<T extends MdFileOrImagePrintActivity> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks any of these ids stops binding with
   * an error that carries the quoted field description. castView then checks the view against the
   * field's declared type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    // Reused for every lookup; only the cast result is kept on the target.
    View view;
    view = finder.findRequiredView(source, R.id.iv_preview, "field 'mIvPreview'");
    target.mIvPreview = finder.castView(view, R.id.iv_preview, "field 'mIvPreview'");
    view = finder.findRequiredView(source, R.id.tv_print, "field 'mTvPrint'");
    target.mTvPrint = finder.castView(view, R.id.tv_print, "field 'mTvPrint'");
    view = finder.findRequiredView(source, R.id.et_width, "field 'mEtWidth'");
    target.mEtWidth = finder.castView(view, R.id.et_width, "field 'mEtWidth'");
    view = finder.findRequiredView(source, R.id.et_height, "field 'mEtHeight'");
    target.mEtHeight = finder.castView(view, R.id.et_height, "field 'mEtHeight'");
    view = finder.findRequiredView(source, R.id.rb_print_direction_vertical, "field 'mRbPrintDirectionVertical'");
    target.mRbPrintDirectionVertical = finder.castView(view, R.id.rb_print_direction_vertical, "field 'mRbPrintDirectionVertical'");
    view = finder.findRequiredView(source, R.id.rb_print_direction_hor, "field 'mRbPrintDirectionHor'");
    target.mRbPrintDirectionHor = finder.castView(view, R.id.rb_print_direction_hor, "field 'mRbPrintDirectionHor'");
    view = finder.findRequiredView(source, R.id.rg_direction, "field 'mRgDirection'");
    target.mRgDirection = finder.castView(view, R.id.rg_direction, "field 'mRgDirection'");
    view = finder.findRequiredView(source, R.id.sb_print_image, "field 'mSbPrintImage'");
    target.mSbPrintImage = finder.castView(view, R.id.sb_print_image, "field 'mSbPrintImage'");
    view = finder.findRequiredView(source, R.id.rb_page_label, "field 'mRbPageLabel'");
    target.mRbPageLabel = finder.castView(view, R.id.rb_page_label, "field 'mRbPageLabel'");
    view = finder.findRequiredView(source, R.id.rb_page_con, "field 'mRbPageCon'");
    target.mRbPageCon = finder.castView(view, R.id.rb_page_con, "field 'mRbPageCon'");
    view = finder.findRequiredView(source, R.id.rg_page_type, "field 'mRgPageType'");
    target.mRgPageType = finder.castView(view, R.id.rg_page_type, "field 'mRgPageType'");
    view = finder.findRequiredView(source, R.id.et_print_count, "field 'mEtPrintCount'");
    target.mEtPrintCount = finder.castView(view, R.id.et_print_count, "field 'mEtPrintCount'");
    view = finder.findRequiredView(source, R.id.rl_click_to_start, "field 'mRlClickToStart'");
    target.mRlClickToStart = finder.castView(view, R.id.rl_click_to_start, "field 'mRlClickToStart'");
    view = finder.findRequiredView(source, R.id.rl_click_to_next_page, "field 'mRlClickToNextPage'");
    target.mRlClickToNextPage = finder.castView(view, R.id.rl_click_to_next_page, "field 'mRlClickToNextPage'");
    view = finder.findRequiredView(source, R.id.rl_click_back, "field 'mRlClickBack'");
    target.mRlClickBack = finder.castView(view, R.id.rl_click_back, "field 'mRlClickBack'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
    // The caller must keep this object to clear the bound fields later.
    return viewBinding;
  }

  /**
   * Hook that lets a subclass binder return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MdFileOrImagePrintActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, which is how a repeated call is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target already null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // After this, the unbinder no longer keeps the activity reachable.
      target = null;
    }

    /**
     * Nulls every field that bind set, in the same order.
     */
    protected void unbind(T target) {
      target.mIvPreview = null;
      target.mTvPrint = null;
      target.mEtWidth = null;
      target.mEtHeight = null;
      target.mRbPrintDirectionVertical = null;
      target.mRbPrintDirectionHor = null;
      target.mRgDirection = null;
      target.mSbPrintImage = null;
      target.mRbPageLabel = null;
      target.mRbPageCon = null;
      target.mRgPageType = null;
      target.mEtPrintCount = null;
      target.mRlClickToStart = null;
      target.mRlClickToNextPage = null;
      target.mRlClickBack = null;
      target.mRecyclerView = null;
      target.mWebView = null;
    }
  }
}
