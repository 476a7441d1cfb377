/*
 * Binds PostActivity's toolbar field to the view with id toolbar_base and returns an Unbinder that
 * clears it again. bind creates the unbinder first, then looks the view up through the Finder,
 * which requires it to exist, and casts it to Toolbar. unbind works once only: it nulls its stored
 * target, so a second call throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.post;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class PostActivity$$ViewBinder<T extends PostActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);

    target.mToolbarPost = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_base, "field 'mToolbarPost'"), R.id.toolbar_base, "field 'mToolbarPost'");

    return unbinder;
  }

  /** Creates an unbinder for the target. Override to return sub-class instances. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PostActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling target both drops the reference to the activity and marks this unbinder as spent
      // for the check above.
      target = null;
    }

    protected void unbind(T target) {
      target.mToolbarPost = null;
    }
  }
}
