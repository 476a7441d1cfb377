/*
 * Wires the option image, title EditText and delete icon fields of a
 * SendVoteAdapter.VoteOptionViewHolder to views in the given source, and returns an Unbinder that
 * nulls them. Each view is required, cast to its field type, and named for error reporting. The
 * returned InnerUnbinder clears the fields at most once; a second unbind throws
 * IllegalStateException.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SendVoteAdapter$VoteOptionViewHolder$$ViewBinder<T extends SendVoteAdapter.VoteOptionViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    target.mIvOptionImg = finder.castView(finder.<View>findRequiredView(source, R.id.iv_option_img, "field 'mIvOptionImg'"), R.id.iv_option_img, "field 'mIvOptionImg'");
    target.mEtOptionTitle = finder.castView(finder.<View>findRequiredView(source, R.id.et_option_title, "field 'mEtOptionTitle'"), R.id.et_option_title, "field 'mEtOptionTitle'");
    target.mIvDel = finder.castView(finder.<View>findRequiredView(source, R.id.iv_del, "field 'mIvDel'"), R.id.iv_del, "field 'mIvDel'");
    return viewBinding;
  }

  /**
   * Because this method is protected, a subclass can override it to return its own InnerUnbinder
   * that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SendVoteAdapter.VoteOptionViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // After this the unbinder holds no reference to the holder, and any further unbind call
      // fails the check above.
      target = null;
    }

    protected void unbind(T target) {
      target.mIvOptionImg = null;
      target.mEtOptionTitle = null;
      target.mIvDel = null;
    }
  }
}
