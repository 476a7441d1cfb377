/*
 * Assigns and clears the three view fields of EditCooperationCardViewHolder. bind finds the sort
 * icon, name text and switch by id and casts each to its field type, and the unbinder it returns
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

public class EditCooperationCardViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.cooperation.viewholder.EditCooperationCardViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first through the protected createUnbinder, so a subclass can return
    // one that clears more fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_sort, "field 'mIvSort'");
    target.mIvSort = (ImageView) finder.castView(view, R.id.iv_sort, "field 'mIvSort'");
    view = finder.findRequiredView(source, R.id.tv_card_name, "field 'mTvCardName'");
    target.mTvCardName = (TextView) finder.castView(view, R.id.tv_card_name, "field 'mTvCardName'");
    // The switch must be a SwitchButton in the layout, or the cast check fails naming mSwBtn.
    view = finder.findRequiredView(source, R.id.swBtn, "field 'mSwBtn'");
    target.mSwBtn = (SwitchButton) finder.castView(view, R.id.swBtn, "field 'mSwBtn'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.cooperation.viewholder.EditCooperationCardViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target below makes unbinding one-shot; a second call throws rather than nulling
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the three fields bind filled, so the holder drops every view reference it
     * gained.
     */
    protected void unbind(T target) {
      target.mIvSort = null;
      target.mTvCardName = null;
      target.mSwBtn = null;
    }
  }
}
