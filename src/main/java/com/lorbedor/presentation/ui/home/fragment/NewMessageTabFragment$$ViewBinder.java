/*
 * Fills the view fields of a NewMessageTabFragment from a layout source and clears them again
 * later. bind looks up sixteen resource ids through the Finder, casts each result to the field's
 * declared type where the field is narrower than View, and returns an InnerUnbinder that holds the
 * fragment. Calling that unbinder's unbind nulls the same sixteen fields. It may be called only
 * once.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;

public class NewMessageTabFragment$$ViewBinder<T extends NewMessageTabFragment> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, and the quoted field description travels with the id so a
   * missing view can be reported by field name. mShadowView and mVCover are plain View fields, so
   * they skip castView. The unbinder is created first and returned only after all sixteen
   * assignments succeed.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mIvSearch = finder.castView(finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'"), R.id.iv_search, "field 'mIvSearch'");
    target.mIvQrCode = finder.castView(finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'"), R.id.iv_qr_code, "field 'mIvQrCode'");
    target.mRlSearch = finder.castView(finder.findRequiredView(source, R.id.rl_search, "field 'mRlSearch'"), R.id.rl_search, "field 'mRlSearch'");
    target.mTabLayout = finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'"), R.id.tab_layout, "field 'mTabLayout'");
    target.mShadowView = finder.findRequiredView(source, R.id.shadow_view, "field 'mShadowView'");
    target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
    target.mFabAddContact = finder.castView(finder.findRequiredView(source, R.id.fab_add_contact, "field 'mFabAddContact'"), R.id.fab_add_contact, "field 'mFabAddContact'");
    target.mFabChat = finder.castView(finder.findRequiredView(source, R.id.fab_chat, "field 'mFabChat'"), R.id.fab_chat, "field 'mFabChat'");
    target.mFabCreateGroup = finder.castView(finder.findRequiredView(source, R.id.fab_create_group, "field 'mFabCreateGroup'"), R.id.fab_create_group, "field 'mFabCreateGroup'");
    target.mFam = finder.castView(finder.findRequiredView(source, R.id.fam, "field 'mFam'"), R.id.fam, "field 'mFam'");
    target.mVCover = finder.findRequiredView(source, R.id.v_cover, "field 'mVCover'");
    target.mFabSendPost = finder.castView(finder.findRequiredView(source, R.id.fab_send_post, "field 'mFabSendPost'"), R.id.fab_send_post, "field 'mFabSendPost'");
    target.mFabApproval = finder.castView(finder.findRequiredView(source, R.id.fab_approval, "field 'mFabApproval'"), R.id.fab_approval, "field 'mFabApproval'");
    target.mFabAttendance = finder.castView(finder.findRequiredView(source, R.id.fab_attendance, "field 'mFabAttendance'"), R.id.fab_attendance, "field 'mFabAttendance'");
    target.mFabSchedule = finder.castView(finder.findRequiredView(source, R.id.fab_schedule, "field 'mFabSchedule'"), R.id.fab_schedule, "field 'mFabSchedule'");
    target.mFabTask = finder.castView(finder.findRequiredView(source, R.id.fab_task, "field 'mFabTask'"), R.id.fab_task, "field 'mFabTask'");
    return unbinder;
  }

  /**
   * Protected factory for the unbinder returned by bind, so a subclass of this binder can supply
   * its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps a reference to the bound fragment until unbind runs. A null target is the marker that
   * the bindings have already been cleared.
   */
  protected static class InnerUnbinder<T extends NewMessageTabFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only guard always runs. The first call clears the fields and nulls target,
     * so a second call throws IllegalStateException instead of touching the fragment again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, so the fragment holds no view references once
     * this returns.
     */
    protected void unbind(T target) {
      target.mIvSearch = null;
      target.mIvQrCode = null;
      target.mRlSearch = null;
      target.mTabLayout = null;
      target.mShadowView = null;
      target.mViewPager = null;
      target.mFabAddContact = null;
      target.mFabChat = null;
      target.mFabCreateGroup = null;
      target.mFam = null;
      target.mVCover = null;
      target.mFabSendPost = null;
      target.mFabApproval = null;
      target.mFabAttendance = null;
      target.mFabSchedule = null;
      target.mFabTask = null;
    }
  }
}
