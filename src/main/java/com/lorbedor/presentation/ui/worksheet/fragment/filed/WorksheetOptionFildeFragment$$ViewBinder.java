/*
 * Binds this fragment's view fields from the inflated layout and clears them again. bind lets the
 * base binder handle the inherited fields, then finds each required view by id and casts it into
 * the matching field of the target. createUnbinder supplies the InnerUnbinder subclass, which the
 * base class hands back from bind, and its unbind nulls these same fields after the base fields
 * are cleared.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorksheetOptionFildeFragment$$ViewBinder<T extends WorksheetOptionFildeFragment> extends BaseFiledFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds because createUnbinder below makes the base binder create this InnerUnbinder
    // type.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // Each required lookup fails with the quoted field name when the id is missing from the
    // layout, then castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_filed_text_value_title, "field 'mTvFiledTextValueTitle'");
    target.mTvFiledTextValueTitle = finder.castView(view, R.id.tv_filed_text_value_title, "field 'mTvFiledTextValueTitle'");
    view = finder.findRequiredView(source, R.id.rb_drop_down, "field 'mRbDropDown'");
    target.mRbDropDown = finder.castView(view, R.id.rb_drop_down, "field 'mRbDropDown'");
    view = finder.findRequiredView(source, R.id.rb_single_box, "field 'mRbSingleBox'");
    target.mRbSingleBox = finder.castView(view, R.id.rb_single_box, "field 'mRbSingleBox'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radio_group, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.ll_select_radio_drop_type, "field 'mLlSelectRadioDropType'");
    target.mLlSelectRadioDropType = finder.castView(view, R.id.ll_select_radio_drop_type, "field 'mLlSelectRadioDropType'");
    view = finder.findRequiredView(source, R.id.sb_user_color_checkbox, "field 'mSbUserColorCheckbox'");
    target.mSbUserColorCheckbox = finder.castView(view, R.id.sb_user_color_checkbox, "field 'mSbUserColorCheckbox'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_add_file, "field 'mTvAddFile'");
    target.mTvAddFile = finder.castView(view, R.id.tv_add_file, "field 'mTvAddFile'");
    view = finder.findRequiredView(source, R.id.sb_input_must, "field 'mSbInputMust'");
    target.mSbInputMust = finder.castView(view, R.id.sb_input_must, "field 'mSbInputMust'");
    view = finder.findRequiredView(source, R.id.type_divider, "field 'mTypeDivider'");
    // The divider field is a plain View, so the found view is stored without a cast.
    target.mTypeDivider = view;
    view = finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    target.mLlNotAllowSame = finder.castView(view, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    view = finder.findRequiredView(source, R.id.rl_user_color, "field 'mRlUserColor'");
    target.mRlUserColor = finder.castView(view, R.id.rl_user_color, "field 'mRlUserColor'");
    view = finder.findRequiredView(source, R.id.ll_normal_option, "field 'mLlNormalOption'");
    target.mLlNormalOption = finder.castView(view, R.id.ll_normal_option, "field 'mLlNormalOption'");
    view = finder.findRequiredView(source, R.id.tv_option_list_tips, "field 'mTvOptionListTips'");
    target.mTvOptionListTips = finder.castView(view, R.id.tv_option_list_tips, "field 'mTvOptionListTips'");
    view = finder.findRequiredView(source, R.id.sb_user_can_add_option, "field 'mSbUserCanAddOption'");
    target.mSbUserCanAddOption = finder.castView(view, R.id.sb_user_can_add_option, "field 'mSbUserCanAddOption'");
    view = finder.findRequiredView(source, R.id.rl_user_can_add_option, "field 'mRlUserCanAddOption'");
    target.mRlUserCanAddOption = finder.castView(view, R.id.rl_user_can_add_option, "field 'mRlUserCanAddOption'");
    return unbinder;
  }

  /**
   * Overridden so the unbinder also knows this class's fields.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorksheetOptionFildeFragment> extends BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Base fields are cleared first, then every field bound above is set to null so the fragment
     * holds no views after its view is destroyed.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mTvFiledTextValueTitle = null;
      target.mRbDropDown = null;
      target.mRbSingleBox = null;
      target.mRadioGroup = null;
      target.mLlSelectRadioDropType = null;
      target.mSbUserColorCheckbox = null;
      target.mRecyclerView = null;
      target.mTvAddFile = null;
      target.mSbInputMust = null;
      target.mTypeDivider = null;
      target.mLlNotAllowSame = null;
      target.mRlUserColor = null;
      target.mLlNormalOption = null;
      target.mTvOptionListTips = null;
      target.mSbUserCanAddOption = null;
      target.mRlUserCanAddOption = null;
    }
  }
}
