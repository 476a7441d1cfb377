/*
 * Attaches the comment screen's four views and its tab titles to a WorkSheetCommentActivity, and
 * returns an unbinder that later nulls those view fields. Each view is looked up by id, cast to
 * the field's type and assigned. The tab titles come from a string array resource.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkSheetCommentActivity$$ViewBinder<T extends WorkSheetCommentActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent, so every one of these four views must exist in
    // the activity's layout.
    target.mTablayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tablayout, "field 'mTablayout'"), R.id.tablayout, "field 'mTablayout'");
    target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
    target.mTvTopicCount = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_topic_count, "field 'mTvTopicCount'"), R.id.tv_topic_count, "field 'mTvTopicCount'");
    target.mRlComment = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_comment, "field 'mRlComment'"), R.id.rl_comment, "field 'mRlComment'");
    // The titles are resource data rather than views, so unbind leaves this field in place.
    target.mTitles = finder.getContext(source).getResources().getStringArray(R.array.worksheet_detail_tabs);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetCommentActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of silently repeating. This works because the target
      // reference is cleared right after the fields are nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTablayout = null;
      target.mViewPager = null;
      target.mTvTopicCount = null;
      target.mRlComment = null;
    }
  }
}
