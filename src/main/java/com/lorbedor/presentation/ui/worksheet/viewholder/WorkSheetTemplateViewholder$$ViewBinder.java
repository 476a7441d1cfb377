/*
 * Binds the icon, shadow, add-project image, template name and card view of a template grid item.
 * Each lookup is required, so a layout missing any of these ids fails at bind time. The
 * InnerUnbinder keeps the target until unbind, which nulls all five fields and then drops the
 * target. A second unbind throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetTemplateViewholder$$ViewBinder<T extends WorkSheetTemplateViewholder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
        target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
        view = finder.findRequiredView(source, R.id.iv_shadow, "field 'mIvShadow'");
        target.mIvShadow = finder.castView(view, R.id.iv_shadow, "field 'mIvShadow'");
        view = finder.findRequiredView(source, R.id.iv_add_project, "field 'mIvAddProject'");
        target.mIvAddProject = finder.castView(view, R.id.iv_add_project, "field 'mIvAddProject'");
        view = finder.findRequiredView(source, R.id.tv_template_name, "field 'mTvTemplateName'");
        target.mTvTemplateName = finder.castView(view, R.id.tv_template_name, "field 'mTvTemplateName'");
        // Card_view is bound last, and the holder reads its resources when it picks text colours.
        view = finder.findRequiredView(source, R.id.card_view, "field 'mCardView'");
        target.mCardView = finder.castView(view, R.id.card_view, "field 'mCardView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetTemplateViewholder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // This guard makes unbind usable only once per bind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * This clears exactly the five fields that bind assigned.
         */
        protected void unbind(T target) {
            target.mIvIcon = null;
            target.mIvShadow = null;
            target.mIvAddProject = null;
            target.mTvTemplateName = null;
            target.mCardView = null;
        }
    }
}
