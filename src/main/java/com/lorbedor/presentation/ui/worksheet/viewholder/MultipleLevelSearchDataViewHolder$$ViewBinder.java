/*
 * Looks up the holder's name TextView in the given source by id, assigns it to the holder's field,
 * and returns an unbinder that later clears that field; each unbinder can unbind only once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class MultipleLevelSearchDataViewHolder$$ViewBinder<T extends MultipleLevelSearchDataViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field in the error ButterKnife raises when the id is absent
    // from the layout.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MultipleLevelSearchDataViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if(this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        this.unbind(this.target);
        // Dropping the target makes a second unbind call take the throwing branch above.
        this.target = null;
      }
    }

    protected void unbind(T target) {
      target.mTvName = null;
    }
  }
}
