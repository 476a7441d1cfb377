/*
 * Binds the seven views ChatSelectActivity uses beyond those of its base class to that activity's
 * fields by id, casting each view to the field's type. Unbinding clears the same fields after the
 * base class has cleared its own. The activity must not touch these views after unbind.
 */
package com.lorbedor.presentation.ui.chat;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity$$ViewBinder;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class ChatSelectActivity$$ViewBinder<T extends ChatSelectActivity> extends BaseLoadMoreActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The base binder runs first and fills the inherited fields, and its unbinder is reused as the
    // return value.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field name when the layout lacks the id, so a renamed
    // view breaks binding at once.
    view = finder.findRequiredView(source, R.id.tv_create_chat, "field 'mTvCreateChat'");
    target.mTvCreateChat = (TextView) finder.castView(view, R.id.tv_create_chat, "field 'mTvCreateChat'");
    view = finder.findRequiredView(source, R.id.tv_more_contact, "field 'mTvMoreContact'");
    target.mTvMoreContact = (TextView) finder.castView(view, R.id.tv_more_contact, "field 'mTvMoreContact'");
    view = finder.findRequiredView(source, R.id.tv_more_group, "field 'mTvMoreGroup'");
    target.mTvMoreGroup = (TextView) finder.castView(view, R.id.tv_more_group, "field 'mTvMoreGroup'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    target.mLayoutEmpty = (CommonEmptyLayout) finder.castView(view, R.id.layout_empty, "field 'mLayoutEmpty'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'");
    target.mBtnConfirm = (Button) finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    view = finder.findRequiredView(source, R.id.rv_selected, "field 'mRvSelected'");
    target.mRvSelected = (RecyclerView) finder.castView(view, R.id.rv_selected, "field 'mRvSelected'");
    view = finder.findRequiredView(source, R.id.rl_select_view, "field 'mRlSelectView'");
    target.mRlSelectView = (RelativeLayout) finder.castView(view, R.id.rl_select_view, "field 'mRlSelectView'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Extends the base unbinder so unbinding also clears this activity's view fields.
   */
  protected static class InnerUnbinder<T extends ChatSelectActivity> extends BaseLoadMoreActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The base fields are cleared first, then these seven are set to null so the destroyed
     * activity no longer holds its views.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mTvCreateChat = null;
      target.mTvMoreContact = null;
      target.mTvMoreGroup = null;
      target.mLayoutEmpty = null;
      target.mBtnConfirm = null;
      target.mRvSelected = null;
      target.mRlSelectView = null;
    }
  }
}
