/*
 * Binds and clears the view fields of SelectFolderFragment. bind looks up each required view by
 * its layout id in source, casts it to the field's type and stores it on the target, then returns
 * the unbinder made by createUnbinder, which subclasses can override. The returned InnerUnbinder
 * keeps the target until unbind is called, then nulls every bound field.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class SelectFolderFragment$$ViewBinder<T extends SelectFolderFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup carries a description naming the field, so a view missing from the layout or of
    // the wrong type fails with a message that points at that field instead of leaving it null.
    target.mRecyclerView = finder.<RecyclerView>castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mRefreshLayout = finder.<RefreshLayout>castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mTvFileNodeCancel = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tv_file_node_cancel, "field 'mTvFileNodeCancel'"), R.id.tv_file_node_cancel, "field 'mTvFileNodeCancel'");
    target.mTvFileNodeConfirm = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tv_file_node_confirm, "field 'mTvFileNodeConfirm'"), R.id.tv_file_node_confirm, "field 'mTvFileNodeConfirm'");
    target.mOptionContainer = finder.<LinearLayout>castView((View) finder.findRequiredView(source, R.id.option_container, "field 'mOptionContainer'"), R.id.option_container, "field 'mOptionContainer'");
    target.mLlChangeFileName = finder.<LinearLayout>castView((View) finder.findRequiredView(source, R.id.ll_change_file_name, "field 'mLlChangeFileName'"), R.id.ll_change_file_name, "field 'mLlChangeFileName'");
    target.mTvFileName = finder.<DrawableBoundsTextView>castView((View) finder.findRequiredView(source, R.id.tv_file_name, "field 'mTvFileName'"), R.id.tv_file_name, "field 'mTvFileName'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass can return an InnerUnbinder subclass that clears extra
   * fields in unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectFolderFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that was already used, so a second unbind call fails
      // loudly instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing is what makes a repeated call hit the check above,
      // and the unbinder no longer holds the fragment.
      target = null;
    }

    /**
     * Releases every view reference set in bind, so the fragment does not hold views after its
     * view is destroyed.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mRefreshLayout = null;
      target.mTvFileNodeCancel = null;
      target.mTvFileNodeConfirm = null;
      target.mOptionContainer = null;
      target.mLlChangeFileName = null;
      target.mTvFileName = null;
    }
  }
}
