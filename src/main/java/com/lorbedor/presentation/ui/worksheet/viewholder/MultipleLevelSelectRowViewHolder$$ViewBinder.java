/*
 * Resolves the eight views of a selectable multi-level row by id and stores them on the holder,
 * failing if any is missing from the layout. It then returns an unbinder that nulls all eight
 * fields in a single permitted unbind call.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class MultipleLevelSelectRowViewHolder$$ViewBinder<T extends MultipleLevelSelectRowViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups, so a failing lookup means no unbinder is
    // returned.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rb_checked, "field 'mRbChecked'");
    target.mRbChecked = finder.castView(view, R.id.rb_checked, "field 'mRbChecked'");
    view = finder.findRequiredView(source, R.id.tv_row_name, "field 'mTvRowName'");
    target.mTvRowName = finder.castView(view, R.id.tv_row_name, "field 'mTvRowName'");
    view = finder.findRequiredView(source, R.id.iv_right_arrow, "field 'mIvRightArrow'");
    target.mIvRightArrow = finder.castView(view, R.id.iv_right_arrow, "field 'mIvRightArrow'");
    view = finder.findRequiredView(source, R.id.rl_rb, "field 'mRlRb'");
    target.mRlRb = finder.castView(view, R.id.rl_rb, "field 'mRlRb'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'");
    target.mLlRight = finder.castView(view, R.id.ll_right, "field 'mLlRight'");
    // Both cover views are declared as plain View on the holder, so the found view is stored
    // without a cast.
    view = finder.findRequiredView(source, R.id.ll_cover_left, "field 'mLlCoverLeft'");
    target.mLlCoverLeft = view;
    view = finder.findRequiredView(source, R.id.ll_cover_right, "field 'mLlCoverRight'");
    target.mLlCoverRight = view;
    view = finder.findRequiredView(source, R.id.ll_click_cover, "field 'mLlClickCover'");
    // Unlike the other two covers, the click cover is cast to the holder's LinearLayout field
    // type.
    target.mLlClickCover = finder.castView(view, R.id.ll_click_cover, "field 'mLlClickCover'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MultipleLevelSelectRowViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same unbinder throws, because the first one set the target to null.
      if(this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        this.unbind(this.target);
        this.target = null;
      }
    }

    /**
     * Clears every reference set in bind, leaving all eight view fields null.
     */
    protected void unbind(T target) {
      target.mRbChecked = null;
      target.mTvRowName = null;
      target.mIvRightArrow = null;
      target.mRlRb = null;
      target.mLlRight = null;
      target.mLlCoverLeft = null;
      target.mLlCoverRight = null;
      target.mLlClickCover = null;
    }
  }
}
