/*
 * Binds the four views of ClipBoardStringSplitActivity to its fields by resource id and returns an
 * Unbinder that clears them. bind looks up each id as a required view and casts it where the field
 * type is narrower than View. The description string names the field in the error raised when a
 * view is missing or has the wrong type. Unbinding sets the fields to null once, and a second
 * unbind throws.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ClipBoardStringSplitActivity$$ViewBinder<T extends ClipBoardStringSplitActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder< T> unbinder = createUnbinder(target);
    target.mTvClipBoardEmpty = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_clip_board_null, "field 'mTvClipBoardEmpty'"), R.id.tv_clip_board_null, "field 'mTvClipBoardEmpty'");
    target.mTvClipBoardContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_clip_board_content, "field 'mTvClipBoardContent'"), R.id.tv_clip_board_content, "field 'mTvClipBoardContent'");
    target.mVDivider = (View) finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ClipBoardStringSplitActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference is dropped after the first unbind. This check therefore turns a
      // repeated unbind into an IllegalStateException rather than a silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the activity's references are nulled; the views themselves are left unchanged.
     */
    protected void unbind(T target) {
      target.mTvClipBoardEmpty = null;
      target.mTvClipBoardContent = null;
      target.mVDivider = null;
      target.mRecyclerView = null;
    }
  }
}
