/*
 * Binds the list, empty text, folder label, folder button and submit button of a
 * KcSelectLocalFileActivity from a source view, and returns an unbinder that clears them. bind
 * looks up each id as required, casts the view to the field's type and stores it on the activity.
 * The unbinder keeps the activity until unbind nulls those five fields, and after that it refuses
 * a second call. createUnbinder is the hook through which a subclass binder can clear more fields.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class KcSelectLocalFileActivity$$ViewBinder<T extends KcSelectLocalFileActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // A missing id fails right here with the field name in the message, before any later field is
    // bound.
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    // castView gives the view the field's type; emptyView is a TextView, so a view of another type
    // at empty_view fails at this step.
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.tv_folder, "field 'mTvFolder'");
    target.mTvFolder = finder.castView(view, R.id.tv_folder, "field 'mTvFolder'");
    view = finder.findRequiredView(source, R.id.btn_folder, "field 'mFolderButton'");
    target.mFolderButton = finder.castView(view, R.id.btn_folder, "field 'mFolderButton'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mSubmitButton'");
    target.mSubmitButton = finder.castView(view, R.id.btn_submit, "field 'mSubmitButton'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends KcSelectLocalFileActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind drops the target, so calling it again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears exactly the five fields that bind set.
     */
    protected void unbind(T target) {
      target.mListView = null;
      target.emptyView = null;
      target.mTvFolder = null;
      target.mFolderButton = null;
      target.mSubmitButton = null;
    }
  }
}
