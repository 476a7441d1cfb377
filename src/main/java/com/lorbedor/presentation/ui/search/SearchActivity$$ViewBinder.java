/*
 * Binds and releases the search screen's view fields. bind looks up each layout id in source
 * through the Finder, casts the view to the field's declared type and stores it on the target
 * activity, then returns an InnerUnbinder. That InnerUnbinder holds the same target, and its
 * unbind call sets each of those fields back to null and drops the target. bind can only succeed
 * once the layout holding these ids is inside source. unbind may be called once per bind; a second
 * call throws.
 */
package com.lorbedor.presentation.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

/**
 * Generic over SearchActivity subclasses, so a subclass activity can reuse the same field
 * assignments, since the fields are inherited.
 */
public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. It keeps only the target, so creating it early
    // does not change which fields unbind later clears.
    InnerUnbinder unbinder = createUnbinder(target);
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRvFilter = finder.castView(finder.findRequiredView(source, R.id.rv_filter, "field 'mRvFilter'"), R.id.rv_filter, "field 'mRvFilter'");
    target.mDl = finder.castView(finder.findRequiredView(source, R.id.dl, "field 'mDl'"), R.id.dl, "field 'mDl'");
    target.mIvFilter = finder.castView(finder.findRequiredView(source, R.id.iv_filter, "field 'mIvFilter'"), R.id.iv_filter, "field 'mIvFilter'");
    target.mIvAddressBook = finder.castView(finder.findRequiredView(source, R.id.iv_address_book, "field 'mIvAddressBook'"), R.id.iv_address_book, "field 'mIvAddressBook'");
    target.mIvPost = finder.castView(finder.findRequiredView(source, R.id.iv_post, "field 'mIvPost'"), R.id.iv_post, "field 'mIvPost'");
    target.mIvTask = finder.castView(finder.findRequiredView(source, R.id.iv_task, "field 'mIvTask'"), R.id.iv_task, "field 'mIvTask'");
    target.mIvKnowledge = finder.castView(finder.findRequiredView(source, R.id.iv_knowledge, "field 'mIvKnowledge'"), R.id.iv_knowledge, "field 'mIvKnowledge'");
    target.mLlInit = finder.castView(finder.findRequiredView(source, R.id.ll_init, "field 'mLlInit'"), R.id.ll_init, "field 'mLlInit'");
    target.mLlNoData = finder.castView(finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'"), R.id.ll_no_data, "field 'mLlNoData'");
    target.mLlData = finder.castView(finder.findRequiredView(source, R.id.ll_data, "field 'mLlData'"), R.id.ll_data, "field 'mLlData'");
    target.mRlTaskStar = finder.castView(finder.findRequiredView(source, R.id.rl_task_star, "field 'mRlTaskStar'"), R.id.rl_task_star, "field 'mRlTaskStar'");
    target.mRlTaskColleague = finder.castView(finder.findRequiredView(source, R.id.rl_task_colleague, "field 'mRlTaskColleague'"), R.id.rl_task_colleague, "field 'mRlTaskColleague'");
    target.mLlInitTask = finder.castView(finder.findRequiredView(source, R.id.ll_init_task, "field 'mLlInitTask'"), R.id.ll_init_task, "field 'mLlInitTask'");
    target.mLlInitPicFile = finder.castView(finder.findRequiredView(source, R.id.ll_init_pic_and_file, "field 'mLlInitPicFile'"), R.id.ll_init_pic_and_file, "field 'mLlInitPicFile'");
    target.mIvFile = finder.castView(finder.findRequiredView(source, R.id.iv_file, "field 'mIvFile'"), R.id.iv_file, "field 'mIvFile'");
    target.mIvPic = finder.castView(finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'"), R.id.iv_pic, "field 'mIvPic'");
    target.mIvChatHistroy = finder.castView(finder.findRequiredView(source, R.id.iv_chat_histroy, "field 'mIvChatHistroy'"), R.id.iv_chat_histroy, "field 'mIvChatHistroy'");
    target.mIvApp = finder.castView(finder.findRequiredView(source, R.id.iv_app, "field 'mIvApp'"), R.id.iv_app, "field 'mIvApp'");
    target.mIvTaskStar = finder.castView(finder.findRequiredView(source, R.id.iv_task_star, "field 'mIvTaskStar'"), R.id.iv_task_star, "field 'mIvTaskStar'");
    target.mIvTaskColleague = finder.castView(finder.findRequiredView(source, R.id.iv_task_colleague, "field 'mIvTaskColleague'"), R.id.iv_task_colleague, "field 'mIvTaskColleague'");
    // mShadowView, mTabShadow and mVDivider are declared as plain View, so they need no castView
    // and take the found view as it is.
    target.mShadowView = finder.findRequiredView(source, R.id.shadow_view, "field 'mShadowView'");
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvCompany = finder.castView(finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'"), R.id.tv_company, "field 'mTvCompany'");
    target.mTabShadow = finder.findRequiredView(source, R.id.tab_shadow, "field 'mTabShadow'");
    target.mIvBack = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'"), R.id.iv_back, "field 'mIvBack'");
    target.mEtSearch = finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'"), R.id.et_search, "field 'mEtSearch'");
    target.mIvClearSearch = finder.castView(finder.findRequiredView(source, R.id.iv_clear_search, "field 'mIvClearSearch'"), R.id.iv_clear_search, "field 'mIvClearSearch'");
    target.mTvApp = finder.castView(finder.findRequiredView(source, R.id.tv_app, "field 'mTvApp'"), R.id.tv_app, "field 'mTvApp'");
    target.mRvApp = finder.castView(finder.findRequiredView(source, R.id.rv_app, "field 'mRvApp'"), R.id.rv_app, "field 'mRvApp'");
    target.mTvType = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'"), R.id.tv_type, "field 'mTvType'");
    target.mTvCount = finder.castView(finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'"), R.id.tv_count, "field 'mTvCount'");
    target.mVDivider = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mTvOnlySearchTitle = finder.castView(finder.findRequiredView(source, R.id.tv_only_search_title, "field 'mTvOnlySearchTitle'"), R.id.tv_only_search_title, "field 'mTvOnlySearchTitle'");
    // The resource id carries a trailing underscore while the field does not; the id must match
    // the layout exactly as written here.
    target.mLayoutRow = finder.castView(finder.findRequiredView(source, R.id.layout_row_, "field 'mLayoutRow'"), R.id.layout_row_, "field 'mLayoutRow'");
    target.mLlRowsLabel = finder.castView(finder.findRequiredView(source, R.id.ll_rows_label, "field 'mLlRowsLabel'"), R.id.ll_rows_label, "field 'mLlRowsLabel'");
    target.mIvRow = finder.castView(finder.findRequiredView(source, R.id.iv_row, "field 'mIvRow'"), R.id.iv_row, "field 'mIvRow'");
    target.mIvGroup = finder.castView(finder.findRequiredView(source, R.id.iv_group, "field 'mIvGroup'"), R.id.iv_group, "field 'mIvGroup'");
    target.mTvNotSupportTitle = finder.castView(finder.findRequiredView(source, R.id.tv_not_support_title, "field 'mTvNotSupportTitle'"), R.id.tv_not_support_title, "field 'mTvNotSupportTitle'");
    target.mTvNotSupportSubTitle = finder.castView(finder.findRequiredView(source, R.id.tv_not_support_sub_title, "field 'mTvNotSupportSubTitle'"), R.id.tv_not_support_sub_title, "field 'mTvNotSupportSubTitle'");
    target.mLayoutFreeCompanyTip = finder.castView(finder.findRequiredView(source, R.id.layout_free_company_tip, "field 'mLayoutFreeCompanyTip'"), R.id.layout_free_company_tip, "field 'mLayoutFreeCompanyTip'");
    target.llApp = finder.castView(finder.findRequiredView(source, R.id.ll_app, "field 'llApp'"), R.id.ll_app, "field 'llApp'");
    target.llRow = finder.castView(finder.findRequiredView(source, R.id.ll_row, "field 'llRow'"), R.id.ll_row, "field 'llRow'");
    target.llPost = finder.castView(finder.findRequiredView(source, R.id.ll_post, "field 'llPost'"), R.id.ll_post, "field 'llPost'");
    target.llTask = finder.castView(finder.findRequiredView(source, R.id.ll_task, "field 'llTask'"), R.id.ll_task, "field 'llTask'");
    target.llKnowledge = finder.castView(finder.findRequiredView(source, R.id.ll_knowledge, "field 'llKnowledge'"), R.id.ll_knowledge, "field 'llKnowledge'");
    target.llAddressbook = finder.castView(finder.findRequiredView(source, R.id.ll_addressbook, "field 'llAddressbook'"), R.id.ll_addressbook, "field 'llAddressbook'");
    target.llChatGroup = finder.castView(finder.findRequiredView(source, R.id.ll_chat_group, "field 'llChatGroup'"), R.id.ll_chat_group, "field 'llChatGroup'");
    target.llChatHistory = finder.castView(finder.findRequiredView(source, R.id.ll_chat_history, "field 'llChatHistory'"), R.id.ll_chat_history, "field 'llChatHistory'");
    target.glMore = finder.castView(finder.findRequiredView(source, R.id.gl_more, "field 'glMore'"), R.id.gl_more, "field 'glMore'");
    // Fields are assigned one by one, so if a lookup throws partway, the fields assigned before it
    // stay set and no unbinder is handed back.
    return unbinder;
  }

  /**
   * A protected hook, so a binder subclass can return its own InnerUnbinder that clears extra
   * fields by overriding unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound activity until unbind. The final public unbind enforces the single-use rule,
   * and the protected unbind(T) does the actual clearing.
   */
  protected static class InnerUnbinder<T extends SearchActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind. Null afterwards, which is how a repeated
     * call is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and fails fast instead of clearing fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing means the unbinder no longer keeps the activity
      // reachable, and it arms the check above.
      target = null;
    }

    /**
     * Nulls each field that bind assigns, one for one. A field added to bind must also be added
     * here, or it keeps its view after unbind.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mRefreshLayout = null;
      target.mRvFilter = null;
      target.mDl = null;
      target.mIvFilter = null;
      target.mIvAddressBook = null;
      target.mIvPost = null;
      target.mIvTask = null;
      target.mIvKnowledge = null;
      target.mLlInit = null;
      target.mLlNoData = null;
      target.mLlData = null;
      target.mRlTaskStar = null;
      target.mRlTaskColleague = null;
      target.mLlInitTask = null;
      target.mLlInitPicFile = null;
      target.mIvFile = null;
      target.mIvPic = null;
      target.mIvChatHistroy = null;
      target.mIvApp = null;
      target.mIvTaskStar = null;
      target.mIvTaskColleague = null;
      target.mShadowView = null;
      target.mTvTitle = null;
      target.mTvCompany = null;
      target.mTabShadow = null;
      target.mIvBack = null;
      target.mEtSearch = null;
      target.mIvClearSearch = null;
      target.mTvApp = null;
      target.mRvApp = null;
      target.mTvType = null;
      target.mTvCount = null;
      target.mVDivider = null;
      target.mTvOnlySearchTitle = null;
      target.mLayoutRow = null;
      target.mLlRowsLabel = null;
      target.mIvRow = null;
      target.mIvGroup = null;
      target.mTvNotSupportTitle = null;
      target.mTvNotSupportSubTitle = null;
      target.mLayoutFreeCompanyTip = null;
      target.llApp = null;
      target.llRow = null;
      target.llPost = null;
      target.llTask = null;
      target.llKnowledge = null;
      target.llAddressbook = null;
      target.llChatGroup = null;
      target.llChatHistory = null;
      target.glMore = null;
    }
  }
}
