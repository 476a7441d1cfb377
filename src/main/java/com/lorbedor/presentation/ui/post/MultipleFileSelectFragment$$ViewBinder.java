/*
 * Binds the fragment's ten view fields to views looked up by id in the inflated layout, and hands
 * back an unbinder that later clears the same fields. bind resolves each id through the Finder as
 * a required view, casts it to the field's type and assigns it. The returned InnerUnbinder keeps
 * the target until unbind is called once, then nulls every bound field and drops its own
 * reference.
 */
package com.lorbedor.presentation.ui.post;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

@SuppressWarnings("ALL")
public class MultipleFileSelectFragment$$ViewBinder<T extends MultipleFileSelectFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, final Object source) {
    // The unbinder is created before any lookup, so it already holds the target when the fields
    // are assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup carries a field description that appears in the failure message if the id is
    // missing or the view has the wrong type.
    target.tvCamera = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_camera, "field 'tvCamera'"), R.id.tv_camera, "field 'tvCamera'");
    target.recyclerViewCamera = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_camera, "field 'recyclerViewCamera'"), R.id.recyclerView_camera, "field 'recyclerViewCamera'");
    target.tvKnowledgeFile = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_knowledge_file, "field 'tvKnowledgeFile'"), R.id.tv_knowledge_file, "field 'tvKnowledgeFile'");
    target.recyclerViewKnowledge = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_knowledge, "field 'recyclerViewKnowledge'"), R.id.recyclerView_knowledge, "field 'recyclerViewKnowledge'");
    target.layoutKnowledgeEmpty = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_knowledge_empty, "field 'layoutKnowledgeEmpty'"), R.id.layout_knowledge_empty, "field 'layoutKnowledgeEmpty'");
    target.layoutKnowledge = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_knowledge, "field 'layoutKnowledge'"), R.id.layout_knowledge, "field 'layoutKnowledge'");
    target.tvChooseFile = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_choose_file, "field 'tvChooseFile'"), R.id.tv_choose_file, "field 'tvChooseFile'");
    target.tvDone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_done, "field 'tvDone'"), R.id.tv_done, "field 'tvDone'");
    target.tvChooseKnowledgeFile = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_choose_knowledge_file, "field 'tvChooseKnowledgeFile'"), R.id.tv_choose_knowledge_file, "field 'tvChooseKnowledgeFile'");
    target.mRbOriginPic = (AppCompatCheckBox) finder.castView((View) finder.findRequiredView(source, R.id.rb_origin_pic, "field 'mRbOriginPic'"), R.id.rb_origin_pic, "field 'mRbOriginPic'");
    return unbinder;
  }

  /**
   * Kept protected so a binder for a subclass can return an unbinder that also clears that
   * subclass's own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MultipleFileSelectFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first call the target is null, so a second unbind throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference stops the unbinder from keeping the fragment reachable after its
      // views are gone.
      target = null;
    }

    /**
     * Clears exactly the ten fields that bind assigns, so the two lists must change together when
     * a binding is added or removed.
     */
    protected void unbind(T target) {
      target.tvCamera = null;
      target.recyclerViewCamera = null;
      target.tvKnowledgeFile = null;
      target.recyclerViewKnowledge = null;
      target.layoutKnowledgeEmpty = null;
      target.layoutKnowledge = null;
      target.tvChooseFile = null;
      target.tvDone = null;
      target.tvChooseKnowledgeFile = null;
      target.mRbOriginPic = null;
    }
  }
}
