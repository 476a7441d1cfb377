/*
 * Assigns the five view fields of AppGradSectionsViewHolder from the section layout by id, and
 * returns an Unbinder that clears them once.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AppGradSectionsViewHolder$$ViewBinder<T extends AppGradSectionsViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each findRequiredView call fails with an error naming the field when its id is not in the
    // layout, so all five ids are required.
    view = finder.findRequiredView(source, R.id.tv_section_name, "field 'mTvSectionName'");
    target.mTvSectionName = finder.castView(view, R.id.tv_section_name, "field 'mTvSectionName'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_expend, "field 'mIvExpend'");
    target.mIvExpend = finder.castView(view, R.id.iv_expend, "field 'mIvExpend'");
    view = finder.findRequiredView(source, R.id.ll_section, "field 'mLlSection'");
    target.mLlSection = finder.castView(view, R.id.ll_section, "field 'mLlSection'");
    view = finder.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    // bottomView is a plain View and needs no cast. It is also a public field on the holder.
    target.bottomView = view;
    return unbinder;
  }

  /**
   * Protected factory; bind always obtains its unbinder through it.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AppGradSectionsViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second unbind, since target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears all five fields set by bind, so the holder no longer refers to the views.
     */
    protected void unbind(T target) {
      target.mTvSectionName = null;
      target.mRecyclerView = null;
      target.mIvExpend = null;
      target.mLlSection = null;
      target.bottomView = null;
    }
  }
}
