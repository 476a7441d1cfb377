/*
 * Binds fifteen views of SelectRelevanceRowActivity's layout, covering the add-row entry, the
 * search bar, the filter and the drawer, on top of the fields bound by the BaseLoadMoreActivity
 * binder. bind calls super.bind first and then looks up each required id and casts it into its
 * field. The returned InnerUnbinder clears the parent's fields through super.unbind and then sets
 * these fifteen to null.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity$$ViewBinder;

public class SelectRelevanceRowActivity$$ViewBinder<T extends SelectRelevanceRowActivity> extends BaseLoadMoreActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The parent's fields are bound first. The cast to this class's InnerUnbinder holds only if
    // the parent's bind returns the object made by createUnbinder, which is overridden below.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    // Each lookup fails with the quoted field description if the id is absent or the view has a
    // different type, so a layout change that drops one of these ids makes binding fail.
    view = finder.findRequiredView(source, R.id.tv_add_entity_name, "field 'mTvAddEntityName'");
    target.mTvAddEntityName = finder.castView(view, R.id.tv_add_entity_name, "field 'mTvAddEntityName'");
    view = finder.findRequiredView(source, R.id.ll_add_row, "field 'mLlAddRow'");
    target.mLlAddRow = finder.castView(view, R.id.ll_add_row, "field 'mLlAddRow'");
    view = finder.findRequiredView(source, R.id.et_search_content, "field 'mEtSearchContent'");
    target.mEtSearchContent = finder.castView(view, R.id.et_search_content, "field 'mEtSearchContent'");
    view = finder.findRequiredView(source, R.id.iv_clear_search, "field 'mIvClearSearch'");
    target.mIvClearSearch = finder.castView(view, R.id.iv_clear_search, "field 'mIvClearSearch'");
    view = finder.findRequiredView(source, R.id.iv_qr_search, "field 'mIvQrSearch'");
    target.mIvQrSearch = finder.castView(view, R.id.iv_qr_search, "field 'mIvQrSearch'");
    view = finder.findRequiredView(source, R.id.ll_search_right_content, "field 'mLlSearchRightContent'");
    target.mLlSearchRightContent = finder.castView(view, R.id.ll_search_right_content, "field 'mLlSearchRightContent'");
    view = finder.findRequiredView(source, R.id.ll_quick_search_layout, "field 'mLlQuickSearchLayout'");
    target.mLlQuickSearchLayout = finder.castView(view, R.id.ll_quick_search_layout, "field 'mLlQuickSearchLayout'");
    view = finder.findRequiredView(source, R.id.iv_filter, "field 'mIvFilter'");
    target.mIvFilter = finder.castView(view, R.id.iv_filter, "field 'mIvFilter'");
    view = finder.findRequiredView(source, R.id.rl_filter, "field 'mRlFilter'");
    target.mRlFilter = finder.castView(view, R.id.rl_filter, "field 'mRlFilter'");
    view = finder.findRequiredView(source, R.id.fl_drawer_container, "field 'mFlDrawerContainer'");
    target.mFlDrawerContainer = finder.castView(view, R.id.fl_drawer_container, "field 'mFlDrawerContainer'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.tv_searech_field, "field 'mTvSearechField'");
    target.mTvSearechField = finder.castView(view, R.id.tv_searech_field, "field 'mTvSearechField'");
    view = finder.findRequiredView(source, R.id.iv_drop_down, "field 'mIvDropDown'");
    target.mIvDropDown = finder.castView(view, R.id.iv_drop_down, "field 'mIvDropDown'");
    view = finder.findRequiredView(source, R.id.ll_left_search_field, "field 'mLlLeftSearchField'");
    target.mLlLeftSearchField = finder.castView(view, R.id.ll_left_search_field, "field 'mLlLeftSearchField'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'");
    target.mLlSearch = finder.castView(view, R.id.ll_search, "field 'mLlSearch'");
    return unbinder;
  }

  /**
   * The override lets the parent's bind produce an unbinder that also clears this activity's
   * fields.
   */
  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Extends the parent's unbinder and overrides only the field-clearing step, keeping the parent's
   * handling of the target.
   */
  protected static class InnerUnbinder<T extends SelectRelevanceRowActivity> extends BaseLoadMoreActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Parent fields are cleared before these, in the same order bind assigned them.
      super.unbind(target);
      target.mTvAddEntityName = null;
      target.mLlAddRow = null;
      target.mEtSearchContent = null;
      target.mIvClearSearch = null;
      target.mIvQrSearch = null;
      target.mLlSearchRightContent = null;
      target.mLlQuickSearchLayout = null;
      target.mIvFilter = null;
      target.mRlFilter = null;
      target.mFlDrawerContainer = null;
      target.mDrawerLayout = null;
      target.mTvSearechField = null;
      target.mIvDropDown = null;
      target.mLlLeftSearchField = null;
      // Every field assigned in bind is cleared here; a view added to bind needs a matching line
      // here, or the activity keeps holding that view after unbind.
      target.mLlSearch = null;
    }
  }
}
