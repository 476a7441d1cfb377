/*
 * Looks up each widget of the card-setting screen by resource id and assigns it, cast to the
 * field's type, onto the activity. It then returns an Unbinder that clears those same fields.
 * findRequiredView fails with a message naming the field when an id is absent from the source, so
 * the layout and the annotated fields must stay in step. The returned unbinder keeps a reference
 * to the activity until unbind() is called.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetTableCardSettingActivity$$ViewBinder<T extends WorkSheetTableCardSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description appears only in failure messages. castView casts the found view to
    // the field's declared type and fails with that description when the view has another class.
    view = finder.findRequiredView(source, R.id.rb_one_line_one, "field 'mRbOneLineOne'");
    target.mRbOneLineOne = finder.castView(view, R.id.rb_one_line_one, "field 'mRbOneLineOne'");
    view = finder.findRequiredView(source, R.id.ll_one_line_one, "field 'mLlOneLineOne'");
    target.mLlOneLineOne = finder.castView(view, R.id.ll_one_line_one, "field 'mLlOneLineOne'");
    view = finder.findRequiredView(source, R.id.rl_one_line_one, "field 'mRlOneLineOne'");
    target.mRlOneLineOne = finder.castView(view, R.id.rl_one_line_one, "field 'mRlOneLineOne'");
    view = finder.findRequiredView(source, R.id.rb_one_line_two, "field 'mRbOneLineTwo'");
    target.mRbOneLineTwo = finder.castView(view, R.id.rb_one_line_two, "field 'mRbOneLineTwo'");
    view = finder.findRequiredView(source, R.id.ll_one_line_two, "field 'mLlOneLineTwo'");
    target.mLlOneLineTwo = finder.castView(view, R.id.ll_one_line_two, "field 'mLlOneLineTwo'");
    view = finder.findRequiredView(source, R.id.rl_one_line_two, "field 'mRlOneLineTwo'");
    target.mRlOneLineTwo = finder.castView(view, R.id.rl_one_line_two, "field 'mRlOneLineTwo'");
    view = finder.findRequiredView(source, R.id.rb_one_line_three, "field 'mRbOneLineThree'");
    target.mRbOneLineThree = finder.castView(view, R.id.rb_one_line_three, "field 'mRbOneLineThree'");
    view = finder.findRequiredView(source, R.id.ll_one_line_three, "field 'mLlOneLineThree'");
    target.mLlOneLineThree = finder.castView(view, R.id.ll_one_line_three, "field 'mLlOneLineThree'");
    view = finder.findRequiredView(source, R.id.rl_one_line_three, "field 'mRlOneLineThree'");
    target.mRlOneLineThree = finder.castView(view, R.id.rl_one_line_three, "field 'mRlOneLineThree'");
    view = finder.findRequiredView(source, R.id.tv_edit_card_style, "field 'mTvEditCardStyle'");
    target.mTvEditCardStyle = finder.castView(view, R.id.tv_edit_card_style, "field 'mTvEditCardStyle'");
    view = finder.findRequiredView(source, R.id.recycler_view_preview, "field 'mRecyclerViewPreview'");
    target.mRecyclerViewPreview = finder.castView(view, R.id.recycler_view_preview, "field 'mRecyclerViewPreview'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can override it to return an unbinder that also clears its own
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetTableCardSettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind() sets target to null, so a second call throws, and each set of bindings
      // can be cleared only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null every field that bind() assigns. A field left out here would keep its view
     * reference after unbinding.
     */
    protected void unbind(T target) {
      target.mRbOneLineOne = null;
      target.mLlOneLineOne = null;
      target.mRlOneLineOne = null;
      target.mRbOneLineTwo = null;
      target.mLlOneLineTwo = null;
      target.mRlOneLineTwo = null;
      target.mRbOneLineThree = null;
      target.mLlOneLineThree = null;
      target.mRlOneLineThree = null;
      target.mTvEditCardStyle = null;
      target.mRecyclerViewPreview = null;
    }
  }
}
