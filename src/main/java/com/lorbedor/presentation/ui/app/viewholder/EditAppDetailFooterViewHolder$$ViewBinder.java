/*
 * Assigns the add-section and delete-app containers of an EditAppDetailFooterViewHolder by id from
 * its layout and returns an unbinder that nulls both. The unbinder clears its target after the
 * first call, so unbinding twice throws.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class EditAppDetailFooterViewHolder$$ViewBinder<T extends EditAppDetailFooterViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder keeps only the target; it is returned after both fields are set.
    InnerUnbinder unbinder = createUnbinder(target);
    target.mLlDeleteApp = finder.castView(finder.findRequiredView(source, R.id.ll_delete_app, "field 'mLlDeleteApp'"), R.id.ll_delete_app, "field 'mLlDeleteApp'");
    target.mLlAddSection = finder.castView(finder.findRequiredView(source, R.id.ll_add_section, "field 'mLlAddSection'"), R.id.ll_add_section, "field 'mLlAddSection'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends EditAppDetailFooterViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the two fields that bind assigned.
     */
    protected void unbind(T target) {
      target.mLlDeleteApp = null;
      target.mLlAddSection = null;
    }
  }
}
