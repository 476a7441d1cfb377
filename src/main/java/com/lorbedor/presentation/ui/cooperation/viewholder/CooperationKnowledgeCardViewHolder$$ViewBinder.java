/*
 * Finds the ten views of the knowledge card by id in the source, casts each one to the type of its
 * field on the holder and assigns it. The returned unbinder later sets all ten fields back to
 * null. Every lookup is required, so the layout used with this binder must contain each id.
 * Otherwise bind fails at the first missing id, with a message naming that field. All lookups go
 * through the same Finder, which searches the given source; the holder passes its item view.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class CooperationKnowledgeCardViewHolder$$ViewBinder<T extends CooperationKnowledgeCardViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder only holds the target; no field is touched until the lookups below.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_more_action, "field 'mIvMoreAction'");
    target.mIvMoreAction = finder.castView(view, R.id.iv_more_action, "field 'mIvMoreAction'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_reload, "field 'mTvReload'");
    target.mTvReload = finder.castView(view, R.id.tv_reload, "field 'mTvReload'");
    view = finder.findRequiredView(source, R.id.ll_load_error, "field 'mLlLoadError'");
    target.mLlLoadError = finder.castView(view, R.id.ll_load_error, "field 'mLlLoadError'");
    view = finder.findRequiredView(source, R.id.tv_loading, "field 'mTvLoading'");
    target.mTvLoading = finder.castView(view, R.id.tv_loading, "field 'mTvLoading'");
    view = finder.findRequiredView(source, R.id.tv_more_knowledges, "field 'mTvMoreKnowledges'");
    target.mTvMoreKnowledges = finder.castView(view, R.id.tv_more_knowledges, "field 'mTvMoreKnowledges'");
    view = finder.findRequiredView(source, R.id.rl_bottom_knowledge, "field 'mRlBottomKnowledge'");
    target.mRlBottomKnowledge = finder.castView(view, R.id.rl_bottom_knowledge, "field 'mRlBottomKnowledge'");
    view = finder.findRequiredView(source, R.id.ll_knowlege_data_container, "field 'mLlKnowlegeDataContainer'");
    target.mLlKnowlegeDataContainer = finder.castView(view, R.id.ll_knowlege_data_container, "field 'mLlKnowlegeDataContainer'");
    view = finder.findRequiredView(source, R.id.ll_root_container, "field 'mLlRootContainer'");
    target.mLlRootContainer = finder.castView(view, R.id.ll_root_container, "field 'mLlRootContainer'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CooperationKnowledgeCardViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a repeated unbind throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The clearing order does not matter, but every field assigned in bind must appear here, so a
     * new binding needs a matching null.
     */
    protected void unbind(T target) {
      target.mIvMoreAction = null;
      target.mRecyclerView = null;
      target.mTvReload = null;
      target.mLlLoadError = null;
      target.mTvLoading = null;
      target.mTvMoreKnowledges = null;
      target.mRlBottomKnowledge = null;
      target.mLlKnowlegeDataContainer = null;
      target.mLlRootContainer = null;
      target.mLlEmpty = null;
    }
  }
}
