/*
 * Binds nine ItemLayoutSingleLine rows in the activity's layout to their matching fields, and
 * returns an unbinder that later nulls those same fields. bind looks up each view by resource id
 * through the Finder and then casts it to the field's type. The quoted field name passed with each
 * call only labels errors. The InnerUnbinder keeps the target until unbind is called once, and any
 * later call throws.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.itemlayout.ItemLayoutSingleLine;

public class AddressBookApplicationActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.addressbook.AddressBookApplicationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and keeps a reference to the target, which its unbind later
    // clears.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The required lookup fails with an error naming the field when the id is missing from source,
    // so a field is never left silently null.
    view = finder.findRequiredView(source, R.id.il_system, "field 'mIlSystem'");
    target.mIlSystem = finder.castView(view, R.id.il_system, "field 'mIlSystem'");
    view = finder.findRequiredView(source, R.id.il_post, "field 'mIlPost'");
    target.mIlPost = finder.castView(view, R.id.il_post, "field 'mIlPost'");
    view = finder.findRequiredView(source, R.id.il_task, "field 'mIlTask'");
    target.mIlTask = finder.castView(view, R.id.il_task, "field 'mIlTask'");
    view = finder.findRequiredView(source, R.id.il_schedule, "field 'mIlSchedule'");
    target.mIlSchedule = finder.castView(view, R.id.il_schedule, "field 'mIlSchedule'");
    view = finder.findRequiredView(source, R.id.il_knowledge, "field 'mIlKnowledge'");
    target.mIlKnowledge = finder.castView(view, R.id.il_knowledge, "field 'mIlKnowledge'");
    view = finder.findRequiredView(source, R.id.il_file_transfer, "field 'mIlFileTransfer'");
    target.mIlFileTransfer = finder.castView(view, R.id.il_file_transfer, "field 'mIlFileTransfer'");
    // The id is il_file_examine but the field is mIlExamine, so the description string names the
    // field rather than the id.
    view = finder.findRequiredView(source, R.id.il_file_examine, "field 'mIlExamine'");
    target.mIlExamine = finder.castView(view, R.id.il_file_examine, "field 'mIlExamine'");
    view = finder.findRequiredView(source, R.id.il_file_worksheet, "field 'mIlWorksheet'");
    target.mIlWorksheet = finder.castView(view, R.id.il_file_worksheet, "field 'mIlWorksheet'");
    view = finder.findRequiredView(source, R.id.il_file_workflow, "field 'mIlWorkflow'");
    target.mIlWorkflow = finder.castView(view, R.id.il_file_workflow, "field 'mIlWorkflow'");
    return unbinder;
  }

  /**
   * This is a hook: a subclass binder can override it to return its own InnerUnbinder that clears
   * additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.addressbook.AddressBookApplicationActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second unbind fails loudly
      // instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference stops the unbinder from holding on to the activity after its views
      // are released.
      target = null;
    }

    /**
     * This clears every field that bind sets, so any field added to bind must also be nulled here.
     */
    protected void unbind(T target) {
      target.mIlSystem = null;
      target.mIlPost = null;
      target.mIlTask = null;
      target.mIlSchedule = null;
      target.mIlKnowledge = null;
      target.mIlFileTransfer = null;
      target.mIlExamine = null;
      target.mIlWorksheet = null;
      target.mIlWorkflow = null;
    }
  }
}
