/*
 * Connects the fragment's ten view fields to its inflated layout and later clears them. bind looks
 * up each required view by resource id, casts it to the field's type and stores it on the target,
 * then returns the unbinder that createUnbinder made at the start. Calling unbind on that object
 * nulls the same ten fields, and it may be called only once.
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

/**
 * Generic over T so the binder serves the fragment and any subclass of it. Fields are assigned
 * directly, so the target's bound fields cannot be private.
 */
public class SelectFileV4Fragment$$ViewBinder<T extends SelectFileV4Fragment>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup and holds the target so that the same fields
        // can be cleared later.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the id is absent from source, and the description string
        // names the field in that error. The same lookup-then-cast pair repeats for every field
        // below.
        View view1 = finder.findRequiredView(source, R.id.tv_camera, "field 'tvCamera'");
        // castView converts the found View to the field's declared type, so a layout element of
        // another class fails here at bind time rather than at first use.
        target.tvCamera = finder.castView(view1, R.id.tv_camera, "field 'tvCamera'");
        view1 = finder.findRequiredView(source, R.id.recyclerView_camera, "field 'recyclerViewCamera'");
        target.recyclerViewCamera = finder.castView(view1, R.id.recyclerView_camera, "field 'recyclerViewCamera'");
        view1 = finder.findRequiredView(source, R.id.tv_knowledge_file, "field 'tvKnowledgeFile'");
        target.tvKnowledgeFile = finder.castView(view1, R.id.tv_knowledge_file, "field 'tvKnowledgeFile'");
        view1 = finder.findRequiredView(source, R.id.recyclerView_knowledge, "field 'recyclerViewKnowledge'");
        target.recyclerViewKnowledge = finder.castView(view1, R.id.recyclerView_knowledge, "field 'recyclerViewKnowledge'");
        view1 = finder.findRequiredView(source, R.id.layout_knowledge_empty, "field 'layoutKnowledgeEmpty'");
        target.layoutKnowledgeEmpty = finder.castView(view1, R.id.layout_knowledge_empty, "field 'layoutKnowledgeEmpty'");
        view1 = finder.findRequiredView(source, R.id.layout_knowledge, "field 'layoutKnowledge'");
        target.layoutKnowledge = finder.castView(view1, R.id.layout_knowledge, "field 'layoutKnowledge'");
        view1 = finder.findRequiredView(source, R.id.tv_choose_file, "field 'tvChooseFile'");
        target.tvChooseFile = finder.castView(view1, R.id.tv_choose_file, "field 'tvChooseFile'");
        view1 = finder.findRequiredView(source, R.id.tv_done, "field 'tvDone'");
        target.tvDone = finder.castView(view1, R.id.tv_done, "field 'tvDone'");
        view1 = finder.findRequiredView(source, R.id.tv_choose_knowledge_file, "field 'tvChooseKnowledgeFile'");
        target.tvChooseKnowledgeFile = finder.castView(view1, R.id.tv_choose_knowledge_file, "field 'tvChooseKnowledgeFile'");
        view1 = finder.findRequiredView(source, R.id.rb_origin_pic, "field 'mRbOriginPic'");
        target.mRbOriginPic = finder.castView(view1, R.id.rb_origin_pic, "field 'mRbOriginPic'");
        return unbinder;
    }

    /**
     * Protected factory, so a subclass binder can return its own unbinder that also clears extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound target until unbind runs; a null target marks the bindings as already
     * cleared.
     */
    protected static class InnerUnbinder<T extends SelectFileV4Fragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws instead of quietly nulling the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must clear exactly the fields that bind sets; a field bound but not listed here keeps a
         * reference to a destroyed view.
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
