/*
 * Looks up each required view of a PostListFragment's layout by resource id through the Finder and
 * stores it in the fragment's package-visible fields. Fields with a specific widget type are cast
 * with castView, while plain View fields are assigned directly. bind hands back an InnerUnbinder
 * that holds the fragment; calling its unbind once sets the same fields back to null so the
 * fragment drops its views, and a second call throws. The fields assigned in bind and those
 * cleared in unbind must stay the same set.
 */
package com.lorbedor.presentation.ui.post;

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
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class PostListFragment$$ViewBinder<T extends PostListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first through the overridable createUnbinder hook. If any required
    // id is absent, findRequiredView throws, and no unbinder is returned.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rl_post_list, "field 'mRlPostList'");
    target.mRlPostList = finder.castView(view, R.id.rl_post_list, "field 'mRlPostList'");
    view = finder.findRequiredView(source, R.id.rv_post_list, "field 'mRvPostList'");
    target.mRvPostList = finder.castView(view, R.id.rv_post_list, "field 'mRvPostList'");
    // The three empty-state views are declared as plain View fields, so they are stored without a
    // cast.
    view = finder.findRequiredView(source, R.id.view_no_post_in_filter, "field 'mEmptyPostInFilter'");
    target.mEmptyPostInFilter = view;
    view = finder.findRequiredView(source, R.id.view_empty_post, "field 'mEmptyPost'");
    target.mEmptyPost = view;
    view = finder.findRequiredView(source, R.id.view_empty_error, "field 'mEmptyError'");
    target.mEmptyError = view;
    view = finder.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter'");
    target.mTvFilter = finder.castView(view, R.id.tv_filter, "field 'mTvFilter'");
    view = finder.findRequiredView(source, R.id.iv_filter_icon, "field 'mIvFilterIcon'");
    target.mIvFilterIcon = finder.castView(view, R.id.iv_filter_icon, "field 'mIvFilterIcon'");
    view = finder.findRequiredView(source, R.id.ll_filter, "field 'mLlFilter'");
    target.mLlFilter = finder.castView(view, R.id.ll_filter, "field 'mLlFilter'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.rl_filter_icon, "field 'mRlFilterIcon'");
    target.mRlFilterIcon = finder.castView(view, R.id.rl_filter_icon, "field 'mRlFilterIcon'");
    view = finder.findRequiredView(source, R.id.rb_top, "field 'mRbTop'");
    target.mRbTop = finder.castView(view, R.id.rb_top, "field 'mRbTop'");
    view = finder.findRequiredView(source, R.id.rb_collect, "field 'mRbCollect'");
    target.mRbCollect = finder.castView(view, R.id.rb_collect, "field 'mRbCollect'");
    view = finder.findRequiredView(source, R.id.rb_publish_by_me, "field 'mRbPublishByMe'");
    target.mRbPublishByMe = finder.castView(view, R.id.rb_publish_by_me, "field 'mRbPublishByMe'");
    // The view with id ll_top_post_filter fills the field mRlFilterContainer; castView converts it
    // to that field's declared RelativeLayout type.
    view = finder.findRequiredView(source, R.id.ll_top_post_filter, "field 'mRlFilterContainer'");
    target.mRlFilterContainer = finder.castView(view, R.id.ll_top_post_filter, "field 'mRlFilterContainer'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder subclass that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PostListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind, target is null, so a repeated call fails here instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Every field set in bind must also be cleared here, or the fragment keeps a reference to its
     * old views after unbinding.
     */
    protected void unbind(T target) {
      target.mRlPostList = null;
      target.mRvPostList = null;
      target.mEmptyPostInFilter = null;
      target.mEmptyPost = null;
      target.mEmptyError = null;
      target.mTvFilter = null;
      target.mIvFilterIcon = null;
      target.mLlFilter = null;
      target.mTvCount = null;
      target.mRlFilterIcon = null;
      target.mRbTop = null;
      target.mRbCollect = null;
      target.mRbPublishByMe = null;
      target.mRlFilterContainer = null;
    }
  }
}
