/*
 * Binds the three views of the add-relevance row holder by id and returns an unbinder that clears
 * them again. bind creates the unbinder through createUnbinder before any lookup, then assigns
 * each field from the source. The returned InnerUnbinder holds the holder until unbind is called
 * once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkSheetStageViewAddRelevanceViewHolder$$ViewBinder<T extends WorkSheetStageViewAddRelevanceViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // findRequiredView fails if the id is absent, and the quoted field name is the text used to
    // describe that failure. castView then converts the found view to the field's declared type.
    target.mLlAddRelevance = finder.castView(finder.findRequiredView(source, R.id.ll_add_relevance, "field 'mLlAddRelevance'"), R.id.ll_add_relevance, "field 'mLlAddRelevance'");
    target.mTvControlName = finder.castView(finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvCardShowNumMax = finder.castView(finder.findRequiredView(source, R.id.tv_card_show_num_max, "field 'mTvCardShowNumMax'"), R.id.tv_card_show_num_max, "field 'mTvCardShowNumMax'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetStageViewAddRelevanceViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mLlAddRelevance = null;
      target.mTvControlName = null;
      target.mTvCardShowNumMax = null;
    }
  }
}
