/*
 * Finds the group heading TextView and the nested RecyclerView by id, stores them on the holder,
 * and returns an unbinder that clears both fields in one permitted unbind call.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class NewAddFieldGroupViewHolder$$ViewBinder<T extends NewAddFieldGroupViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder exists before the lookups, so a failing lookup means none is returned.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_filed_type, "field 'mTvFiledType'");
    target.mTvFiledType = finder.castView(view, R.id.tv_filed_type, "field 'mTvFiledType'");
    // The lookup fails with an error naming mRecyclerView if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NewAddFieldGroupViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a repeat call because the first call cleared the target.
      if(this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        this.unbind(this.target);
        this.target = null;
      }
    }

    protected void unbind(T target) {
      target.mTvFiledType = null;
      target.mRecyclerView = null;
    }
  }
}
