/*
 * Binds the type-filter fragment's eight view fields (a header, six type check boxes and a back
 * icon) to views found by id in a source. It returns an unbinder that nulls the same eight fields
 * later. Each view is first found with findRequiredView and then cast with castView. Both calls
 * get a text naming the field, for error messages. The unbinder holds the fragment only until its
 * first unbind call.
 */
package com.lorbedor.presentation.ui.post;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class PostFilterTypeFragment$$ViewBinder<T extends PostFilterTypeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups so that an overridden createUnbinder decides the returned object.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.fl_header, "field 'mFlHeader'");
    target.mFlHeader = (FrameLayout) finder.castView(view, R.id.fl_header, "field 'mFlHeader'");
    // The six check boxes bound here are the ones the fragment later groups into its type array.
    // None of them may be missing from the layout.
    view = finder.findRequiredView(source, R.id.chb_type_vote, "field 'mChbTypeVote'");
    target.mChbTypeVote = (CheckBox) finder.castView(view, R.id.chb_type_vote, "field 'mChbTypeVote'");
    view = finder.findRequiredView(source, R.id.chb_type_document, "field 'mChbTypeDocument'");
    target.mChbTypeDocument = (CheckBox) finder.castView(view, R.id.chb_type_document, "field 'mChbTypeDocument'");
    view = finder.findRequiredView(source, R.id.chb_type_picture, "field 'mChbTypePicture'");
    target.mChbTypePicture = (CheckBox) finder.castView(view, R.id.chb_type_picture, "field 'mChbTypePicture'");
    view = finder.findRequiredView(source, R.id.chb_type_link, "field 'mChbTypeLink'");
    target.mChbTypeLink = (CheckBox) finder.castView(view, R.id.chb_type_link, "field 'mChbTypeLink'");
    view = finder.findRequiredView(source, R.id.chb_type_question, "field 'mChbTypeQuestion'");
    target.mChbTypeQuestion = (CheckBox) finder.castView(view, R.id.chb_type_question, "field 'mChbTypeQuestion'");
    view = finder.findRequiredView(source, R.id.chb_type_video, "field 'mChbTypeVideo'");
    target.mChbTypeVideo = (CheckBox) finder.castView(view, R.id.chb_type_video, "field 'mChbTypeVideo'");
    // The back icon is bound last. The binding order doesn't matter, since each field is set on
    // its own.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PostFilterTypeFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against double unbinding: after the first call the target is null, and any later
      // call throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind field by field; all eight fields assigned there are nulled here.
     */
    protected void unbind(T target) {
      target.mFlHeader = null;
      target.mChbTypeVote = null;
      target.mChbTypeDocument = null;
      target.mChbTypePicture = null;
      target.mChbTypeLink = null;
      target.mChbTypeQuestion = null;
      target.mChbTypeVideo = null;
      target.mIvBack = null;
    }
  }
}
