/*
 * Looks up each toolbar button, the editor, the WebView and the other views of a
 * RichEditorActivity by resource id. It stores them in the activity's package-visible fields and
 * returns an unbinder that later clears the same fields. Each lookup goes through the Finder
 * twice: findRequiredView fails, naming the quoted field, if the id is absent, and castView checks
 * the view's type before the assignment. The unbinder holds the target until its first unbind call
 * and refuses a second one.
 */
package com.lorbedor.presentation.ui.other;

import android.view.View;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

import jp.wasabeef.richeditor.RichEditor;

public class RichEditorActivity$$ViewBinder<T extends RichEditorActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is a protected hook, so a binder for a subclass can return an unbinder that
    // also clears that subclass's fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text only names the field in the error raised when this id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.ib_bold, "field 'mIbBold'");
    target.mIbBold = (ImageButton) finder.castView(view, R.id.ib_bold, "field 'mIbBold'");
    view = finder.findRequiredView(source, R.id.ib_italic, "field 'mIbItalic'");
    target.mIbItalic = (ImageButton) finder.castView(view, R.id.ib_italic, "field 'mIbItalic'");
    view = finder.findRequiredView(source, R.id.ib_underline, "field 'mIbUnderline'");
    target.mIbUnderline = (ImageButton) finder.castView(view, R.id.ib_underline, "field 'mIbUnderline'");
    view = finder.findRequiredView(source, R.id.ib_heading1, "field 'mIbHeading1'");
    target.mIbHeading1 = (ImageButton) finder.castView(view, R.id.ib_heading1, "field 'mIbHeading1'");
    view = finder.findRequiredView(source, R.id.ib_heading2, "field 'mIbHeading2'");
    target.mIbHeading2 = (ImageButton) finder.castView(view, R.id.ib_heading2, "field 'mIbHeading2'");
    view = finder.findRequiredView(source, R.id.ib_heading3, "field 'mIbHeading3'");
    target.mIbHeading3 = (ImageButton) finder.castView(view, R.id.ib_heading3, "field 'mIbHeading3'");
    view = finder.findRequiredView(source, R.id.ib_heading4, "field 'mIbHeading4'");
    target.mIbHeading4 = (ImageButton) finder.castView(view, R.id.ib_heading4, "field 'mIbHeading4'");
    view = finder.findRequiredView(source, R.id.ib_heading5, "field 'mIbHeading5'");
    target.mIbHeading5 = (ImageButton) finder.castView(view, R.id.ib_heading5, "field 'mIbHeading5'");
    view = finder.findRequiredView(source, R.id.ib_heading6, "field 'mIbHeading6'");
    target.mIbHeading6 = (ImageButton) finder.castView(view, R.id.ib_heading6, "field 'mIbHeading6'");
    view = finder.findRequiredView(source, R.id.ib_txt_color, "field 'mIbTxtColor'");
    target.mIbTxtColor = (ImageButton) finder.castView(view, R.id.ib_txt_color, "field 'mIbTxtColor'");
    view = finder.findRequiredView(source, R.id.ib_align_left, "field 'mIbAlignLeft'");
    target.mIbAlignLeft = (ImageButton) finder.castView(view, R.id.ib_align_left, "field 'mIbAlignLeft'");
    view = finder.findRequiredView(source, R.id.ib_align_center, "field 'mIbAlignCenter'");
    target.mIbAlignCenter = (ImageButton) finder.castView(view, R.id.ib_align_center, "field 'mIbAlignCenter'");
    view = finder.findRequiredView(source, R.id.ib_align_right, "field 'mIbAlignRight'");
    target.mIbAlignRight = (ImageButton) finder.castView(view, R.id.ib_align_right, "field 'mIbAlignRight'");
    view = finder.findRequiredView(source, R.id.ib_insert_link, "field 'mIbInsertLink'");
    target.mIbInsertLink = (ImageButton) finder.castView(view, R.id.ib_insert_link, "field 'mIbInsertLink'");
    view = finder.findRequiredView(source, R.id.re_editor, "field 'mReEditor'");
    target.mReEditor = (RichEditor) finder.castView(view, R.id.re_editor, "field 'mReEditor'");
    // mVSpace is declared as a plain View, so it is assigned without castView.
    view = finder.findRequiredView(source, R.id.v_space, "field 'mVSpace'");
    target.mVSpace = view;
    view = finder.findRequiredView(source, R.id.hsv_controller, "field 'mHsvController'");
    target.mHsvController = (HorizontalScrollView) finder.castView(view, R.id.hsv_controller, "field 'mHsvController'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover'");
    target.mIvCover = (ImageView) finder.castView(view, R.id.iv_cover, "field 'mIvCover'");
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = (WebView) finder.castView(view, R.id.webView, "field 'mWebView'");
    // Every field is set before returning, because any missing view throws first. A partly bound
    // activity never gets an unbinder.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the bound activity so unbind can clear exactly the fields set in bind.
   */
  protected static class InnerUnbinder<T extends RichEditorActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass unbinder can clear its own fields and call this to clear these.
     */
    protected void unbind(T target) {
      target.mIbBold = null;
      target.mIbItalic = null;
      target.mIbUnderline = null;
      target.mIbHeading1 = null;
      target.mIbHeading2 = null;
      target.mIbHeading3 = null;
      target.mIbHeading4 = null;
      target.mIbHeading5 = null;
      target.mIbHeading6 = null;
      target.mIbTxtColor = null;
      target.mIbAlignLeft = null;
      target.mIbAlignCenter = null;
      target.mIbAlignRight = null;
      target.mIbInsertLink = null;
      target.mReEditor = null;
      target.mVSpace = null;
      target.mHsvController = null;
      target.mIvCover = null;
      target.mWebView = null;
    }
  }
}
