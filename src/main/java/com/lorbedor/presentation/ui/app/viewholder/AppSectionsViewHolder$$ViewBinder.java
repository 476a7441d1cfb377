/*
 * Connects the views of an AppSectionsViewHolder's layout to its fields and later disconnects
 * them. bind looks up each required view by id in the source, casts it to the field's type and
 * assigns it, then returns an unbinder holding the target. Calling unbind on that unbinder nulls
 * the same six fields, and a second call throws.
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

public class AppSectionsViewHolder$$ViewBinder<T extends AppSectionsViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder only records the target here; it is returned once all six fields are set.
    InnerUnbinder unbinder = createUnbinder(target);
    target.mIvExpend = finder.castView(finder.findRequiredView(source, R.id.iv_expend, "field 'mIvExpend'"), R.id.iv_expend, "field 'mIvExpend'");
    target.mTvSectionName = finder.castView(finder.findRequiredView(source, R.id.tv_section_name, "field 'mTvSectionName'"), R.id.tv_section_name, "field 'mTvSectionName'");
    target.mLlSection = finder.castView(finder.findRequiredView(source, R.id.ll_section, "field 'mLlSection'"), R.id.ll_section, "field 'mLlSection'");
    target.mLlParent = finder.castView(finder.findRequiredView(source, R.id.ll_parent, "field 'mLlParent'"), R.id.ll_parent, "field 'mLlParent'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    // bottomView is declared as a plain View, so it is assigned without a cast.
    target.bottomView = finder.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AppSectionsViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target field doubles as the bound flag: it is nulled after the first unbind, so a
      // repeated call throws instead of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind assigned, so the holder stops referencing the views; it must
     * stay in step with the assignments in bind.
     */
    protected void unbind(T target) {
      target.mIvExpend = null;
      target.mTvSectionName = null;
      target.mLlSection = null;
      target.mLlParent = null;
      target.mRecyclerView = null;
      target.bottomView = null;
    }
  }
}
