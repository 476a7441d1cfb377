/*
 * Assigns and clears the three view fields of SetScheduleCategoryViewHolder. bind finds the colour
 * swatch, name text and switch by id and casts each to its field type, and the returned unbinder
 * nulls them once. A missing or wrongly typed view throws with the field named in the message.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class SetScheduleCategoryViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.cooperation.viewholder.SetScheduleCategoryViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups through the protected createUnbinder, so a subclass can supply an
    // unbinder that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_category_color, "field 'mIvCategoryColor'");
    target.mIvCategoryColor = (ImageView) finder.castView(view, R.id.iv_category_color, "field 'mIvCategoryColor'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    // The switch must be a SwitchButton in the layout, or the cast check fails naming mSwChecked.
    view = finder.findRequiredView(source, R.id.sw_checked, "field 'mSwChecked'");
    target.mSwChecked = (SwitchButton) finder.castView(view, R.id.sw_checked, "field 'mSwChecked'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.cooperation.viewholder.SetScheduleCategoryViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target afterwards makes this one-shot, so a repeated call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same three fields bind assigned, releasing the holder's references to the inflated
     * views.
     */
    protected void unbind(T target) {
      target.mIvCategoryColor = null;
      target.mTvName = null;
      target.mSwChecked = null;
    }
  }
}
