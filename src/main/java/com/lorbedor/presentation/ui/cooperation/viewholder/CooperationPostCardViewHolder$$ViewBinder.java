/*
 * Finds each required view of a CooperationPostCardViewHolder by resource id in the given source,
 * casts it to the field's declared type and assigns it, then returns an unbinder that clears the
 * same eleven fields. The unbinder is created first through an overridable hook. It can be used
 * once: after it clears the target it drops its own reference, and a second unbind call throws.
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

public class CooperationPostCardViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.cooperation.viewholder.CooperationPostCardViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder exists before any lookup runs. If a required id is missing from the layout,
    // ButterKnife's findRequiredView throws, and the quoted field description is used in that
    // error message.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Every line below follows the same pattern. findRequiredView looks the id up in source (a
    // View here, since the holder binds itemView), and castView checks that the view matches the
    // field's type.
    target.mIvAdd = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd'"), R.id.iv_add, "field 'mIvAdd'");
    target.mIvMoreAction = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_more_action, "field 'mIvMoreAction'"), R.id.iv_more_action, "field 'mIvMoreAction'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mTvReload = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reload, "field 'mTvReload'"), R.id.tv_reload, "field 'mTvReload'");
    target.mLlLoadError = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_load_error, "field 'mLlLoadError'"), R.id.ll_load_error, "field 'mLlLoadError'");
    target.mTvLoading = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_loading, "field 'mTvLoading'"), R.id.tv_loading, "field 'mTvLoading'");
    target.mTvTopNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_top_num, "field 'mTvTopNum'"), R.id.tv_top_num, "field 'mTvTopNum'");
    // The layout must declare the app's DrawableBoundsTextView at tv_more_posts; a plain TextView
    // there would fail the cast.
    target.mTvMorePosts = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_more_posts, "field 'mTvMorePosts'"), R.id.tv_more_posts, "field 'mTvMorePosts'");
    target.mRlBottomPost = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_bottom_post, "field 'mRlBottomPost'"), R.id.rl_bottom_post, "field 'mRlBottomPost'");
    target.mLlPostDataContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_post_data_container, "field 'mLlPostDataContainer'"), R.id.ll_post_data_container, "field 'mLlPostDataContainer'");
    target.mLlRootContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_root_container, "field 'mLlRootContainer'"), R.id.ll_root_container, "field 'mLlRootContainer'");
    return unbinder;
  }

  /**
   * This is the extension point for supplying a different InnerUnbinder subclass. bind always
   * returns whatever this method creates.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.cooperation.viewholder.CooperationPostCardViewHolder> implements Unbinder {
    /**
     * Nulled after the first unbind, which marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is set to null below, a repeated unbind fails here instead of passing a
      // null target to unbind(T).
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned, so the holder no longer references the views.
     * Subclasses can override this to clear more.
     */
    protected void unbind(T target) {
      target.mIvAdd = null;
      target.mIvMoreAction = null;
      target.mRecyclerView = null;
      target.mTvReload = null;
      target.mLlLoadError = null;
      target.mTvLoading = null;
      target.mTvTopNum = null;
      target.mTvMorePosts = null;
      target.mRlBottomPost = null;
      target.mLlPostDataContainer = null;
      target.mLlRootContainer = null;
    }
  }
}
