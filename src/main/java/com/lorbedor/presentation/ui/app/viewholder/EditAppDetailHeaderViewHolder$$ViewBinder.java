/*
 * Fills each view field of an EditAppDetailHeaderViewHolder by looking up its resource id in the
 * source and casting the view to the field's type. It returns an unbinder that later sets those
 * same fields back to null. bind must run before the holder touches any view, and the returned
 * unbinder can be used only once.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.rd.PageIndicatorView;

/**
 * The type parameter lets subclasses of the holder reuse these bindings.
 */
public class EditAppDetailHeaderViewHolder$$ViewBinder<T extends EditAppDetailHeaderViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Obtained through createUnbinder so a subclass can return its own unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, and castView reports the same description when the view has a different type; every
    // line below follows this pattern.
    target.mEtAppName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_app_name, "field 'mEtAppName'"), R.id.et_app_name, "field 'mEtAppName'");
    target.mLlName = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_name, "field 'mLlName'"), R.id.ll_name, "field 'mLlName'");
    target.mRecyclerViewColor = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_color, "field 'mRecyclerViewColor'"), R.id.recycler_view_color, "field 'mRecyclerViewColor'");
    target.mRecyclerViewCustomColor = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_custom_color, "field 'mRecyclerViewCustomColor'"), R.id.recycler_view_custom_color, "field 'mRecyclerViewCustomColor'");
    target.mLlCustomColor = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_custom_color, "field 'mLlCustomColor'"), R.id.ll_custom_color, "field 'mLlCustomColor'");
    target.mRecyclerViewNavColor = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_nav_color, "field 'mRecyclerViewNavColor'"), R.id.recycler_view_nav_color, "field 'mRecyclerViewNavColor'");
    target.mLlNavColor = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_nav_color, "field 'mLlNavColor'"), R.id.ll_nav_color, "field 'mLlNavColor'");
    target.mTvIconDefault = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_icon_default, "field 'mTvIconDefault'"), R.id.tv_icon_default, "field 'mTvIconDefault'");
    // A field declared as a plain View needs no cast check, so only the required lookup is done.
    target.mLineDefault = (View) finder.findRequiredView(source, R.id.line_default, "field 'mLineDefault'");
    target.mRlSystemBg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_system_bg, "field 'mRlSystemBg'"), R.id.rl_system_bg, "field 'mRlSystemBg'");
    target.mTvIconCustom = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_icon_custom, "field 'mTvIconCustom'"), R.id.tv_icon_custom, "field 'mTvIconCustom'");
    target.mLineCustom = (View) finder.findRequiredView(source, R.id.line_custom, "field 'mLineCustom'");
    target.mRlCustomBg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_custom_bg, "field 'mRlCustomBg'"), R.id.rl_custom_bg, "field 'mRlCustomBg'");
    target.mLlSelectIconPage = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_select_icon_page, "field 'mLlSelectIconPage'"), R.id.ll_select_icon_page, "field 'mLlSelectIconPage'");
    target.mViewPagerIcon = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager_icon, "field 'mViewPagerIcon'"), R.id.view_pager_icon, "field 'mViewPagerIcon'");
    target.mViewPagerIndicator = (PageIndicatorView) finder.castView((View) finder.findRequiredView(source, R.id.view_pager_indicator, "field 'mViewPagerIndicator'"), R.id.view_pager_indicator, "field 'mViewPagerIndicator'");
    target.mTvDescEmpty = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_desc_empty, "field 'mTvDescEmpty'"), R.id.tv_desc_empty, "field 'mTvDescEmpty'");
    target.mReDescription = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.re_description, "field 'mReDescription'"), R.id.re_description, "field 'mReDescription'");
    target.mTvLookMore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_look_more, "field 'mTvLookMore'"), R.id.tv_look_more, "field 'mTvLookMore'");
    target.mIvArrow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'"), R.id.iv_arrow, "field 'mIvArrow'");
    target.mRlDesc = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_desc, "field 'mRlDesc'"), R.id.rl_desc, "field 'mRlDesc'");
    target.mLlDesc = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_desc, "field 'mLlDesc'"), R.id.ll_desc, "field 'mLlDesc'");
    target.mRecyclerSystemTypes = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_system_types, "field 'mRecyclerSystemTypes'"), R.id.recycler_system_types, "field 'mRecyclerSystemTypes'");
    // This list must name the same ids and types as the BindView annotations on the holder; a
    // field left out here would stay null.
    target.mSwLine = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sw_line, "field 'mSwLine'"), R.id.sw_line, "field 'mSwLine'");
    // The returned unbinder keeps a reference to the target until unbind is called.
    return unbinder;
  }

  /**
   * A hook kept apart from bind, so overriding it changes the unbinder without repeating the
   * lookups.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target between bind and unbind; a null target marks the bindings as already
   * released.
   */
  protected static class InnerUnbinder<T extends EditAppDetailHeaderViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears all view fields once and then drops the target, so a second call throws
     * IllegalStateException instead of touching a released holder.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields set in bind; a subclass can extend it to clear any extra fields it
     * binds.
     */
    protected void unbind(T target) {
      target.mEtAppName = null;
      target.mLlName = null;
      target.mRecyclerViewColor = null;
      target.mRecyclerViewCustomColor = null;
      target.mLlCustomColor = null;
      target.mRecyclerViewNavColor = null;
      target.mLlNavColor = null;
      target.mTvIconDefault = null;
      target.mLineDefault = null;
      target.mRlSystemBg = null;
      target.mTvIconCustom = null;
      target.mLineCustom = null;
      target.mRlCustomBg = null;
      target.mLlSelectIconPage = null;
      target.mViewPagerIcon = null;
      target.mViewPagerIndicator = null;
      target.mTvDescEmpty = null;
      target.mReDescription = null;
      target.mTvLookMore = null;
      target.mIvArrow = null;
      target.mRlDesc = null;
      target.mLlDesc = null;
      target.mRecyclerSystemTypes = null;
      // After this every view field is null, so holder code that runs after unbind fails on any
      // view access.
      target.mSwLine = null;
    }
  }
}
