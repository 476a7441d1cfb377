/*
 * Wires a CardKnowledgeDataViewHolder to its layout: bind finds four views by id in the given
 * source, casts each one to the type of its field and assigns it, then returns an unbinder. That
 * unbinder later clears the same four fields. createUnbinder is the single place where the
 * unbinder is made, so subclasses can supply their own.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CardKnowledgeDataViewHolder$$ViewBinder<T extends CardKnowledgeDataViewHolder> implements ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the source; the quoted text names the field
   * for that error message.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
    target.mIvImage = finder.castView(view, R.id.iv_image, "field 'mIvImage'");
    view = finder.findRequiredView(source, R.id.tv_file_name, "field 'mTvFileName'");
    target.mTvFileName = finder.castView(view, R.id.tv_file_name, "field 'mTvFileName'");
    view = finder.findRequiredView(source, R.id.tv_open_client, "field 'mTvOpenClient'");
    target.mTvOpenClient = finder.castView(view, R.id.tv_open_client, "field 'mTvOpenClient'");
    view = finder.findRequiredView(source, R.id.tv_open_time, "field 'mTvOpenTime'");
    target.mTvOpenTime = finder.castView(view, R.id.tv_open_time, "field 'mTvOpenTime'");
    return unbinder;
  }

  /**
   * Simplest unbinder that works with a bind method.
   */
  protected static class InnerUnbinder<T extends CardKnowledgeDataViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Unbinding works only once: the first call clears the fields and drops the target, and a
     * second call throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the four view fields are cleared; the holder's other state stays as it is.
     */
    protected void unbind(T target) {
      target.mIvImage = null;
      target.mTvFileName = null;
      target.mTvOpenClient = null;
      target.mTvOpenTime = null;
    }
  }

  /**
   * Override this to use a different {@link Unbinder} implementation.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }
}
