/*
 * Resolves the five views HomeAppGroupViewHolder uses: the group avatar, the name, the app count,
 * the star icon and its container. Each view is stored on the holder after a cast to its field
 * type. The returned unbinder nulls all five and can be used just once.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

// Generated code from Butter Knife. Do not modify!
public class HomeAppGroupViewHolder$$ViewBinder<T extends HomeAppGroupViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is built before lookups begin and is returned once every field is filled.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the field, when an id is missing, so every one of these five
    // ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.iv_group_avatar, "field 'mIvGroupAvatar'");
    target.mIvGroupAvatar = finder.castView(view, R.id.iv_group_avatar, "field 'mIvGroupAvatar'");
    view = finder.findRequiredView(source, R.id.tv_group_name, "field 'mTvGroupName'");
    target.mTvGroupName = finder.castView(view, R.id.tv_group_name, "field 'mTvGroupName'");
    view = finder.findRequiredView(source, R.id.tv_group_app_count, "field 'mTvGroupAppCount'");
    target.mTvGroupAppCount = finder.castView(view, R.id.tv_group_app_count, "field 'mTvGroupAppCount'");
    // The holder's constructor subscribes to clicks on mIvMarked, so this field has to be set
    // before that subscription runs.
    view = finder.findRequiredView(source, R.id.iv_marked, "field 'mIvMarked'");
    target.mIvMarked = finder.castView(view, R.id.iv_marked, "field 'mIvMarked'");
    // mLlMarked is bound here, and unbind clears it too.
    view = finder.findRequiredView(source, R.id.ll_marked, "field 'mLlMarked'");
    target.mLlMarked = finder.castView(view, R.id.ll_marked, "field 'mLlMarked'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HomeAppGroupViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first unbind is what makes a second call throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Releases the five view references, matching the fields set in bind.
     */
    protected void unbind(T target) {
      target.mIvGroupAvatar = null;
      target.mTvGroupName = null;
      target.mTvGroupAppCount = null;
      target.mIvMarked = null;
      target.mLlMarked = null;
    }
  }
}
