/*
 * Binds each view field of NewCooperationFragmentV5 by finding its required view id in the source
 * and casting it to the field's type. bind returns an unbinder that later sets the same fields
 * back to null. The fragment's onCreateView calls ButterKnife.bind to perform this binding and
 * onDestroyView calls unbind.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.ui.customview.CooperationModelViewGroup;

/**
 * The type parameter lets the binder write directly into the fragment's package-visible fields.
 */
public class NewCooperationFragmentV5$$ViewBinder<T extends com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and keeps a reference to the target until unbind
    // clears it.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted field description is used in the error raised when a required view id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'");
    target.mIvQrCode = finder.castView(view, R.id.iv_qr_code, "field 'mIvQrCode'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'mRlSearch'");
    target.mRlSearch = finder.castView(view, R.id.rl_search, "field 'mRlSearch'");
    view = finder.findRequiredView(source, R.id.ll_task, "field 'mLlTask'");
    target.mLlTask = finder.castView(view, R.id.ll_task, "field 'mLlTask'");
    view = finder.findRequiredView(source, R.id.ll_schedule, "field 'mLlSchedule'");
    target.mLlSchedule = finder.castView(view, R.id.ll_schedule, "field 'mLlSchedule'");
    view = finder.findRequiredView(source, R.id.ll_post, "field 'mLlPost'");
    target.mLlPost = finder.castView(view, R.id.ll_post, "field 'mLlPost'");
    view = finder.findRequiredView(source, R.id.ll_knowledge, "field 'mLlKnowledge'");
    target.mLlKnowledge = finder.castView(view, R.id.ll_knowledge, "field 'mLlKnowledge'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.cv_edit_card, "field 'mCvEditCard'");
    target.mCvEditCard = finder.castView(view, R.id.cv_edit_card, "field 'mCvEditCard'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'");
    target.mIvSearch = finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    view = finder.findRequiredView(source, R.id.ll_approval, "field 'mLlApproval'");
    target.mLlApproval = finder.castView(view, R.id.ll_approval, "field 'mLlApproval'");
    view = finder.findRequiredView(source, R.id.tab_shadow, "field 'mTabShadow'");
    // The field is a plain View, so no cast step is needed.
    target.mTabShadow = view;
    view = finder.findRequiredView(source, R.id.ll_top_module, "field 'mLlTopModule'");
    target.mLlTopModule = finder.castView(view, R.id.ll_top_module, "field 'mLlTopModule'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound fragment so that unbind can clear every field this binder set.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field assigned in bind, so the fragment keeps no references to views after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mIvQrCode = null;
      target.mRlSearch = null;
      target.mLlTask = null;
      target.mLlSchedule = null;
      target.mLlPost = null;
      target.mLlKnowledge = null;
      target.mRecyclerView = null;
      target.mCvEditCard = null;
      target.mIvSearch = null;
      target.mScrollView = null;
      target.mSwipeRefresh = null;
      target.mLlApproval = null;
      target.mTabShadow = null;
      target.mLlTopModule = null;
    }
  }
}
